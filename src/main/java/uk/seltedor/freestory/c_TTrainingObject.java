/*
 * Base for training-drill objects. Every instance adds itself to the static m_glist when
 * constructed, and the static ClearAll, RenderAll and UpdateAll call Clear, Render or Update on
 * each registered object. The shared image and hit sound are loaded the first time any object is
 * constructed. The three static methods do nothing while no object has ever been built and the
 * list is still null.
 */
package uk.seltedor.freestory;

abstract class c_TTrainingObject {

    /**
     * Created by the first constructor call; subclasses take themselves out of it in Clear.
     */
    static c_List27 m_glist = null;
    static c_Image m_img = null;
    static c_Sound m_sndHit = null;
    int m_frame = 0;
    float m_x = 0.0f;
    float m_y = 0.0f;
    int m_type = 0;
    int m_alive = 1;
    float m_alph = 1.0f;
    c_ATrainingObject m_aitem = null;

    public static int m_ClearAll() {
        bb_various.g_Applog("TTrainingObject.ClearAll");
        if (m_glist != null) {
            c_Enumerator17 t_enum = m_glist.p_ObjectEnumerator();
            while (t_enum.p_HasNext()) {
                c_TTrainingObject t_o = t_enum.p_NextObject();
                t_o.p_Clear();
            }
        }
        return 0;
    }

    public static int m_RenderAll() {
        if (m_glist != null) {
            c_Enumerator17 t_enum = m_glist.p_ObjectEnumerator();
            while (t_enum.p_HasNext()) {
                c_TTrainingObject t_o = t_enum.p_NextObject();
                t_o.p_Render();
            }
        }
        return 0;
    }

    public static int m_UpdateAll() {
        if (m_glist != null) {
            c_Enumerator17 t_enum = m_glist.p_ObjectEnumerator();
            while (t_enum.p_HasNext()) {
                c_TTrainingObject t_o = t_enum.p_NextObject();
                t_o.p_Update();
            }
        }
        return 0;
    }

    public final c_TTrainingObject m_TTrainingObject_new() {
        if (m_glist == null) {
            m_glist = new c_List27().m_List_new();
        }
        m_glist.p_AddLast39(this);
        if (m_sndHit == null) {
            m_sndHit = bb_various.g_LoadMySound("Sounds/ConeHit." + FreeStoryGlobals.g_fmt);
        }
        if (m_img == null) {
            m_img = bb_various.g_LoadMyImage("Images/Match/Training.png", 9, c_Image.m_DefaultFlags, false, 0);
            if (m_img != null) {
                // The handle offsets are divided by g_drawscl, so they scale along with the
                // drawing scale.
                m_img.p_SetHandle(24.0f / FreeStoryGlobals.g_drawscl, 83.0f / FreeStoryGlobals.g_drawscl);
            }
        }
        return this;
    }

    public abstract int p_Clear();

    public abstract int p_Render();

    public abstract int p_Update();
}
