/*
 * Registers scene-parsing keywords in the shared g_LangPair table, each mapped to a freshly built
 * handler object and a short alias string. It then seeds slot 0 of c_SceneFactory.m_origin with a
 * new c_GTransform, so an origin exists before any push or pop runs.
 */
package uk.seltedor.freestory;

class bb_scene_framework {
    public static int g_Init_Scene_Framework(boolean forExport) {
        // The flag is set from forExport only for these registrations and is put back to false at
        // the end, so later p_Set15 calls elsewhere see false.
        bb_parsable_framework.g_LangPair.m_ignore = forExport;
        bb_parsable_framework.g_LangPair.p_Set15("PushOrigin:", (new c_ParsePushOrigin().m_ParsePushOrigin_new(0)), "PUO:");
        bb_parsable_framework.g_LangPair.p_Set15("PushOriginLTRB:", (new c_ParsePushOrigin().m_ParsePushOrigin_new(1)), "PUOL:");
        bb_parsable_framework.g_LangPair.p_Set15("PopOrigin", (new c_ParsePopOrigin().m_ParsePopOrigin_new()), "PO:");

        // The opening and closing braces each get their own c_ParseNest instance, with an empty
        // alias.
        bb_parsable_framework.g_LangPair.p_Set15("{", (new c_ParseNest().m_ParseNest_new()), "");
        bb_parsable_framework.g_LangPair.p_Set15("}", (new c_ParseNest().m_ParseNest_new()), "");

        bb_parsable_framework.g_LangPair.p_Set15("PushParent", (new c_PushParentHelper().m_PushParentHelper_new()), "PUP:");
        bb_parsable_framework.g_LangPair.p_Set15("PopParent", (new c_PopParentHelper().m_PopParentHelper_new()), "POP:");

        bb_parsable_framework.g_LangPair.m_ignore = false;

        c_SceneFactory.m_origin[0] = new c_GTransform().m_GTransform_new();

        return 0;
    }
}
