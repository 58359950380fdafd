/*
 * Render packet that redraws pre-built text vertices under a fixed transform, once for each
 * element of the m_style list, and then releases its vertex and character arrays.
 */
package uk.seltedor.freestory;

class c_CachedTextPacketFR extends c_RenderPacket{
    static c_CachedTextPacketFR m_pool;
    static c_GColour m_workCol;
    float m_minX=.0f;
    float m_maxX=.0f;
    float m_x=.0f;
    float m_y=.0f;
    float m_ix=.0f;
    float m_iy=.0f;
    float m_jx=.0f;
    float m_jy=.0f;
    int[] m_cs=bb_std_lang.emptyIntArray;
    float[] m_vs=bb_std_lang.emptyFloatArray;
    int[] m_colArray=new int[2];
    c_GColour m_baseCol=new c_GColour().m_GColour_new5();
    c_StyleElement m_style=null;
    public c_CachedTextPacketFR(){
    }
    public final c_CachedTextPacketFR m_CachedTextPacketFR_new(){
        super.m_RenderPacket_new();
        return this;
    }
    @Override
    public final int p_Draw(){
        p_ScissorAndSheet(false);
        c_FontRenderer t_fr=c_FontManagerFR.m_GetFR();
        bb_graphics.g_SetMatrix(m_ix,m_iy,m_jx,m_jy,m_x,m_y);
        bb_graphics.g_SetBlend(0);
        c_StyleElement t_se=m_style;
        while(t_se!=null){
            // A style element with a colour draws vertices only, in its colour inverse-mixed with
            // m_baseCol through the shared static m_workCol. An element without a colour uses the
            // cached character data in m_cs and m_colArray. Offsets are truncated to whole pixels.
            if(t_se.m_col!=null){
                m_workCol.p_Clone4(t_se.m_col);
                m_workCol.p_InvMix(m_baseCol);
                bb_graphics.g_SetColor(m_workCol.m_r,m_workCol.m_g,m_workCol.m_b,0);
                bb_graphics.g_SetAlpha(m_workCol.m_a,0);
                t_fr.p_WriteFromCache2(m_vs,(int)t_se.m_offX,(int)t_se.m_offY,m_minX,m_maxX);
            }else{
                t_fr.p_WriteFromCache(m_vs,m_cs,m_colArray,(int)t_se.m_offX,(int)t_se.m_offY,m_minX,m_maxX);
            }
            t_se=t_se.m_nxt;
        }
        // Because both arrays are reset to empty, a second draw renders nothing until they are
        // refilled.
        m_cs = bb_gui_consts.g_emptyIntArray;
        m_vs = bb_gui_consts.g_emptyFloatArray;
        return 0;
    }
}
