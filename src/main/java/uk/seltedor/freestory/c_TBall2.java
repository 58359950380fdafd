/*
 * Drives a touch-controlled ball for a single match chance, held entirely in static fields that
 * every method shares. m_SetUp loads the ball sprite sheet, and m_Reset picks a starting motion
 * (dead, rolling, bouncing or headed) and a countdown length from the match mode and the player's
 * record. m_Update is then called each frame to advance the physics, read taps and held touches,
 * and hand the ball over to c_TBall.m_Kick. m_Render draws the result from the same fields, and
 * m_Clear frees the sprite sheet.
 */
package uk.seltedor.freestory;

class c_TBall2 {
    /**
     * Discards the sprite sheet and nulls the field, so m_Render must not run again until m_SetUp
     * reloads it.
     */
    public static int m_Clear() {
        bb_various.g_Applog("TBall2.Clear");
        bb_various.g_DiscardImage(m_imgBall2);
        m_imgBall2 = null;
        return 0;
    }

    /**
     * Sprite sheet loaded by m_SetUp whose frames are drawn for the shadow, the touch marker, the
     * tap marker and the training target.
     */
    static c_Image m_imgBall2 = null;
    static float m_x = .0f;
    static float m_y = .0f;
    static float m_z = .0f;
    static float m_xvel = .0f;
    static float m_zvel = .0f;
    static float m_gravity = .0f;
    static float m_bounce = .0f;
    static float m_rot = .0f;
    static float m_rvel = .0f;
    static c_Product_Boot m_boot = null;
    static int m_bouncecount = 0;
    static int m_controlcount = 0;
    static int m_controltime = 0;
    /**
     * Millisecond time at which the countdown started; Reset sets it to 0, and the first m_Update
     * stamps the current time.
     */
    static int m_timer = 0;
    /**
     * Countdown length in milliseconds, set by m_Reset; a value of 0 disables the timeout and the
     * normalized time left.
     */
    static int m_timelimit = 0;
    /**
     * Hex colour for the held-touch marker, chosen from the player's boot in m_Reset.
     */
    static String m_touchcol = null;

    /**
     * Skill factor that scales ball speed and spin in the setup methods, about 0.15 to 3.08. Level
     * 10 with no opponent gives 1.54; opponent strength 65 gives 2.0.
     */
    public static float m_GetBallXVel() {
        float t_skill = bb_various.g_ValidateMinMaxFloat(c_TMatch.m_level, 1.0f, 20.0f) * 0.154f;
        if (c_TMatch.m_oppteam != null) {
            t_skill = bb_various.g_ValidateMinMaxFloat(c_TMatch.m_oppteam.m_strength, 1.0f, 100.0f) / 32.5f;
            // Premium careers may lower the factor to one based on star rating, clamped to at
            // least 0.625. For example, rating 400 gives 4/4 = 1.0, which replaces 2.0.
            if (FreeStoryGlobals.g_player.m_careerPremium == 1) {
                float t_skillbyrating = bb_various.g_ValidateMinMaxFloat(FreeStoryGlobals.g_player.m_starrating / 100.0f, 2.5f, 100.0f) / 4.0f;
                if (t_skillbyrating < t_skill) {
                    t_skill = t_skillbyrating;
                    bb_std_lang.print("GetBallXVel: Prem Career - Using strength by rating");
                }
            }
        }
        return t_skill;
    }

    /**
     * Fraction of the countdown left, for example 3750 ms of 7500 gives 0.5. It is 0 while the
     * ball is still or when there is no limit, and goes negative after expiry.
     */
    public static float m_GetNormalizedTimeleft() {
        float f = 0.0f;
        if ((m_xvel != 0.0f || m_zvel != 0.0f || !(m_rvel <= 0.0f)) && m_timelimit != 0) {
            float t_tleft = m_GetTimeLeft();
            f = t_tleft / (float) (m_timelimit);
        }
        return f;
    }
    /**
     * Milliseconds left; only meaningful once m_Update has stamped m_timer.
     */
    public static float m_GetTimeLeft() {
        return m_timer + m_timelimit - bb_app.g_Millisecs();
    }

    /**
     * Draws, in order: the ground shadow, the ball, the held-touch marker, the tap marker or
     * training target, and the countdown bar.
     */
    public static int m_Render() {
        // The shadow shrinks with height and is pinned at y 920. For example, z 500 gives scale
        // 0.5, and any z of 750 or more bottoms out at 0.25.
        float t_scl = bb_various.g_ValidateMinMaxFloat(1.0f - m_z * 0.001f, 0.25f, 1.0f);
        bb_graphics.g_DrawImage2(m_imgBall2, m_x, 920.0f, 0.0f, FreeStoryGlobals.g_drawscl * t_scl * m_depth, FreeStoryGlobals.g_drawscl * t_scl * m_depth, 1);
        bb_graphics.g_DrawImage2(c_TBall_Type.m_imgMatchBall, m_x, m_y, m_rot, FreeStoryGlobals.g_drawscl * m_depth, FreeStoryGlobals.g_drawscl * m_depth, 0);

        // Tinted with the boot colour and drawn under the finger, then the colour is reset to
        // white so later draws are not tinted.
        if (m_touching != 0) {
            bb_various.g_SetHexColour(m_touchcol);
            bb_graphics.g_DrawImage2(m_imgBall2, bb_virtualdisplay.g_VTouchX(0, false), bb_virtualdisplay.g_VTouchY(0, false), 0.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl, 3);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
        }

        // The tap marker grows while m_powscl climbs from -1 to 0, then shrinks: -0.5 gives 0.5
        // and 0.3 gives 0.7. It is clamped at 0 once m_powscl passes 1.
        if (m_powvel != 0.0f) {
            if (m_powscl < 0.0f) {
                t_scl = 1.0f + m_powscl;
            } else {
                t_scl = 1.0f - m_powscl;
            }

            if (t_scl < 0.0f) {
                t_scl = 0.0f;
            }

            bb_graphics.g_DrawImage2(m_imgBall2, m_powx, m_powy, m_powrot, FreeStoryGlobals.g_drawscl * t_scl, FreeStoryGlobals.g_drawscl * t_scl, 2);
        } else {
            if (c_TMatch.m_training == 1) {
                // Alpha follows |t/2000 - 0.5| over a 2-second cycle, so it pulses between 0 and
                // 0.5. It is held at 0.75 while the target is still shrinking in from its reset
                // scale.
                bb_graphics.g_SetAlpha(bb_math2.g_Abs2(((float) (bb_app.g_Millisecs() % 2000) / 2000.0f) - 0.5f), 0);
                bb_graphics.g_SetColor(255.0f, 0.0f, 0.0f, 0);
                if (m_targetscl > 1.0f) {
                    bb_graphics.g_SetAlpha(0.75f, 0);
                }
                // Levels 1 to 3 offset the target from the ball; any other level draws no target.
                int level = c_TMatch.m_level;
                if (level == 1) {
                    bb_graphics.g_DrawImage2(m_imgBall2, m_x, m_y, 0.0f, FreeStoryGlobals.g_drawscl * m_targetscl, FreeStoryGlobals.g_drawscl * m_targetscl, 3);
                } else if (level == 2) {
                    bb_graphics.g_DrawImage2(m_imgBall2, m_x - 90.0f, m_y, 0.0f, FreeStoryGlobals.g_drawscl * m_targetscl, FreeStoryGlobals.g_drawscl * m_targetscl, 3);
                } else if (level == 3) {
                    bb_graphics.g_DrawImage2(m_imgBall2, m_x, m_y + 80.0f, 0.0f, FreeStoryGlobals.g_drawscl * m_targetscl, FreeStoryGlobals.g_drawscl * m_targetscl, 3);
                }

                bb_graphics.g_SetAlpha(1.0f, 0);
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
            }
        }

        // The countdown bar appears only in the last 3500 ms and only while the ball is moving.
        if (m_xvel > 0.0f || (m_zvel != 0.0f) || m_rvel > 0.0f) {
            int t_tleft = m_timer + m_timelimit - bb_app.g_Millisecs();
            if (t_tleft <= 3500) {
                bb_graphics.g_SetAlpha(0.5f, 0);
                // The bar turns red during three 150 ms windows, just after 3000, 2000 and 1000 ms
                // left. These match the beeps in m_Update.
                if (t_tleft >= 3000 || t_tleft <= 2850) {
                    if (t_tleft >= 2000 || t_tleft <= 1850) {
                        if (t_tleft < 1000 && t_tleft > 850) {
                            bb_graphics.g_SetColor(255.0f, 0.0f, 0.0f, 0);
                        }

                    } else {
                        bb_graphics.g_SetColor(255.0f, 0.0f, 0.0f, 0);
                    }

                } else {
                    bb_graphics.g_SetColor(255.0f, 0.0f, 0.0f, 0);
                }

                // Width is proportional to time left across the full virtual width including side
                // offsets. For example, 1750 ms left gives half the width.
                bb_graphics.g_DrawRect(-c_VirtualDisplay.m_Display.m_vxoff, 944.0f + c_VirtualDisplay.m_Display.m_vyoff, (640.0f + (float) c_VirtualDisplay.m_Display.m_vxoff * 2.0f) / 3500.0f * (float) t_tleft, 16.0f);
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
                bb_graphics.g_SetAlpha(1.0f, 0);
            }

        }
        return 0;
    }

    /**
     * Scale applied to the ball and its hit radius; below 1 it also softens gravity and changes
     * the kick, as for a headed ball coming toward the camera.
     */
    static float m_depth = .0f;
    /**
     * Per-frame multiplier on m_depth; only m_SetUpHeadedBall sets it above 1.
     */
    static float m_depthaccel = .0f;
    static int m_touching = 0;
    /**
     * Counts the warning beeps already played this chance, from 0 to 3, so each one sounds once.
     */
    static int m_beep = 0;
    /**
     * Must run before each chance. It resets all per-chance state, then chooses a setup method,
     * then derives m_timelimit. Setup methods only overwrite the fields they touch, so the reset
     * values stand for the rest.
     */
    public static int m_Reset(boolean t_heading) {
        bb_various.g_Applog("TBall2.Reset");
        // The boot is replaced only when the player's boot id indexes the range array; otherwise
        // the previous boot stays.
        if (bb_std_lang.length(c_Product_Boot.m_range) > FreeStoryGlobals.g_player.m_bootid) {
            m_boot = c_Product_Boot.m_range[FreeStoryGlobals.g_player.m_bootid];
        }

        m_rot = 30.0f;
        m_bouncecount = 0;
        m_controlcount = 0;
        m_controltime = 0;
        m_powvel = 0.0f;
        m_powrot = 0.0f;
        m_powscl = -1.0f;
        m_targetscl = 10.0f;
        m_beep = 0;
        m_depth = 1.0f;
        m_depthaccel = 1.0f;
        m_touching = 0;
        m_touchcol = "FFFFFF";
        m_controlx = 0.0f;
        m_controly = 0.0f;
        // Boot ids 21 to 24 get a coloured touch marker; every other id keeps white.
        int bootId = FreeStoryGlobals.g_player.m_bootid;
        if (bootId == 21) {
            m_touchcol = "77b851";
        } else if (bootId == 22) {
            m_touchcol = "eb8b14";
        } else if (bootId == 23) {
            m_touchcol = "4b6af2";
        } else if (bootId == 24) {
            m_touchcol = "ed2222";
        }

        // In a match, set pieces, chance stage 8 and two tutorial steps always use a dead ball,
        // and headers use a headed ball. Otherwise a random kind is overridden by the player's
        // record.
        if (c_TMatch.m_training == 0) {
            if (c_TMatch.m_chancetype == 3 || c_TMatch.m_chancetype == 7 || c_TMatch.m_chancetype == 4 || c_TMatch.m_chancestage == 8 || (c_TMatch.m_nextTutorialType == 0 && (c_TMatch.m_nextTutorialStep == 100 || c_TMatch.m_nextTutorialStep == 110))) {
                m_SetUpDeadBall();
            } else if (t_heading) {
                m_SetUpHeadedBall();
            } else {
                int ballKind = bb_various.g_Rand(2);
                // A player with no appearances on a first chance gets a dead ball, which takes
                // precedence. Otherwise a goals-plus-passes average under 10 forces a rolling
                // ball, for example (6 + 10) / 2 = 8.
                if (FreeStoryGlobals.g_player.m_careerApps < 1 && FreeStoryGlobals.g_player.m_tempChances == 1) {
                    ballKind = 3;
                } else if ((float) (FreeStoryGlobals.g_player.m_careerGoals + FreeStoryGlobals.g_player.m_careerPasses) / 2.0f < 10.0f) {
                    ballKind = 1;
                }

                int kindChoice = ballKind;
                if (kindChoice == 1) {
                    m_SetUpRollingBall();
                } else if (kindChoice == 2) {
                    m_SetUpBouncingBall();
                } else if (kindChoice == 3) {
                    m_SetUpDeadBall();
                }
            }
        } else if (c_TMatch.m_training == 7) {
            // The practice kind is chosen by an adjusted level, where harder settings give
            // livelier balls.
            if (c_TMatch.m_chancetype == 3) {
                m_SetUpDeadBall();
            } else {
                // A practice record adds 1, and star level 2 adds 1, while any star level other
                // than 1 or 2 adds 2. For example, level 1, a record and star level 3 give 4,
                // which leads to a random rolling or bouncing ball.
                int t_lvl = c_TMatch.m_level;
                if (FreeStoryGlobals.g_player.m_myclub != null) {
                    if (FreeStoryGlobals.g_player.m_practicerecord > 0) {
                        t_lvl++;
                    }

                    int starLevel = FreeStoryGlobals.g_player.p_GetStarLevel(0);
                    if (starLevel == 2) {
                        t_lvl++;
                    } else if (starLevel != 1) {
                        t_lvl = t_lvl + 2;
                    }
                }

                int lvl = t_lvl;
                if (lvl == 1) {
                    m_SetUpDeadBall();
                } else if (lvl == 2) {
                    m_SetUpRollingBall();
                } else if (lvl == 3) {
                    m_SetUpBouncingBall();
                } else {
                    int kickKind = bb_various.g_Rand(2);
                    if (kickKind == 1) {
                        m_SetUpRollingBall();
                    } else if (kickKind == 2) {
                        m_SetUpBouncingBall();
                    }

                }
            }
        } else {
            // Other training modes start from a dead ball. Above level 1, modes 2, 4 and 6 may
            // replace it with a rolling or bouncing ball unless the pending tutorial type matches.
            // If the roll matches neither, the dead-ball setup stands.
            m_SetUpDeadBall();
            if (c_TMatch.m_level > 1) {
                int training = c_TMatch.m_training;
                if (training == 2) {
                    if (c_TMatch.m_nextTutorialType != 3) {
                        int dealKind = bb_various.g_Rand(2);
                        if (dealKind == 1) {
                            m_SetUpRollingBall();
                        } else if (dealKind == 2) {
                            m_SetUpBouncingBall();
                        }
                    }
                } else if (training == 3) {
                } else if (training == 4) {
                    if (c_TMatch.m_nextTutorialType != 2) {
                        int dealKind2 = bb_various.g_Rand(2);
                        if (dealKind2 == 1) {
                            m_SetUpRollingBall();
                        } else if (dealKind2 == 2) {
                            m_SetUpBouncingBall();
                        }
                    }
                } else if (training == 5) {
                } else if (training == 6 && c_TMatch.m_nextTutorialType != 4) {
                    int dealKind3 = bb_various.g_Rand(2);
                    if (dealKind3 == 1) {
                        m_SetUpRollingBall();
                    } else if (dealKind3 == 2) {
                        m_SetUpBouncingBall();
                    }
                }
            }
        }

        // Screen y is derived from height with the ground at 810, and m_Update keeps this relation
        // every frame.
        m_y = 810.0f - m_z;
        // A zero timer makes the first m_Update start the countdown, so time spent before then is
        // not counted.
        m_timer = 0;
        m_timelimit = 7500;
        // Stronger opposition shortens the countdown by 200 ms per skill point. For example,
        // strength 60 gives 60 / 5 = 12, so 7500 - 2400 = 5100. Level 10 alone gives 5500.
        int t_skill = (int) bb_various.g_ValidateMinMaxFloat(c_TMatch.m_level, 1.0f, 20.0f);
        if (c_TMatch.m_oppteam != null) {
            t_skill = (int) (bb_various.g_ValidateMinMaxFloat(c_TMatch.m_oppteam.m_strength, 1.0f, 100.0f) / 5.0f);
            if (FreeStoryGlobals.g_player.m_careerPremium == 1) {
                float t_skillbyrating = (float) (FreeStoryGlobals.g_player.p_GetStarLevel(0) * 2);
                if (t_skillbyrating < t_skill) {
                    t_skill = (int) t_skillbyrating;
                    bb_std_lang.print("SetKickTimeLimit: Prem Career - Using strength by rating");
                }
            }
        }
        // The clamp keeps the countdown within 3.5 to 7.5 seconds whatever the skill.
        m_timelimit -= t_skill * 200;
        m_timelimit = bb_various.g_ValidateMinMax(m_timelimit, 3500, 7500);
        // Training modes 7 and 1 override the clamp with a fixed 20-second countdown.
        if (c_TMatch.m_training == 7 || c_TMatch.m_training == 1) {
            m_timelimit = 20000;
        }
        bb_various.g_Applog("TBall2.Reset: Done");
        return 0;
    }

    /**
     * The frame size is divided by the draw scale so the sheet is cut at the packed size whatever
     * the display scale.
     */
    public static int m_SetUp() {
        bb_various.g_Applog("TBall2.Setup");
        m_imgBall2 = bb_various.g_LoadMyImage2("Images/Match/ball2packed.txt", (int) (256.0f / FreeStoryGlobals.g_drawscl), (int) (256.0f / FreeStoryGlobals.g_drawscl), 14, 1, false, 0);
        bb_various.g_Applog("TBall2.SetUp: Done");
        return 0;
    }

    /**
     * Bouncing setup: spin is random within the skill range. Positive x velocity moves the ball
     * left because m_Update subtracts it from m_x.
     */
    public static int m_SetUpBouncingBall() {
        bb_various.g_Applog("SetUpBouncingBall");
        float t_skill = m_GetBallXVel();
        m_zvel = -4.0f;
        m_rvel = bb_random.g_Rnd2(-(3.75f + t_skill), 3.75f + t_skill);
        // Variant 1 drops from the left edge moving right, and variant 2 drops straight down at
        // the centre with doubled spin. Variant 3 mirrors variant 1 from the right. Variants 4 and
        // 5 enter from a side edge thrown up or down.
        int variant = bb_various.g_Rand(5);
        if (variant == 1) {
            m_x = bb_random.g_Rnd2(-50.0f, 100.0f);
            m_z = bb_random.g_Rnd2(350.0f, 750.0f);
            m_bouncecount = 1;
            m_xvel = -(1.5f + t_skill);
        } else if (variant == 2) {
            m_x = 320.0f;
            m_z = 700.0f;
            m_xvel = 0.0f;
            m_rvel *= 2.0f;
        } else if (variant == 3) {
            m_x = bb_random.g_Rnd2(540.0f, 710.0f);
            m_z = bb_random.g_Rnd2(350.0f, 750.0f);
            m_bouncecount = 1;
            m_xvel = 1.5f + t_skill;
        } else if (variant == 4) {
            m_zvel = bb_random.g_Rnd3(5.0f) + 2.0f;
            m_z = bb_random.g_Rnd2(0.0f, 350.0f);
            m_bouncecount = 1;
            int side = bb_various.g_Rand(2);
            if (side == 1) {
                m_x = 0.0f;
                m_xvel = -(3.0f + t_skill);
            } else if (side == 2) {
                m_x = 640.0f;
                m_xvel = 3.0f + t_skill;
            }

        } else if (variant == 5) {
            // Downward throw from height, so the first bounce comes soon after the ball enters.
            m_zvel = -bb_random.g_Rnd2(5.0f, 10.0f);
            m_z = bb_random.g_Rnd2(400.0f, 750.0f);
            m_bouncecount = 1;
            int side = bb_various.g_Rand(2);
            if (side == 1) {
                m_x = 0.0f;
                m_xvel = -(2.0f + t_skill);
            } else if (side == 2) {
                m_x = 640.0f;
                m_xvel = 2.0f + t_skill;
            }
        }

        return 0;
    }

    /**
     * Still ball on the ground at the centre; with zero velocities, m_Update skips the gravity
     * step and the control touches.
     */
    public static int m_SetUpDeadBall() {
        bb_various.g_Applog("SetUpDeadBall");
        m_x = 320.0f;
        m_z = 0.0f;
        m_xvel = 0.0f;
        m_zvel = 0.0f;
        m_rvel = 0.0f;
        return 0;
    }

    /**
     * Starts high and rising from a side edge with reduced depth. m_depthaccel 1.001 grows the
     * depth back to 1 in about 431 frames, and nothing here caps it after that.
     */
    public static int m_SetUpHeadedBall() {
        bb_various.g_Applog("SetUpHeadedBall");
        float t_skill = m_GetBallXVel();
        m_zvel = 4.5f;
        m_rvel = bb_random.g_Rnd2(-(3.5f + t_skill), 3.5f + t_skill);
        int side = bb_various.g_Rand(2);
        if (side == 1) {
            m_x = 0.0f;
            m_z = bb_random.g_Rnd2(450.0f, 550.0f);
            m_bouncecount = 1;
            m_xvel = -(3.0f + t_skill);
        } else if (side == 2) {
            m_x = 640.0f;
            m_z = bb_random.g_Rnd2(450.0f, 550.0f);
            m_bouncecount = 1;
            m_xvel = 3.0f + t_skill;
        }

        m_depth = 0.65f;
        m_depthaccel = 1.001f;
        return 0;
    }

    /**
     * Ground ball rolling inward: from x 140 it moves right, and from x 500 it moves left.
     */
    public static int m_SetUpRollingBall() {
        bb_various.g_Applog("SetUpRollingBall");
        float t_skill = m_GetBallXVel();
        int side = bb_various.g_Rand(2);
        if (side == 1) {
            m_x = 140.0f;
            m_rvel = -(1.0f + t_skill);
        } else if (side == 2) {
            m_x = 500.0f;
            m_rvel = 1.0f + t_skill;
        }

        // Travel equals spin so the roll looks consistent, and the ball counts as already bounced.
        m_xvel = m_rvel;
        m_z = 0.0f;
        m_zvel = 0.0f;
        m_bouncecount = 1;
        return 0;
    }

    /**
     * Screen point where the current touch began, used as the origin for drag strength; a sum of 0
     * means no touch is recorded.
     */
    static float m_controlx = .0f;
    static float m_controly = .0f;
    static float m_powx = .0f;
    static float m_powy = .0f;
    /**
     * Nonzero once the ball has been tapped; while it is set, m_Update freezes the ball physics
     * and runs the kick wind-up instead.
     */
    static float m_powvel = .0f;
    static float m_powrot = .0f;
    /**
     * Wind-up progress, rising 0.05 per frame from -1; the kick fires once it passes 0.75, about
     * 36 frames after the tap.
     */
    static float m_powscl = .0f;
    /**
     * Training target scale, starting at 10 and dropping by 0.5 per frame, so it reaches 1 after
     * 18 frames.
     */
    static float m_targetscl = .0f;

    /**
     * Per-frame step. While a tap wind-up runs, it only advances that and fires the kick.
     * Otherwise it moves the ball, checks the timeout and exit bounds, and handles taps and
     * control touches. Countdown beeps and the tap overlay update follow in both cases.
     */
    public static int m_Update() {
        float t_valtech = 0.0f;
        boolean t_allowKick = false;
        float t_poweraffect = 0.0f;
        float t_direc = 0.0f;
        float t_speed = 0.0f;
        float t_knockdir = 0.0f;
        float t_touchpow = 0.0f;

        float t_velocityScalar = 0.0f;
        // The tap hit radius shrinks with depth, for example 84.5 px at depth 0.65.
        float t_ballsize = 130.0f * m_depth;
        float t_touchdist = .0f;
        if (m_timer == 0) {
            m_timer = bb_app.g_Millisecs();
        }

        if (m_targetscl > 1.0f) {
            m_targetscl -= 0.5f;
        }

        c_TBall.m_overball = 0;
        c_TBall.m_mx = bb_virtualdisplay.g_VTouchX(0, false);
        c_TBall.m_my = bb_virtualdisplay.g_VTouchY(0, false);
        // Records where a held touch started and clears it on release, so drag length is measured
        // from the touch-down point.
        if (m_controlx + m_controly == 0.0f && bb_input.g_TouchDown(0) != 0) {
            m_controlx = c_TBall.m_mx;
            m_controly = c_TBall.m_my;
        } else if (bb_input.g_TouchDown(0) == 0) {
            m_controlx = 0.0f;
            m_controly = 0.0f;
        }

        if (c_TScreen.m_GUI_SHOWMOUSE && bb_various.g_GetDistance(c_TBall.m_mx, c_TBall.m_my, m_x, m_y) < 130.0f) {
            c_TBall.m_overball = 1;
        }

        // The ball does not move during wind-up, so the distance below is measured to where it was
        // tapped.
        if (m_powvel > 0.0f) {
            m_powvel *= 0.99f;
            m_powrot += 1.25f * m_powvel;
            m_powscl += 0.05f;
            // Technique adds to curl, at 0.00002 per point.
            t_valtech = (float) (FreeStoryGlobals.g_player.p_GetTechnique(true)) * 2.0E-5f;
            t_touchdist = bb_various.g_GetDistance(m_powx, m_powy, m_x, m_y);
            // Power falls off linearly with tap distance over 130 px (1/130). A 65 px tap gives
            // 0.5, which becomes 0.875 at full depth or 0.6 for a headed ball.
            t_poweraffect = 0.0076923077f * t_touchdist;
            t_poweraffect = 1.0f - t_poweraffect;
            if (m_depth < 1.0f) {
                t_poweraffect = 0.25f + 0.7f * t_poweraffect;
            } else {
                t_poweraffect = 0.75f + 0.25f * t_poweraffect;
            }
            // The tap offset sets the shot: vertical offset gives dip, horizontal offset gives
            // curl and, for a headed ball, direction, and the ball's height gives lift. For
            // example, a tap 40 px right with technique 50 gives curl -0.16.
            if (m_powscl > 0.75f) {
                float t_bpow = c_TBall.m_power * t_poweraffect;
                float t_bdip = (m_powy - m_y) * 7.7E-4f;
                float t_bcurl = (m_powx - m_x) * (-(0.003f + t_valtech));
                float t_h = m_z * 0.05f;
                if (m_depth < 1.0f) {
                    t_direc = (m_powx - m_x) * -0.15f;
                    c_TBall.m_Kick(true, c_TBall.m_kickdir + t_direc, t_bpow, t_bdip, t_bcurl, t_h, true, true, null);
                } else {
                    c_TBall.m_Kick(true, c_TBall.m_kickdir, t_bpow, t_bdip, t_bcurl, t_h, false, true, null);
                }

                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_MatchChance.m_TapBall2().p_Unload();
                    c_MatchChance.m_GetCurrent().p_OnKick();
                }

            }
        } else {
            // The per-chance velocity scalar scales every position and rotation step below, but
            // not the velocity decay.
            t_velocityScalar = bb_GSMatchUtility.g_GSGetMatchBallVelocityScalar(c_TMatch.m_chancetype);
            if (bb_math2.g_Abs2(m_zvel) != 0.0f) {
                float t_g = m_gravity * c_TBall_Type.m_ball_weight;
                if (m_depth < 1.0f) {
                    m_zvel += -0.65f * t_g;
                } else {
                    m_zvel += -t_g;
                }

                m_z += m_zvel * t_velocityScalar;
                if (m_z < 0.0f) {
                    // On landing, vertical speed reverses, damped by both bounce factors, and spin
                    // halves. Spin is then converted into or exchanged with horizontal speed,
                    // which loses a quarter.
                    m_zvel = -m_zvel * (m_bounce * c_TBall_Type.m_ball_bounce);
                    m_z = 0.0f;
                    m_rvel *= 0.5f;
                    m_bouncecount++;
                    if (m_xvel == 0.0f) {
                        m_xvel = m_rvel;
                    } else if (bb_math2.g_Abs2(m_xvel) > bb_math2.g_Abs2(m_rvel)) {
                        m_rvel = m_xvel;
                        m_xvel *= 0.75f;
                    } else {
                        m_xvel *= 0.75f;
                    }

                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        c_MatchChance.m_TapBall2().p_Bounce();
                    }

                }
            }

            // Per-frame friction of 0.3% on both travel and spin; depth only changes for a headed
            // ball.
            m_depth *= m_depthaccel;
            m_xvel *= 0.997f;
            m_rvel *= 0.997f;
            m_rot += m_rvel * t_velocityScalar;
            // Horizontal speed is doubled and negated into screen x, so negative velocities move
            // the ball right.
            m_x += -m_xvel * 2.0f * t_velocityScalar;
            m_y = 810.0f - m_z;
            // Leaving the x range from -100 to 740 always ends the chance. Timing out ends it only
            // while the ball moves and a limit is set. The ball is kicked weakly, killed, and the
            // result is set to 9.
            if (m_x < -100.0f || m_x > 740.0f || bb_app.g_Millisecs() > (m_timer + m_timelimit) && (m_xvel > 0.0f || m_zvel > 0.0f || m_rvel > 0.0f) && m_timelimit != 0) {
                c_TBall.m_Kick(true, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, false, false, null);
                if (FreeStoryGlobals.g_IsAppearanceNew()) {
                    c_MatchChance.m_TapBall2().p_Unload();
                }

                c_TBall.m_Die(false, false, true);
                c_TMatch.m_chanceResult = 9;
                return 0;
            }

            m_touching = 0;
            t_allowKick = false;
            // Taps count only when the tutorial lets the ball update and does not block match
            // input.
            if (c_Tutorial.m_MatchBallUpdate() && !c_Tutorial.m_ShouldBlockMatchInput()) {
                t_allowKick = true;
            }

            // Only a tap inside the ball's radius starts the wind-up; taps outside it are ignored.
            if (t_allowKick && bb_input.g_TouchHit(0) != 0) {
                c_Tutorial.m_CheckBlockedMatchInput();
                m_powx = c_TBall.m_mx;
                m_powy = c_TBall.m_my;
                if (bb_various.g_GetDistance(m_powx, m_powy, m_x, m_y) < t_ballsize) {
                    m_powvel = 2.0f;
                    if (FreeStoryGlobals.g_IsAppearanceNew()) {
                        c_MatchChance.m_TapBall2().p_ShowTapPoint((int) m_powx, (int) m_powy);
                    }

                    c_AudioManager.m_Get().p_Play("BallTap", 1.0f, 0.0f, -1, true, 1.0f);
                }
            } else if (bb_app.g_Millisecs() > (m_controltime + 500) && bb_math2.g_Abs2(m_xvel) + bb_math2.g_Abs2(m_zvel) > 0.0f) {
                // Control touches need a 500 ms cooldown, a moving ball, control boost 1 or 3, a
                // held touch and full depth. When any of these fails, the cooldown resets.
                if ((FreeStoryGlobals.g_player.p_GetControlBoost() != 1 && FreeStoryGlobals.g_player.p_GetControlBoost() != 3) || bb_input.g_TouchDown(0) == 0 || !(m_depth >= 1.0f)) {
                    m_controltime = 0;
                } else {
                    m_touching = 1;
                    // Within 157 px, the ball is knocked along the direction given by its position
                    // and the finger. Speed is at least 0.2 of the drag length and at most 15: at
                    // speed 3, a 50 px drag gives 10 and a 100 px drag gives 15.
                    if (bb_various.g_GetDistance(c_TBall.m_mx, c_TBall.m_my, m_x, m_y) < 157.0f) {
                        m_controltime = bb_app.g_Millisecs();
                        m_controlcount++;
                        t_speed = (float) (Math.sqrt((double) (m_xvel * m_xvel + m_zvel * m_zvel)));
                        t_knockdir = bb_various.g_GetDirection(m_x, m_y, c_TBall.m_mx, c_TBall.m_my);
                        t_touchpow = bb_various.g_GetDistance(m_controlx, m_controly, c_TBall.m_mx, c_TBall.m_my);
                        if (t_speed < 0.2f * t_touchpow) {
                            t_speed = t_touchpow * 0.2f;
                        }

                        if (t_speed > 15.0f) {
                            t_speed = 15.0f;
                        }

                        // A ground ball takes more of the knock horizontally than one in the air.
                        // Spin is half the new x velocity, and the drag origin is cleared so the
                        // next touch measures from scratch.
                        if (m_zvel == 0.0f) {
                            m_xvel = (float) (Math.cos((double) (bb_std_lang.D2R * t_knockdir))) * t_speed * 0.5f;
                        } else {
                            m_xvel = (float) (Math.cos((double) (bb_std_lang.D2R * t_knockdir))) * t_speed * 0.35f;
                        }

                        m_zvel = (float) (Math.sin((double) (bb_std_lang.D2R * t_knockdir))) * t_speed * 0.5f;
                        m_rvel = m_xvel / 2.0f;
                        m_controlx = 0.0f;
                        m_controly = 0.0f;
                    }
                }
            }
        }

        // Beeps play once each at 3, 2 and 1 seconds left, stepped through by m_beep, and only
        // while the ball moves.
        if (m_xvel > 0.0f || (m_zvel != 0.0f) || m_rvel > 0.0f) {
            if (bb_app.g_Millisecs() > (m_timer + (m_timelimit - 3000)) && m_beep == 0) {
                m_beep++;
                bb_various.g_PlayMySound(c_TMatch.m_sndBeep, 7, 0, 1.0f, 1.0f, true);
            }
            if (bb_app.g_Millisecs() > (m_timer + (m_timelimit - 2000)) && m_beep == 1) {
                m_beep++;
                bb_various.g_PlayMySound(c_TMatch.m_sndBeep, 7, 0, 1.0f, 1.0f, true);
            }
            if (bb_app.g_Millisecs() > (m_timer + (m_timelimit - 1000)) && m_beep == 2) {
                m_beep++;
                bb_various.g_PlayMySound(c_TMatch.m_sndBeep, 7, 0, 1.0f, 1.0f, true);
            }
        }
        // The tap overlay updates only in the new appearance and only while it is loaded; the kick
        // and exit paths unload it.
        if (FreeStoryGlobals.g_IsAppearanceNew() && c_MatchChance.m_TapBall2().p_IsLoaded()) {
            c_MatchChance.m_TapBall2().p_Update();
        }

        return 0;
    }
}
