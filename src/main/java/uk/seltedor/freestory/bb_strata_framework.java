/*
 * Resets both atlas requirement arrays of every screen found in the collections stored as values
 * of c_GShell.m_shellMap, and registers layer, depth and economy-mode keywords in the shared
 * g_LangPair table. Both methods return 0.
 */
package uk.seltedor.freestory;

class bb_strata_framework {
    public static int g_DirtyAllShellRequirements() {
        // This is a nested walk: the outer loop visits map nodes and the inner loop visits the
        // screens in each node's value. A screen that sits in several collections is reset once
        // per appearance, which leaves the same empty arrays.
        c_NodeEnumerator it = c_GShell.m_shellMap.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_Node4 node = it.p_NextObject();
            c_Enumerator24 it2 = node.p_Value().p_ObjectEnumerator();
            while (it2.p_HasNext()) {
                c_GScreen p = it2.p_NextObject();
                p.m_atlasRequirements = new int[0];
                p.m_volatileAtlasRequirements = new int[0];
            }
        }

        return 0;
    }

    public static int g_Init_Strata_Framework(boolean forExport) {
        // Each keyword maps to a newly built helper and a short alias. Several keys end in "(" or
        // ":", so that punctuation is part of the text being matched.
        bb_parsable_framework.g_LangPair.p_Set15("SortedLayer:", (new c_SortedLayerHelper().m_SortedLayerHelper_new()), "SrtL:");
        bb_parsable_framework.g_LangPair.p_Set15("UnsortedLayer:", (new c_UnsortedLayerHelper().m_UnsortedLayerHelper_new()), "UnSrtL:");
        bb_parsable_framework.g_LangPair.p_Set15("Layer(", (new c_LayerHelper().m_LayerHelper_new()), "Lr(");
        bb_parsable_framework.g_LangPair.p_Set15("Depth(", (new c_DepthHelper().m_DepthHelper_new()), "Dp(");
        bb_parsable_framework.g_LangPair.p_Set15("Economy7:(", (new c_EconomyModeHelper().m_EconomyModeHelper_new()), "EC7:(");

        return 0;
    }
}
