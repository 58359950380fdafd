/*
 * Holds one cached tweak: m_nextVal is the value to apply and m_cacheVal the value saved for
 * restoring; both start at 0.
 */
package uk.seltedor.freestory;

class c_TweakCacheItem {
    float m_nextVal = 0.0f;
    float m_cacheVal = 0.0f;

    public final c_TweakCacheItem m_TweakCacheItem_new() {
        return this;
    }

    public final c_TweakCacheItem m_TweakCacheItem_new2(float t_nextV, float t_cacheV) {
        m_nextVal = t_nextV;
        m_cacheVal = t_cacheV;
        return this;
    }
}
