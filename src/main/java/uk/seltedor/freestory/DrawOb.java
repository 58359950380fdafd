/*
 * Queues draw requests during a frame in a static list created on first use, then renders and
 * empties it in one pass. m_RenderAll sorts the queue by level, then y, then z. Each entry is
 * drawn as an image, a line or a rectangle under its colour and clamped alpha. Afterwards the
 * colour is reset to opaque white.
 */
package uk.seltedor.freestory;

//DrawOb handles drawing back to front
class c_TDrawOb implements c_IDepComparable
{
	static c_ArrayList27 m_glist;
	
	float m_x=0.0F;
	float m_y=0.0F;
	float m_z=0.0F;
	float m_z2=0.0F;
	c_Image m_img=null;
	int m_frame=0;
	int m_level=0;
	float m_alph=0.0F;
	int m_rot=0;
	String m_col="";
	float m_sclx=0.0F;
	float m_scly=0.0F;
	int m_blend=0;
	String m_txt="";
	float m_w=0.0F;
	float m_h=0.0F;

	public static int m_AddDrawOb(c_Image obImg,float obX,float obY,float obZ,int frm,int lvl,float alph,int rot,String col,float sclx,float scly,int blend,float obZ2,String txt,int rectW,int rectH)
	{
		if (m_glist==null) {
			m_glist=new c_ArrayList27().m_ArrayList_new();
		}

		c_TDrawOb ob=new c_TDrawOb().m_TDrawOb_new();
		ob.m_x=obX;
		ob.m_y=obY;
		ob.m_z=obZ;
		ob.m_z2=obZ2;
		ob.m_img=obImg;
		ob.m_frame=frm;
		ob.m_level=lvl;
		ob.m_alph=alph;
		ob.m_rot=rot;
		ob.m_col=col;
		// Requested scales are stored at 0.75 and multiplied by c_GScreen.m_drawingScale at render
		// time: scale 1 at drawing scale 2 draws at 1.5.
		ob.m_sclx=0.75F*sclx;
		ob.m_scly=0.75F*scly;
		ob.m_blend=blend;
		ob.m_txt=txt;
		ob.m_w=rectW;
		ob.m_h=rectH;

		m_glist.p_AddLast(ob);

		return 0;
	}
	
	public static int m_RenderAll()
	{
		if (m_glist!=null)
		{
			c_TDrawOb.m_Sort();

			c_IDepEnumerator24 it=m_glist.p_ObjectEnumerator();
			while (it.p_HasNext())
			{
				c_TDrawOb ob=it.p_NextObject();
				
				c_ColourUtils.m_SetHexColour(ob.m_col);
				bb_graphics.g_SetAlpha(bb_various.g_ValidateMinMaxFloat(ob.m_alph,0.0f,1.0f),0);

				if (ob.m_img!=null)
				{
					// Images are drawn at y minus z, so z lifts a sprite up the screen while
					// sorting still uses its ground y.
					bb_graphics.g_DrawImage2(ob.m_img,ob.m_x,ob.m_y-ob.m_z,ob.m_rot,ob.m_sclx*c_GScreen.m_drawingScale,ob.m_scly*c_GScreen.m_drawingScale,ob.m_frame);
				}
				else if (ob.m_txt.length()==0)
				{
					// Without an image or text, z and z2 are the line's end point; a z2 of 0 falls
					// through to the rectangle test, and a zero width draws nothing.
					if (ob.m_z2!=0)
						bb_graphics.g_DrawLine(ob.m_x,ob.m_y,ob.m_z,ob.m_z2);
					else if (ob.m_w!=0)
						bb_graphics.g_DrawRect(ob.m_x,ob.m_y,ob.m_w,ob.m_h);
				}
			}
			// Clearing means every object must queue itself again each frame.
			m_glist.p_Clear();

			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			bb_graphics.g_SetAlpha(1.0f,0);
		}
		return 0;
	}
	
	public static int m_Sort()
	{
		if (m_glist!=null) m_glist.p_Sort3(false,null);
		return 0;
	}
	
	public final c_TDrawOb m_TDrawOb_new()
	{
		return this;
	}
	
	@Override
	public final int p_Compare9(Object otherObj)
	{		
		// Compares by level, then y, then z, returning 1 when this entry has the larger value and
		// 0 when all three match.
		return bb_std_lang.as(c_TDrawOb.class,otherObj).m_level<m_level ? 1 : 
			(bb_std_lang.as(c_TDrawOb.class,otherObj).m_level>m_level ? -1 : 
				(bb_std_lang.as(c_TDrawOb.class,otherObj).m_y<m_y ? 1 : 
					(bb_std_lang.as(c_TDrawOb.class,otherObj).m_y>m_y ? -1 : 
						(bb_std_lang.as(c_TDrawOb.class,otherObj).m_z<m_z ? 1 : 
							(bb_std_lang.as(c_TDrawOb.class,otherObj).m_z>m_z ? -1 : 0)))));
	}
}
