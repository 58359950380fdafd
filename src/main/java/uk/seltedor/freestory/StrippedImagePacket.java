package uk.seltedor.freestory;

import static uk.seltedor.freestory.bb_graphics.g_PreDrawImageTriRaw;
import static uk.seltedor.freestory.bb_graphics.g_Scale;
import static uk.seltedor.freestory.bb_graphics.g_SetAlpha;
import static uk.seltedor.freestory.bb_graphics.g_SetBlend2;
import static uk.seltedor.freestory.bb_graphics.g_SetColor;
import static uk.seltedor.freestory.bb_graphics.g_SetMatrix;
import static uk.seltedor.freestory.bb_graphics.g_Translate;
import static uk.seltedor.freestory.bb_graphics.g_renderDevice;

class StrippedImagePacket extends RenderPacket {
	
	static StrippedImagePacket pool;
	
	float x = 0;
	float y = 0; 
	float w = 0;
	float h = 0; 
	
	float ix = 0; 
	float iy = 0; 
	float jx = 0;
	float jy = 0; 
	
	float hx = 0; 
	float hy = 0;
		
	c_GColour col = new c_GColour().m_GColour_new5();
	c_GImage source = null; 

	int srcblend = 0; 
	int destblend = 0; 
	
	static float[] workspace;

	public final StrippedImagePacket init(){
		super.init();
		return this;
	} 
	
	@Override
	public final int draw() {
		
		scissorAndSheet(false); 
		
		g_SetColor( col.m_r, col.m_g, col.m_b, 0 );
		g_SetAlpha( col.m_a, 0 );
		
		g_SetBlend2( srcblend, destblend );
		
		// if the image is backed by a cpu-managed atlas, restore it from ram before drawing
		int a = source.atlas;
		// A negative atlas index means the image is not in a managed atlas.
		if( a >= 0) {
			if( AtlasManager.atlasVolatile[a] ) {
				AtlasManager.loadAtlas(a);
			}
		}
		
		float[] data= source.renderData;

		float xflip = 1;
		float yflip = 1;
		
		// A negative width or height means mirroring. The size is made positive so it can scale
		// the vertices, and the flip is applied as a scale after the matrix.
		if( w <0 ) {
			xflip = -1;
			w = -w;
		}
		if( h <0 ) {
			yflip = -1;
			h = -h;
		}

		g_SetMatrix( ix, iy, jx, jy, x, y);
		// Shifting by the negated handle puts the handle point at x,y.
		g_Translate( -hx, -hy );
		// The sum is 2 only when neither axis flips, so the extra scale is skipped for unflipped
		// images.
		if( xflip+ yflip != 2 ) {
			g_Scale( xflip, yflip );
		}

		int l = source.renderDataLength;
		gxtkSurface surface = source.image.surface;
			
		// bind the dest image and prepare to draw
		g_PreDrawImageTriRaw( surface, l / 12 );
		
		// Three vertices of four floats each. Only the first two floats of each vertex are scaled
		// by w and h, and the other two pass through unchanged.
		for (int i = 0; i < l; i += 12) {
			// The static workspace must hold at least 12 floats.
			workspace[0] = ( w * data[i]) ;
			workspace[1] = ( h * data[i+1]);
			workspace[2] = data[i+2];
			workspace[3] = data[i+3];
			
			workspace[4] = ( w * data[i+4]) ;
			workspace[5] = ( h * data[i+5]);
			workspace[6] = data[i+6];
			workspace[7] = data[i+7];
	
			workspace[8] = ( w * data[i+8]) ;
			workspace[9] = ( h * data[i+9]);
			workspace[10] = data[i+10];
			workspace[11] = data[i+11];
		
			g_renderDevice.DrawSurfaceTriRawFromArray(null, workspace);
		}
		
		return 0;
	}


}
