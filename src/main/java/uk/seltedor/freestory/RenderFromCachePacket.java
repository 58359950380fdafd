package uk.seltedor.freestory;

/**
 * Draws a range of cached geometry under a 2D camera built from its translation and i, j axes.
 */
class c_RenderFromCachePacket extends c_RenderPacket{
	static c_RenderFromCachePacket m_pool;
	static float[] m_cameraFloats;
	static float[] m_projectionFloats;
	
	int m_startCacheIndex ;
	int m_endCacheIndex ;
	float m_x, m_y ;		// translation
	float m_ix, m_iy, m_jx, m_jy ;	// ...and the i,j axes
	
	public c_RenderFromCachePacket(){
		m_startCacheIndex = 0;
		m_endCacheIndex = 0;
		m_x = 0;
		m_y = 0;
		m_ix = 0;
		m_iy = 0;
		m_jx = 0;
		m_jy = 0;
	}

// Simple rendering of a packet of drawing directives (e.g. geometry)

	@Override
	public int p_Draw()
	{
		p_ScissorAndSheet(false);

		// c_Mat4.tmp gives scratch storage, so its values are copied out straight away.
		c_Mat4 cameraMatrix = (c_Mat4.m_Tmp());
		cameraMatrix.m_ix = m_ix;
		cameraMatrix.m_iy = m_iy;
		cameraMatrix.m_jx = m_jx;
		cameraMatrix.m_jy = m_jy;
		cameraMatrix.m_tx = m_x;
		cameraMatrix.m_ty = m_y;

		cameraMatrix.p_ToArray2(m_cameraFloats);
		
		c_RenderPacket.m_currentCamera.m_projview.p_ToArray2(m_projectionFloats);

		bb_graphics.g_RenderFromCaches( m_startCacheIndex, m_endCacheIndex, m_cameraFloats, m_projectionfloats);
		
// Turn queue miss-matching back on
		m_currentCamera = null;
		m_currentModelTrans = null;
		
		return 0;
	}


	public c_RenderFromCachePacket m_RenderFromCachePacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
}
