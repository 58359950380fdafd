/*
 * Render packet that, when drawn, unpacks a model's animation frame with a weight into a model
 * buffer.
 */
package uk.seltedor.freestory;

class c_UnpackAnimFramePacket extends c_RenderPacket{
    c_AnimModel m_model = null;
    c_AnimFrame m_frame = null;
    c_ModelBuffer m_buffer = null;
    float m_weight = .0f;
    static c_UnpackAnimFramePacket m_pool;
    public final c_UnpackAnimFramePacket m_UnpackAnimFramePacket_new(){
        super.m_RenderPacket_new();
        return this;
    }
    @Override
    public final int p_Draw(){
        this.m_buffer.p_Unpack(this.m_model,this.m_frame,this.m_weight);
        // Model and frame are cleared after use so the packet holds no references to them; buffer
        // and weight stay.
        this.m_model=null;
        this.m_frame=null;
        return 0;
    }
}
