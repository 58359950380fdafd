package uk.seltedor.freestory;

/**
 * Base for queued draw commands. The statics hold the GL state last sent, so unchanged state isn't
 * resent.
 */
abstract class RenderPacket{
	public abstract int draw();
	
	static ScissorRect currentScissor ;
	static c_Camera currentCamera ;
	static Mat4 currentModelTrans ;
	static boolean is3D ;
	
	static float[] camerafloats;
	static float[] projectionfloats;
	
// Typically, there are lots of consecutive packets with the same scissor rect and camera, so we can be clever and skip lots of OpenGL calls by keeping
// track of the current ones..

	public int scissorAndSheet(boolean needs3D)
	{	// Have we switched to (or from) a 3d screen?
		if (needs3D!=is3D)
		{
			if (needs3D)
			{
				bb_graphics.g_Go3D();
			}
			else
			{
				bb_graphics.g_Go2D();
			}
			is3D = needs3D;
		}

		// Compared by reference, so an equal but separate camera still flushes. The flush comes
		// first so batched geometry is drawn with the old projection.
		if (this.camera!=currentCamera)
		{
			currentCamera = this.camera;
			
			bb_graphics.g_ForceFlush();
			
			camera.projview.toArray2(projectionfloats);
			
			bb_graphics.g_SetProjection(projectionfloats);	
		}
		
		if (this.modelTrans!=currentModelTrans)
		{
			currentModelTrans = this.modelTrans;
			
			bb_graphics.g_ForceFlush();
			
			modelTrans.toArray2(camerafloats);
			
			bb_graphics.g_SetModelView(camerafloats);
		
		}
		
		if(this.scissor!=currentScissor)
		{
			currentScissor = this.scissor;
			// Goes through this packet's camera, so a packet with a scissor needs a camera.
			camera.setVScissor2( this.scissor );

		}
		
		
		return 0;
	}
	
	public RenderPacket init(){
		return this;
	}
	
	public RenderPacket(){
		depth = 0;
		order = 0;
		scissor = null;
		camera = null;
		modelTrans = null;
	}
	
	RenderPacket _poolnxt ;
	
	int depth ;		// The distance from screen expressed as an integer... sorting these packets ensures that (over the entire screen) things are drawn back-to-front
	
	int order ;		// in the event of a depth tie, we draw in the order we received the packets...
	
// The opengl drawing parameters we need...
	
	ScissorRect scissor ;
	c_Camera camera ;
	Mat4 modelTrans ;
}
