/*
 * Prepares a message screen. The title and body go into "Menu" string tweak values, the accept and
 * decline buttons are hidden or disabled, and an optional bar panel is chosen from the static
 * state in c_SetMessageScreen. m_SetUp reads the row height into m_skillBarHeight before it calls
 * m_SetUpBar, and the skill list built by m_SetUpSkillBars depends on that field. m_SetUpBar picks
 * one panel from the bar count: a single bar that can be bound to one skill, two bars, or a
 * scrolling list of skill rows when the count is above two.
 */
package uk.seltedor.freestory;

class c_AScreen_Message {
    /**
     * Row pitch for the skill list. m_SetUp assigns it, and each visible row in m_SetUpSkillBars
     * reads it.
     */
    static c_TweakValueFloat m_skillBarHeight;

    /**
     * Each button lookup is null-checked separately, so a layout without one of the buttons still
     * disables the other.
     */
    public static int m_DisableButtons() {
        c_GGadget t_acceptButton = c_GGadget.m_CreateDisposable3("AcceptButton", 0, 0);
        if (t_acceptButton != null) {
            t_acceptButton.p_Disable();
        }
        c_GGadget t_declineButton = c_GGadget.m_CreateDisposable3("DeclineButton", 0, 0);
        if (t_declineButton != null) {
            t_declineButton.p_Disable();
        }
        return 0;
    }

    /**
     * Only a false flag changes a button. Passing true leaves that button in whatever state it
     * already has.
     */
    public static int m_SetUp(String t_title, String t_msg, boolean t_showcancel, boolean t_showok) {
        // This must come before m_SetUpBar, because the skill-list path reads
        // m_skillBarHeight.m_value for every row.
        m_skillBarHeight = c_TweakValueFloat.m_Get("Message", "SkillBarHeight");
        m_SetUpBar();
        c_TweakValueString.m_Set("Menu", "MessageTitle", t_title);
        c_TweakValueString.m_Set("Menu", "MessageBody", t_msg);
        if (!t_showcancel) {
            c_GGadget t_cancelGadget = c_GGadget.m_CreateDisposable3("DeclineButton", 0, 0);
            if (t_cancelGadget != null) {
                t_cancelGadget.p_Hide();
            }
        }
        if (!t_showok) {
            c_GGadget t_okGadget = c_GGadget.m_CreateDisposable3("AcceptButton", 0, 0);
            if (t_okGadget != null) {
                t_okGadget.p_Hide();
            }
        }
        return 0;
    }

    public static int m_SetUpBar() {
        // A bar count of zero or below skips all panel setup.
        if (c_SetMessageScreen.m_bars > 0) {
            c_GGadget t_bar = null;
            if (c_SetMessageScreen.m_bars == 1) {
                t_bar = c_GGadget.m_CreateDisposable3("OneBar", 0, 0);
                // With an empty m_skill, the single bar panel is shown without any skill bound to
                // it.
                if (c_SetMessageScreen.m_skill.length() != 0) {
                    m_SetUpSkillBar(t_bar, c_SetMessageScreen.m_skill);
                }
            } else if (c_SetMessageScreen.m_bars == 2) {
                t_bar = c_GGadget.m_CreateDisposable3("TwoBars", 0, 0);
            } else if (c_SetMessageScreen.m_bars > 2) {
                t_bar = c_GGadget.m_CreateDisposable3("SkillsDepletion", 0, 0);
                m_SetUpSkillBars(t_bar);
            }
            // Every count above 0 matches exactly one branch, so t_bar refers to the chosen panel
            // when its element 0 is updated here.
            t_bar.p_SetElementHidden(0, 0);
        }
        return 0;
    }

    public static int m_SetUpSkillBar(c_GGadget t_bar, String t_skill) {
        if (t_bar != null) {
            bb_std_lang.print("SETTING SKILL BAR >>>>> " + t_skill);
            Class<c_AnimateProgress> c_AnimateProgress = c_AnimateProgress.class;
            c_GGadget t_barProgres = t_bar.p_CreateDisposableSubGadget("BarHook", 0, 0);
            // The animated progress doodad follows the "Player" tweak value named by t_skill.
            bb_std_lang.as(c_AnimateProgress, t_barProgres.p_GetElementDoodadByRef(0,"BarAPDoodad")).p_SetTweakValue("Player",t_skill);
            c_ProgressBar t_pb = bb_std_lang.as(c_ProgressBar.class, t_barProgres.p_GetElementDoodadByRef(0,"BarPBDoodad"));
            // This reads c_SetMessageScreen.m_skill directly, which is the same string m_SetUpBar
            // passes in as t_skill.
            t_pb.p_SetSourceTweakValue("Player",c_SetMessageScreen.m_skill);
            String skill = c_SetMessageScreen.m_skill;
            // Only Pace, Power and Technique set the bar's input cap, to 60. Any other skill keeps
            // the doodad's existing m_maxInput, whereas the list path in m_SetUpSkillBars sets 100
            // for other skills.
            if(skill.compareTo("Pace") == 0){
                t_pb.m_maxInput = 60;
            } else if(skill.compareTo("Power") == 0) {
                t_pb.m_maxInput = 60;
            } else if(skill.compareTo("Technique") == 0) {
                t_pb.m_maxInput = 60;
            }
            c_GGadget t_lines = t_bar.p_CreateDisposableSubGadget("BarLinesEffect", 0, 0);
            // The lines effect is optional, so it is null-checked. BarHook and BarText are used
            // without a check.
            if(t_lines != null){
                bb_std_lang.as(c_ProgressBar.class, t_lines.p_GetElementDoodadByIndex(0,0)).p_SetSourceTweakValue("Player",t_skill);
            }
            String t_txt = t_skill;
            c_GGadget t_barText = t_bar.p_CreateDisposableSubGadget("BarText", 0, 0);
            // The same localised skill name goes into text elements 0 and 1.
            t_barText.p_SetElementText(0,bb_locale.g_GetLocaleText(t_txt));
            t_barText.p_SetElementText(1,bb_locale.g_GetLocaleText(t_txt));
        }
        return 0;
    }

    public static int m_SetUpSkillBars(c_GGadget t_content) {
        if(t_content != null){
            // SkillItem is a template that is cloned once for each enabled skill. The clones are
            // parented into SkillsScroll.
            c_GGadget t_skillItem = t_content.p_CreateDisposableSubGadget("SkillItem", 0, 0);
            c_GGadget t_list = t_content.p_CreateDisposableSubGadget("SkillsScroll", 0, 0);
            boolean[] t_skills = c_SetMessageScreen.m_skills;
            int t_y = 0;
            // Index fixes the skill: 0 Pace, 1 Power, 2 Technique, 3 Vision, 4 SetPieces. A set
            // flag past index 4 produces a row with an empty tweak name and a cap of 100.
            for (int t_i = 0; t_i <= bb_std_lang.length(t_skills) - 1; t_i++) {
                if(t_skills[t_i]){
                    c_GGadget t_skillItemClone = t_skillItem.p_CloneDisposable();
                    c_Gel t_skillBar = t_skillItemClone.p_CreateDisposableSubGadget("SkillItemBar", 0, 0).m_root;
                    String t_tweakName = "";
                    // The default cap is 100, and the first three skills lower it to 60.
                    int t_max = 100;
                    int skillIndex = t_i;
                    if(skillIndex == 0){
                        t_tweakName = "Pace";
                        t_max = 60;
                    }else if(skillIndex == 1){
                        t_tweakName = "Power";
                        t_max = 60;
                    }else if(skillIndex == 2){
                        t_tweakName = "Technique";
                        t_max = 60;
                    }else if(skillIndex == 3){
                        t_tweakName = "Vision";
                    }else if(skillIndex == 4){
                        t_tweakName = "SetPieces";
                    }
                    bb_std_lang.as(c_AnimateProgress.class, t_skillBar.p_GetDoodadByIndex(0)).p_SetTweakValue("Player", t_tweakName);
                    c_ProgressBar t_pb = bb_std_lang.as(c_ProgressBar.class, t_skillBar.p_GetDoodadByIndex(1));
                    t_pb.p_SetSourceTweakValue("Player", t_tweakName);
                    t_pb.m_maxInput = (float)t_max;
                    t_skillItemClone.p_CreateDisposableSubGadget("SkillItemText", 0, 0).p_SetText(bb_locale.g_GetLocaleText(t_tweakName));
                    // The row is parented into the scroll list and positioned at the running t_y,
                    // so disabled skills leave no gaps.
                    t_skillItemClone.p_SetParent2(t_list);
                    t_skillItemClone.p_SetPosition2(0.0f, (float)t_y, true);
                    t_skillItemClone.p_Show();
                    // The int cast truncates at every step. With a height of 40.5, three rows land
                    // at 0, 40 and 80: (int)(0+40.5)=40, then (int)(40+40.5)=80.
                    t_y = (int)(t_y + m_skillBarHeight.m_value);
                }
            }
        }
        return 0;
    }
}
