/*
 * Renders a strata of its own into an image instead of the current target, saving and then
 * restoring c_GShell's render target and FBO binding. m_target must be set before p_Draw, since
 * its image is bound without a check.
 */
package uk.seltedor.freestory;

class c_RenderToTexturePacket extends c_RenderPacket{
	c_GStrata m_strata=new c_GStrata().m_GStrata_new();
	c_GImage m_target=null;
	public final int p_Draw(){
		c_GImage t_oldTarget=c_GShell.m_currentRenderTarget;
		c_GShell.m_currentRenderTarget=m_target;
		bb_graphics.g_BindFBO(m_target.m_image);
		// Cleared before and after the nested draw, so a scissor stored while one target is bound
		// is not kept as current for the other.
		c_RenderPacket.m_currentScissor=null;
		p_ScissorAndSheet(c_RenderPacket.m_is3D);
		m_strata.p_Draw();
		m_strata.p_Flush();
		c_GShell.m_currentRenderTarget=t_oldTarget;
		// With no earlier target, the FBO is unbound instead of being rebound.
		if(t_oldTarget!=null){
			bb_graphics.g_BindFBO(t_oldTarget.m_image);
		}
		else{
			bb_graphics.g_UnbindFBO();
		}
		c_RenderPacket.m_currentScissor=null;
		return 0;
	}
	public final c_RenderToTexturePacket m_RenderToTexturePacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	static c_RenderToTexturePacket m_pool;
}
