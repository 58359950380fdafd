/*
 * Simulates, steers and queues the drawing of the single ball used in a scripted football chance,
 * with all state in static fields shared by every caller. m_SetUp loads sounds and builds the
 * swipe detector and sixteen trail slots and has to run before m_Reset, which places the ball for
 * an action type and clears the flight state; m_Clear releases the sounds. Each frame m_Update
 * reads the touch point and advances the state held in m_kicking: 0 waits for a touch near the
 * ball, 1 turns a drag into direction and power, 2 flies the ball under gravity, dip, curl, wind
 * and drag, and 3 rolls it on dribble velocities. Flight frames run goal, banner, view and
 * defender checks that can bounce the ball off posts or net, hand it to a player through
 * m_ControlOrShoot or m_Deflect, or end the attempt through m_Die, which records outcome counters
 * and rating updates. m_Render then queues draw objects from the same state.
 */
package uk.seltedor.freestory;

class c_TBall {
    /**
     * Ball position: x and y in the same pixel space as the display edges tested by m_IsOffScreen,
     * with the goal toward small y, and z the height above the ground, which the bounce step
     * returns to zero whenever it goes negative.
     */
    static float m_x;
    static float m_y;
    static float m_z;
    /**
     * Position at the start of the current frame; the goal checks intersect the segment from this
     * point to the new one with posts, goal line and side netting, and post, net and banner hits
     * move the ball back to it on one or both axes.
     */
    static float m_oldx;
    static float m_oldy;
    static float m_oldz;
    /**
     * Height change per flight frame; each frame subtracts 0.15 times the ball type's weight and
     * adds m_dip before the ball moves, and a landing flips and shrinks it.
     */
    static float m_zvel;
    /**
     * Direction of travel in degrees, applied as cos for x and sin for y, so a value under 180
     * moves the ball down the screen away from the goal; every flight frame wraps it into 0 to
     * 359.
     */
    static float m_kickdir;
    /**
     * Rolling velocity in pixels per frame used in state 3; dribble-mode swipes add to it and
     * m_Move decays it by 1.5 percent after each step.
     */
    static float m_dribble_xvel;
    static float m_dribble_yvel;
    /**
     * 1 while the touch point lies within reach of the resting ball in state 0; cleared at the
     * start of each state-0 frame before the reach test.
     */
    static int m_overball;
    /**
     * Ball state read by m_Update and m_Render: 0 resting and waiting for a touch, 1 being dragged
     * to aim, 2 in flight after m_Kick, 3 rolling on dribble velocity.
     */
    static int m_kicking;
    /**
     * Millisecond time of the latest kick or deflection; m_CheckDefenders ignores players for 150
     * ms after it once someone has touched the ball.
     */
    static int m_kicktime;
    /**
     * Millisecond time the current drag began; a release within 1000 ms of it that moved under 10
     * pixels cancels the drag.
     */
    static int m_touchtime;
    /**
     * Touch point where the current drag began, compared with the release point to detect a
     * cancelled tap.
     */
    static float m_tx;
    static float m_ty;
    /**
     * Sound handles loaded by m_SetUp and released by m_Clear; m_PlaySound_Net plays m_sndNet,
     * while bounces, kicks, posts and parries are played by name through the audio manager.
     */
    static c_Sound m_sndKickShort;
    static c_Sound m_sndKickLong;
    static c_Sound m_sndBounce;
    static c_Sound m_sndPost;
    static c_Sound m_sndNet;
    /**
     * Rolling animation frame: 0 to 5 for mostly vertical travel and 6 to 11 for mostly horizontal
     * travel, stepped by m_UpdateBallAnimation.
     */
    static int m_ballframe;
    /**
     * Millisecond time of the last animation frame step, used to pace the next one.
     */
    static int m_lastframe;
    /**
     * Loads the ball sounds with the global sound file extension, creates the swipe detector and
     * fills all sixteen trail slots with new vectors. m_Reset, m_Update and m_Render index
     * m_blurvec[0] to m_blurvec[15] directly, so this must run first. The pass-interrupt timer
     * starts idle. Returns 0.
     */
    public static int m_SetUp() {
        bb_various.g_Applog("TBall.SetUp");
        m_sndKickShort = bb_various.g_LoadMySound("Sounds/KickShort." + FreeStoryGlobals.g_fmt);
        m_sndKickLong = bb_various.g_LoadMySound("Sounds/KickLong." + FreeStoryGlobals.g_fmt);
        m_sndBounce = bb_various.g_LoadMySound("Sounds/Bounce." + FreeStoryGlobals.g_fmt);
        m_sndPost = bb_various.g_LoadMySound("Sounds/Post." + FreeStoryGlobals.g_fmt);
        m_sndNet = bb_various.g_LoadMySound("Sounds/HitNet." + FreeStoryGlobals.g_fmt);
        m_sndParry = bb_various.g_LoadMySound("Sounds/GK_Parry." + FreeStoryGlobals.g_fmt);
        m_swipeD = (new c_SwipeDetector()).m_SwipeDetector_new();
        {
            int t_b = 0;
            while (t_b <= 15) {
                m_blurvec[t_b] = (new c_TMyVector()).m_TMyVector_new();
                t_b = t_b + 1;
            }
        }
        // -1000 marks the pass-interrupt timer as idle; m_Update and m_ControlOrShoot treat any
        // value of zero or more as a running countdown.
        m_interruptPassTimer = -1000;
        bb_various.g_Applog("TBall.SetUp: Done");
        return 0;
    }
    /**
     * Horizontal speed factor: each flight frame moves the ball m_power times the ball type's
     * speed along m_kickdir; m_Kick sets it to a tenth of the kick power, and m_Move sets it to
     * the dribble step length.
     */
    static float m_power;
    /**
     * Added to m_zvel every flight frame after m_Kick sets it from the kick's dip; a negative
     * value is cleared at the first landing.
     */
    static float m_dip;
    /**
     * Change in direction per flight frame, multiplied by the ball type's curl factor; swipes add
     * to it and post, net, banner and deflection hits clear it.
     */
    static float m_curl;
    /**
     * Number of m_Kick calls since the last reset; a defender's clearance ends the attempt when
     * this exceeds one.
     */
    static int m_kickcount;
    /**
     * Number of deflections since reset; a type 1 player deflects the ball only while fewer than
     * two have happened.
     */
    static int m_deflectcount;
    /**
     * Id of the player who last touched the ball, 0 when no player has; m_Die, the swipe check and
     * the outcome and rating code branch on whether it is 0.
     */
    static int m_lasttouchedby;
    /**
     * Id of the player holding the ball, 0 when none; a nonzero value stops wind and stops type 2
     * players from collecting it.
     */
    static int m_controlledby;
    /**
     * Set by m_HitPost; a ball that hit the post no longer counts as a pass in m_ControlOrShoot.
     */
    static boolean m_posthit;
    /**
     * Current wind push in pixels per frame, kept between 0 and the match wind speed.
     */
    static float m_windforce;
    /**
     * Nonzero while the attempt is live; m_Die sets it to 0, after which flight continues but the
     * tests that end the attempt are skipped and the ball fades.
     */
    static int m_alive;
    /**
     * Ground contacts since reset; m_Render draws the predicted landing marker only before the
     * first one.
     */
    static int m_bouncecount;
    /**
     * Predicted landing point, parked at -100, -100 at the start of every frame and filled in only
     * while a flight is high and not in the goal.
     */
    static float m_bouncex;
    static float m_bouncey;
    /**
     * Discards every sound loaded by m_SetUp, including the parry sound, and nulls each handle so
     * none is used after release. Returns 0.
     */
    public static int m_Clear() {
        bb_various.g_Applog("TBall.Clear");
        bb_various.g_DiscardSound(m_sndKickShort);
        m_sndKickShort = null;
        bb_various.g_DiscardSound(m_sndKickLong);
        m_sndKickLong = null;
        bb_various.g_DiscardSound(m_sndBounce);
        m_sndBounce = null;
        bb_various.g_DiscardSound(m_sndPost);
        m_sndPost = null;
        bb_various.g_DiscardSound(m_sndNet);
        m_sndNet = null;
        bb_various.g_DiscardSound(m_sndParry);
        m_sndParry = null;
        return 0;
    }
    /**
     * Touch point in virtual display coordinates, refreshed by m_UpdateMouse at the start of every
     * m_Update.
     */
    static float m_mx;
    static float m_my;
    /**
     * Keeps the net sound to one play per attempt; m_Reset clears it.
     */
    static boolean m_donenetsound;
    /**
     * Hex colour for the flight trail: white normally, "00BDF0" while m_SlowMo is on; m_Render
     * compares against that string to draw a stronger trail.
     */
    static String m_blurcol;
    /**
     * Last sixteen flight positions, oldest in slot 0 and newest in slot 15, shifted by one slot
     * each flight frame.
     */
    static c_TMyVector[] m_blurvec;
    /**
     * Counts drag frames in a live chance, or replay ticks in a loaded one; m_Kick stores it as
     * the chance's kick delay when asked to save values, and a replay fires the kick once the
     * counter reaches that delay.
     */
    static float m_kickDelayTimer;
    /**
     * Starts a new attempt of the given action type. Input, slow motion and match state are reset
     * first, then the start spot is chosen from the action type, pitch side and pitch reversal,
     * stored back as the match start, and lifted for the header setups 9, 10 and 13. Every flight,
     * swipe, bounce and trail value is cleared so nothing carries over from the previous attempt,
     * c_TBall2 is reset with the same header flag, and each type 0 player recomputes its start
     * position once the ball is placed. Returns 0.
     */
    public static int m_Reset(int t_action) {
        bb_various.g_Applog("TBall.Reset");
        c_TScreen.m_ResetMouse();
        m_SlowMo(false);
        c_TMatch.m_SetState(2);
        // The swoosh played on swipes is loaded once, on the first reset where the player's
        // control boost exceeds 1, and is kept for later attempts.
        if(m_sndSwoosh == null && FreeStoryGlobals.g_player.p_GetControlBoost() > 1) {
            m_sndSwoosh = bb_various.g_LoadMySound("Sounds/Swrv." + FreeStoryGlobals.g_fmt);
        }
        FreeStoryGlobals.g_player.m_ratingdone = false;
        c_TMatch.m_yardalpha = 0.0f;
        c_TMatch.m_ratingalpha = 0.0f;
        // Opacity starts at 1.5; after the ball dies the flight and rolling states take 0.02 from
        // it per frame, so it reaches zero after 75 frames.
        m_alph = 1.5f;
        m_alive = 1;
        m_actiontype = t_action;
        m_hitbanner = false;
        boolean t_header = false;
        // Types 1, 2 and 9 pick x from a band set by pitch side: 140 to 320 for side 0, 140 to 500
        // for side 1, 320 to 500 for side 2; any other side leaves x at its previous value.
        if(m_actiontype == 1) {
            if(c_TMatch.m_pitchside == 0) {
                m_x = bb_random.g_Rnd2(140.0f,320.0f);
            } else if(c_TMatch.m_pitchside == 1) {
                m_x = bb_random.g_Rnd2(140.0f,500.0f);
            } else if(c_TMatch.m_pitchside == 2) {
                m_x = bb_random.g_Rnd2(320.0f,500.0f);
            }
            // y lies between 550 and 800 regardless of side.
            m_y = bb_random.g_Rnd2(550.0f,800.0f);
        } else if(m_actiontype == 2) {
            if(c_TMatch.m_pitchside == 0) {
                m_x = bb_random.g_Rnd2(140.0f,320.0f);
            } else if(c_TMatch.m_pitchside == 1) {
                m_x = bb_random.g_Rnd2(140.0f,500.0f);
            } else if(c_TMatch.m_pitchside == 2) {
                m_x = bb_random.g_Rnd2(320.0f,500.0f);
            }
            // y is the goal line plus 12 yards plus a random whole number of yards from
            // g_Rand(18), all converted to pixels.
            m_y = c_TMatch.m_goalline + c_TMatch.m_YardsToPixels(12.0f) + c_TMatch.m_YardsToPixels((float)bb_various.g_Rand(18));
        } else if(m_actiontype == 9) {
            if(c_TMatch.m_pitchside == 0) {
                m_x = bb_random.g_Rnd2(140.0f,320.0f);
            } else if(c_TMatch.m_pitchside == 1) {
                m_x = bb_random.g_Rnd2(140.0f,500.0f);
            } else if(c_TMatch.m_pitchside == 2) {
                m_x = bb_random.g_Rnd2(320.0f,500.0f);
            }
            m_y = bb_random.g_Rnd2(550.0f,800.0f);
            // Same placement as type 1, but flagged as a header so z starts raised below.
            t_header = true;
        } else if(m_actiontype == 10) {
            // Type 10 uses a narrow x band for sides 0 and 2 (310 to 320 or 320 to 330, 10 yards
            // plus g_Rand(5) out) and a wide one for side 1 (180 to 460, 6 yards plus g_Rand(9)
            // out).
            if(c_TMatch.m_pitchside == 0) {
                m_x = bb_random.g_Rnd2(310.0f,320.0f);
                m_y = c_TMatch.m_goalline + c_TMatch.m_YardsToPixels(10.0f) + c_TMatch.m_YardsToPixels((float)bb_various.g_Rand(5));
            } else if(c_TMatch.m_pitchside == 1) {
                m_x = bb_random.g_Rnd2(180.0f,460.0f);
                m_y = c_TMatch.m_goalline + c_TMatch.m_YardsToPixels(6.0f) + c_TMatch.m_YardsToPixels((float)bb_various.g_Rand(9));
            } else if(c_TMatch.m_pitchside == 2) {
                m_x = bb_random.g_Rnd2(320.0f,330.0f);
                m_y = c_TMatch.m_goalline + c_TMatch.m_YardsToPixels(10.0f) + c_TMatch.m_YardsToPixels((float)bb_various.g_Rand(5));
            }
            t_header = true;
        } else if(m_actiontype == 3) {
            // Type 3 uses almost the full width, 80 to 540, starting 19 yards plus g_Rand(11)
            // yards from the goal line.
            m_x = bb_random.g_Rnd2(80.0f,540.0f);
            m_y = c_TMatch.m_goalline + c_TMatch.m_YardsToPixels(19.0f) + c_TMatch.m_YardsToPixels((float)bb_various.g_Rand(11));
        } else if(m_actiontype == 7) {
            // Type 7 starts at a fixed spot, x 538 or its mirror 102 (640 minus 538) on a reversed
            // pitch, at y 830. The wind direction is turned by 90 degrees in the sense that
            // m_CheckViewSwitch turns back when it remaps the ball.
            boolean t_reversed = c_TMatch.m_chanceReversePitch;
            if(t_reversed == false) {
                m_x = 538.0f;
                c_TMatch.m_winddirec = c_TMatch.m_winddirec + 90.0f;
            } else if(t_reversed == true) {
                m_x = 102.0f;
                c_TMatch.m_winddirec = c_TMatch.m_winddirec - 90.0f;
            }
            m_y = 830.0f;
        } else if(m_actiontype == 8) {
            // Types 8 and 13 use a random x from 140 to 500, mirrored about 320 on a reversed
            // pitch (200 becomes 440), y 620 to 720, and the same 90-degree wind turn as type 7;
            // type 13 also starts raised.
            boolean t_reversed = c_TMatch.m_chanceReversePitch;
            if(t_reversed == false) {
                m_x = bb_random.g_Rnd2(140.0f,500.0f);
                c_TMatch.m_winddirec = c_TMatch.m_winddirec + 90.0f;
            } else if(t_reversed == true) {
                m_x = 640.0f - bb_random.g_Rnd2(140.0f,500.0f);
                c_TMatch.m_winddirec = c_TMatch.m_winddirec - 90.0f;
            }
            m_y = bb_random.g_Rnd2(620.0f,720.0f);
        } else if(m_actiontype == 13) {
            boolean t_reversed = c_TMatch.m_chanceReversePitch;
            if(t_reversed == false) {
                m_x = bb_random.g_Rnd2(140.0f,500.0f);
                c_TMatch.m_winddirec = c_TMatch.m_winddirec + 90.0f;
            } else if(t_reversed == true) {
                m_x = 640.0f - bb_random.g_Rnd2(140.0f,500.0f);
                c_TMatch.m_winddirec = c_TMatch.m_winddirec - 90.0f;
            }
            m_y = bb_random.g_Rnd2(620.0f,720.0f);
            t_header = true;
        } else if(m_actiontype == 4) {
            // Type 4 sits at x 320, 12 yards out from the goal line.
            m_x = 320.0f;
            m_y = c_TMatch.m_goalline + c_TMatch.m_YardsToPixels(12.0f);
        } else if(m_actiontype == 12) {
            // Types 12 and 5 start from the match start already stored.
            m_x = (float)c_TMatch.m_startx;
            m_y = (float)c_TMatch.m_starty;
        } else if(m_actiontype == 5) {
            m_x = (float)c_TMatch.m_startx;
            m_y = (float)c_TMatch.m_starty;
        }
        // The chosen spot becomes the match start, truncated to whole pixels; m_Die,
        // m_CheckShotsOnTarget and m_Update measure shot distance from it, and m_CheckViewSwitch
        // remaps it. An action type not listed above keeps the previous ball position and writes
        // that here.
        c_TMatch.m_startx = (int)m_x;
        c_TMatch.m_starty = (int)m_y;
        m_z = 0.0f;
        // Header setups float the ball at 1.2 times the player height; all others start on the
        // ground.
        if(t_header == true) {
            m_z = c_TMatchPlayer.m_pheight * 1.2f;
        }
        // Old and new positions match, so the first flight frame's segment tests start from the
        // resting spot.
        m_oldx = m_x;
        m_oldy = m_y;
        m_oldz = m_z;
        m_zvel = 0.0f;
        m_dribble_xvel = 0.0f;
        m_dribble_yvel = 0.0f;
        m_overball = 0;
        m_kicking = 0;
        m_power = 0.0f;
        m_ingoal = 0;
        m_touchedByPlayerTeam = false;
        m_posthit = false;
        m_lasttouchedby = 0;
        m_controlledby = 0;
        m_kickcount = 0;
        m_deflectcount = 0;
        m_curl = 0.0f;
        m_dip = 0.0f;
        m_windforce = 0.0f;
        m_bouncecount = 0;
        m_bouncex = -100.0f;
        m_bouncey = -100.0f;
        // A swipe pointer of -1 makes m_CheckForSwipe load the first recorded swipe's wait on its
        // next replay call.
        m_swiping = -1;
        m_swipeamount = 0.0f;
        m_donenetsound = false;
        m_blurcol = "FFFFFF";
        m_kickDelayTimer = 0.0f;
        m_swipeLimit = 0;
        m_swipeTimer = 0;
        m_swipePointer = -1;
        m_interruptPassTimer = -1000;
        {
            // Parks every trail slot at -100 on all three axes so a new flight does not draw
            // ghosts from the previous one.
            int t_b = 0;
            while (t_b <= 15) {
                m_blurvec[t_b].m_x = -100.0f;
                m_blurvec[t_b].m_y = -100.0f;
                m_blurvec[t_b].m_z = -100.0f;
                t_b = t_b + 1;
            }
        }
        c_TBall2.m_Reset(t_header);
        // Each type 0 player recomputes its start position after the ball is placed.
        c_IDepEnumerator17 t_it = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
        while (t_it.p_HasNext()) {
            c_TMatchPlayer t_p = t_it.p_NextObject();
            if(t_p.m_type == 0) {
                t_p.p_GetKeeperStartPosition();
            }
        }
        bb_various.g_Applog("TBall.Reset: Done");
        return 0;
    }
    /**
     * Advances the ball by one frame and returns 0. A running pass-interrupt countdown is served
     * first and can end the attempt; otherwise the touch point and old position are refreshed and,
     * while no player is making a run, m_kicking selects resting, aiming, flight or rolling
     * behaviour. In flight, wind, swipe, curl, drag, gravity and movement come before bounce and
     * landing prediction, and the collision checks run on the moved ball before the end-of-attempt
     * tests and the trail update.
     */
    public static int m_Update() {
        // The countdown begins at 0 in m_ControlOrShoot and counts frames; on the fifteenth it
        // returns to idle, hides the ball, ends the attempt as a success and stops it before any
        // other update this frame.
        if(m_interruptPassTimer >= 0) {
            m_interruptPassTimer++;
            if(m_interruptPassTimer >= 15) {
                m_interruptPassTimer = -1000;
                m_alph = 0.0f;
                m_Die(true,false,true);
                m_Stop();
                return 0;
            }
        }
        m_UpdateMouse();
        // Saved before any movement so the goal and collision checks see this frame's path.
        m_oldx = m_x;
        m_oldy = m_y;
        m_oldz = m_z;
        // The landing marker is reset every frame and only set again by the prediction loop in
        // flight.
        m_bouncex = -100.0f;
        m_bouncey = -100.0f;
        // Nothing moves while any player is making a run (makerun nonzero); the pause-corner check
        // below sits inside this block too.
        if(c_TMatchPlayer.m_makerun == 0) {
            if(m_kicking == 0) {
                m_overball = 0;
                // In training 5, or chance type 6 in match mode, the resting ball follows the
                // first type 1 player found above y 480, sitting 15 pixels ahead along that
                // player's run direction, and no touch is taken.
                if(c_TMatch.m_training == 5 || (c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 6)) {
                    c_IDepEnumerator17 t_it = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
                    while (t_it.p_HasNext()) {
                        c_TMatchPlayer t_p = t_it.p_NextObject();
                        if(t_p.m_type == 1) {
                            if(t_p.m_y < 480.0f) {
                                m_x = t_p.m_x + (float)Math.cos(t_p.m_rundir * bb_std_lang.D2R) * 15.0f;
                                m_y = t_p.m_y + (float)Math.sin(t_p.m_rundir * bb_std_lang.D2R) * 15.0f;
                                break;
                            }
                        }
                    }
                } else if(bb_various.g_GetDistance(m_mx, m_my, m_x, m_y) < 48.0f + (m_z * 0.5f)) {
                    // Reach is 48 pixels plus half the ball's height, so a header ball at z 40 can
                    // be picked up from 68 pixels away.
                    m_overball = 1;
                    // A new touch starts the drag only on training screen state 10 in menu
                    // training or on a page of type 4; the drag start time and point are kept for
                    // the cancel test on release.
                    if(bb_input.g_TouchHit(0) != 0 && ((c_TMatch.m_menuTraining == true && c_TScreen_BookEngine.m_screenState == 10) || c_TScreen_BookEngine.m_currentPage.m_type == 4)) {
                        m_kicking = 1;
                        m_touchtime = bb_app.g_Millisecs();
                        m_tx = m_mx;
                        m_ty = m_my;
                        // Tutorial counting: in the main drag step, step 0 counts every touch;
                        // otherwise the first of steps 2 to 5 whose value is exactly 10 moves to
                        // 11, so one touch advances at most one of them.
                        if(c_StoriesTutorial.m_InMainDragStep() == true) {
                            c_StoriesTutorial.m_twk_ftueSteps[0].m_value = c_StoriesTutorial.m_twk_ftueSteps[0].m_value + 1.0f;
                        } else {
                            if(c_StoriesTutorial.m_twk_ftueSteps[2].m_value == 10.0f) {
                                c_StoriesTutorial.m_twk_ftueSteps[2].m_value = c_StoriesTutorial.m_twk_ftueSteps[2].m_value + 1.0f;
                            } else if(c_StoriesTutorial.m_twk_ftueSteps[3].m_value == 10.0f) {
                                c_StoriesTutorial.m_twk_ftueSteps[3].m_value = c_StoriesTutorial.m_twk_ftueSteps[3].m_value + 1.0f;
                            } else if(c_StoriesTutorial.m_twk_ftueSteps[4].m_value == 10.0f) {
                                c_StoriesTutorial.m_twk_ftueSteps[4].m_value = c_StoriesTutorial.m_twk_ftueSteps[4].m_value + 1.0f;
                            } else if(c_StoriesTutorial.m_twk_ftueSteps[5].m_value == 10.0f) {
                                c_StoriesTutorial.m_twk_ftueSteps[5].m_value = c_StoriesTutorial.m_twk_ftueSteps[5].m_value + 1.0f;
                            }
                        }
                    }
                }
            } else if(m_kicking == 1) {
                // A loaded chance replays its recorded kick on pages of type 4. The delay counter
                // advances by the replay speed each frame; when that would overshoot the recorded
                // delay, the replay speed is first set to the remainder, e.g. delay 50, counter 48
                // and speed 4 request speed 2. The kick then fires with the recorded direction,
                // power, dip, curl and height, without saving values again.
                if(c_TMatch.m_loadedChance == true) {
                    if(c_TScreen_BookEngine.m_currentPage.m_type == 4) {
                        if(m_kickDelayTimer + (float)c_TMatch.m_replaySpeed > (float)c_TMatch.m_chanceKickDelay) {
                            c_TMatch.m_SetReplaySpeed((int)(c_TMatch.m_chanceKickDelay - m_kickDelayTimer),true);
                        }
                        m_kickDelayTimer = m_kickDelayTimer + (float)c_TMatch.m_replaySpeed;
                        if(m_kickDelayTimer >= (float)c_TMatch.m_chanceKickDelay) {
                            m_Kick(false,c_TMatch.m_chanceKickDir,c_TMatch.m_chanceKickPower,c_TMatch.m_chanceKickDip,c_TMatch.m_chanceKickCurl,c_TMatch.m_chanceKickHeight,false,true,null);
                        }
                    }
                } else {
                    // The live drag counts frames for the kick delay that m_Kick may save.
                    m_kickDelayTimer = m_kickDelayTimer + 1.0f;
                    // Adding 180 aims the kick directly away from the touch point, so dragging
                    // back from the ball sends it forward.
                    m_kickdir = bb_various.g_GetDirection(m_x,m_y,(float)m_mx,(float)m_my) + 180.0f;
                    // Drag length beyond the first 10 pixels, clamped to 0 to 100.
                    float t_dist = bb_various.g_ValidateMinMaxFloat(bb_various.g_GetDistance(m_x,m_y,(float)m_mx,(float)m_my) - 10.0f,0.0f,100.0f);
                    // Power is at least 10 and at most 60 plus 0.4 times the player's power stat,
                    // queried with false for types 9, 10 and 13 and true otherwise. Example: a
                    // stat of 50 gives a ceiling of 80, so a 95-pixel drag (85 after the offset)
                    // yields power 80.
                    if(m_actiontype == 9 || m_actiontype == 10 || m_actiontype == 13) {
                        m_power = bb_various.g_ValidateMinMaxFloat(t_dist,10.0f,60.0f + (FreeStoryGlobals.g_player.p_GetPower(false) * 0.4f));
                    } else {
                        m_power = bb_various.g_ValidateMinMaxFloat(t_dist,10.0f,60.0f + (FreeStoryGlobals.g_player.p_GetPower(true) * 0.4f));
                    }
                    if(bb_input.g_TouchDown(0) == 0) {
                        // A short tap that barely moved cancels the kick
                        if(!(bb_various.g_GetDistance((float)m_mx,(float)m_my,m_tx,m_ty) > 10.0f) && bb_app.g_Millisecs() <= m_touchtime + 1000) {
                            m_power = 0.0f;
                            m_kickdir = 0.0f;
                            m_kicking = 0;
                        } else {
                            // Any other release commits the aim: match state 3 is set and the
                            // tap-ball helper is initialised; the kick itself is not issued in
                            // this method. The minigame HUD is hidden once, clearing the flag that
                            // asked for it.
                            c_TMatch.m_SetState(3);
                            c_MatchChance.m_TapBall2().p_Init();
                            if(c_TMatch.m_updateChanceTime == true) {
                                c_MinigameHud.m_Hide(false);
                                c_TMatch.m_updateChanceTime = false;
                            }
                        }
                    }
                }
            } else if(m_kicking == 2) {
                // Flight always runs at replay speed 1, replacing any speed set by the replay
                // timing.
                c_TMatch.m_SetReplaySpeed(1,true);
                // A type 0 player as last toucher marks the ball as saved and sets result 13; if
                // the chance's interrupt string contains "Save", a live ball ends at once as a
                // failure and stops, though the rest of this frame's flight still runs.
                boolean t_ballsaved = false;
                c_TMatchPlayer t_lastPlayer = c_TMatchPlayer.m_SelectById(m_lasttouchedby);
                if(t_lastPlayer != null) {
                    if(m_lasttouchedby > 0 && c_TMatchPlayer.m_SelectById(m_lasttouchedby).m_type == 0) {
                        t_ballsaved = true;
                        c_TMatch.m_SetChanceResult(13,true,0);
                    }
                    if(m_lasttouchedby > 0 && c_TMatchPlayer.m_SelectById(m_lasttouchedby).m_type == 0) {
                        t_ballsaved = true;
                        c_TMatch.m_SetChanceResult(13,true,0);
                    }
                    if(t_ballsaved == true && c_TMatch.m_interruptChance.indexOf("Save") != -1 && m_alive != 0) {
                        m_Die(false,false,true);
                        m_Stop();
                    }
                }
                // Wind acts only when wind speed is positive, the ball is not saved and nobody
                // holds it. The force grows 0.01 per airborne frame and falls 0.02 per frame on
                // the ground or in the goal, capped at the wind speed: after 50 airborne frames
                // with speed 0.8 it is 0.5. Training 5 and chance type 6 get half the push.
                if(c_TMatch.m_GetWindSpeed(true) > 0.0f && t_ballsaved == false && m_controlledby == 0) {
                    if(m_ingoal != 0 || m_z < 1.0f) {
                        m_windforce = m_windforce - 0.02f;
                    } else {
                        m_windforce = m_windforce + 0.01f;
                    }
                    m_windforce = bb_various.g_ValidateMinMaxFloat(m_windforce,0.0f,c_TMatch.m_GetWindSpeed(true));
                    if(c_TMatch.m_training == 5 || (c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 6)) {
                        m_x = m_x + ((float)Math.cos(c_TMatch.m_winddirec * bb_std_lang.D2R) * (m_windforce * 0.5f));
                        m_y = m_y + ((float)Math.sin(c_TMatch.m_winddirec * bb_std_lang.D2R) * (m_windforce * 0.5f));
                    } else {
                        m_x = m_x + ((float)Math.cos(c_TMatch.m_winddirec * bb_std_lang.D2R) * m_windforce);
                        m_y = m_y + ((float)Math.sin(c_TMatch.m_winddirec * bb_std_lang.D2R) * m_windforce);
                    }
                }
                // Swipes are read before curl is applied, so curl added by a swipe already bends
                // this frame's step.
                m_CheckForSwipe();
                // Keeps at least one entry in the match's swipe list once a ball is in flight.
                if(c_TMatch.m_swipeMoves.p_Length2() == 0) {
                    c_TMatch.m_swipeMoves.p_Push58((new c_SwipeSave()).m_SwipeSave_new());
                }
                // Curl turns the direction each frame; the two loops wrap it by whole turns into 0
                // to 359.
                m_kickdir = m_kickdir + (m_curl * c_TBall_Type.m_ball_curl);
                while (m_kickdir > 359.0f) {
                    m_kickdir = m_kickdir - 360.0f;
                }
                while (m_kickdir < 0.0f) {
                    m_kickdir = m_kickdir + 360.0f;
                }
                // Drag factor: 0.999 in the air; on the ground 0.99, 0.994 or 0.985 for weather 0,
                // 1 or 2, other weather values keeping 0.999. Below power 1 an extra 0.98 applies,
                // so a rolling ball at power 8 in weather 0 drops to 7.92 while one at 0.9 drops
                // to about 0.873.
                float t_f = 0.999f;
                if(m_z < 1.0f) {
                    int t_weather = c_TMatch.m_weather;
                    if(t_weather == 0) {
                        t_f = 0.99f;
                    } else if(t_weather == 1) {
                        t_f = 0.994f;
                    } else if(t_weather == 2) {
                        t_f = 0.985f;
                    }
                }
                m_power = m_power*t_f;
                if(m_power < 1.0f) {
                    m_power = m_power*0.98f;
                }
                // Vertical speed is updated before positions, so gravity and dip act on this
                // frame's rise; x and y then move by power times ball speed along the direction.
                m_zvel = m_zvel - (0.15f * c_TBall_Type.m_ball_weight);
                m_zvel = m_zvel + m_dip;
                m_x = m_x + ((float)Math.cos(m_kickdir * bb_std_lang.D2R) * (m_power * c_TBall_Type.m_ball_speed));
                m_y = m_y + ((float)Math.sin(m_kickdir * bb_std_lang.D2R) * (m_power * c_TBall_Type.m_ball_speed));
                m_z = m_z + m_zvel;
                // Crossing the ground counts a bounce and reflects vertical speed at 72.5 percent
                // times the ball type's bounce factor, e.g. -4 becomes 2.9 with factor 1; z resets
                // to 0 and a negative dip is dropped so it stops pulling the ball down. The bounce
                // sound needs a rebound above 0.5 and no keeper holding the ball, at volume power
                // times 0.2 clamped to 0.1..1.
                if(m_z < 0.0f) {
                    m_bouncecount++;
                    m_zvel = (-m_zvel) * (0.725f * c_TBall_Type.m_ball_bounce);
                    m_z = 0.0f;
                    if(m_dip < 0.0f) {
                        m_dip = 0.0f;
                    }
                    if(m_zvel > 0.5f && c_TMatchPlayer.m_CheckKeeperHoldingBall() == 0) {
                        c_AudioManager.m_Get().p_Play("BallBounce",bb_various.g_ValidateMinMaxFloat(m_power * 0.2f,0.1f,1.0f),0.0f,-1,true,1.0f);
                    }
                }
                if(m_ingoal == 0 && m_z > 15.0f) {
                    // Simulate the rest of the flight to find where the ball will land
                    m_bouncex = m_x;
                    m_bouncey = m_y;
                    float t_tempwindforce = m_windforce;
                    float t_tempkickdir = m_kickdir;
                    float t_temppow = m_power;
                    float t_tempz = m_z;
                    float t_tempzvel = m_zvel;
                    while (true) {
                        if(c_TMatch.m_GetWindSpeed(true) > 0.0f && t_ballsaved == false && m_controlledby == 0) {
                            if(m_z < 1.0f) {
                                t_tempwindforce = t_tempwindforce - 0.02f;
                            } else {
                                t_tempwindforce = t_tempwindforce + 0.01f;
                            }
                            t_tempwindforce = bb_various.g_ValidateMinMaxFloat(t_tempwindforce,0.0f,c_TMatch.m_GetWindSpeed(true));
                            if(c_TMatch.m_training == 5 || (c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 6)) {
                                m_bouncex = m_bouncex + ((float)Math.cos(c_TMatch.m_winddirec * bb_std_lang.D2R) * (t_tempwindforce * 0.5f));
                                m_bouncey = m_bouncey + ((float)Math.sin(c_TMatch.m_winddirec * bb_std_lang.D2R) * (t_tempwindforce * 0.5f));
                            } else {
                                m_bouncex = m_bouncex + ((float)Math.cos(c_TMatch.m_winddirec * bb_std_lang.D2R) * t_tempwindforce);
                                m_bouncey = m_bouncey + ((float)Math.sin(c_TMatch.m_winddirec * bb_std_lang.D2R) * t_tempwindforce);
                            }
                        }
                        t_tempkickdir = t_tempkickdir + (m_curl * c_TBall_Type.m_ball_curl);
                        while (t_tempkickdir > 359.0f) {
                            t_tempkickdir = t_tempkickdir - 360.0f;
                        }
                        while (t_tempkickdir < 0.0f) {
                            t_tempkickdir = t_tempkickdir + 360.0f;
                        }
                        float t_f2 = 0.999f;
                        if(t_tempz < 1.0f) {
                            int t_weather = c_TMatch.m_weather;
                            if(t_weather == 0) {
                                t_f2 = 0.99f;
                            } else if(t_weather == 1) {
                                t_f2 = 0.994f;
                            } else if(t_weather == 2) {
                                t_f2 = 0.985f;
                            }
                        }
                        t_temppow = t_temppow*t_f2;
                        t_tempzvel = t_tempzvel - (0.15f * c_TBall_Type.m_ball_weight);
                        t_tempzvel = t_tempzvel + m_dip;
                        m_bouncex = m_bouncex + ((float)Math.cos(t_tempkickdir * bb_std_lang.D2R) * (t_temppow * c_TBall_Type.m_ball_speed));
                        m_bouncey = m_bouncey + ((float)Math.sin(t_tempkickdir * bb_std_lang.D2R) * (t_temppow * c_TBall_Type.m_ball_speed));
                        t_tempz = t_tempz + t_tempzvel;
                        if(t_tempz < 0.0f) {
                            break;
                        }
                    }
                }
                // The animation advances, then the checks for the current training mode run: mode
                // 0 runs the view switch, goal and defender checks, modes 3, 4 and 7 goal and
                // defenders, mode 1 goal only, mode 5 defenders only, others none. The view switch
                // comes first so the goal test sees remapped coordinates.
                m_UpdateBallAnimation();
                if(c_TMatch.m_training == 0) {
                    m_CheckViewSwitch();
                    m_CheckGoal();
                    m_CheckDefenders();
                } else if(c_TMatch.m_training == 1) {
                    m_CheckGoal();
                } else if(c_TMatch.m_training == 3) {
                    m_CheckGoal();
                    m_CheckDefenders();
                } else if(c_TMatch.m_training == 4) {
                    m_CheckGoal();
                    m_CheckDefenders();
                } else if(c_TMatch.m_training == 5) {
                    m_CheckDefenders();
                } else if(c_TMatch.m_training == 7) {
                    m_CheckGoal();
                    m_CheckDefenders();
                }
                // Banner hits are checked only in the new appearance.
                if(FreeStoryGlobals.g_IsAppearanceNew() == true) {
                    m_CheckBannerHit();
                }
                if(m_alive != 0) {
                    // Outside training modes 0 and 5, a ball heading down the screen (direction
                    // under 180) is travelling away from goal, so it dies with result 4; the tests
                    // below still run this frame.
                    if(c_TMatch.m_training != 5 && c_TMatch.m_training != 0) {
                        if(m_kickdir < 180.0f) {
                            m_Die(false,false,true);
                            c_TMatch.m_SetChanceResult(4,true,0);
                        }
                    }
                    // Leaving the screen ends a live attempt with result 4 and skips the rest of
                    // the frame, trail update included.
                    if(m_IsOffScreen() == true) {
                        m_Die(false,false,true);
                        c_TMatch.m_SetChanceResult(4,true,0);
                        return 0;
                    }
                    // In the new appearance a ball that c_MatchChance judges outside also ends
                    // with result 4.
                    if(FreeStoryGlobals.g_IsAppearanceNew() == true && c_MatchChance.m_IsBallOutside() == true) {
                        c_TMatch.m_SetChanceResult(4,true,0);
                        m_Die(false,false,true);
                        return 0;
                    }
                    if(c_TMatch.m_training == 0) {
                        // Chance types 7, 8 and 13 end when the ball passes y 832, and end and
                        // stop the frame when it passes x 543, or x 97 on a reversed pitch, while
                        // not in the goal.
                        if(c_TMatch.m_chancetype == 7 || c_TMatch.m_chancetype == 8 || c_TMatch.m_chancetype == 13) {
                            if(m_y > 832.0f) {
                                m_Die(false,false,true);
                            }
                            boolean t_reversed = c_TMatch.m_chanceReversePitch;
                            if(t_reversed == false) {
                                if(m_x > 543.0f && m_ingoal == 0) {
                                    m_Die(false,false,true);
                                    return 0;
                                }
                            } else if(t_reversed == true) {
                                if(m_x < 97.0f && m_ingoal == 0) {
                                    m_Die(false,false,true);
                                    return 0;
                                }
                            }
                        } else if(m_y < 125.0f && m_ingoal == 0) {
                            // Other match chances treat a ball above y 125 that is not in the goal
                            // as a miss and rate it by action type before ending: rating 4 for 9,
                            // 10 and 13, rating 6 for 3, 7 and 4, rating 3 with last chance type 4
                            // beyond 25 yards from the start, and otherwise rating 2 with last
                            // chance type 3, except action 12, which gets no rating.
                            if(m_actiontype == 9 || m_actiontype == 10 || m_actiontype == 13) {
                                FreeStoryGlobals.g_player.p_UpdateRating(4,false);
                            } else if(m_actiontype == 3 || m_actiontype == 7 || m_actiontype == 4) {
                                FreeStoryGlobals.g_player.p_UpdateRating(6,false);
                            } else if(bb_various.g_GetDistance((float)c_TMatch.m_startx,(float)c_TMatch.m_starty,m_x,m_y) > c_TMatch.m_YardsToPixels(25.0f)) {
                                FreeStoryGlobals.g_player.p_UpdateRating(3,false);
                                c_TMatch.m_lastChanceType = 4;
                            } else if(m_actiontype != 12) {
                                FreeStoryGlobals.g_player.p_UpdateRating(2,false);
                                c_TMatch.m_lastChanceType = 3;
                            }
                            m_Die(false,false,true);
                            return 0;
                        }
                        // A ball under power 0.15 has stopped and sets result 8. Chance type 4
                        // ends at once; otherwise the attempt ends only if no player has both
                        // nonzero x and y velocity, so a stopped ball stays live while any player
                        // moves on both axes.
                        if(m_power < 0.15f) {
                            c_TMatch.m_SetChanceResult(8,true,0);
                            if(c_TMatch.m_chancetype == 4) {
                                m_Die(false,false,true);
                                return 0;
                            }
                            boolean t_mover = false;
                            c_IDepEnumerator17 t_it = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
                            while (t_it.p_HasNext()) {
                                c_TMatchPlayer t_p2 = t_it.p_NextObject();
                                if(bb_math2.g_Abs2(t_p2.m_xvel) != 0.0f && bb_math2.g_Abs2(t_p2.m_yvel) != 0.0f) {
                                    t_mover = true;
                                    break;
                                }
                            }
                            if(t_mover == false) {
                                m_Die(false,false,true);
                                return 0;
                            }
                        }
                    } else if(m_power < 0.15f) {
                        // Outside match mode a stopped live ball ends the attempt with result 8.
                        c_TMatch.m_SetChanceResult(8,true,0);
                        m_Die(false,false,true);
                        return 0;
                    }
                } else {
                    // A dead ball keeps flying and fades by 0.02 per frame, except in training 9
                    // and chance type 12; if it leaves the screen it is hidden and result 4 is
                    // set.
                    if(c_TMatch.m_training != 9 && c_TMatch.m_chancetype != 12) {
                        m_alph = m_alph - 0.02f;
                        if(m_IsOffScreen() == true) {
                            m_alph = 0.0f;
                            c_TMatch.m_SetChanceResult(4,true,0);
                        }
                    }
                }
                {
                    // Shifts the trail down one slot, dropping slot 0, then stores the current
                    // position in slot 15; this runs for dead balls too.
                    int t_b2 = 0;
                    while (t_b2 <= 14) {
                        m_blurvec[t_b2].m_x = m_blurvec[t_b2 + 1].m_x;
                        m_blurvec[t_b2].m_y = m_blurvec[t_b2 + 1].m_y;
                        m_blurvec[t_b2].m_z = m_blurvec[t_b2 + 1].m_z;
                        t_b2 = t_b2 + 1;
                    }
                }
                m_blurvec[15].m_x = m_x;
                m_blurvec[15].m_y = m_y;
                m_blurvec[15].m_z = m_z;
            } else if(m_kicking == 3) {
                // Rolling state: while live, swipes adjust the dribble velocity, m_Move steps the
                // ball and decays that velocity, defenders are checked and the animation advances;
                // a dead ball only fades. A live ball that leaves the screen bumps outcome counter
                // 1 and sets result 2 in training 8, or result 4 if no result is set yet.
                if(m_alive != 0) {
                    m_CheckForSwipe();
                    m_Move(m_dribble_xvel,m_dribble_yvel);
                    m_CheckDefenders();
                    m_UpdateBallAnimation();
                } else {
                    m_alph = m_alph - 0.02f;
                }
                if(m_IsOffScreen() == true) {
                    m_alph = 0.0f;
                    if(m_alive != 0) {
                        c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(1);
                        if(c_TMatch.m_training == 8) {
                            c_TMatch.m_SetChanceResult(2,true,0);
                        } else if(c_TMatch.m_chanceResult == 0) {
                            c_TMatch.m_chanceResult = 4;
                        }
                    }
                }
            }
            // Pause corner: in classic appearance during training 7 or 1, a touch near the
            // bottom-right device corner pauses. On devices at most 1000 wide and 2000 high the
            // corner is 74 divided by the draw scale, e.g. 148 pixels at scale 0.5; larger devices
            // use a fixed 148 pixels.
            if(bb_input.g_TouchDown(0) != 0) {
                if(c_TMatch.m_training == 7 || c_TMatch.m_training == 1) {
                    if(FreeStoryGlobals.g_IsAppearanceClassic() == true) {
                        if(bb_app.g_DeviceHeight() <= 2000 && bb_app.g_DeviceWidth() <= 1000) {
                            if(bb_input.g_TouchX(0) > bb_app.g_DeviceWidth() - (74.0f / FreeStoryGlobals.g_drawscl) && bb_input.g_TouchY(0) > bb_app.g_DeviceHeight() - (74.0f / FreeStoryGlobals.g_drawscl)) {
                                c_TMatch.m_PauseArcade(true);
                            }
                        } else {
                            if(bb_input.g_TouchX(0) > bb_app.g_DeviceWidth() - (148) && bb_input.g_TouchY(0) > bb_app.g_DeviceHeight() - (148)) {
                                c_TMatch.m_PauseArcade(true);
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Steps the rolling frame at a rate tied to power and returns 0. Below power 0.025 nothing
     * changes; otherwise the minimum gap between steps is 260, 220, 180 or 140 ms for power under
     * 0.05, 0.1, 0.75 or 1.5, and 100 ms above that. Mostly horizontal travel cycles frames 6 to
     * 11 and mostly vertical travel 0 to 5, forward when the dominant component is positive. A
     * frame outside the current band wraps to the band's far end, so frame 3 switching to forward
     * horizontal travel becomes 4, then 11.
     */
    public static int m_UpdateBallAnimation() {
        int t_timelimit = 100;
        if(m_power < 0.025f) {
            return 0;
        } else if(m_power < 0.05f) {
            t_timelimit = 260;
        } else if(m_power < 0.1f) {
            t_timelimit = 220;
        } else if(m_power < 0.75f) {
            t_timelimit = 180;
        } else if(m_power < 1.5f) {
            t_timelimit = 140;
        }
        if(bb_app.g_Millisecs() <= m_lastframe + t_timelimit) {
            return 0;
        }
        m_lastframe = bb_app.g_Millisecs();
        float t_xvel = (float)Math.cos(m_kickdir * bb_std_lang.D2R);
        float t_yvel = (float)Math.sin(m_kickdir * bb_std_lang.D2R);
        if(bb_math2.g_Abs2(t_xvel) > bb_math2.g_Abs2(t_yvel)) {
            if(t_xvel > 0.0f) {
                m_ballframe++;
            } else {
                m_ballframe--;
            }
            if(m_ballframe > 11) {
                m_ballframe = 6;
            }
            if(m_ballframe < 6) {
                m_ballframe = 11;
            }
        } else {
            if(t_yvel > 0.0f) {
                m_ballframe++;
            } else {
                m_ballframe--;
            }
            if(m_ballframe > 5) {
                m_ballframe = 0;
            }
            if(m_ballframe < 0) {
                m_ballframe = 5;
            }
        }
        return 0;
    }
    /**
     * For a live ball only: marks it in the goal, clears a type 0 player's last touch to 0 so no
     * such player is credited, tells the match who scored and ends the attempt as a success, which
     * plays no crowd sound. A dead ball crossing the line changes nothing. Returns 0.
     */
    public static int m_GoalScored() {
        if(m_alive != 0) {
            m_ingoal = 1;
            if(m_lasttouchedby > 0) {
                c_TMatchPlayer t_p = c_TMatchPlayer.m_SelectById(m_lasttouchedby);
                if(t_p != null) {
                    if(t_p.m_type == 0) {
                        m_SetLastTouchedBy(0);
                    }
                }
            }
            c_TMatch.m_PlayerScored(m_lasttouchedby);
            m_Die(true,false,true);
        }
        return 0;
    }
    static c_Sound m_sndParry;
    /**
     * Setup kind passed to m_Reset; it selects the start spot, the header lift, and the outcome
     * counters and ratings recorded when the attempt ends.
     */
    static int m_actiontype;
    /**
     * Total curl added by flight swipes this attempt; once it reaches 0.5 further swipes add
     * nothing and play no sound.
     */
    static float m_swipeamount;
    static c_Sound m_sndSwoosh;
    static int m_swiping;
    static float m_swipex;
    static float m_swipey;
    /**
     * Live swipe source, polled once per call of m_CheckForSwipe outside replays.
     */
    static c_SwipeDetector m_swipeD;
    /**
     * Reads at most one swipe per call and turns it into a direction and speed change in dribble
     * modes (training 8, or chance type 11 in match mode) or into curl in flight. Match chance
     * type 12 and training 9 take no swipes; outside dribble modes the player also needs the
     * swerve ability and the ball must be live, untouched by any player, and not in training 5,
     * match chance type 6 or chance types 9, 10 or 13. Returns 0.
     */
    public static int m_CheckForSwipe() {
        if(c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 12) {
            return 0;
        }
        if(c_TMatch.m_training == 9) {
            return 0;
        }
        if(!(c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 11 || c_TMatch.m_training == 8)) {
            if(FreeStoryGlobals.g_player.m_canSwerveBall == 0 || m_alive == 0 || m_lasttouchedby != 0 || c_TMatch.m_training == 5 || (c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 6) || c_TMatch.m_chancetype == 9 || c_TMatch.m_chancetype == 10 || c_TMatch.m_chancetype == 13) {
                return 0;
            }
        }
        c_SwipeInfo t_swipeinfo = null;
        // A loaded chance replays the recorded swipe moves: each waits its own frame count after
        // the previous one, counted from the first call. Records waiting 5 and 3 fire on the sixth
        // and ninth calls; a record with zero direction and distance is consumed without effect,
        // and once the pointer passes the last record no more swipes fire.
        if(c_TMatch.m_loadedChance == true) {
            m_swipeTimer++;
            if(m_swipePointer < 0) {
                m_swipePointer = 0;
                if(m_swipePointer < c_TMatch.m_swipeMoves.p_Length2()) {
                    m_swipeTimer = 0;
                    m_swipeLimit = c_TMatch.m_swipeMoves.p_Get2(m_swipePointer).m_timer;
                }
            }
            if(m_swipeTimer >= m_swipeLimit && m_swipePointer < c_TMatch.m_swipeMoves.p_Length2()) {
                t_swipeinfo = (new c_SwipeInfo()).m_SwipeInfo_new();
                t_swipeinfo.m_dir = c_TMatch.m_swipeMoves.p_Get2(m_swipePointer).m_direction;
                t_swipeinfo.m_dist = c_TMatch.m_swipeMoves.p_Get2(m_swipePointer).m_distance;
                if(t_swipeinfo.m_dir == 0.0f && t_swipeinfo.m_dist == 0.0f) {
                    t_swipeinfo = null;
                }
                m_swipePointer++;
                if(m_swipePointer < c_TMatch.m_swipeMoves.p_Length2()) {
                    m_swipeTimer = 0;
                    m_swipeLimit = c_TMatch.m_swipeMoves.p_Get2(m_swipePointer).m_timer;
                }
            }
        } else {
            // Live play polls the detector and takes whatever swipe it reports.
            m_swipeD.p_Update();
            t_swipeinfo = m_swipeD.p_GetSwipe();
        }
        if(t_swipeinfo != null) {
            // Dribble swipes replace the direction outright and add speed of (pace + swipe length
            // clamped to 10..180) times 0.009, e.g. pace 60 and a 100-pixel swipe add 1.44 pixels
            // per frame along the new direction.
            if(c_TMatch.m_training == 8 || (c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 11)) {
                m_kickdir = m_VerifyAngle(t_swipeinfo.m_dir);
                float t_swipedist = bb_various.g_ValidateMinMaxFloat(t_swipeinfo.m_dist,10.0f,180.0f);
                float t_skill = FreeStoryGlobals.g_player.p_GetPace(true);
                t_skill = (t_skill + t_swipedist) * 0.009f;
                m_dribble_xvel = m_dribble_xvel + ((float)Math.cos(m_kickdir * bb_std_lang.D2R) * t_skill);
                m_dribble_yvel = m_dribble_yvel + ((float)Math.sin(m_kickdir * bb_std_lang.D2R) * t_skill);
            } else {
                // Flight swipes are measured relative to the flight direction and wrapped into 0
                // to 359. Strength is the swipe length clamped to 20..200, halved and times 0.005,
                // so 0.05 to 0.5; a 120-pixel swipe adds 0.3. Swipes within 10 degrees of straight
                // along or against the flight add no curl but still play the swoosh and start slow
                // motion while the total is under 0.5.
                float t_swipedir = m_VerifyAngle(m_kickdir - t_swipeinfo.m_dir);
                float t_swipedist2 = bb_various.g_ValidateMinMaxFloat(t_swipeinfo.m_dist,20.0f,200.0f) / 2.0f * 0.005f;
                if(m_swipeamount < 0.5f) {
                    // The swipe's angle relative to the flight direction decides which way the ball curls
                    if(t_swipedir >= 190.0f && t_swipedir <= 350.0f) {
                        m_curl = m_curl + t_swipedist2;
                        m_swipeamount = m_swipeamount + t_swipedist2;
                    }
                    if(t_swipedir >= 10.0f && t_swipedir <= 170.0f) {
                        m_curl = m_curl - t_swipedist2;
                        m_swipeamount = m_swipeamount + t_swipedist2;
                    }
                    bb_various.g_PlayMySound(m_sndSwoosh,8,0,1.0f,1.0f,true);
                    m_SlowMo(true);
                }
            }
        }
        return 0;
    }
    /**
     * Classic appearance only: on sets the update rate to 30 and tints the trail, off restores 60
     * and white. In the new appearance the call does nothing, so rate and trail colour stay as
     * they are. Returns 0.
     */
    public static int m_SlowMo(boolean t_on) {
        if(FreeStoryGlobals.g_IsAppearanceNew() == true) {
            return 0;
        }
        boolean t_bool = t_on;
        if(t_bool) {
            bb_app.g_SetUpdateRate(30);
            m_blurcol = "00BDF0";
        } else if(t_bool == false) {
            bb_app.g_SetUpdateRate(60);
            m_blurcol = "FFFFFF";
        }
        return 0;
    }
    /**
     * Counts a shot on target when the last toucher is no player or a type 3 player. A post hit
     * also counts a post hit and sets result 12; any other shot updates the rating by action type
     * with the same tiers as the miss test in m_Update, except that action 12 falls into the last
     * tier here.
     */
    public static int m_CheckShotsOnTarget(boolean t_hitpst) {
        c_TMatchPlayer t_p = c_TMatchPlayer.m_SelectById(m_lasttouchedby);
        if(t_p == null || t_p.m_type == 3) {
            FreeStoryGlobals.g_player.m_tempShotsOnTarget++;
            if(t_hitpst == true) {
                FreeStoryGlobals.g_player.m_tempPostHit++;
                c_TMatch.m_chanceResult = 12;
            }
            if(t_hitpst == false) {
                if(m_actiontype == 9 || m_actiontype == 10 || m_actiontype == 13) {
                    FreeStoryGlobals.g_player.p_UpdateRating(4,false);
                } else if(m_actiontype == 3 || m_actiontype == 7 || m_actiontype == 4) {
                    FreeStoryGlobals.g_player.p_UpdateRating(6,false);
                } else if(bb_various.g_GetDistance((float)c_TMatch.m_startx,(float)c_TMatch.m_starty,m_x,m_y) > c_TMatch.m_YardsToPixels(25.0f)) {
                    FreeStoryGlobals.g_player.p_UpdateRating(3,false);
                    c_TMatch.m_lastChanceType = 4;
                } else {
                    FreeStoryGlobals.g_player.p_UpdateRating(2,false);
                    c_TMatch.m_lastChanceType = 3;
                }
            }
        }
        return 0;
    }
    static float m_alph;
    /**
     * Ends the attempt: slow motion off and alive cleared. In match mode (training 0) it bumps one
     * outcome counter chosen by action type, success, and on failure whether a type 2 player
     * touched the ball without offside; a failure there also plays the crowd sound when asked and
     * updates the rating, for some types tiered by distance from the match start. Audio channel
     * 24, where m_Kick starts the heartbeat loop, is stopped last. Returns 0.
     */
    public static int m_Die(boolean t_success,boolean t_offside,boolean t_playSnd) {
        m_SlowMo(false);
        m_alive = 0;
        if(c_TMatch.m_training == 0) {
            // Outcome counters: types 1 and 9 use 12 or 13; types 2, 8, 10 and 13 use 2 with no
            // player touch or 3 with one on success, and 4 for a teammate touch without offside or
            // 5 otherwise on failure; type 3 uses 18 or 19; type 7 uses 14 to 17 and type 4 uses 6
            // to 9 on the same pattern.
            if(m_actiontype == 1 || m_actiontype == 9) {
                if(t_success) {
                    c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(12);
                } else {
                    c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(13);
                }
            } else if(m_actiontype == 2 || m_actiontype == 8 || m_actiontype == 10 || m_actiontype == 13) {
                if(t_success) {
                    if(m_lasttouchedby == 0) {
                        c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(2);
                    } else {
                        c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(3);
                    }
                } else {
                    if(m_lasttouchedby != 0 && m_touchedByPlayerTeam && t_offside == false) {
                        c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(4);
                    } else {
                        c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(5);
                    }
                }
            } else if(m_actiontype == 3) {
                if(t_success) {
                    c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(18);
                } else {
                    c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(19);
                }
            } else if(m_actiontype == 7) {
                if(t_success == true) {
                    if(m_lasttouchedby == 0) {
                        c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(14);
                    } else {
                        c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(15);
                    }
                } else if(m_lasttouchedby != 0 && m_touchedByPlayerTeam == true && t_offside == false) {
                    c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(16);
                } else {
                    c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(17);
                }
            } else if(m_actiontype == 4) {
                if(t_success == true) {
                    if(m_lasttouchedby == 0) {
                        c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(6);
                    } else {
                        c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(7);
                    }
                } else if(m_lasttouchedby != 0 && m_touchedByPlayerTeam == true && t_offside == false) {
                    c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(8);
                } else {
                    c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(9);
                }
            }
        }
        if(t_success == false && c_TMatch.m_training == 0) {
            if(t_playSnd == true) {
                c_TMatch.m_PlaySound_CrowdOh();
            }
            // Distance from the match start picks the tier for types 1, 2 and 8: beyond 20 yards
            // gives rating 1 (rating 5 for type 8), nearer gives rating 0, with the last chance
            // type set to match. Types 3, 4 and 7 get rating 6, types 9, 10 and 13 rating 4, types
            // 5 and 6 none; types 2, 4, 7, 8, 10 and 13 also run m_CheckMessage.
            float t_dist = bb_various.g_GetDistance(m_x,m_y,(float)c_TMatch.m_startx,(float)c_TMatch.m_starty);
            if(m_actiontype == 1) {
                if(t_dist > c_TMatch.m_YardsToPixels(20.0f)) {
                    FreeStoryGlobals.g_player.p_UpdateRating(1,false);
                    c_TMatch.m_lastChanceType = 2;
                } else {
                    FreeStoryGlobals.g_player.p_UpdateRating(0,false);
                    c_TMatch.m_lastChanceType = 1;
                }
            } else if(m_actiontype == 2) {
                m_CheckMessage();
                if(t_dist > c_TMatch.m_YardsToPixels(20.0f)) {
                    FreeStoryGlobals.g_player.p_UpdateRating(1,false);
                    c_TMatch.m_lastChanceType = 2;
                } else {
                    FreeStoryGlobals.g_player.p_UpdateRating(0,false);
                    c_TMatch.m_lastChanceType = 1;
                }
            } else if(m_actiontype == 3) {
                FreeStoryGlobals.g_player.p_UpdateRating(6,false);
            } else if(m_actiontype == 4) {
                FreeStoryGlobals.g_player.p_UpdateRating(6,false);
                m_CheckMessage();
            } else if(m_actiontype == 5) {
            } else if(m_actiontype == 6) {
            } else if(m_actiontype == 7) {
                FreeStoryGlobals.g_player.p_UpdateRating(6,false);
                m_CheckMessage();
            } else if(m_actiontype == 8) {
                m_CheckMessage();
                if(t_dist > c_TMatch.m_YardsToPixels(20.0f)) {
                    FreeStoryGlobals.g_player.p_UpdateRating(5,false);
                    c_TMatch.m_lastChanceType = 5;
                } else {
                    FreeStoryGlobals.g_player.p_UpdateRating(0,false);
                    c_TMatch.m_lastChanceType = 1;
                }
            } else if(m_actiontype == 9) {
                FreeStoryGlobals.g_player.p_UpdateRating(4,false);
            } else if(m_actiontype == 10) {
                FreeStoryGlobals.g_player.p_UpdateRating(4,false);
                m_CheckMessage();
            } else if(m_actiontype == 13) {
                FreeStoryGlobals.g_player.p_UpdateRating(4,false);
                m_CheckMessage();
            }
        }
        bb_audio.g_StopChannel(24);
        return 0;
    }
    /**
     * Volume scales with power: power times 0.2 clamped to 0.1..1, so power 3 plays at 0.6.
     */
    public static int m_PlaySound_Parry() {
        c_AudioManager.m_Get().p_Play("BallParry",bb_various.g_ValidateMinMaxFloat(m_power * 0.2f,0.1f,1.0f),0.0f,-1,true,1.0f);
        return 0;
    }
    /**
     * Bounces the ball off player p. A type 0 player's touch first counts as a shot on target. The
     * new direction is a random 5 to 45 degrees when the ball is right of the player or 135 to 175
     * when left, both heading down the screen from a spot 4 pixels below the player; power falls
     * to 30 percent and wind, curl and dip clear. The fresh kick time gives 150 ms before
     * m_CheckDefenders tests players again. An upright keeper stops the ball dead, a type 0
     * deflection below power 1.5 ends the attempt (power 10 becomes 3 and continues), else match
     * mode plays the crowd sound.
     */
    public static int m_Deflect(c_TMatchPlayer t_p) {
        m_SlowMo(false);
        if(t_p.m_type == 0) {
            m_CheckShotsOnTarget(false);
        }
        m_PlaySound_Parry();
        m_SetLastTouchedBy(t_p.m_id);
        if(m_x > t_p.m_x) {
            m_kickdir = bb_random.g_Rnd2(5.0f,45.0f);
        } else {
            m_kickdir = bb_random.g_Rnd2(135.0f,175.0f);
        }
        m_power = m_power * 0.3f;
        m_kicktime = bb_app.g_Millisecs();
        m_y = t_p.m_y + 4.0f;
        m_windforce = 0.0f;
        m_curl = 0.0f;
        m_dip = 0.0f;
        m_deflectcount++;
        if(t_p.p_KeeperUpright() != 0) {
            m_power = 0.0f;
            m_Die(false,false,true);
        } else if(t_p.m_type == 0 && m_power < 1.5f) {
            m_Die(false,false,true);
        } else if(c_TMatch.m_training == 0) {
            c_TMatch.m_PlaySound_CrowdOh();
        }
        c_TMatchPlayer.m_UndoInWall();
        return 0;
    }
    /**
     * True when x is left of the display's left edge or beyond its width, or y is above its top
     * edge or beyond its height, all in the display's device coordinates.
     */
    public static boolean m_IsOffScreen() {
        if(m_x < (float)c_VirtualDisplay.m_Display.m_device_ss_LeftEdge || m_x > (float)c_VirtualDisplay.m_Display.m_device_ss_Width || m_y < (float)c_VirtualDisplay.m_Display.m_device_ss_TopEdge || m_y > (float)c_VirtualDisplay.m_Display.m_device_ss_Height) {
            return true;
        }
        return false;
    }
    /**
     * Zeroes power, curl, dip and wind but keeps height and vertical speed, so a ball still in
     * flight keeps falling and bouncing where it is.
     */
    public static int m_Stop() {
        m_power = 0.0f;
        m_curl = 0.0f;
        m_dip = 0.0f;
        m_windforce = 0.0f;
        return 0;
    }
    /**
     * Plays the net sound once per attempt at a volume of power times 0.2, clamped to 0.1..1.
     */
    public static int m_PlaySound_Net() {
        if(m_donenetsound == false) {
            bb_various.g_PlayMySound(m_sndNet,8,0,bb_various.g_ValidateMinMaxFloat(m_power * 0.2f,0.1f,1.0f),1.0f,true);
            m_donenetsound = true;
        }
        return 0;
    }
    /**
     * Side-net rebound: a nonzero side mirrors the x component and restores the old x, zero
     * mirrors y and restores the old y. Power drops to 2 to 5 percent and wind and curl clear. The
     * new direction comes from atan2 in -180..180 and is wrapped on the next flight frame; e.g.
     * 250 degrees mirrored in x gives -70, which becomes 290.
     */
    public static int m_HitNet(int t_side) {
        bb_various.g_Applog("net=" + String.valueOf(m_power));
        m_PlaySound_Net();
        m_curl = 0.0f;
        m_power = m_power * bb_random.g_Rnd2(0.02f,0.05f);
        float t_xv = (float)Math.cos(m_kickdir * bb_std_lang.D2R);
        float t_yv = (float)Math.sin(m_kickdir * bb_std_lang.D2R);
        if(t_side != 0) {
            t_xv = -t_xv;
            m_x = m_oldx;
        } else {
            t_yv = -t_yv;
            m_y = m_oldy;
        }
        m_kickdir = (float)(Math.atan2(t_yv,t_xv) * bb_std_lang.R2D);
        m_windforce = 0.0f;
        return 0;
    }
    /**
     * Banner rebound: mirrors the y component of travel, restores the old y, keeps 20 percent of
     * the power, clears curl and sets the flag that limits each attempt to one banner hit.
     */
    public static int m_HitBanner2() {
        c_AudioManager.m_Get().p_Play("UIMetal",1.0f,0.0f,-1,true,1.0f);
        m_curl = 0.0f;
        m_power = m_power * 0.2f;
        m_hitbanner = true;
        float t_xv = (float)Math.cos(m_kickdir * bb_std_lang.D2R);
        float t_yv = (float)Math.sin(m_kickdir * bb_std_lang.D2R);
        t_yv = -t_yv;
        m_y = m_oldy;
        m_kickdir = (float)(Math.atan2(t_yv,t_xv) * bb_std_lang.R2D);
        return 0;
    }
    /**
     * Skips match chance types 1, 9 and 12 and training modes other than 0, 3, 4 and 7. A ball
     * below height 20 hits a banner in the band y 15 to 20, and for chance types 8 and 13 also in
     * the band y 940 to 950; m_hitbanner limits this to one hit per attempt.
     */
    public static int m_CheckBannerHit() {
        if((c_TMatch.m_training == 0 && ((c_TMatch.m_chancetype == 1 || c_TMatch.m_chancetype == 9) || c_TMatch.m_chancetype == 12)) || (((c_TMatch.m_training != 0 && c_TMatch.m_training != 7) && c_TMatch.m_training != 4) && c_TMatch.m_training != 3)) {
            return 0;
        }
        if(m_y > 15.0f && m_y < 20.0f && m_z < 20.0f && m_hitbanner == false) {
            m_HitBanner2();
        }
        if(c_TMatch.m_chancetype == 8 || c_TMatch.m_chancetype == 13) {
            if(m_y > 940.0f && m_y < 950.0f && m_z < 20.0f && m_hitbanner == false) {
                m_HitBanner2();
            }
        }
        return 0;
    }
    /**
     * Post rebound, where t_pos is the crossing point along the post segment as a fraction 0 to 1.
     * The ball returns to its old spot one pixel lower, keeps 72.5 percent of its power, and its
     * direction is mirrored in y, turned by 90, 60 or 30 degrees by how far t_pos lies from the
     * middle (0.45 to 0.55 gets no turn), then jittered by up to 10. Example: 270 mirrors to 90,
     * t_pos 0.2 turns it to 30, ending between 20 and 40. The hit counts as a shot on target.
     */
    public static int m_HitPost(float t_pos) {
        bb_various.g_Applog("post=" + String.valueOf(m_power));
        m_SlowMo(false);
        c_AudioManager.m_Get().p_Play("BallColGoalPost",bb_various.g_ValidateMinMaxFloat(m_power * 0.2f,0.1f,1.0f),0.0f,-1,true,1.0f);
        if(m_alive != 0) {
            if(c_TMatch.m_training == 0) {
                c_TMatch.m_PlaySound_CrowdOh();
            }
        }
        m_posthit = true;
        m_curl = 0.0f;
        m_x = m_oldx;
        m_y = m_oldy + 1.0f;
        m_power = m_power * 0.725f;
        float t_xv = (float)Math.cos(m_kickdir * bb_std_lang.D2R);
        float t_yv = (float)Math.sin(m_kickdir * bb_std_lang.D2R);
        m_kickdir = (float)(Math.atan2(-t_yv,t_xv) * bb_std_lang.R2D);
        if(t_pos < 0.15f) {
            m_kickdir = m_kickdir - 90.0f;
        } else if(t_pos < 0.25f) {
            m_kickdir = m_kickdir - 60.0f;
        } else if(t_pos < 0.45f) {
            m_kickdir = m_kickdir - 30.0f;
        } else if(t_pos > 0.85f) {
            m_kickdir = m_kickdir + 90.0f;
        } else if(t_pos > 0.75f) {
            m_kickdir = m_kickdir + 60.0f;
        } else if(t_pos > 0.55f) {
            m_kickdir = m_kickdir + 30.0f;
        }
        m_kickdir = m_kickdir + bb_random.g_Rnd2(-10.0f,10.0f);
        m_windforce = 0.0f;
        m_CheckShotsOnTarget(true);
        c_TMatchPlayer.m_UndoInWall();
        return 0;
    }
    /**
     * Launches the ball. Unless the match is already in state 4, or the mode is training 9 or
     * chance type 12, it moves to state 4 and starts the heartbeat loop on channel 24. With
     * t_saveValues the parameters and current delay are stored for replay. Power becomes a tenth
     * of t_bpow; above 1 the ball lifts by 3 plus 10 times dip (0.5 plus 100 times dip for
     * headers, none for a foot kick with negative dip), e.g. bpow 80 and dip 0.07 give power 8 and
     * vertical speed 3.7. Height starts at twice t_height. Returns 0.
     */
    public static int m_Kick(boolean t_saveValues,float t_bdir,float t_bpow,float t_bdip,float t_bcurl,float t_height,boolean t_header,boolean t_dosound,c_TMatchPlayer t_p) {
        bb_std_lang.print("Kick TO : " + String.valueOf(t_bdir) + ", power:" + String.valueOf(t_bpow) + ", bdip:" + String.valueOf(t_bdip));
        if(c_TMatch.m_GetState() != 4 && c_TMatch.m_training != 9 && c_TMatch.m_chancetype != 12) {
            c_TMatch.m_SetState(4);
            c_AudioManager.m_Get().p_PlayLoop2("HeartBeat",24,false);
        }
        if(t_saveValues == true) {
            c_TMatch.m_chanceKickDelay = (int)m_kickDelayTimer;
            c_TMatch.m_chanceKickDir = t_bdir;
            c_TMatch.m_chanceKickPower = t_bpow;
            c_TMatch.m_chanceKickDip = t_bdip;
            c_TMatch.m_chanceKickCurl = t_bcurl;
            c_TMatch.m_chanceKickHeight = t_height;
        }
        m_kicking = 2;
        m_kickdir = t_bdir;
        m_power = 0.1f * t_bpow;
        if(t_bpow > 1.0f) {
            m_zvel = 3.0f + (10.0f * t_bdip);
            if(t_header == true) {
                m_zvel = 0.5f + (100.0f * t_bdip);
            } else if(t_bdip < 0.0f) {
                m_zvel = 0.0f;
            }
            m_dip = t_bdip;
        } else {
            m_zvel = 0.0f;
            m_dip = 0.0f;
        }
        m_curl = t_bcurl;
        m_kicktime = bb_app.g_Millisecs();
        m_z = 2.0f * t_height;
        m_kickcount++;
        bb_various.g_Applog("KickPow:" + String.valueOf(t_bpow));
        if(t_dosound == true) {
            // Kick power above 65 plays the long kick sound; volume is the new power clamped to
            // 0.35..1.
            if(t_bpow > 65.0f) {
                c_AudioManager.m_Get().p_Play("BallKickLong",bb_various.g_ValidateMinMaxFloat(m_power,0.35f,1.0f),0.0f,-1,true,1.0f);
            } else {
                c_AudioManager.m_Get().p_Play("BallKickShort",bb_various.g_ValidateMinMaxFloat(m_power,0.35f,1.0f),0.0f,-1,true,1.0f);
            }
        }
        // A kicking player becomes the last toucher, offside is checked when that player is type
        // 2, and the player's own kick runs; a kick with no player checks offside for all players.
        if(t_p != null) {
            m_SetLastTouchedBy(t_p.m_id);
            if(t_p.m_type == 2) {
                c_TMatchPlayer.m_CheckOffsideAll();
            }
            t_p.p_Kick();
        } else {
            c_TMatchPlayer.m_CheckOffsideAll();
        }
        return 0;
    }
    static boolean m_hitbanner;
    /**
     * Index of the next recorded swipe to replay, -1 before the first is loaded.
     */
    static int m_swipePointer;
    /**
     * Frames the current recorded swipe waits before firing.
     */
    static int m_swipeLimit;
    /**
     * In the new appearance passes the check on to c_MatchChance.m_CheckMessage; returns 0 in
     * every case.
     */
    public static int m_CheckMessage() {
        if(FreeStoryGlobals.g_IsAppearanceNew() == true) {
            if(c_MatchChance.m_CheckMessage(false,false) == 0) {
                return 0;
            }
        }
        return 0;
    }
    /**
     * Wraps an angle by whole turns into 0..359, e.g. -30 becomes 330 and 725 becomes 5; a value
     * between 359 and 360 is left as it is.
     */
    public static float m_VerifyAngle(float t_ang) {
        while (t_ang < 0.0f) {
            t_ang = t_ang + 360.0f;
        }
        while (t_ang > 359.0f) {
            t_ang = t_ang - 360.0f;
        }
        return t_ang;
    }
    /**
     * Set when a type 2 player touches the ball and cleared by m_Reset, so later touches by others
     * leave it set.
     */
    static boolean m_touchedByPlayerTeam;
    /**
     * Records the last toucher. When a player with that id exists, a type 2 player sets the
     * team-touch flag and the player's tag becomes the match's last chance touch; id 0 or an
     * unknown id only changes the stored id.
     */
    public static int m_SetLastTouchedBy(int t_id) {
        m_lasttouchedby = t_id;
        c_TMatchPlayer t_p = c_TMatchPlayer.m_SelectById(m_lasttouchedby);
        if(t_p != null) {
            if(t_p.m_type == 2) {
                m_touchedByPlayerTeam = true;
            }
            c_TMatch.m_lastChanceTouch = t_p.m_tag;
        }
        return 0;
    }
    /**
     * Frames since a pass that should interrupt the chance, or -1000 when idle.
     */
    static int m_interruptPassTimer;
    /**
     * Frames since the last replayed swipe fired.
     */
    static int m_swipeTimer;
    /**
     * Nonzero once a goal is scored; the goal check then holds the ball inside the net and wind
     * decays.
     */
    static int m_ingoal;
    /**
     * Crossbar height in z units, compared with m_z and m_oldz by m_CheckGoal.
     */
    static float m_crossbar;
    /**
     * Goal line y used by m_CheckGoal and as the base for positions remapped by m_CheckViewSwitch.
     */
    static float m_goalline;
    static float m_goallineL;
    static float m_goallineR;
    public static int m_UpdateMouse() {
        m_mx = bb_virtualdisplay.g_VTouchX(0,false);
        m_my = bb_virtualdisplay.g_VTouchY(0,false);
        return 0;
    }
    /**
     * Dribble step: keeps the ball on the ground with no curl or vertical speed, moves it by the
     * given velocity, decays the stored dribble velocity by 1.5 percent and sets power to the step
     * length, e.g. (3, 4) gives 5, so animation and defender checks see the rolling speed.
     */
    public static int m_Move(float t_xvel,float t_yvel) {
        m_curl = 0.0f;
        m_zvel = 0.0f;
        m_z = 0.0f;
        m_x = m_x + t_xvel;
        m_y = m_y + t_yvel;
        m_dribble_xvel = m_dribble_xvel*0.985f;
        m_dribble_yvel = m_dribble_yvel*0.985f;
        m_power = (float)Math.sqrt((t_xvel * t_xvel) + (t_yvel * t_yvel));
        return 0;
    }
    /**
     * Queues draw objects while no keeper holds the ball and returns 0. At rest a marker pulses on
     * a two-second cycle using |t - 0.5|, which falls from 0.5 to 0 at one second and rises back.
     * While aiming a second marker is rotated to the negative direction, coloured from yellow at
     * power 0 to red at 100 (green = 255 - 2.55 times power) and scaled by 0.02 times power.
     */
    public static int m_Render() {
        if(c_TMatchPlayer.m_CheckKeeperHoldingBall() == 0) {
            if(m_kicking == 0) {
                float t_a = ((float)(bb_app.g_Millisecs() % 2000)) / 2000.0f;
                c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,m_x,m_y - 4.0f, 0.0f,3,2,bb_math2.g_Abs2(t_a - 0.5f),0,"00FF00",1.0f,1.0f,0,0.0f,"",0,0);
            } else if(m_kicking == 1) {
                c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,m_x,m_y - 2.0f, 0.0f,4,2,1.0f,(int)(-m_kickdir),bb_various.g_RGBToHex(255,(int)(255.0f - (m_power * 2.55f)),0),m_power * 0.02f,1.0f,0,0.0f,"",0,0);
            }
            // Dribble modes scale the two rolling-ball draws by 1.75.
            float t_scl = 1.0f;
            if(c_TMatch.m_training == 8 || (c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 11)) {
                t_scl = 1.75f;
            }
            c_TDrawOb.m_AddDrawOb(c_TBall_Type.m_imgRolling,m_x,m_y,0.0f,13,2,1.0f,0,"FFFFFF",t_scl,t_scl,0,0.0f,"",0,0);
            // The predicted landing marker is drawn only for a live ball that has not yet bounced.
            if(m_alive != 0 && m_bouncecount == 0) {
                c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,m_bouncex,m_bouncey,0.0f,11,2,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
            }
            // The ball grows with height only above z 100: scale is z times 0.01 clamped to 1..2,
            // so z 150 draws at 1.5.
            float t_zscl = bb_various.g_ValidateMinMaxFloat(m_z * 0.01f,1.0f,2.0f) * t_scl;
            c_TDrawOb.m_AddDrawOb(c_TBall_Type.m_imgRolling,m_x,m_y,m_z,m_ballframe,3,1.0f,0,"FFFFFF",t_zscl,t_zscl,0,0.0f,"",0,0);
            // The flight trail draws all sixteen slots from newest to oldest; the strength starts
            // at power times 0.04 (0.1 in slow motion) and is multiplied by 0.85 before each draw,
            // so at power 8 it runs from 0.272 down to about 0.024.
            if(m_kicking == 2) {
                float t_a2 = m_power * 0.04f;
                if(m_blurcol.compareTo("00BDF0") == 0) {
                    t_a2 = m_power * 0.1f;
                }
                int t_b = 15;
                while (t_b >= 0) {
                    t_a2 *= 0.85f;
                    c_TDrawOb.m_AddDrawOb(c_TBall_Type.m_imgRolling,m_blurvec[t_b].m_x,m_blurvec[t_b].m_y,m_blurvec[t_b].m_z,12,4,t_a2,0,m_blurcol,1.0f,1.0f,0,0.0f,"",0,0);
                    t_b--;
                }
            }
        }
        return 0;
    }
    /**
     * Tests the frame's movement against the goal frame and returns 0. Posts stand at x 237 and
     * 402, moved 215 right for pitch side 0 (452, 617) or 215 left for side 2 (22, 187); the back
     * net is at y 104, or 85 in the new appearance, which also reads the outer post width from a
     * tweak value. Match chance types 1, 9 and 12 skip the test.
     */
    public static int m_CheckGoal() {
        if(c_TMatch.m_training == 0 && ((c_TMatch.m_chancetype == 1 || c_TMatch.m_chancetype == 9) || c_TMatch.m_chancetype == 12)) {
            return 0;
        }
        float t_gl = m_goalline;
        float t_nl = 104.0f;
        float t_gp1 = 237.0f;
        float t_gp2 = 402.0f;
        float t_iwid = 5.0f;
        float t_owid = 5.0f;
        if(FreeStoryGlobals.g_IsAppearanceNew() == true) {
            t_nl = 85.0f;
            c_TweakValueFloat t_postSize = c_TweakValueFloat.m_Get("Pitch","PostSize");
            t_owid = t_postSize.m_value;
        }
        if(c_TMatch.m_pitchside == 0) {
            t_gp1 = t_gp1 + 215.0f;
            t_gp2 = t_gp2 + 215.0f;
        } else if(c_TMatch.m_pitchside == 1) {
        } else if(c_TMatch.m_pitchside == 2) {
            t_gp1 = t_gp1 - 215.0f;
            t_gp2 = t_gp2 - 215.0f;
        }
        // Below crossbar height minus 10 the path is tested against each post as a short segment
        // on the goal line, and the crossing fraction is flipped before m_HitPost; between that
        // height and the crossbar any crossing of the full mouth counts as the bar with position
        // 0.5, giving a straight rebound.
        if(m_z < m_crossbar - (2.0f * t_iwid)) {
            c_TInterceptPoint t_tp = bb_various.g_Lines_Intersect(m_oldx,m_oldy,m_x,m_y,t_gp1 - t_owid,t_gl,t_gp1 + t_iwid,t_gl);
            if(t_tp.m_intercept != 0) {
                m_HitPost(1.0f - t_tp.m_intercept_CD);
                return 0;
            }
            t_tp = bb_various.g_Lines_Intersect(m_oldx,m_oldy,m_x,m_y,t_gp2 - t_iwid,t_gl,t_gp2 + t_owid,t_gl);
            if(t_tp.m_intercept != 0) {
                m_HitPost(1.0f - t_tp.m_intercept_CD);
                return 0;
            }
        } else if(m_z < m_crossbar) {
            c_TInterceptPoint t_tp = bb_various.g_Lines_Intersect(m_oldx,m_oldy,m_x,m_y,t_gp1 - t_owid,t_gl,t_gp2 + t_owid,t_gl);
            if(t_tp.m_intercept != 0) {
                m_HitPost(0.5f);
                return 0;
            }
        }
        // A ball not yet in goal whose previous height was under the bar scores when its path
        // crosses the line between the posts or when it lies inside the goal box; otherwise
        // crossing either side netting line rebounds it with the x component mirrored.
        if(m_ingoal == 0 && m_oldz < m_crossbar) {
            c_TInterceptPoint t_tp = bb_various.g_Lines_Intersect(m_oldx,m_oldy,m_x,m_y,t_gp1,t_gl,t_gp2,t_gl);
            if(t_tp.m_intercept != 0) {
                m_GoalScored();
            } else if(m_x > t_gp1 && m_x < t_gp2 && m_y < t_gl && m_y > t_nl){
                m_GoalScored();
            } else {
                t_tp = bb_various.g_Lines_Intersect(m_oldx,m_oldy,m_x,m_y,t_gp1,t_gl,t_gp1,t_nl);
                if(t_tp.m_intercept != 0) {
                    m_HitNet(1);
                }
                t_tp = bb_various.g_Lines_Intersect(m_oldx,m_oldy,m_x,m_y,t_gp2,t_gl,t_gp2,t_nl);
                if(t_tp.m_intercept != 0) {
                    m_HitNet(1);
                }
            }
        }
        // Once in goal the ball is held inside the net box and under the crossbar; hitting the
        // back sheds 5 percent of power, and the back or sides play the net sound, which sounds
        // once per attempt.
        if(m_ingoal != 0) {
            m_curl = 0.0f;
            if(m_y < t_nl) {
                m_y = t_nl;
                m_power = m_power * 0.95f;
                m_PlaySound_Net();
            }
            if(m_x < t_gp1) {
                m_x = t_gp1;
                m_PlaySound_Net();
            }
            if(m_x > t_gp2) {
                m_x = t_gp2;
                m_PlaySound_Net();
            }
            if(m_z > m_crossbar) {
                m_z = m_crossbar;
                m_zvel = m_zvel*0.95f;
                m_power = m_power * 0.95f;
            }
        }
        return 0;
    }
    /**
     * Once the ball in chance type 7, 8 or 13 comes above y 492, the chance becomes type 3, 2 or
     * 10 and the scene is rotated 90 degrees into that type's layout: the ball, its direction, the
     * wind, every player's position, run target and run direction, and the match start. Points
     * rotate about (361, 177), or (279, 177) on a reversed pitch, and land relative to x 320 at 12
     * yards from the goal line. Other chance types return unchanged, so the switch happens once.
     * Returns 0.
     */
    public static int m_CheckViewSwitch() {
        if(m_y > 492.0f) {
            return 0;
        }
        int t_chancetype = c_TMatch.m_chancetype;
        if(t_chancetype == 7) {
            c_TMatch.m_chancetype = 3;
        } else if(t_chancetype == 8) {
            c_TMatch.m_chancetype = 2;
        } else if(t_chancetype == 13) {
            c_TMatch.m_chancetype = 10;
        } else {
            return 0;
        }
        boolean t_reversed = c_TMatch.m_chanceReversePitch;
        if(t_reversed == false) {
            c_TMatch.m_winddirec = c_TMatch.m_winddirec - 90.0f;
            // Example on a normal pitch: a point 50 pixels right of the pivot is at direction 0,
            // becomes -90 and lands 50 pixels above (320, goal line plus 12 yards).
            float t_ang = bb_various.g_GetDirection(361.0f,177.0f,m_x,m_y);
            float t_dist = bb_various.g_GetDistance(361.0f,177.0f,m_x,m_y);
            t_ang = t_ang - 90.0f;
            m_x = 320.0f + ((float)Math.cos(t_ang * bb_std_lang.D2R) * t_dist);
            m_y = m_goalline + c_TMatch.m_YardsToPixels(12.0f) + ((float)Math.sin(t_ang * bb_std_lang.D2R) * t_dist);
            m_kickdir = m_kickdir - 90.0f;
            if(m_kickdir < 0.0f) {
                m_kickdir = m_kickdir + 360.0f;
            }
            c_IDepEnumerator17 t_it = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
            while (t_it.p_HasNext()) {
                c_TMatchPlayer t_p = t_it.p_NextObject();
                t_ang = bb_various.g_GetDirection(361.0f,177.0f,t_p.m_x,t_p.m_y);
                t_dist = bb_various.g_GetDistance(361.0f,177.0f,t_p.m_x,t_p.m_y);
                t_ang = t_ang - 90.0f;
                t_p.m_x = 320.0f + ((float)Math.cos(t_ang * bb_std_lang.D2R) * t_dist);
                t_p.m_y = m_goalline + c_TMatch.m_YardsToPixels(12.0f) + ((float)Math.sin(t_ang * bb_std_lang.D2R) * t_dist);
                t_ang = bb_various.g_GetDirection(361.0f,177.0f,(float)t_p.m_makerunx,(float)t_p.m_makeruny);
                t_dist = bb_various.g_GetDistance(361.0f,177.0f,(float)t_p.m_makerunx,(float)t_p.m_makeruny);
                t_ang = t_ang - 90.0f;
                t_p.m_makerundir = t_p.m_makerundir - 90.0f;
                // Run targets are stored as whole pixels, so remapping truncates them, and
                // makerunPosSet is raised for each player.
                t_p.m_makerunx = (int)(320.0f + ((float)Math.cos(t_ang * bb_std_lang.D2R) * t_dist));
                t_p.m_makeruny = (int)(m_goalline + c_TMatch.m_YardsToPixels(12.0f) + ((float)Math.sin(t_ang * bb_std_lang.D2R) * t_dist));
                t_p.m_makerunPosSet = true;
            }
            float t_ang2 = bb_various.g_GetDirection(361.0f,177.0f,(float)c_TMatch.m_startx,(float)c_TMatch.m_starty);
            float t_dist2 = bb_various.g_GetDistance(361.0f,177.0f,(float)c_TMatch.m_startx,(float)c_TMatch.m_starty);
            t_ang2 = t_ang2 - 90.0f;
            c_TMatch.m_startx = (int)(320.0f + ((float)Math.cos(t_ang2 * bb_std_lang.D2R) * t_dist2));
            c_TMatch.m_starty = (int)(m_goalline + c_TMatch.m_YardsToPixels(12.0f) + ((float)Math.sin(t_ang2 * bb_std_lang.D2R) * t_dist2));
        } else if(t_reversed == true) {
            c_TMatch.m_winddirec = c_TMatch.m_winddirec + 90.0f;
            float t_ang3 = bb_various.g_GetDirection(279.0f,177.0f,m_x,m_y);
            float t_dist3 = bb_various.g_GetDistance(279.0f,177.0f,m_x,m_y);
            t_ang3 = t_ang3 + 90.0f;
            m_x = 320.0f + ((float)Math.cos(t_ang3 * bb_std_lang.D2R) * t_dist3);
            m_y = m_goalline + c_TMatch.m_YardsToPixels(12.0f) + ((float)Math.sin(t_ang3 * bb_std_lang.D2R) * t_dist3);
            m_kickdir = m_kickdir + 90.0f;
            if(m_kickdir > 359.0f) {
                m_kickdir = m_kickdir - 360.0f;
            }
            c_IDepEnumerator17 t_it2 = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
            while (t_it2.p_HasNext()) {
                c_TMatchPlayer t_p2 = t_it2.p_NextObject();
                float t_ang4 = bb_various.g_GetDirection(279.0f,177.0f,t_p2.m_x,t_p2.m_y);
                float t_dist4 = bb_various.g_GetDistance(279.0f,177.0f,t_p2.m_x,t_p2.m_y);
                t_ang4 = t_ang4 + 90.0f;
                t_p2.m_x = 320.0f + ((float)Math.cos(t_ang4 * bb_std_lang.D2R) * t_dist4);
                t_p2.m_y = m_goalline + c_TMatch.m_YardsToPixels(12.0f) + ((float)Math.sin(t_ang4 * bb_std_lang.D2R) * t_dist4);
                float t_ang5 = bb_various.g_GetDirection(279.0f,177.0f,(float)t_p2.m_makerunx,(float)t_p2.m_makeruny);
                float t_dist5 = bb_various.g_GetDistance(279.0f,177.0f,(float)t_p2.m_makerunx,(float)t_p2.m_makeruny);
                t_ang5 = t_ang5 + 90.0f;
                t_p2.m_makerundir = t_p2.m_makerundir + 90.0f;
                t_p2.m_makerunx = (int)(320.0f + ((float)Math.cos(t_ang5 * bb_std_lang.D2R) * t_dist5));
                t_p2.m_makeruny = (int)(m_goalline + c_TMatch.m_YardsToPixels(12.0f) + ((float)Math.sin(t_ang5 * bb_std_lang.D2R) * t_dist5));
                t_p2.m_makerunPosSet = true;
            }
            float t_ang6 = bb_various.g_GetDirection(279.0f,177.0f,(float)c_TMatch.m_startx,(float)c_TMatch.m_starty);
            float t_dist6 = bb_various.g_GetDistance(279.0f,177.0f,(float)c_TMatch.m_startx,(float)c_TMatch.m_starty);
            t_ang6 = t_ang6 + 90.0f;
            c_TMatch.m_startx = (int)(320.0f + ((float)Math.cos(t_ang6 * bb_std_lang.D2R) * t_dist6));
            c_TMatch.m_starty = (int)(m_goalline + c_TMatch.m_YardsToPixels(12.0f) + ((float)Math.sin(t_ang6 * bb_std_lang.D2R) * t_dist6));
        }
        if(FreeStoryGlobals.g_IsAppearanceNew() == true) {
            c_MatchChance.m_Wing.p_SwitchView();
        }
        return 0;
    }
    /**
     * For a live ball with no pass interrupt running, tests each auto-updating player and acts on
     * contact, skipping all players within 150 ms of a kick or deflection once a player has
     * touched the ball. Type 0 players deflect; type 1 players deflect hard mid-height balls or
     * win the ball; type 2 players collect it through m_ControlOrShoot; type 3 players stop it and
     * end the attempt as a success. Returns 0.
     */
    public static int m_CheckDefenders() {
        if(m_alive != 0 && m_interruptPassTimer < 0) {
            if(m_lasttouchedby > 0 && bb_app.g_Millisecs() < m_kicktime + 150) {
            } else {
                c_IDepEnumerator17 t_it = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
                while (t_it.p_HasNext()) {
                    c_TMatchPlayer t_p = t_it.p_NextObject();
                    if (t_p.m_autoUpdate) {
                        int t_type = t_p.m_type;
                        // Type 0 reach depends on the animation of the current frame: 12 reaches
                        // heights under 60 over 15 pixels across, 15 and 16 reach heights under 40
                        // and 42.5 plus a tenth of strength (16 over 26 pixels across), 17 reaches
                        // 22 plus a quarter of strength over 35 pixels, and any other animation
                        // height 48 over 15 pixels. Depth is always within 8 pixels. Strength 80
                        // in animation 17 covers heights under 42.
                        if(t_type == 0) {
                            int t_anim = t_p.m_currentanim[t_p.m_frame];
                            if(t_anim == 12) {
                                if(m_z < 60.0f) {
                                    if(bb_math2.g_Abs2(m_x - t_p.m_x) < 15.0f && bb_math2.g_Abs2(m_y - t_p.m_y) < 8.0f) {
                                        m_Deflect(t_p);
                                    }
                                }
                            } else if(t_anim == 15) {
                                if(m_z < 40.0f + (t_p.m_strength * 0.1f)) {
                                    if(bb_math2.g_Abs2(m_x - t_p.m_x) < 15.0f && bb_math2.g_Abs2(m_y - t_p.m_y) < 8.0f) {
                                        m_Deflect(t_p);
                                    }
                                }
                            } else if(t_anim == 16) {
                                if(m_z < 42.5f + (t_p.m_strength * 0.1f)) {
                                    if(bb_math2.g_Abs2(m_x - t_p.m_x) < 26.0f && bb_math2.g_Abs2(m_y - t_p.m_y) < 8.0f) {
                                        m_Deflect(t_p);
                                    }
                                }
                            } else if(t_anim == 17) {
                                if(m_z < 22.0f + (t_p.m_strength * 0.25f)) {
                                    if(bb_math2.g_Abs2(m_x - t_p.m_x) < 35.0f && bb_math2.g_Abs2(m_y - t_p.m_y) < 8.0f) {
                                        m_Deflect(t_p);
                                    }
                                }
                            } else if(m_z < 48.0f) {
                                if(bb_math2.g_Abs2(m_x - t_p.m_x) < 15.0f && bb_math2.g_Abs2(m_y - t_p.m_y) < 8.0f) {
                                    m_Deflect(t_p);
                                }
                            }
                        } else if(t_type == 1) {
                            // A type 1 player below head height and within 15 pixels deflects a
                            // ball above power 7.5 at half to 0.9 of player height while fewer
                            // than two deflections have happened; otherwise the player takes the
                            // ball, which is set by facing 8 pixels from the player (8 pixels
                            // above in training 5 and chance type 6) and stopped.
                            if(m_z < c_TMatchPlayer.m_pheight) {
                                if(bb_various.g_GetDistance(t_p.m_x,t_p.m_y,m_x,m_y) < 15.0f) {
                                    if(m_power > 0.75f * 10.0f && m_z > c_TMatchPlayer.m_pheight * 0.5f && m_z < c_TMatchPlayer.m_pheight * 0.9f && m_deflectcount < 2) {
                                        m_Deflect(t_p);
                                    } else {
                                        m_SlowMo(false);
                                        m_SetLastTouchedBy(t_p.m_id);
                                        m_controlledby = t_p.m_id;
                                        if(c_TMatch.m_training == 5 || (c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 6)) {
                                            m_x = t_p.m_x;
                                            m_y = t_p.m_y - 8.0f;
                                        } else {
                                            if(t_p.m_facing == 0) {
                                                m_x = t_p.m_x + 8.0f;
                                                m_y = t_p.m_y - 2.0f;
                                            } else if(t_p.m_facing == 1) {
                                                m_x = t_p.m_x;
                                                m_y = t_p.m_y + 8.0f;
                                            } else if(t_p.m_facing == 2) {
                                                m_x = t_p.m_x - 8.0f;
                                                m_y = t_p.m_y - 2.0f;
                                            } else if(t_p.m_facing == 3) {
                                                m_x = t_p.m_x;
                                                m_y = t_p.m_y - 8.0f;
                                            }
                                        }
                                        m_Stop();
                                        // Chance type 11 ends the attempt as the player's
                                        // interception with rating 7, outcome counter 1 and result
                                        // 5.
                                        if(c_TMatch.m_training == 0 && c_TMatch.m_chancetype == 11) {
                                            m_Die(false,false,true);
                                            t_p.p_Intercept();
                                            FreeStoryGlobals.g_player.p_UpdateRating(7,false);
                                            c_SocialHub.m_Instance2().m_Flurry.p_IncreaseMatchOutcome(1);
                                            c_TMatch.m_chanceResult = 5;
                                        } else if(c_TMatch.m_training == 0 && c_TMatch.m_chancetype != 6 && c_TMatch.m_chancetype != 1 && c_TMatch.m_chancetype != 9) {
                                            // The defender clears the ball back up the pitch
                                            c_TMatch.m_PlaySound_CrowdOh();
                                            if(c_TMatch.m_chanceResult == 0) {
                                                c_TMatch.m_chanceResult = 5;
                                            }
                                            // The clearance aims at the same x at y 960 with up to
                                            // 7.5 degrees of jitter, at power 55 to 80 with dip
                                            // about 0.07 and random curl; passing a fifth of the
                                            // height to m_Kick, which doubles it, drops the ball
                                            // to 0.4 of its height. Since m_Kick counts this
                                            // clearance, any earlier kick pushes the count above
                                            // one and ends the attempt.
                                            m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_p.m_x,960.0f) + bb_random.g_Rnd2(-7.5f,7.5f);
                                            m_Kick(false,m_kickdir,bb_random.g_Rnd2(55.0f,80.0f),bb_random.g_Rnd2(90.0f,100.0f) * 0.00075f,bb_random.g_Rnd2(-0.25f,0.25f),m_z * 0.2f,false,true,t_p);
                                            if(m_kickcount > 1) {
                                                m_Die(false,false,true);
                                            }
                                        } else {
                                            // Remaining cases end the attempt with a parry sound
                                            // and result 5.
                                            m_PlaySound_Parry();
                                            m_Die(false,false,true);
                                            c_TMatch.m_chanceResult = 5;
                                        }
                                    }
                                }
                            }
                        } else if(t_type == 2) {
                            if(m_z < c_TMatchPlayer.m_pheight) {
                                if(bb_various.g_GetDistance(t_p.m_x,t_p.m_y,m_x,m_y) < 15.0f && m_controlledby == 0) {
                                    m_ControlOrShoot(t_p);
                                }
                            }
                        } else if(t_type == 3) {
                            // A type 3 player within 15 pixels catches the ball 10 pixels above
                            // itself, ends the attempt as a success and tells the match of the
                            // interception.
                            if(m_z < c_TMatchPlayer.m_pheight) {
                                if(bb_various.g_GetDistance(t_p.m_x,t_p.m_y,m_x,m_y) < 15.0f) {
                                    m_PlaySound_Parry();
                                    m_SetLastTouchedBy(t_p.m_id);
                                    m_controlledby = t_p.m_id;
                                    m_y = t_p.m_y - 10.0f;
                                    m_Stop();
                                    m_Die(true,false,true);
                                    c_TMatch.m_PlayerIntercepted();
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }
    /**
     * For a live ball at least 150 ms after the last kick, each type 1 player within 15 pixels
     * puts the ball in flight along that player's direction at power 1 and ends the attempt as a
     * failure. Returns 0.
     */
    public static int m_CheckClosedDown() {
        if(m_alive != 0 && bb_app.g_Millisecs() >= m_kicktime + 150) {
            c_IDepEnumerator17 t_it = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
            while (t_it.p_HasNext()) {
                c_TMatchPlayer t_p = t_it.p_NextObject();
                if(t_p.m_type == 1 && bb_various.g_GetDistance(t_p.m_x,t_p.m_y,m_x,m_y) < 15.0f) {
                    m_kicking = 2;
                    m_kickdir = t_p.m_direction;
                    m_power = 1.0f;
                    m_Die(false,false,true);
                }
            }
        }
        return 0;
    }
    /**
     * Resolves a type 2 player reaching the ball and returns 0. An offside player takes the ball
     * and ends the attempt as offside; otherwise, except in chance types 1 and 9, the player
     * shoots at the goal, and in those two types the player collects the ball. The kick time is
     * refreshed at the end so m_CheckDefenders waits 150 ms before anyone can touch the ball
     * again.
     */
    public static int m_ControlOrShoot(c_TMatchPlayer t_p) {
        m_SlowMo(false);
        // Offside: result 11 if none is set, then a miss banner in the new appearance or an
        // offside message and commentary in classic, and the whistle in both.
        if(t_p.m_offsidewhenkicked != 0) {
            m_controlledby = t_p.m_id;
            m_SetLastTouchedBy(t_p.m_id);
            m_Stop();
            m_Die(false,true,true);
            if(c_TMatch.m_chanceResult == 0) {
                c_TMatch.m_chanceResult = 11;
            }
            if(FreeStoryGlobals.g_IsAppearanceNew() == true) {
                c_TweakValueFloat.m_Set("SplashMessage","SplashOutcome",-1.0f);
                c_MatchChance.m_ShowBanner(bb_locale.g_GetLocaleText("Miss"),-3,true);
            } else {
                c_TQuickMessage.m_Create("splashmessage",bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Offside!")),(int)(c_TMatch.m_msgspeed * 1.5f));
                c_AScreen_Match.m_CheckRichComment("Offside");
            }
            c_AudioManager.m_Get().p_Play("Whistle",1.0f,0.0f,-1,true,1.0f);
        } else {
            if(c_TMatch.m_chancetype != 1 && c_TMatch.m_chancetype != 9) {
                // A hard ball above power 7.5 arriving between half and 0.9 of player height is
                // deflected instead of shot.
                if(m_power > 7.5f && m_z > c_TMatchPlayer.m_pheight * 0.5f && m_z < c_TMatchPlayer.m_pheight * 0.9f) {
                    m_Deflect(t_p);
                    return 0;
                }
                // An untouched ball that has not hit a post counts as a completed pass; if the
                // chance's interrupt string contains "Pass" the 15-frame countdown in m_Update
                // starts, and the shot below then has no aim error or curl.
                if(m_posthit == false && m_lasttouchedby == 0) {
                    c_TMatch.m_PlayerPassed();
                    if(c_TMatch.m_interruptChance.indexOf("Pass") != -1) {
                        m_interruptPassTimer = 0;
                    }
                }
                // Target centre: x 320, 535 for pitch side 0 or 105 for side 2, on the match goal
                // line; chance types 7, 8 and 13 aim at (540, 152), or (100, 152) on a reversed
                // pitch.
                int t_gx = 320;
                int t_gy = (int)c_TMatch.m_goalline;
                if(c_TMatch.m_pitchside == 0) {
                    t_gx = 535;
                } else if(c_TMatch.m_pitchside == 2) {
                    t_gx = 105;
                }
                if(c_TMatch.m_chancetype == 7 || c_TMatch.m_chancetype == 8 || c_TMatch.m_chancetype == 13) {
                    boolean t_reversed = c_TMatch.m_chanceReversePitch;
                    if(t_reversed == false) {
                        t_gx = 540;
                        t_gy = 152;
                    } else if(t_reversed == true) {
                        t_gx = 100;
                        t_gy = 152;
                    }
                }
                float t_dist = bb_various.g_GetDistance(m_x,m_y,(float)t_gx,(float)t_gy);
                // Aim error is ±1.25 degrees, ±2.5 above power 4.5, and zero during a pass
                // interrupt.
                float t_err = 1.25f;
                if(m_power > 4.5f) {
                    t_err = 2.5f;
                }
                if(m_interruptPassTimer >= 0) {
                    t_err = 0.0f;
                }
                // Pick one of five aiming points across the goal
                int t_target = bb_various.g_Rand(5);
                // The points are 3.5 and 2 yards either side of the centre and the centre itself,
                // whose error is doubled; a value outside 1 to 5 keeps the incoming direction.
                if(t_target == 1) {
                    m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx - c_TMatch.m_YardsToPixels(3.5f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                } else if(t_target == 2) {
                    m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx - c_TMatch.m_YardsToPixels(2.0f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                } else if(t_target == 3) {
                    m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,(float)t_gx,(float)t_gy) + bb_random.g_Rnd2(-t_err * 2.0f,2.0f * t_err);
                } else if(t_target == 4) {
                    m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx + c_TMatch.m_YardsToPixels(2.0f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                } else if(t_target == 5) {
                    m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx + c_TMatch.m_YardsToPixels(3.5f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                }
                // Within 12 yards, a ball more than 3.5 yards off centre re-aims at one of the two
                // points on its own side; an unmatched roll keeps the earlier aim.
                if(t_dist < c_TMatch.m_YardsToPixels(12.0f)) {
                    if(m_x < t_gx - c_TMatch.m_YardsToPixels(3.5f)) {
                        int t_pick = bb_various.g_Rand(2);
                        if(t_pick == 1) {
                            m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx - c_TMatch.m_YardsToPixels(3.5f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                        } else if(t_pick == 2) {
                            m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx - c_TMatch.m_YardsToPixels(2.0f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                        }
                    } else if(m_x > t_gx + c_TMatch.m_YardsToPixels(3.5f)) {
                        int t_pick = bb_various.g_Rand(2);
                        if(t_pick == 1) {
                            m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx + c_TMatch.m_YardsToPixels(2.0f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                        } else if(t_pick == 2) {
                            m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx + c_TMatch.m_YardsToPixels(3.5f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                        }
                    }
                } else {
                    // Aim away from a keeper standing off the centre of the goal
                    c_IDepEnumerator17 t_it = c_TMatchPlayer.m_glist.p_ObjectEnumerator();
                    while (t_it.p_HasNext()) {
                        c_TMatchPlayer t_k = t_it.p_NextObject();
                        // A type 0 player more than a yard off centre sends the shot to one of the
                        // two points on the other side; when several qualify, the last one listed
                        // decides.
                        if(t_k.m_type == 0 && !(bb_math2.g_Abs2(t_gx - t_k.m_x) < c_TMatch.m_YardsToPixels(1.0f))) {
                            if(t_k.m_x < t_gx) {
                                int t_pick = bb_various.g_Rand(2);
                                if(t_pick == 1) {
                                    m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx + c_TMatch.m_YardsToPixels(2.0f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                                } else if(t_pick == 2) {
                                    m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx + c_TMatch.m_YardsToPixels(3.5f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                                }
                            } else {
                                int t_pick = bb_various.g_Rand(2);
                                if(t_pick == 1) {
                                    m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx - c_TMatch.m_YardsToPixels(3.5f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                                } else if(t_pick == 2) {
                                    m_kickdir = bb_various.g_GetDirection(t_p.m_x,t_p.m_y,t_gx - c_TMatch.m_YardsToPixels(2.0f),(float)t_gy) + bb_random.g_Rnd2(-t_err,t_err);
                                }
                            }
                        }
                    }
                }
                // A ball above half player height is struck with 20 less power.
                float t_headpow = 0.0f;
                if(m_z > c_TMatchPlayer.m_pheight * 0.5f) {
                    t_headpow = 20.0f;
                }
                // Curl is ±0.25, zero during a pass interrupt, and its sign is forced negative for
                // a shooter left of the target and positive for one to the right.
                float t_crl = bb_random.g_Rnd2(-0.25f,0.25f);
                if(m_interruptPassTimer >= 0) {
                    t_crl = 0.0f;
                }
                if(t_crl > 0.0f && t_p.m_x < t_gx) {
                    t_crl = -t_crl;
                }
                if(t_crl < 0.0f && t_p.m_x > t_gx) {
                    t_crl = -t_crl;
                }
                // Power is 75 to 90 less the height penalty, e.g. 80 becomes 60 and so m_power 6.
                // Within 12 yards the shot has dip from g_Rnd3(75) times 0.00075 and no curl,
                // beyond 28 yards dip from g_Rnd3(90) times 0.00075 and curl, and in between curl
                // but no dip; the starting height becomes 0.2 of the current height close in and
                // 0.4 elsewhere.
                if(t_dist < c_TMatch.m_YardsToPixels(12.0f)) {
                    m_Kick(false,m_kickdir,bb_random.g_Rnd2(75.0f,90.0f) - t_headpow,bb_random.g_Rnd3(75.0f) * 0.00075f,0.0f,m_z * 0.1f,false,true,t_p);
                } else if(t_dist > c_TMatch.m_YardsToPixels(28.0f)) {
                    m_Kick(false,m_kickdir,bb_random.g_Rnd2(75.0f,90.0f) - t_headpow,bb_random.g_Rnd3(90.0f) * 0.00075f,t_crl,m_z * 0.2f,false,true,t_p);
                } else {
                    m_Kick(false,m_kickdir,bb_random.g_Rnd2(75.0f,90.0f) - t_headpow,0.0f,t_crl,m_z * 0.2f,false,true,t_p);
                }
            } else {
                // In chance types 1 and 9 a hard ball above power 7.5 and half player height is
                // deflected; otherwise the player collects it, placed 8 pixels from the player by
                // facing.
                if(m_power > 7.5f && m_z > c_TMatchPlayer.m_pheight * 0.5f) {
                    m_Deflect(t_p);
                    return 0;
                }
                m_PlaySound_Parry();
                if(t_p.m_facing == 0) {
                    m_x = t_p.m_x + 8.0f;
                    m_y = t_p.m_y - 2.0f;
                } else if(t_p.m_facing == 1) {
                    m_x = t_p.m_x;
                    m_y = t_p.m_y + 8.0f;
                } else if(t_p.m_facing == 2) {
                    m_x = t_p.m_x - 8.0f;
                    m_y = t_p.m_y - 2.0f;
                } else if(t_p.m_facing == 3) {
                    m_x = t_p.m_x;
                    m_y = t_p.m_y - 8.0f;
                }
                // The collector holds the ball; an untouched ball with no post hit counts as a
                // pass and a success, otherwise a failure. m_SetLastTouchedBy runs after m_Die, so
                // m_Die's outcome choice sees the earlier toucher.
                m_controlledby = t_p.m_id;
                m_Stop();
                if(m_posthit == false && m_lasttouchedby == 0) {
                    c_TMatch.m_PlayerPassed();
                    m_Die(true,false,true);
                } else {
                    m_Die(false,false,true);
                }
                m_SetLastTouchedBy(t_p.m_id);
            }
            m_kicktime = bb_app.g_Millisecs();
            c_TMatchPlayer.m_UndoInWall();
        }
        return 0;
    }
}
