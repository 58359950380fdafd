package uk.seltedor.freestory;

/**
 * Controller program for the horse race
 */
class TRacing extends c_GScreen {

    static TRacing pool;

    static c_GGadget[] horses;
    static c_GGadget[] horseBadges;
    static c_GGadget raceClip;

    static Image imgRacing;
    static Sound sndGallop;
    static float scroll;
    static float scrollRate;
    static int crowdAmbience1;
    static int crowdAmbience2;
    static int toFinishLine;

    static HorseRaceCommentaryEngine commentary;

    public final TRacing initRacing() {
        super.initGScreen();
        return this;
    }

    /**
     * Clear the horse race image and sound
     */
    public static int clear() {
        if (imgRacing != null) {
            imgRacing.discard();
            imgRacing = null;
        }

        if (sndGallop != null) {
            sndGallop.discard();
            sndGallop = null;
        }

        // Horses drop their gadget links, so none keeps pointing at a clip after the screen is
        // gone.
        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            // clear all links to the Clip
            DepEnumerator objEnum = THorse.m_runners.p_ObjectEnumerator();
            THorse horse;
            while (objEnum.hasNext()) {
                horse = objEnum.nextObject();
                horse.m_aHorse = null;
                horse.m_badge = null;
            }
        }

        return 0;
    }

    public static int endRace() {
        // end the race
        clear();
        c_GameEngine.m_gamestate = 2;
        c_TweakValueFloat.m_Set("Menu", "HomeButtonDisabled", 1.0f);

        TScreenRacingResult.setUpScreen();
        return 0;

    }

    public static int updateGallop() {
        return 0;
    }

    public static int update() {
        float nudge;
        float msOffset;
        float finalRate;

        boolean raceOver;

        // Scales the scroll by the frame-time excess over 0.016. With scrollRate 10 and deltaTime
        // 0.033, the offset is 0.017, so finalRate is 10.17.
        msOffset = FreeStoryGlobals.g_deltaTime - 0.016f;
        finalRate = scrollRate + (scrollRate * msOffset);

        // The int cast drops the fraction on every frame.
        toFinishLine = (int) (toFinishLine - finalRate);

        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            scroll = scroll + scrollRate;
            // Background tiles are SPACING (128) wide, so wrapping at 128 keeps the strip
            // seamless.
            if (scroll >= 128) {
                scroll = 0;
            }

            // Classic ends once the finish line is 1500 past the left edge, 5960 units after the
            // start at 4460.
            if (toFinishLine < -1500) {
                endRace();
            }
        }

        bb_std_lang.print("Finish line: " + String.valueOf(toFinishLine));

        THorse.m_UpdateAll();


        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            // slide all horse groups to the left

            // set the amount to move the clips,  the leading horse is always placed at the finish line
            nudge = 0;

            DepEnumerator objEnum = THorse.m_runners.p_ObjectEnumerator();
            THorse horse;
            while (objEnum.hasNext()) {
                horse = objEnum.nextObject();
                if (horse.m_aHorse != null) {
                    if (horse.m_aHorse.m_root.m_trans.m_x > 350) {
                        if( horse.m_aHorse.m_root.m_trans.m_x - 350 > nudge) {
                            nudge = horse.m_aHorse.m_root.m_trans.m_x - 350;
                        }
                    }
                }
            }

            if (nudge > 0) {
                objEnum = THorse.m_runners.p_ObjectEnumerator();
                while (objEnum.hasNext()) {
                    horse = objEnum.nextObject();
                    if (horse.m_aHorse != null) {
                        horse.m_aHorse.p_Move(-nudge, -nudge *0.2f, true);
                    }
                }
            }

            // see whether the race has finished
            raceOver = false;
            // In the New appearance the race ends on animation frame 1350, not on toFinishLine.
            if (raceClip.p_AnimInst(0).m_frame >= 1350) {
                raceOver = true;
            }

            if (!raceOver) {
                // Positions 1..n follow the order of the sort on key 7, and previousPosition keeps
                // the last frame's value.
                THorse.m_sortby = 7;
                THorse.m_runners.p_Sort3(false, null);
                int m = 1;

                objEnum = THorse.m_runners.p_ObjectEnumerator();
                while (objEnum.hasNext()) {
                    horse = objEnum.nextObject();
                    horse.m_previousPosition = horse.m_currentPosition;
                    horse.m_currentPosition = m;
                    m++;
                }

            } else {
                objEnum = THorse.m_runners.p_ObjectEnumerator();
                while (objEnum.hasNext()) {
                    horse = objEnum.nextObject();
                    // 0 means no final position yet, so positions already given are kept.
                    if (horse.m_raceposition == 0) {
                        horse.m_raceposition = horse.m_currentPosition;
                    }
                }
                endRace();
            }
        }

        updateGallop();

        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            // run the commentary engine
            commentary.update();
        }

        return 0;
    }

    public static int render() {
        final int SPACING = 128;
        float x;
        float y;
        float scl;
        float tx;
        float ty;
        int t;

        if (FreeStoryGlobals.g_IsAppearanceClassic()) {
            // If drawScl is 0.95, scl becomes 1.0 and is then bumped to 1.15.
            scl = FreeStoryGlobals.g_drawscl+0.05f;
            if (scl == 1) { scl = scl+0.15f; }

            // background
            for (x = 0; x <= 9; x++) {
                tx = x * SPACING;
                tx = tx - scroll;
                bb_graphics.g_DrawImage2(imgRacing, tx, 0, 0, scl, scl, 6);
                bb_graphics.g_DrawImage2(imgRacing, tx, 128, 0, scl, scl, 7);

                for (y = 0; y <= 5; y++) {
                    ty = 256 + (SPACING * y);
                    bb_graphics.g_DrawImage2(imgRacing, tx, ty, 0, scl, scl, 0);
                }
            }

            // Finish line (on top of grass)
            bb_graphics.g_DrawImage2(imgRacing, toFinishLine-2, 330, 0, scl, scl, 2);
            bb_graphics.g_DrawImage2(imgRacing, toFinishLine-2, 458, 0, scl, scl, 3);


           // racetrack
            for (x = 0; x <= 9; x++) {
                tx = x * SPACING;
                tx = tx - scroll;
                bb_graphics.g_DrawImage2(imgRacing, tx, 288, 0, scl, scl, 1);
            }

            bb_graphics.g_DrawImage2(imgRacing, toFinishLine, 200, 0, scl, scl, 4);
            bb_graphics.g_DrawImage2(imgRacing, toFinishLine-20, 328, 0, scl, scl, 5);

            // The panel is half-transparent black. Alpha and colour go back to opaque white before
            // the labels are drawn.
            bb_graphics.g_SetAlpha(0.5f, 0);
            bb_graphics.g_SetColor(0,0,0, 0);
            bb_graphics.g_DrawRect(-10, 650, 660, 290);
            bb_graphics.g_SetColor(255,255,255, 0);
            bb_graphics.g_SetAlpha(1, 0);

            float sy = 680;
            // Six position labels, 40 apart, starting at y 680.
            for(t=1; t<=6; t++) {

                c_TScreen.m_DrawMyText(Localization.getLocaleText("position_" + t),
                        112,
                        sy,
                        4, 8, "FFFFFF", 1, 0);
                sy = sy + 40;
            }

            THorse.m_RenderAll();

            // track
            for (x = 0; x <= 9; x++) {
                tx = x * SPACING;
                tx = tx - scroll;
                bb_graphics.g_DrawImage2(imgRacing, tx, 560, 0, scl, scl, 1);
            }
        }

        return 0;
    }

    @Override
    public final c_Instantiatable pool() {
        return pool;
    }

    @Override
    public final c_Instantiatable fact() {
        return new TRacing().initRacing();
    }

    @Override
    public final int onActive() {
        int i;
        // The horses and horseBadges arrays need at least six slots; gadgets are named
        // Horse1..Horse6 and Horse1Badge..Horse6Badge.
        for (i = 0; i <= 5; i++) {
            horses[i] = c_GGadget.m_CreateDurable(this, "Horse" + String.valueOf(i + 1), 0, 0);
            horseBadges[i] = c_GGadget.m_CreateDurable(this, "Horse" + String.valueOf(i + 1) + "Badge", 0, 0);
        }
        raceClip = c_GGadget.m_CreateDurable(this, "RacetrackAnimInst", 0, 0);
        return 0;
    }

    @Override
    public final int shelve() {
        int i;
        for (i = 0; i <= 5; i++) {
            horses[i] = null;
            horseBadges[i] = null;
        }
        raceClip = null;
        // Gadget references are cleared before the base class shelves the screen.
        super.shelve();
        return 0;
    }


    public static int setUp() {
        c_TScreen.m_SetActive("horserace", "GameScreen", "", false, false, 0);
        c_TScreen.m_ResetMouse();

        // The image and sound load only while the image is null; clear() discards both, so the
        // next setUp reloads them.
        if (imgRacing == null) {
            imgRacing = bb_various.g_LoadMyImage("Images/Casino/Racing/Horse.png", 128 / (int) FreeStoryGlobals.g_drawscl, 128 / (int) FreeStoryGlobals.g_drawscl, 64, 0, false, 2);
            sndGallop = bb_various.g_LoadMySound("Sounds/Gallop." + FreeStoryGlobals.g_fmt);
        }

        scroll = 0;

        crowdAmbience1 = 0; //clear the ambience channels
        crowdAmbience2 = 0;

        c_GameEngine.m_gamestate = 4;

        int i;
        THorse horseRunner;

        if (FreeStoryGlobals.g_IsAppearanceNew()) {
            commentary = new HorseRaceCommentaryEngine().init();
            // Gadgets are handed out in the order of the sort on key 1. There must be no more
            // runners than gadget slots.
            THorse.m_sortby = 1;
            THorse.m_runners.p_Sort3(false, null);
            i = 0;

            DepEnumerator objEnum = THorse.m_runners.p_ObjectEnumerator();
            while (objEnum.hasNext()) {
                horseRunner = objEnum.nextObject();
                horseRunner.m_aHorse = horses[i];
                horseRunner.m_badge = horseBadges[i];
                i++;

                // you will only get commentary for race horses you own or are betting on
                if ((horseRunner.m_owned !=0) || (horseRunner.m_betamount !=0)) {
                    commentary.start(horseRunner);
                }
            }
        }


        toFinishLine = 4460;

        c_TweakValueFloat.m_Set("Menu", "HomeButtonDisabled", 1.0f);

        return 0;

    }


    }
