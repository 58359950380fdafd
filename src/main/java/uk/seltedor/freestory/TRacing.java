/*
 * Runs the horse race screen. m_SetUp loads the shared image and gallop sound once, starts the
 * finish-line countdown and, in the new appearance, binds each runner to one of the horse and
 * badge gadgets that p_OnActive fills. m_Update is called each frame: it moves the finish line
 * closer, advances the horses, keeps the leading clip pinned, ranks the runners and calls
 * m_EndRace when the race is over. m_Render draws only the classic appearance. All state is static
 * and shared between these calls, and m_Clear and p_Shelve release it again.
 */
package uk.seltedor.freestory;

/**
 * Controller program for the horse race
 */
class c_TRacing extends c_GScreen {

    static c_TRacing m__pool;

    /**
     * Six slots; index i holds the gadget named "Horse" plus (i+1). p_OnActive fills them, and
     * m_SetUp hands them to runners in sorted order.
     */
    static c_GGadget[] m_horses;
    static c_GGadget[] m_horseBadges;
    static c_GGadget m_raceClip;

    static c_Image m_imgRacing;
    static c_Sound m_sndGallop;
    /**
     * Horizontal offset of the classic tiles. It wraps back to 0 at 128, the tile SPACING, so the
     * repeated tiles line up.
     */
    static float m_scroll;
    static float m_scrollrate;
    static int m_crowdambience1;
    static int m_crowdambience2;
    /**
     * Distance in pixels to the finish line. It starts at 4460 in m_SetUp and drops every update;
     * the classic race ends once it falls below -1500.
     */
    static int m_toFinishLine;

    static c_HorseRaceCommentaryEngine m_commentary;

    public final c_TRacing m_TRacing_new() {
        super.m_GScreen_new();
        return this;
    }

    /**
     * Clear the horse race image and sound
     */
    public static int m_Clear() {
        // The null checks let m_Clear run more than once, and the nulls make m_SetUp load the
        // assets again next time.
        if (m_imgRacing != null) {
            m_imgRacing.p_Discard();
            m_imgRacing = null;
        }

        if (m_sndGallop != null) {
            m_sndGallop.p_Discard();
            m_sndGallop = null;
        }

        // Only the new appearance links horses to gadgets, so only it has links to drop once the
        // screen goes away.
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            // clear all links to the Clip
            c_IDepEnumerator11 objEnum = c_THorse.m_runners.p_ObjectEnumerator();
            c_THorse horse;
            while (objEnum.p_HasNext()) {
                horse = objEnum.p_NextObject();
                horse.m_aHorse = null;
                horse.m_badge = null;
            }
        }

        return 0;
    }

    public static int m_EndRace() {
        // end the race
        m_Clear();
        c_GameEngine.m_gamestate = 2;
        c_TweakValueFloat.m_Set("Menu", "HomeButtonDisabled", 1.0f);

        c_TScreen_RacingResult.m_SetUpScreen();
        return 0;

    }

    public static int m_UpdateGallop() {
        return 0;
    }

    public static int m_Update() {
        float nudge;
        float msOffset;
        float finalRate;

        boolean raceOver;

        // Scales the step by how far the frame time differs from a 16 ms frame. Example: deltaTime
        // 0.033 and scrollrate 4 give msOffset 0.017 and finalRate 4 + 4*0.017 = 4.068.
        msOffset = FreeStoryGlobals.g_deltaTime - 0.016f;
        finalRate = m_scrollrate + (m_scrollrate * msOffset);

        // The int cast truncates. 4460 - 4.068 = 4455.932 is stored as 4455.
        m_toFinishLine = (int) (m_toFinishLine - finalRate);

        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            // The classic tile scroll uses the raw scrollrate, without the frame-time correction.
            m_scroll = m_scroll + m_scrollrate;
            if (m_scroll >= 128) {
                m_scroll = 0;
            }

            if (m_toFinishLine < -1500) {
                m_EndRace();
            }
        }

        bb_std_lang.print("Finish line: " + String.valueOf(m_toFinishLine));

        c_THorse.m_UpdateAll();


        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            // slide all horse groups to the left

            // set the amount to move the clips,  the leading horse is always placed at the finish line
            nudge = 0;

            c_IDepEnumerator11 objEnum = c_THorse.m_runners.p_ObjectEnumerator();
            c_THorse horse;
            while (objEnum.p_HasNext()) {
                horse = objEnum.p_NextObject();
                if (horse.m_aHorse != null) {
                    if (horse.m_aHorse.m_root.m_trans.m_x > 350) {
                        if( horse.m_aHorse.m_root.m_trans.m_x - 350 > nudge) {
                            nudge = horse.m_aHorse.m_root.m_trans.m_x - 350;
                        }
                    }
                }
            }

            if (nudge > 0) {
                objEnum = c_THorse.m_runners.p_ObjectEnumerator();
                while (objEnum.p_HasNext()) {
                    horse = objEnum.p_NextObject();
                    if (horse.m_aHorse != null) {
                        horse.m_aHorse.p_Move(-nudge, -nudge *0.2f, true);
                    }
                }
            }

            // see whether the race has finished
            raceOver = false;
            // In the new appearance, the end of the race is decided by the racetrack animation
            // frame, not by m_toFinishLine.
            if (m_raceClip.p_AnimInst(0).m_frame >= 1350) {
                raceOver = true;
            }

            if (!raceOver) {
                // Runners are sorted with mode 7 and then numbered 1, 2, 3 in list order.
                // previousPosition keeps the rank from the last frame.
                c_THorse.m_sortby = 7;
                c_THorse.m_runners.p_Sort3(false, null);
                int m = 1;

                objEnum = c_THorse.m_runners.p_ObjectEnumerator();
                while (objEnum.p_HasNext()) {
                    horse = objEnum.p_NextObject();
                    horse.m_previousPosition = horse.m_currentPosition;
                    horse.m_currentPosition = m;
                    m++;
                }

            } else {
                objEnum = c_THorse.m_runners.p_ObjectEnumerator();
                while (objEnum.p_HasNext()) {
                    horse = objEnum.p_NextObject();
                    // Only horses whose race position is still 0 get their current rank frozen, so
                    // positions set earlier are kept.
                    if (horse.m_raceposition == 0) {
                        horse.m_raceposition = horse.m_currentPosition;
                    }
                }
                m_EndRace();
            }
        }

        m_UpdateGallop();

        // m_commentary is only created in m_SetUp for the new appearance, which is why this call
        // is guarded the same way.
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            // run the commentary engine
            m_commentary.p_Update();
        }

        return 0;
    }

    public static int m_Render() {
        final int SPACING = 128;
        float x;
        float y;
        float scl;
        float tx;
        float ty;
        int t;

        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            // The classic scale is drawscl plus 0.05, with a further 0.15 when that sum is exactly
            // 1. Example: drawscl 0.95 gives 1.0, which becomes 1.15.
            scl = FreeStoryGlobals.g_drawscl+0.05f;
            if (scl == 1) { scl = scl+0.15f; }

            // background
            for (x = 0; x <= 9; x++) {
                tx = x * SPACING;
                tx = tx - m_scroll;
                bb_graphics.g_DrawImage2(m_imgRacing, tx, 0, 0, scl, scl, 6);
                bb_graphics.g_DrawImage2(m_imgRacing, tx, 128, 0, scl, scl, 7);

                for (y = 0; y <= 5; y++) {
                    ty = 256 + (SPACING * y);
                    bb_graphics.g_DrawImage2(m_imgRacing, tx, ty, 0, scl, scl, 0);
                }
            }

            // Finish line (on top of grass)
            bb_graphics.g_DrawImage2(m_imgRacing, m_toFinishLine-2, 330, 0, scl, scl, 2);
            bb_graphics.g_DrawImage2(m_imgRacing, m_toFinishLine-2, 458, 0, scl, scl, 3);


           // racetrack
            for (x = 0; x <= 9; x++) {
                tx = x * SPACING;
                tx = tx - m_scroll;
                bb_graphics.g_DrawImage2(m_imgRacing, tx, 288, 0, scl, scl, 1);
            }

            bb_graphics.g_DrawImage2(m_imgRacing, m_toFinishLine, 200, 0, scl, scl, 4);
            bb_graphics.g_DrawImage2(m_imgRacing, m_toFinishLine-20, 328, 0, scl, scl, 5);

            // A half-transparent black panel goes behind the position labels. Colour and alpha are
            // then reset so later drawing is unaffected.
            bb_graphics.g_SetAlpha(0.5f, 0);
            bb_graphics.g_SetColor(0,0,0, 0);
            bb_graphics.g_DrawRect(-10, 650, 660, 290);
            bb_graphics.g_SetColor(255,255,255, 0);
            bb_graphics.g_SetAlpha(1, 0);

            float sy = 680;
            // Six labels, 40 px apart from y 680, read from locale keys position_1 to position_6.
            for(t=1; t<=6; t++) {

                c_TScreen.m_DrawMyText(bb_locale.g_GetLocaleText("position_" + t),
                        112,
                        sy,
                        4, 8, "FFFFFF", 1, 0);
                sy = sy + 40;
            }

            // Horses are drawn between the track strips, so the strip at y 560 drawn next covers
            // them.
            c_THorse.m_RenderAll();

            // track
            for (x = 0; x <= 9; x++) {
                tx = x * SPACING;
                tx = tx - m_scroll;
                bb_graphics.g_DrawImage2(m_imgRacing, tx, 560, 0, scl, scl, 1);
            }
        }

        return 0;
    }

    @Override
    public final c_Instantiatable p__Pool() {
        return m__pool;
    }

    @Override
    public final c_Instantiatable p__Fact() {
        return new c_TRacing().m_TRacing_new();
    }

    @Override
    public final int p_OnActive() {
        int i;
        for (i = 0; i <= 5; i++) {
            // Gadget names run Horse1 to Horse6, and Horse1Badge to Horse6Badge.
            m_horses[i] = c_GGadget.m_CreateDurable(this, "Horse" + String.valueOf(i + 1), 0, 0);
            m_horseBadges[i] = c_GGadget.m_CreateDurable(this, "Horse" + String.valueOf(i + 1) + "Badge", 0, 0);
        }
        m_raceClip = c_GGadget.m_CreateDurable(this, "RacetrackAnimInst", 0, 0);
        return 0;
    }

    @Override
    public final int p_Shelve() {
        int i;
        for (i = 0; i <= 5; i++) {
            m_horses[i] = null;
            m_horseBadges[i] = null;
        }
        m_raceClip = null;
        // The base class shelves the screen only after the static gadget references are dropped.
        super.p_Shelve();
        return 0;
    }


    public static int m_SetUp() {
        c_TScreen.m_SetActive("horserace", "GameScreen", "", false, false, 0);
        c_TScreen.m_ResetMouse();

        // Only the image is checked, because the image and the sound are loaded together. Frame
        // size is 128 divided by drawscl.
        if (m_imgRacing == null) {
            m_imgRacing = bb_various.g_LoadMyImage2("Images/Casino/Racing/Horse.png", (int) (128 / FreeStoryGlobals.g_drawscl), (int) (128 / FreeStoryGlobals.g_drawscl), 64, 0, false, 2);
            m_sndGallop = bb_various.g_LoadMySound("Sounds/Gallop." + FreeStoryGlobals.g_fmt);
        }

        m_scroll = 0;

        m_crowdambience1 = 0; //clear the ambience channels
        m_crowdambience2 = 0;

        c_GameEngine.m_gamestate = 4;

        int i;
        c_THorse horseRunner;

        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            m_commentary = new c_HorseRaceCommentaryEngine().m_HorseRaceCommentaryEngine_new();
            // Sort mode 1 fixes which runner gets which gadget slot. i follows the list order.
            c_THorse.m_sortby = 1;
            c_THorse.m_runners.p_Sort3(false, null);
            i = 0;

            c_IDepEnumerator11 objEnum = c_THorse.m_runners.p_ObjectEnumerator();
            while (objEnum.p_HasNext()) {
                horseRunner = objEnum.p_NextObject();
                horseRunner.m_aHorse = m_horses[i];
                horseRunner.m_badge = m_horseBadges[i];
                i++;

                // you will only get commentary for race horses you own or are betting on
                if ((horseRunner.m_owned !=0) || (horseRunner.m_betamount !=0)) {
                    m_commentary.p_Start2(horseRunner);
                }
            }
        }


        m_toFinishLine = 4460;

        c_TweakValueFloat.m_Set("Menu", "HomeButtonDisabled", 1.0f);

        return 0;

    }


    }
