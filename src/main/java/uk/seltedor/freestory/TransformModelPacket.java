/*
 * Render packet that, after setting scissor and sheet, transforms its static model into its model
 * buffer using the light vector.
 */
package uk.seltedor.freestory;

// transform model into modelbuffer
class c_TransformModelPacket extends c_RenderPacket{
	public final c_TransformModelPacket m_TransformModelPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	@Override
	public final int p_Draw(){
		p_ScissorAndSheet(true);
		this.m_buffer.p_Transform(this.m_model,this.m_lightVector);
		// Model and buffer are dropped after use so the packet holds neither; the light vector is
		// kept.
		this.m_model=null;
		this.m_buffer=null;
		return 0;
	}
	static c_TransformModelPacket m_pool;
	c_StaticModel m_model=null;
	c_ModelBuffer m_buffer=null;
	c_Vec3 m_lightVector=null;
}
