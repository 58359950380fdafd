package uk.seltedor.freestory;

/**
 * Base for queued draw commands. The statics hold the GL state last sent, so unchanged state isn't
 * resent.
 */
abstract class c_RenderPacket{
	public abstract int p_Draw();
	
	static c_ScissorRect m_currentScissor ;
	static c_Camera m_currentCamera ;
	static c_Mat4 m_currentModelTrans ;
	static boolean m_is3D ;
	
	static float[] m_camerafloats;
	static float[] m_projectionfloats;
	
// Typically, there are lots of consecutive packets with the same scissor rect and camera, so we can be clever and skip lots of OpenGL calls by keeping
// track of the current ones..

	public int p_ScissorAndSheet(boolean needs3D)
	{	// Have we switched to (or from) a 3d screen?
		if (needs3D!=m_is3D)
		{
			if (needs3D)
			{
				bb_graphics.g_Go3D();
			}
			else
			{
				bb_graphics.g_Go2D();
			}
			m_is3D = needs3D;
		}

		// Compared by reference, so an equal but separate camera still flushes. The flush comes
		// first so batched geometry is drawn with the old projection.
		if (this.m_camera!=m_currentCamera)
		{
			m_currentCamera = this.m_camera;
			
			bb_graphics.g_ForceFlush();
			
			m_camera.m_projview.p_ToArray2(m_projectionfloats);
			
			bb_graphics.g_SetProjection(m_projectionfloats);	
		}
		
		if (this.m_modelTrans!=m_currentModelTrans)
		{
			m_currentModelTrans = this.m_modelTrans;
			
			bb_graphics.g_ForceFlush();
			
			m_modelTrans.p_ToArray2(m_camerafloats);
			
			bb_graphics.g_SetModelView(m_camerafloats);
		
		}
		
		if(this.m_scissor!=m_currentScissor)
		{
			m_currentScissor = this.m_scissor;
			// Goes through this packet's camera, so a packet with a scissor needs a camera.
			m_camera.p_SetVScissor2( this.m_scissor );

		}
		
		
		return 0;
	}
	
	public c_RenderPacket m_RenderPacket_new(){
		return this;
	}
	
	public c_RenderPacket(){
		m_depth = 0;
		m_order = 0;
		m_scissor = null;
		m_camera = null;
		m_modelTrans = null;
	}
	
	c_RenderPacket m__poolnxt ;
	
	int m_depth ;		// The distance from screen expressed as an integer... sorting these packets ensures that (over the entire screen) things are drawn back-to-front
	
	int m_order ;		// in the event of a depth tie, we draw in the order we received the packets...
	
// The opengl drawing parameters we need...
	
	c_ScissorRect m_scissor ;
	c_Camera m_camera ;
	c_Mat4 m_modelTrans ;
}
