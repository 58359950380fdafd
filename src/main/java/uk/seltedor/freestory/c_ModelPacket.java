/*
 * Render packet that draws a shared model buffer with its own blend mode, and skips a buffer that
 * has no model set.
 */
package uk.seltedor.freestory;

class c_ModelPacket extends c_RenderPacket{
	static c_ModelPacket m_pool;
	c_ModelBuffer m_buffer=null;
	int m_srcblend=0;
	int m_destblend=0;
	public final c_ModelPacket m_ModelPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	public final int p_Draw(){
		if(this.m_buffer.m_skinModel!=null){
			this.p_ScissorAndSheet(true);
			bb_graphics.g_SetBlend2(this.m_srcblend,this.m_destblend);
			this.m_buffer.p_Render();
		}
		return 0;
	}
}
