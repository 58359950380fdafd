/*
 * Runs a sequence-memory round. The game flashes cliché buttons in order, some in blue as decoys
 * to skip, and the player must then press the green ones in the same order to build a sentence.
 * m_SetUpScreen sizes the round from the player's interview skill and fills the button texts and
 * the sequence. m_Update drives the timed demonstration and the end-of-round hints, and
 * m_ButtonAddText checks each press and ends the round through m_Success or m_Fail2. m_ready
 * encodes the phase, and m_ButtonOk returns to the previous screen and reports the outcome to
 * c_TScreen_MatchStats.
 */
package uk.seltedor.freestory;

class c_TScreen_Interview extends c_GScreen {
    static c_TScreen m_screen;
    /**
     * Name of the screen that was active when the interview began; m_ButtonOk returns there.
     */
    static String m_prevscreen;
    static c_TLabel m_lbl_Sentence;
    /**
     * Number of correct presses needed, clamped to 3 to 5.
     */
    static int m_difficulty;
    /**
     * 1-based position in m_sequence of the next step to show or press; it is negated after a
     * wrong press so m_Update can find the missed step.
     */
    static int m_buttoncount;
    static int m_beepdone;
    /**
     * Button numbers in play order; a negative entry marks a decoy that is shown in blue and must
     * be skipped.
     */
    static int[] m_sequence;
    static int m_countdown;
    static boolean m_fail;
    /**
     * 0 while the sequence is demonstrated, 1 while the player may press, and the finish time in
     * milliseconds once the round has succeeded or failed.
     */
    static int m_ready;
    static String m_sentence;
    /**
     * How many of the 15 buttons are shown: 9, 12 or 15.
     */
    static int m_numbuttons;
    static c_Sound m_sndBeep;

    public static int m_ButtonAddText(int number) {
        // Presses are ignored during the demonstration and past the fifth step, which is the
        // largest difficulty.
        if (m_ready == 0) {
            return 0;
        }
        if (m_buttoncount > 5) {
            return 0;
        }
        // A press is also ignored while the active gadget's alpha is below 1.
        if (c_TGadget.m_activegadget != null && c_TGadget.m_activegadget.m_alph < 1.0f) {
            return 0;
        }
        c_TGadget t_btn = m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(number));
        c_GGadget t_ag = null;
        c_GGadget t_as = null;
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            t_ag = c_GGadget.m_CreateDisposable3("Button" + String.valueOf(number), 0, 0);
            t_as = c_GGadget.m_CreateDisposable3("Sentence", 0, 0);
        }
        t_btn.p_SetAlph(0.5f, 1.0f, 1.0f);
        // The demonstration removes each decoy it shows, so by input time the first m_difficulty
        // entries are all real steps and the expected button is the entry at the current position.
        if (number == bb_math2.g_Abs(m_sequence[m_buttoncount - 1])) {
            // correct
            t_btn.p_SetColour3("00FF00", "FFFFFF");
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                t_ag.p_CreateDisposableSubGadget("CorrectOutline", 0, 0).p_Show();
            }
            // The sentence grows as a comma list: the first cliché keeps its case, later ones are
            // lower-cased, and the last adds a full stop. With difficulty 3 this gives "A, b, c.",
            // and reaching m_difficulty ends the round.
            if (m_buttoncount == 1) {
                m_sentence = m_sentence + t_btn.p_GetFullText();
            } else {
                if (m_buttoncount == m_difficulty) {
                    m_sentence = m_sentence + ", " + t_btn.p_GetFullText().toLowerCase() + ".";
                    m_DisableAllButtons();
                    m_Success();
                } else {
                    m_sentence = m_sentence + ", " + t_btn.p_GetFullText().toLowerCase();
                }
            }
            m_lbl_Sentence.p_SetText2(m_sentence, "", -1, -1, 1.0f);
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_GGadget t_target = c_GGadget.m_CreateDisposable3("Sentence", 0, 0);
                t_target.p_SetText(m_sentence);
                t_as.p_SetText(m_sentence);
            }
            m_buttoncount += 1;
        } else {
            // incorrect
            if (c_TGadget.m_activegadget != null) {
                c_TGadget.m_activegadget.p_SetColour3("FF0000", "FFFFFF");
            }
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                t_ag.p_SetElementColour(0, "FF0000");
            }
            m_sentence = m_sentence + "...";
            m_lbl_Sentence.p_SetText2(m_sentence, "", -1, -1, 1.0f);
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                c_GGadget t_target = c_GGadget.m_CreateDisposable3("Sentence", 0, 0);
                t_target.p_SetText(m_sentence);
                t_as.p_SetText(m_sentence);
            }
            m_DisableAllButtons();
            // Negating keeps the failed position for m_Update, which blinks the button that should
            // have been pressed, read at index -m_buttoncount-1.
            m_buttoncount = -m_buttoncount;
            m_Fail2();
        }
        return 0;
    }

    public static int m_ButtonOk() {
        // The previous screen is activated before this one is unloaded, and the result, chosen by
        // m_fail, is reported last.
        c_TScreen.m_SetActive(m_prevscreen, "GameScreen", "", false, true, 0);
        // m_CreateScreen only rebuilds, and reloads the beep, when m_screen is null after this.
        m_screen = m_screen.p_Unload();
        if (m_fail) {
            c_TScreen_MatchStats.m_InterviewFail();
        } else {
            c_TScreen_MatchStats.m_InterviewSuccess();
        }
        return 0;
    }

    public static int m_CreateScreen() {
        if (m_screen == null) {
            m_screen = c_TScreen.m_CreateScreen("interview", "Images/Backgrounds/Interview.jpg", 0, false);
            m_sndBeep = bb_various.g_LoadMySound("Sounds/Beep.ogg");
            m_screen.p_AddGadget(c_TPanel.m_CreatePanel("interview.pan_Interview", "", 0, 0, 640, 960, bb_sigui.g_CCOL_PANEL, "FFFFFF", 0.5f, 0, 0, 3, 0.5f, 1, null));
            m_screen.p_AddGadget(c_TPanel.m_CreatePanel("interview.pan_Nav", "", 0, 880, 640, 80, bb_sigui.g_CCOL_PANEL, "FFFFFF", bb_sigui.g_CPANEL_ALPHA, 0, 0, 3, 0.5f, 1, null));
            int textbuttonleft = 16;
            int textbuttontop = 16;
            int textbuttonwidth = 608;
            int textbuttonheight = 128;
            m_lbl_Sentence = c_TLabel.m_CreateLabel("interview.lbl_Sentence", "", textbuttonleft, textbuttontop, textbuttonwidth, textbuttonheight, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, 0, 0.0f);
            m_screen.p_AddGadget(m_lbl_Sentence);
            int buttonleft = textbuttonleft;
            int buttontop = 0;
            int buttonwidth = 200;
            int buttonheight = 200;
            if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                buttontop = textbuttontop + textbuttonheight + 16;
                buttonwidth = 192;
                buttonheight = textbuttonheight;
            }
            int count = 1;
            // Builds 15 buttons named interview.btn_1 to btn_15 in row-major order, five rows of
            // three. In the classic layout a button sits at x = 16 + 208 × column and y = 160 +
            // 144 × row, so btn_5 (row 1, column 1) is at 224, 304. The new layout creates every
            // button at 0, 0.
            for (int j = 0; j <= 4; j++) {
                // each row
                for (int i = 0; i <= 2; i++) {
                    // each column
                    c_TButton t_btn = null;
                    if (FreeStoryGlobals.g_IsAppearanceClassic()) {
                        t_btn = c_TButton.m_CreateButton("interview.btn_" + String.valueOf(count), "", buttonleft + (buttonwidth + 16) * i, buttontop + j * 144, buttonwidth, buttonheight, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 1, "", null, false);
                    } else {
                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                            t_btn = c_TButton.m_CreateButton("interview.btn_" + String.valueOf(count), "", 0, 0, 200, 200, 1, 0, bb_sigui.g_CCOL_BUTTON, "FFFFFF", null, "", 1.0f, 1, "", null, false);
                        }
                    }
                    m_screen.p_AddGadget(t_btn);
                    count++;
                }
            }
        }
        return 0;
    }

    public static int m_DisableAllButtons() {
        // Covers all 15 buttons, hidden ones included, clearing m_alive on each. The new
        // appearance also disables the matching ButtonN gadget.
        for (int i = 1; i <= 15; i++) {
            c_TButton t_b = bb_std_lang.as(c_TButton.class, m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(i)));
            t_b.p_SetAlph(1.0f, 1.0f, 1.0f);
            t_b.m_alive = 0;
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                // disable button
                c_GGadget t_ad = c_GGadget.m_CreateDisposable3("Button" + String.valueOf(i), 0, 0);
                t_ad.p_Disable();
            }
        }
        return 0;
    }

    public static int m_EnableAllButtons() {
        // Also resets every button to white, clearing the green, blue and red marks left by the
        // demonstration or the last press.
        for (int i = 1; i <= 15; i++) {
            c_TButton t_b = bb_std_lang.as(c_TButton.class, m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(i)));
            t_b.p_SetAlph(1.0f, 1.0f, 1.0f);
            t_b.m_alive = 1;
            t_b.p_SetColour3("FFFFFF", "FFFFFF");
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                // enable button
                c_GGadget t_ad = c_GGadget.m_CreateDisposable3("Button" + String.valueOf(i), 0, 0);
                t_ad.p_Enable();
                t_ad.p_SetElementColour(0, "FFFFFF");
            }
        }
        return 0;
    }

    public static int m_Fail2() {
        bb_various.g_PlayMySound(FreeStoryGlobals.g_sndNegative, 3, 0, 1.0f, 1.0f, true);
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_TweakValueFloat.m_Set("SplashMessage","SplashOutcome",-1.0f);
        }
        c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Fail!"), 1000);
        // m_fail picks the report that m_ButtonOk makes. Setting m_ready to the current time
        // starts the 3-second close-out in m_Update.
        m_fail = true;
        m_ready = bb_app.g_Millisecs();
        return 0;
    }

    public static void m_SetButtonText(int index, String s) {
        c_GGadget ag = c_GGadget.m_CreateDisposable3("Button" + String.valueOf(index), 0, 0);
        // Writes the text into every text element of the ButtonN gadget; elements that are not
        // text fail the cast and are skipped.
        c_Enumerator t_enum = ag.m_graphicalElements.p_ObjectEnumerator();
        while (t_enum.p_HasNext()) {
            c_Gel ge = t_enum.p_NextObject();
            c_GelText t_elt = bb_std_lang.as(c_GelText.class, ge);
            if (t_elt != null) {
                t_elt.p_SetText(s);
            }
        }
    }

    public static int m_SetUpScreen() {
        int i = 0;
        m_CreateScreen();
        // Read after m_CreateScreen but before activation, so it still names the screen the player
        // came from.
        m_prevscreen = c_TScreen.m_activescreen.m_name;
        c_TScreen.m_SetActive("interview", "GameScreen", "", true, false, 0);
        c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Interview!"), 1500);
        // Skill is raised to at least 3 and stored back on the player. For skill 7, difficulty
        // clamps to 5, more than 5 gives 12 buttons, and decoys = 7 − 5 = 2. Skill 3 gives
        // difficulty 3, 9 buttons and no decoys.
        if (FreeStoryGlobals.g_player.m_interviewskill < 3) {
            FreeStoryGlobals.g_player.m_interviewskill = 3;
        }
        m_difficulty = FreeStoryGlobals.g_player.m_interviewskill;
        m_difficulty = bb_various.g_ValidateMinMax(m_difficulty, 3, 5);
        m_numbuttons = 9;
        if (FreeStoryGlobals.g_player.m_interviewskill > 8) {
            m_numbuttons = 15;
        } else {
            if (FreeStoryGlobals.g_player.m_interviewskill > 5) {
                m_numbuttons = 12;
            }
        }
        int decoys = FreeStoryGlobals.g_player.m_interviewskill - m_difficulty;
        decoys = bb_various.g_ValidateMinMax(decoys, 0, 3);
        m_ready = 0;
        m_fail = false;
        m_sentence = "";
        m_lbl_Sentence.p_SetText2(bb_locale.g_GetLocaleText("interview_Instrucs"), "", -1, -1, 1.0f);
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_GGadget.m_CreateDisposable3("Sentence", 0, 0).p_SetText(bb_locale.g_GetLocaleText("interview_Instrucs"));
        }
        // The first step is highlighted 1000 ms after this mark, so the instructions stay up for
        // about 3.5 s.
        m_countdown = bb_app.g_Millisecs() + 2500;
        m_buttoncount = 1;
        //interview cliches
        for (i = 1; i <= 3; i++) {
            // populate order
            c_TButton t_btn = bb_std_lang.as(c_TButton.class, m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(i)));
            // Buttons 1 to 3 always carry CLICHE_1 to CLICHE_3.
            String buttontext = "";
            buttontext = bb_locale.g_GetLocaleText("CLICHE_" + String.valueOf(i));
            t_btn.p_SetText2(buttontext, "", -1, -1, 1.0f);
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                m_SetButtonText(i, buttontext);
            }
        }
        bb_std_lang.print("Generating cliches...");
        c_GGadget t_a = null;
        // Buttons 4 to 15 draw random clichés, retrying until the text differs from every
        // lower-numbered button. All 15 are filled even when fewer are shown.
        for (i = 4; i <= 15; i++) {
            //populate cliche
            c_TButton t_btn = bb_std_lang.as(c_TButton.class, m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(i)));
            if (FreeStoryGlobals.g_IsAppearanceNew()) {
                t_a = c_GGadget.m_CreateDisposable3("Button" + String.valueOf(i), 0, 0);
            }
            boolean text_ok = false;
            do {
                String buttontext = bb_locale.g_GetLocaleText("CLICHE_" + String.valueOf(bb_various.g_Rand2(4, 25)));
                t_btn.p_SetText2(buttontext, "", -1, -1, 1.0f);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    m_SetButtonText(i, buttontext);
                }
                text_ok = true;
                for (int j = 1; j <= i - 1; j++) {
                    // make sure text isnt already in use
                    c_TButton t_ba = bb_std_lang.as(c_TButton.class, m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(j)));
                    if (t_btn.m_txt.compareTo(t_ba.m_txt) == 0) {
                        text_ok = false;
                        bb_std_lang.print("Collision between " + String.valueOf(i) + " and " + String.valueOf(j) + " with "
                            + t_btn.m_txt + " and " + t_ba.m_txt);
                    }
                }
            } while (!(text_ok));
            // visible?
            if (i <= m_numbuttons) {
                t_btn.p_Show();
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    t_a.p_Show();
                }
            } else {
                t_btn.p_Hide();
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    t_a.p_Hide();
                }
            }
        }
        bb_std_lang.print("Generating sequence...");
        // Each step is redrawn until it differs from all earlier steps, so the sequence has no
        // repeats. A step becomes a decoy when g_Rand(3) returns 1 and decoys remain, so the round
        // may have fewer decoys than allowed.
        for (int s = 0; s <= m_numbuttons - 1; s++) {
            boolean seq_ok = false;
            do {
                seq_ok = true;
                m_sequence[s] = bb_various.g_Rand(m_numbuttons);
                for (int j = 0; j <= s - 1; j++) {
                    if (m_sequence[j] == m_sequence[s]) {
                        seq_ok = false;
                    }
                }
            } while (!(seq_ok));
            if (bb_various.g_Rand(3) == 1 && decoys > 0) {
                decoys -= 1;
                m_sequence[s] = -m_sequence[s];
            }
        }
        bb_std_lang.print("Done!");
        // Enabling then disabling leaves every button white but inactive while the sequence is
        // demonstrated.
        m_EnableAllButtons();
        m_DisableAllButtons();
        bb_various.g_PlayMySound(FreeStoryGlobals.g_sndPositive, 3, 0, 1.0f, 1.0f, true);
        return 0;
    }

    public static int m_Success() {
        bb_various.g_PlayMySound(FreeStoryGlobals.g_sndSuccess, 2, 0, 1.0f, 1.0f, true);
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            c_TweakValueFloat.m_Set("SplashMessage","SplashOutcome",1.0f);
        }
        c_TQuickMessage.m_Create("splashmessage", bb_locale.g_GetLocaleText("Success!"), 1000);
        // Each success raises interview skill, so the next interview can need more steps and have
        // more buttons and decoys.
        FreeStoryGlobals.g_player.m_interviewskill += 1;
        m_ready = bb_app.g_Millisecs();
        return 0;
    }

    public static int m_Update() {
        c_TButton t_btn = null;
        c_GGadget t_ag = null;
        if (m_ready == 0) {
            //read those instructions
            if (bb_app.g_Millisecs() > m_countdown + 1000 && bb_app.g_Millisecs() < m_countdown + 1500) {
                if (m_beepdone == 0) {
                    bb_various.g_PlayMySound(m_sndBeep, 2, 0, 1.0f, 1.0f, true);
                    m_beepdone = 1;
                    t_btn = bb_std_lang.as(c_TButton.class, m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(bb_math2.g_Abs(m_sequence[m_buttoncount - 1]))));
                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        t_ag = c_GGadget.m_CreateDisposable3("Button" + String.valueOf(bb_math2.g_Abs(m_sequence[m_buttoncount - 1])), 0, 0);
                    }
                    if (m_sequence[m_buttoncount - 1] < 0) {
                        t_btn.p_SetColour3("0000FF", "FFFFFF");
                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                            t_ag.p_CreateDisposableSubGadget("IncorrectOutline", 0, 0).p_Show();
                        }
                    } else {
                        t_btn.p_SetColour3("00FF00", "FFFFFF");
                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                            t_ag.p_CreateDisposableSubGadget("CorrectOutline", 0, 0).p_Show();
                        }
                    }
                    // The first highlight replaces the instructions with an empty sentence.
                    if (m_buttoncount == 1) {
                        m_lbl_Sentence.p_SetText2("", "", -1, -1, 1.0f);
                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                            c_GGadget.m_CreateDisposable3("Sentence", 0, 0).p_SetText("");
                        }
                    }
                }
            } else {
                // After 1500 ms the button turns white again and m_countdown restarts, so each
                // step lasts about 1.5 s.
                if (bb_app.g_Millisecs() > m_countdown + 1500) {
                    m_beepdone = 0;
                    t_btn = bb_std_lang.as(c_TButton.class, m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(bb_math2.g_Abs(m_sequence[m_buttoncount - 1]))));
                    t_btn.p_SetColour3("FFFFFF", "FFFFFF");
                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        t_ag = c_GGadget.m_CreateDisposable3("Button" + String.valueOf(bb_math2.g_Abs(m_sequence[m_buttoncount - 1])), 0, 0);
                        t_ag.p_CreateDisposableSubGadget("IncorrectOutline", 0, 0).p_Hide();
                        t_ag.p_CreateDisposableSubGadget("CorrectOutline", 0, 0).p_Hide();
                    }
                    m_countdown = bb_app.g_Millisecs();
                    // A decoy is removed by shifting later entries left without advancing, so the
                    // next entry takes its slot. With difficulty 3 and the sequence 4, −7, 2, 9: 4
                    // shows green (count 2), 7 shows blue and is removed, 2 shows green (count 3),
                    // and 9 shows green (count 4). The answer is then 4, 2, 9.
                    if (m_sequence[m_buttoncount - 1] < 0) {
                        //shift down remaining array positions
                        for (int i = m_buttoncount - 1; i <= bb_std_lang.length(m_sequence) - 2; i++) {
                            m_sequence[i] = m_sequence[i + 1];
                        }
                    } else {
                        m_buttoncount += 1;
                    }
                    // Once m_difficulty real steps have been shown, input opens at position 1.
                    if (m_buttoncount > m_difficulty) {
                        m_lbl_Sentence.p_SetText2(bb_locale.g_GetLocaleText("Go!"), "", -1, -1, 1.0f);
                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                            c_GGadget.m_CreateDisposable3("Sentence", 0, 0).p_SetText(bb_locale.g_GetLocaleText("Go!"));
                        }
                        m_buttoncount = 1;
                        m_ready = 1;
                        m_EnableAllButtons();
                    }
                }
            }
        } else {
            // After a wrong press, once the splash message is gone, the missed button blinks
            // between white and green every half second.
            if (m_buttoncount < 0) {
                if (c_TQuickMessage.m_Count() == 0) {
                    if (bb_app.g_Millisecs() % 1000 < 500) {
                        t_btn = bb_std_lang.as(c_TButton.class, m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(bb_math2.g_Abs(m_sequence[-m_buttoncount - 1]))));
                        t_btn.p_SetColour3("FFFFFF", "FFFFFF");
                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                            t_ag = c_GGadget.m_CreateDisposable3("Button" + String.valueOf(bb_math2.g_Abs(m_sequence[-m_buttoncount - 1])), 0, 0);
                            t_ag.p_CreateDisposableSubGadget("IncorrectOutline", 0, 0).p_Hide();
                            t_ag.p_CreateDisposableSubGadget("CorrectOutline", 0, 0).p_Hide();
                        }
                    } else {
                        t_btn = bb_std_lang.as(c_TButton.class, m_screen.p_GetGadgetByName("interview.btn_" + String.valueOf(bb_math2.g_Abs(m_sequence[-m_buttoncount - 1]))));
                        t_btn.p_SetColour3("00FF00", "FFFFFF");
                        if (FreeStoryGlobals.g_IsAppearanceNew()) {
                            t_ag = c_GGadget.m_CreateDisposable3("Button" + String.valueOf(bb_math2.g_Abs(m_sequence[-m_buttoncount - 1])), 0, 0);
                            t_ag.p_CreateDisposableSubGadget("CorrectOutline", 0, 0).p_Show();
                        }
                    }
                }
            }
        }
        // An m_ready above 1 is a finish timestamp; the round closes 3 s later or on a touch.
        if (m_ready > 1) {
            if (bb_app.g_Millisecs() > m_ready + 3000 || bb_touch.g_GTouchHit2(0, 0)) {
                // 3 seconds after completing
                m_ButtonOk();
            }
        }
        return 0;
    }

    public final c_TScreen_Interview m_TScreen_Interview_new() {
        super.m_GScreen_new();
        return this;
    }

    /**
     * p__Fact makes a fresh instance through m_TScreen_Interview_new, and p__Pool returns this
     * static field.
     */
    static c_TScreen_Interview m__pool;
    @Override
    public final c_Instantiatable p__Pool(){ return m__pool; }
    @Override
    public final c_Instantiatable p__Fact(){ return new c_TScreen_Interview().m_TScreen_Interview_new(); }
}
