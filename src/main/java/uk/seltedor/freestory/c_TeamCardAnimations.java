/*
 * Fills the four inherited animation slots from a screen's named animations in a fixed order:
 * bowling, golf, bat, then ball. The second constructor only runs the superclass constructor and
 * leaves the slots as the superclass sets them.
 */
package uk.seltedor.freestory;

class c_TeamCardAnimations extends c_CardAnimations {

    public final c_TeamCardAnimations m_TeamCardAnimations_new(c_GScreen t_scrn) {
        super.m_CardAnimations_new();
        m_animations[0] = t_scrn.p_GetAnimation("BowlingAnim");
        m_animations[1] = t_scrn.p_GetAnimation("GolfAnim");
        m_animations[2] = t_scrn.p_GetAnimation("BatAnim");
        m_animations[3] = t_scrn.p_GetAnimation("BallAnim");
        return this;
    }

    public final c_TeamCardAnimations m_TeamCardAnimations_new2() {
        super.m_CardAnimations_new();
        return this;
    }
}
