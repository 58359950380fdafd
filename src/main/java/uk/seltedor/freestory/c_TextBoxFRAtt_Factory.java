/*
 * Builds attributed text-box gadgets of a given type and format. Parse gets a c_GelTextBoxFRAtt
 * from c_Instance21.m_Allocate, runs phrase parsing from the buffer and passes the gadget to the
 * inherited Configure2.
 */
package uk.seltedor.freestory;

class c_TextBoxFRAtt_Factory extends c_TextFR_Factory {

    /**
     * Stores the type and format in inherited fields after the superclass constructor; the second
     * constructor leaves them at their defaults.
     */
    public final c_TextBoxFRAtt_Factory m_TextBoxFRAtt_Factory_new(int t__type, int t_f) {
        super.m_TextFR_Factory_new2();
        m_type = t__type;
        m_fmt = t_f;
        return this;
    }

    public final c_TextBoxFRAtt_Factory m_TextBoxFRAtt_Factory_new2() {
        super.m_TextFR_Factory_new2();
        return this;
    }

    @Override
    public final int p_Parse(String t_word) {
        c_GelTextBoxFRAtt t_at = c_Instance21.m_Allocate();
        c_Phrase.m_ParseFromBuffer(null, 0);
        p_Configure2(t_at);
        return 0;
    }
}
