/*
 * Holds the result of an intercept calculation: an int flag, two floats named for AB and CD, and
 * the point x, y.
 */
package uk.seltedor.freestory;

class c_TInterceptPoint {
    int m_intercept = 0;
    float m_intercept_AB = 0.0f;
    float m_intercept_CD = 0.0f;
    float m_x = 0.0f;
    float m_y = 0.0f;

    public c_TInterceptPoint() {
    }

    public final c_TInterceptPoint m_TInterceptPoint_new() {
        return this;
    }
}
