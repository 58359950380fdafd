/*
 * Adds a value mapped linearly from another tweak value's input range onto an output range, with
 * optional clamping at each end. m_Setup must run before p_Show, which clones the shared panel
 * template and fills it; p_SaveString writes the settings out as text.
 */
package uk.seltedor.freestory;

class c_LinearMod extends c_Modifier {
    static c_GTemplate m_panelTemplate;
    String m_inputname = "";
    c_TweakValueFloat m_basedOn = null;
    float m_inputStart = 0.0f;
    float m_inputEnd = 0.0f;
    String m_outputname = "";
    float m_outputStart = 0.0f;
    float m_outputEnd = 0.0f;
    boolean m_clampLow = false;
    boolean m_clampHigh = false;

    public final c_LinearMod m_LinearMod_new() {
        super.m_Modifier_new();
        return this;
    }

    public static int m_Setup(c_GScreen scrn) {
        m_panelTemplate = c_GTemplate.m_CreateDurable(scrn, "LB", 0, 0);
        return 0;
    }

    @Override
    public float p_Modify(float basevalue) {
        float input = this.m_basedOn.p_ModifiedValue();
        // Out-of-range input leaves basevalue unchanged unless that end is clamped, in which case
        // input is pinned to the limit and the mapping still applies.
        if (input < this.m_inputStart) {
            if (!this.m_clampLow) {
                return basevalue;
            }
            input = this.m_inputStart;
        }
        if (input > this.m_inputEnd) {
            if (!this.m_clampHigh) {
                return basevalue;
            }
            input = this.m_inputEnd;
        }
        // Input 5 on a 0..10 range gives 0.5; with clampHigh, an input of 12 is pinned to 10 and
        // gives 1.
        float input01 = (input - this.m_inputStart) / (this.m_inputEnd - this.m_inputStart);
        basevalue += bb_functions.g_Lerp(this.m_outputStart, this.m_outputEnd, input01);
        return basevalue;
    }

    @Override
    public c_GGadget p_Show() {
        // The panel is cloned once and reused, so later calls only refresh its text.
        if (this.m_display == null) {
            this.m_display = m_panelTemplate.p_CloneDurable();
        }
        this.m_display.p_SetElementText(3, this.m_displayName);
        this.m_display.p_SetElementText(5, this.m_basedOn.m_name);
        if (this.m_clampHigh) {
            // The casts truncate, so 9.7 shows as 9; clamped ends get a suffix.
            this.m_display.p_SetElementText(8, String.valueOf((int) this.m_inputEnd) + "+hr");
        } else {
            this.m_display.p_SetElementText(8, String.valueOf((int) this.m_inputEnd));
        }
        if (this.m_clampLow) {
            this.m_display.p_SetElementText(11, String.valueOf((int) this.m_inputStart) + "+lr");
        } else {
            this.m_display.p_SetElementText(11, String.valueOf((int) this.m_inputStart));
        }
        this.m_display.p_SetElementText(12, this.m_outputname);
        this.m_display.p_SetElementText(15, String.valueOf((int) this.m_outputEnd));
        this.m_display.p_SetElementText(18, String.valueOf((int) this.m_outputStart));
        return this.m_display;
    }

    @Override
    public String p_SaveString() {
        // Yields an empty string, "HR", "LR" or "HRLR", with high always before low.
        String clampStr = "";
        if (this.m_clampHigh) {
            clampStr = clampStr + "HR";
        }
        if (this.m_clampLow) {
            clampStr = clampStr + "LR";
        }
        return "   LinearMod:(" + this.m_name + p_VersionString() + "," + this.m_inputname + "," + String.valueOf(this.m_inputStart) + "," + String.valueOf(this.m_inputEnd) + "," + this.m_outputname + "," + String.valueOf(this.m_outputStart) + "," + String.valueOf(this.m_outputEnd) + "," + clampStr + ")TT:" + this.m_ToolTip;
    }

    @Override
    public int p_SetFrom(c_TweakValue tv) {
        // Only prints a message; no fields are copied from tv.
        bb_std_lang.print("Cloning Buffs not supported.");
        return 0;
    }
}
