/*
 * Draws one atlas image as raw triangles. It sets colour, alpha and blend, reloads a volatile
 * atlas from RAM, then builds a transform from the packet's axes, position and handle. The image's
 * render data is then streamed through a shared 12-float workspace, one triangle per device call.
 */
package uk.seltedor.freestory;

import static uk.seltedor.freestory.bb_graphics.g_PreDrawImageTriRaw;
import static uk.seltedor.freestory.bb_graphics.g_Scale;
import static uk.seltedor.freestory.bb_graphics.g_SetAlpha;
import static uk.seltedor.freestory.bb_graphics.g_SetBlend2;
import static uk.seltedor.freestory.bb_graphics.g_SetColor;
import static uk.seltedor.freestory.bb_graphics.g_SetMatrix;
import static uk.seltedor.freestory.bb_graphics.g_Translate;
import static uk.seltedor.freestory.bb_graphics.g_renderDevice;

class c_StrippedImagePacket extends c_RenderPacket {
	
	static c_StrippedImagePacket m_pool;
	
	float m_x = 0;
	float m_y = 0; 
	float m_w = 0;
	float m_h = 0; 
	
	float m_ix = 0; 
	float m_iy = 0; 
	float m_jx = 0;
	float m_jy = 0; 
	
	float m_hx = 0; 
	float m_hy = 0;
		
	c_GColour m_col = new c_GColour().m_GColour_new5();
	c_GImage m_source = null; 

	int m_srcblend = 0; 
	int m_destblend = 0; 
	
	/**
	 * Every packet shares this workspace and overwrites it for each triangle, so it must hold at
	 * least 12 floats before Draw runs.
	 */
	static float[] m_workspace;

	public final c_StrippedImagePacket m_StrippedImagePacket_new(){
		super.m_RenderPacket_new();
		return this;
	} 
	
	@Override
	public final int p_Draw() {
		
		p_ScissorAndSheet(false); 
		
		g_SetColor( m_col.m_r, m_col.m_g, m_col.m_b, 0 );
		g_SetAlpha( m_col.m_a, 0 );
		
		g_SetBlend2( m_srcblend, m_destblend );
		
		// if the image is backed by a cpu-managed atlas, restore it from ram before drawing
		int a = m_source.m_atlas;
		if( a >= 0) {
			if( c_AtlasManager.m_atlasVolatile[a] ) {
				c_AtlasManager.m_LoadAtlas(a);
			}
		}
		
		float[] data= m_source.m_renderData;

		float xflip = 1;
		float yflip = 1;
		
		// A negative size means a mirror: the magnitude scales the vertices, and the sign becomes
		// a -1 scale about the handle.
		if( m_w <0 ) {
			xflip = -1;
			m_w = -m_w;
		}
		if( m_h <0 ) {
			yflip = -1;
			m_h = -m_h;
		}

		g_SetMatrix( m_ix, m_iy, m_jx, m_jy, m_x, m_y);
		g_Translate( -m_hx, -m_hy );
		// The sum is 2 only when neither axis is flipped, so the extra scale is skipped in the
		// plain case.
		if( xflip+ yflip != 2 ) {
			g_Scale( xflip, yflip );
		}

		int l = m_source.m_renderDataLength;
		gxtkSurface surface = m_source.m_image.m_surface;
			
		// bind the dest image and prepare to draw
		g_PreDrawImageTriRaw( surface, l / 12 );
		
		// Each 12-float group is one triangle of three 4-float vertices, and only the first two
		// values of each vertex are scaled by width and height. A length of 24 gives two
		// triangles.
		for (int i = 0; i < l; i += 12) {
			m_workspace[0] = ( m_w * data[i]) ;
			m_workspace[1] = ( m_h * data[i+1]);
			m_workspace[2] = data[i+2];
			m_workspace[3] = data[i+3];
			
			m_workspace[4] = ( m_w * data[i+4]) ;
			m_workspace[5] = ( m_h * data[i+5]);
			m_workspace[6] = data[i+6];
			m_workspace[7] = data[i+7];
	
			m_workspace[8] = ( m_w * data[i+8]) ;
			m_workspace[9] = ( m_h * data[i+9]);
			m_workspace[10] = data[i+10];
			m_workspace[11] = data[i+11];
		
			g_renderDevice.DrawSurfaceTriRawFromArray(null, m_workspace);
		}
		
		return 0;
	}


}
