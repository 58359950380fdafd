/*
 * Animates a page turn from 420 precomputed frames of vertex data. m_PageTurner_new loads the
 * triangle indices and every frame; p_Activate3 shows the page model gadget, and p_Update6 writes
 * one frame into the model's vertices until p_Deactivate2 hides it.
 */
package uk.seltedor.freestory;

class c_PageTurner{
	float[][] m_verts=new float[0][];
	int m_vcount=0;
	// Triangle indices
	int[] m_tris=bb_std_lang.emptyIntArray;
	//gel used to show page in turn
	c_GGadget m_modelgel=null;
	//scale and offset values used to tweak the UV mapping and screen size of the page surface
	float m_vscale;
	float m_uscale;
	float m_uoffset;
	float m_voffset;
	public c_PageTurner(){
		m_vscale = 0.0075900005f;
		m_uscale = -0.013539994f;
		m_uoffset = -0.011499988f;
		m_voffset = 0.5f;
	}
	// Loads the triangle indices and the vertex data of every frame
	public final c_PageTurner m_PageTurner_new(){
		c_DataBuffer fr=c_DataBuffer.m_Load("monkey://data/PageTurn/FRAME_0.bin");
		m_verts=new float[420][];
		// Frame 0 sets the float count for every frame: four bytes each, so a 1600-byte file gives
		// 400.
		m_vcount=fr.Length()/ 4;
		fr=c_DataBuffer.m_Load("monkey://data/PageTurn/TRIS.bin");
		m_tris=new int[99];
		fr.p_PeekInts(0,m_tris,0,536870911);
		for( int i=0;i<=419;i=i+1){
			m_verts[i]=new float[m_vcount];
			fr=c_DataBuffer.m_Load("monkey://data/PageTurn/FRAME_"+String.valueOf(i)+".bin");
			fr.p_PeekFloats(0,m_verts[i],0,536870911);
		}
		return this;
	}
	public final int p_Activate3(){
		m_modelgel=c_GGadget.m_CreateDurable2("DrawPageTexture","PAGEMODEL",0,0);
		m_modelgel.p_Show();
		final c_GelModel m=bb_std_lang.as(c_GelModel.class,m_modelgel.p_GetElement(1));
		m.m_tris=m_tris;
		m.m_verts=new float[m_vcount*6];
		// m_modelgel must be set first, since p_Update6 does nothing while it is null.
		p_Update6(0);
		return 0;
	}
	public final int p_Deactivate2(){
		if(m_modelgel!=null){
			m_modelgel.p_Hide();
		}
		m_modelgel=null;
		return 0;
	}
	public final int p_Update6( int frame){
		if(m_modelgel!=null){
			frame=bb_math2.g_Clamp(frame,0,419);
			final c_GelModel m=bb_std_lang.as(c_GelModel.class,m_modelgel.p_GetElement(1));
			final c_GelDraw f=bb_std_lang.as(c_GelDraw.class,m_modelgel.p_GetElement(0));
			// Integer division: frame 100 gives 320 - 10000/200 = 270.
			f.m_trans.m_x=(int)(320-frame*frame/ 200);
			
			final float[] src=m_verts[frame];
			int i=0;
			final float[] vs=m.m_verts;
			int j=0;
			final float screenVScale=m_vscale*1136.0f / c_VirtualDisplay.m_Display.m_device_ss_Height;
			// Frame 40 gives 0.5, so lighting 42.5 and ambient 211.5; from frame 80 on both stay
			// fixed.
			final float lightEffect=bb_math2.g_Clamp(frame,0,80)/ 80.0f;
			final float lighting=bb_functions.g_Lerp(0.0f,85.0f,lightEffect);
			final float ambient=bb_functions.g_Lerp(254.0f,169.0f,lightEffect);
			final c_Image img=m.m_source.m_image;
			while(i<bb_std_lang.length(src)){
				// Four source floats become six model floats: position, u, v and a light value.
				vs[j]=-src[i];
				vs[j+1]=1.0f-src[i+2];
				vs[j+2]=src[i+1];
				// UVs always come from frame 0, so the texture stays fixed to the flat page while
				// positions move.
				vs[j+3]=((float)(img.p_MungeU(m_verts[0][i]*m_uscale+m_uoffset))*0.99f);
				vs[j+4]=img.p_MungeV(m_verts[0][i+2]*screenVScale+m_voffset);
				vs[j+5]=src[i+3]*lighting+ambient;
				i=i+4;
				j=j+6;
			}
		}
		return 0;
	}
}
