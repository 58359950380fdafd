/*
 * A training-drill line segment that the ball has to cross. Each frame, Update tests the ball's
 * move from its old to its new position against the segment and removes the line when the ball
 * crosses it. The colour string decides the behaviour: red "FF0000" never splits, green "00FF00"
 * passes the live flag on to the next green or cyan line, and blue and cyan simply disappear.
 * Lines live in the shared m_glist of c_TTrainingObject, and a finish line can only split once it
 * is the last line in that list.
 */
package uk.seltedor.freestory;

class c_TTrainingLine extends c_TTrainingObject {

    int m_x2 = 0;
    int m_y2 = 0;
    String m_colour = "";
    boolean m_finishline = false;
    boolean m_forcedAlpha = false;
    boolean m_tall = false;
    /**
     * Loaded on the first Create and shared by every line.
     */
    static c_Sound m_sndSplit;

    /**
     * Walks m_glist in insertion order, makes the first green or cyan line alive and sets every
     * later one to 0. It is called after a split green line has been removed, so lines become
     * active one at a time in creation order.
     */
    public static int m_ActivateNextLine() {
        int t_picked = 0;
        c_Enumerator17 t_enum = c_TTrainingObject.m_glist.p_ObjectEnumerator();
        while (t_enum.p_HasNext()) {
            c_TTrainingObject t_l = t_enum.p_NextObject();
            if (bb_std_lang.as(c_TTrainingLine.class, t_l) != null && (bb_std_lang.as(c_TTrainingLine.class, t_l).m_colour.compareTo("00FF00") == 0 || bb_std_lang.as(c_TTrainingLine.class, t_l).m_colour.compareTo("00FFFF") == 0)) {
                if (t_picked == 0) {
                    bb_std_lang.as(c_TTrainingLine.class, t_l).m_alive = 1;
                    t_picked = 1;
                } else {
                    bb_std_lang.as(c_TTrainingLine.class, t_l).m_alive = 0;
                }
            }
        }
        return 0;
    }

    /**
     * Counts only lines, not other training objects, and includes dead lines that are still in the
     * list.
     */
    public static int m_Count() {
        int t_count = 0;
        c_Enumerator17 t_enum = c_TTrainingObject.m_glist.p_ObjectEnumerator();
        while (t_enum.p_HasNext()) {
            c_TTrainingObject t_o = t_enum.p_NextObject();
            if (bb_std_lang.as(c_TTrainingLine.class, t_o) != null) {
                t_count += 1;
            }
        }
        return t_count;
    }

    public static c_TTrainingLine m_Create(int t_x, int t_y, int t_x2, int t_y2, String t_col, boolean t_finish, float t_alpha) {
        if (m_sndSplit == null) {
            m_sndSplit = bb_various.g_LoadMySound("Sounds/ConeSplit." + FreeStoryGlobals.g_fmt);
        }
        // The base constructor adds the new line to m_glist, so every created line is updated and
        // rendered.
        c_TTrainingLine t_l = new c_TTrainingLine().m_TTrainingLine_new();
        t_l.m_alive = 1;
        t_l.m_x = t_x;
        t_l.m_y = t_y;
        t_l.m_x2 = t_x2;
        t_l.m_y2 = t_y2;
        t_l.m_colour = t_col;
        t_l.m_finishline = t_finish;
        // An alpha of exactly 1.0 leaves the line pulsing, while any other value fixes its alpha.
        if (t_alpha != 1.0f) {
            t_l.m_forcedAlpha = true;
            t_l.m_alph = t_alpha;
        }
        t_l.m_type = bb_class_training.g_CTRAININGITEM_LINE;
        return t_l;
    }

    public final c_TTrainingLine m_TTrainingLine_new() {
        super.m_TTrainingObject_new();
        return this;
    }

    public final int p_CheckSplit() {
        if (this.m_alive != 0) {
            if (c_TBall.m_alive != 0) {
                // A finish line only splits once it is the last line left; red lines never split
                if ((!this.m_finishline || m_Count() <= 1) && this.m_colour.compareTo("FF0000") != 0) {
                    // Intersecting with the ball's path since the last frame catches a fast ball
                    // that jumps across the line between frames.
                    if (bb_various.g_Lines_Intersect(this.m_x, this.m_y, this.m_x2, this.m_y2, c_TBall.m_oldx, c_TBall.m_oldy, c_TBall.m_x, c_TBall.m_y).m_intercept != 0) {
                        p_KillMe();
                        if (FreeStoryGlobals.g_IsAppearanceNew() && m_aitem != null) {
                            m_aitem.p_Hit();
                        }
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public final int p_Clear() {
        c_TTrainingObject.m_glist.p_RemoveFirst8(this);
        return 0;
    }

    public final int p_KillMe() {
        String t_colour = this.m_colour;
        // Only green, blue and cyan lines are removed. Red lines and any other colour stay in the
        // list.
        if (t_colour.compareTo("FF0000") != 0) {
            if (t_colour.compareTo("00FF00") == 0) {
                bb_various.g_PlayMySound(m_sndSplit, 5, 0, 1.0f, 1.0f, true);
                this.m_alive = 0;
                c_TTrainingObject.m_glist.p_RemoveFirst8(this);
                m_ActivateNextLine();
            } else {
                if (t_colour.compareTo("0000FF") == 0) {
                    bb_various.g_PlayMySound(m_sndSplit, 5, 0, 1.0f, 1.0f, true);
                    this.m_alive = 0;
                    c_TTrainingObject.m_glist.p_RemoveFirst8(this);
                } else {
                    if (t_colour.compareTo("00FFFF") == 0) {
                        bb_various.g_PlayMySound(m_sndSplit, 5, 0, 1.0f, 1.0f, true);
                        this.m_alive = 0;
                        c_TTrainingObject.m_glist.p_RemoveFirst8(this);
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public final int p_Render() {
        if (this.m_alive == 0) {
            bb_std_lang.print("Not alive!");
        } else {
            c_TDrawOb.m_AddDrawOb(null, this.m_x, this.m_y, this.m_x2, 0, 2, this.m_alph, 0, this.m_colour, 1.0f, 1.0f, 0, this.m_y2, "", 0, 0);
        }
        return 0;
    }

    @Override
    public final int p_Update() {
        if (this.m_alive != 0) {
            p_CheckSplit();
            if (!this.m_forcedAlpha) {
                // Milliseconds mod 2000, times 0.001, gives 0 to 1.999, and values above 1 fold
                // back as 2 minus the value. The result is a triangle pulse over two seconds: at
                // 1500 ms, 1.5 becomes 0.5.
                this.m_alph = (float) (bb_app.g_Millisecs() % 2000) * 0.001f;
                if (this.m_alph > 1.0f) {
                    this.m_alph = 2.0f - this.m_alph;
                }
            }
        }
        return 0;
    }
}
