/*
 * Night ball shadow built from gadget elements 1 to 4, one for each corner offset. Each element is
 * scaled by the ball's height and gets a third of the remaining alpha. The elements spread apart
 * in an X pattern as the ball's z grows. Init3 must supply the gadget before Update is called.
 */
package uk.seltedor.freestory;

class c_TapballShadowNighttime implements c_IBallShadow {

    c_GGadget m_shadow = null;

    public final c_TapballShadowNighttime m_TapballShadowNighttime_new() {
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
        // Same height factor as the daytime shadow: at y = 800 it is 0.5.
        float t_heightF = bb_math2.g_Clamp2(400.0f / c_TBall2.m_y, 0.0f, 1.0f);
        m_shadow.p_SetPosition2(c_TBall2.m_x, m_shadow.p_Y(), true);
        int t_i = 1;
        while (t_i <= 4) {
            m_shadow.p_SetElementScale2(t_i, t_heightF);
            // With factor 0.5, each of the four elements gets alpha 0.5 / 3, about 0.167.
            m_shadow.p_SetElementAlpha(t_i, (1.0f - t_heightF) / 3.0f);
            t_i = t_i + 1;
        }
        // Elements go to the four corners at plus or minus z sideways and plus or minus z/10 in
        // depth, so z = 20 gives offsets of ±20 and ±2.
        float t_depthF = c_TBall2.m_z * 0.1f;
        float t_sepF = c_TBall2.m_z;
        m_shadow.p_SetElementPosition(1, -t_sepF, -t_depthF);
        m_shadow.p_SetElementPosition(2, t_sepF, -t_depthF);
        m_shadow.p_SetElementPosition(3, t_sepF, t_depthF);
        m_shadow.p_SetElementPosition(4, -t_sepF, t_depthF);
        return 0;
    }
}
