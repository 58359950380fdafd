/*
 * A render packet that closes the render cache opened for a static gel. It stores the cache end
 * index and the current validation key on that gel, then draws the cached range using its own
 * transform and the current camera.
 */
package uk.seltedor.freestory;

//c_EndCachingPacket
class c_EndCachingPacket extends c_RenderPacket{
	public c_EndCachingPacket() {
	}
	static c_EndCachingPacket m_pool;
	public final c_EndCachingPacket m_EndCachingPacket_new() {
		super.m_RenderPacket_new();
		return this;
	}
	c_GelStatic m_GelStaticRef=null;
	float m_x=0.0f;
	float m_y=0.0f;
	float m_ix=0.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=0.0f;
	@Override
	public final int p_Draw() {
		m_GelStaticRef.m_endCacheIndex=bb_graphics.g_EndRenderCaching();
		m_GelStaticRef.m_myValidationKey=c_GelStatic.m_globalValidationKey;
		p_ScissorAndSheet(false);
		c_Mat4 mat=c_Mat4.m_Tmp();
		mat.m_ix=m_ix;
		mat.m_iy=m_iy;
		mat.m_jx=m_jx;
		mat.m_jy=m_jy;
		mat.m_tx=m_x;
		mat.m_ty=m_y;
		// The camera's projection-view matrix is read here, before the static camera field is
		// cleared below.
		bb_graphics.g_RenderFromCaches(m_GelStaticRef.m_startCacheIndex,m_GelStaticRef.m_endCacheIndex,mat.p_ToArray(),c_RenderPacket.m_currentCamera.m_projview.p_ToArray());
		// The camera, the model transform and the gel reference are all cleared after drawing, so
		// the packet holds no references once it is done.
		c_RenderPacket.m_currentCamera=null;
		c_RenderPacket.m_currentModelTrans=null;
		m_GelStaticRef=null;
		return 0;
	}
	//c_EndCachingPacket
}
