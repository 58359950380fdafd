package uk.seltedor.freestory;

//DrawOb handles drawing back to front
class DrawOb implements DepComparable
{
	static DrawObList glist;
	
	float x=0.0F;
	float y=0.0F;
	float z=0.0F;
	float z2=0.0F;
	Image img=null;
	int frame=0;
	int level=0;
	float alph=0.0F;
	int rot=0;
	String col="";
	float sclx=0.0F;
	float scly=0.0F;
	int blend=0;
	String txt="";
	float w=0.0F;
	float h=0.0F;

	public static int addDrawOb(Image obImg,float obX,float obY,float obZ,int frm,int lvl,float alph,int rot,String col,float sclx,float scly,int blend,float obZ2,String txt,int rectW,int rectH)
	{
		if (glist==null) {
			glist=new DrawObList().init();
		}

		DrawOb ob=new DrawOb().init();
		ob.x=obX;
		ob.y=obY;
		ob.z=obZ;
		ob.z2=obZ2;
		ob.img=obImg;
		ob.frame=frm;
		ob.level=lvl;
		ob.alph=alph;
		ob.rot=rot;
		ob.col=col;
		// Scales are stored at 75% of what is passed in, and renderAll multiplies them by
		// GScreen.drawingScale.
		ob.sclx=0.75F*sclx;
		ob.scly=0.75F*scly;
		ob.blend=blend;
		ob.txt=txt;
		ob.w=rectW;
		ob.h=rectH;

		glist.addLast(ob);

		return 0;
	}
	
	public static int renderAll()
	{
		if (glist!=null)
		{
			DrawOb.sort();

			DrawObEnumerator it=glist.objectEnumerator();
			while (it.hasNext())
			{
				DrawOb ob=it.nextObject();
				
				ColourUtils.setHexColour(ob.col);
				bb_graphics.g_SetAlpha(bb_various.g_ValidateMinMaxFloat(ob.alph,0.0f,1.0f),0);

				if (ob.img!=null)
				{
					// z lifts the image up the screen by that many pixels.
					bb_graphics.g_DrawImage2(ob.img,ob.x,ob.y-ob.z,ob.rot,ob.sclx*c_GScreen.m_drawingScale,ob.scly*c_GScreen.m_drawingScale,ob.frame);
				}
				else if (ob.txt.length()==0)
				{
					if (ob.z2!=0)
						bb_graphics.g_DrawLine(ob.x,ob.y,ob.z,ob.z2);
					else if (ob.w!=0)
						bb_graphics.g_DrawRect(ob.x,ob.y,ob.w,ob.h);
				}
			}
			glist.clear();

			// Colour and alpha are reset to opaque white for later drawing.
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			bb_graphics.g_SetAlpha(1.0f,0);
		}
		return 0;
	}
	
	public static int sort()
	{
		if (glist!=null) glist.sort3(false,null);
		return 0;
	}
	
	public final DrawOb init()
	{
		return this;
	}
	
	/**
	 * Orders entries by level, then y, then z. Ties at every step compare as 0.
	 */
	@Override
	public final int compare9(Object otherObj)
	{		
		return bb_std_lang.as(DrawOb.class,otherObj).level<level ? 1 : 
			(bb_std_lang.as(DrawOb.class,otherObj).level>level ? -1 : 
				(bb_std_lang.as(DrawOb.class,otherObj).y<y ? 1 : 
					(bb_std_lang.as(DrawOb.class,otherObj).y>y ? -1 : 
						(bb_std_lang.as(DrawOb.class,otherObj).z<z ? 1 : 
							(bb_std_lang.as(DrawOb.class,otherObj).z>z ? -1 : 0)))));
	}
}
