/*
 * Keeps a two-level cache of float tweak values, keyed by category and then by tweak name, and
 * swaps those values in and out of the live tweak table. p_GetItem creates both levels on demand,
 * so p_SetNextVal and other callers never meet a missing entry. p_SetTweaks2 walks the outer map's
 * tree, and for each category p_SetTweaksChild walks the inner tree and acts on every cached item.
 * Types 1 and 2 save the live value into m_cacheVal and install m_nextVal. Type 0 writes
 * m_cacheVal back, so a type 1 pass followed by a type 0 pass restores the earlier values.
 */
package uk.seltedor.freestory;

class c_TweakCacheCollection {
    c_StringMap33 m_cache = new c_StringMap33().m_StringMap_new();

    public final c_TweakCacheCollection m_TweakCacheCollection_new() {
        return this;
    }

    /**
     * Missing category maps and items are created here, so the result is never null, and repeated
     * calls with the same names return the same item.
     */
    public final c_TweakCacheItem p_GetItem(String t_tweakCat, String t_tweakName) {
        if (!m_cache.p_Contains(t_tweakCat)) {
            m_cache.p_Add36(t_tweakCat, new c_StringMap32().m_StringMap_new());
        }
        if (!m_cache.p_Get(t_tweakCat).p_Contains(t_tweakName)) {
            m_cache.p_Get(t_tweakCat).p_Add35(t_tweakName, new c_TweakCacheItem().m_TweakCacheItem_new());
        }
        return m_cache.p_Get(t_tweakCat).p_Get(t_tweakName);
    }

    /**
     * Does nothing when either key is absent; a category map left empty by the removal stays in
     * the cache.
     */
    public final void p_RemoveItem(String t_tweakCat, String t_tweakName) {
        if (m_cache.p_Contains(t_tweakCat) && m_cache.p_Get(t_tweakCat).p_Contains(t_tweakName)) {
            m_cache.p_Get(t_tweakCat).p_Remove3(t_tweakName);
        }
    }

    public final void p_SetNextVal(String t_tweakCat, String t_tweakName, float t_nextVal) {
        p_GetItem(t_tweakCat, t_tweakName).m_nextVal = t_nextVal;
    }

    /**
     * Visits the left subtree, then the right subtree, then this node's category; categories whose
     * inner map has no root are skipped.
     */
    public final void p_SetTweaks(int t_type, c_Node59 t_c) {
        if (t_c.m_left != null) {
            p_SetTweaks(t_type, t_c.m_left);
        }
        if (t_c.m_right != null) {
            p_SetTweaks(t_type, t_c.m_right);
        }
        if (t_c.p_Value().m_root != null) {
            p_SetTweaksChild(t_type, t_c.p_Key(), t_c.p_Value().m_root);
        }
    }

    /**
     * With an empty cache no tweak is touched.
     */
    public final void p_SetTweaks2(int t_type) {
        if (m_cache.m_root != null) {
            p_SetTweaks(t_type, m_cache.m_root);
        }
    }

    public final void p_SetTweaksChild(int t_type, String t_key, c_Node60 t_c) {
        if (t_c.m_left != null) {
            p_SetTweaksChild(t_type, t_key, t_c.m_left);
        }
        if (t_c.m_right != null) {
            p_SetTweaksChild(t_type, t_key, t_c.m_right);
        }
        // 0 restores the cached value; 1 and 2 cache the current value and apply the next one
        int kind = t_type;
        if (kind == 0) {
            // An item created by p_GetItem and never passed through type 1 or 2 still holds the
            // initial 0 here, so 0 is what gets written back.
            c_TweakValueFloat.m_Set(t_key, t_c.p_Key(), m_cache.p_Get(t_key).p_Get(t_c.p_Key()).m_cacheVal);
        } else if (kind == 1) {
            m_cache.p_Get(t_key).p_Get(t_c.p_Key()).m_cacheVal = c_TweakValueFloat
                .m_Get(t_key, t_c.p_Key()).m_value;
            c_TweakValueFloat.m_Set(t_key, t_c.p_Key(), m_cache.p_Get(t_key).p_Get(t_c.p_Key()).m_nextVal);
        } else if (kind == 2) {
            m_cache.p_Get(t_key).p_Get(t_c.p_Key()).m_cacheVal = c_TweakValueFloat
                .m_Get(t_key, t_c.p_Key()).m_value;
            // Type 2 reads the live value from the item's own category but writes m_nextVal under
            // the "RtoTValues" category with the same tweak name, so the item's own category keeps
            // its value.
            c_TweakValueFloat.m_Set("RtoTValues", t_c.p_Key(), m_cache.p_Get(t_key).p_Get(t_c.p_Key()).m_nextVal);
        }
    }
}
