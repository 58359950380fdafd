package uk.seltedor.freestory;

/**
 * Draws a range of cached geometry under a 2D camera built from its translation and i, j axes.
 */
class RenderFromCachePacket extends RenderPacket{
	static RenderFromCachePacket pool;
	static float[] cameraFloats;
	static float[] projectionFloats;
	
	int startCacheIndex ;
	int endCacheIndex ;
	float x, y ;		// translation
	float ix, iy, jx, jy ;	// ...and the i,j axes
	
	public RenderFromCachePacket(){
		startCacheIndex = 0;
		endCacheIndex = 0;
		x = 0;
		y = 0;
		ix = 0;
		iy = 0;
		jx = 0;
		jy = 0;
	}

// Simple rendering of a packet of drawing directives (e.g. geometry)

	@Override
	public int draw()
	{
		scissorAndSheet(false);

		// Mat4.tmp gives scratch storage, so its values are copied out straight away.
		Mat4 cameraMatrix = (Mat4.tmp());
		cameraMatrix.ix = ix;
		cameraMatrix.iy = iy;
		cameraMatrix.jx = jx;
		cameraMatrix.jy = jy;
		cameraMatrix.tx = x;
		cameraMatrix.ty = y;

		cameraMatrix.toArray2(cameraFloats);
		
		RenderPacket.currentCamera.projview.toArray2(projectionFloats);

		bb_graphics.g_RenderFromCaches( startCacheIndex, endCacheIndex, cameraFloats, projectionfloats);
		
// Turn queue miss-matching back on
		currentCamera = null;
		currentModelTrans = null;
		
		return 0;
	}


	public RenderFromCachePacket init(){
		super.init();
		return this;
	}
}
