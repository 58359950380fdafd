/*
 * Daytime ball shadow that follows the ball horizontally while keeping its own y, and shrinks and
 * fades as the ball rises. Init3 must supply the gadget before Update is called.
 */
package uk.seltedor.freestory;

class c_TapballShadowDaytime implements c_IBallShadow {

    c_GGadget m_shadow = null;

    public final c_TapballShadowDaytime m_TapballShadowDaytime_new() {
        return this;
    }

    @Override
    public final int p_Init3(c_GGadget t_s) {
        m_shadow = t_s;
        m_shadow.p_Show();
        return 0;
    }

    @Override
    public final int p_Release() {
        m_shadow = null;
        return 0;
    }

    @Override
    public final int p_Update() {
        m_shadow.p_SetPosition2(c_TBall2.m_x, m_shadow.p_Y(), true);
        // 400 divided by the ball's y is clamped to 0 to 1. At y = 800 the factor is 0.5, giving
        // scale 0.5 and alpha 0.5; any y up to 400 gives scale 1 and alpha 0.
        float t_heightF = bb_math2.g_Clamp2(400.0f / c_TBall2.m_y, 0.0f, 1.0f);
        m_shadow.p_SetElementScale2(0, t_heightF);
        m_shadow.p_SetElementAlpha(0, 1.0f - t_heightF);
        return 0;
    }
}
