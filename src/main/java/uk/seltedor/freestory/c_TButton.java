/*
 * A clickable GUI button gadget, built by the static factory from position, size, colours, text
 * and an optional icon or image. Each update eases the button toward its destination and can fire
 * a hit from the back key. A hit plays the click sound and reports the button's name to the GUI
 * interface. Drawing picks one background source, tints it green while pressed, then draws icon
 * and text or text alone.
 */
package uk.seltedor.freestory;

//Class TButton
class c_TButton extends c_TGadget
{
	int m_style = 0;
	boolean m_back = false;
	boolean m_highlightOnClick = false;
	
	public final c_TButton m_TButton_new()
	{
		super.m_TGadget_new();
		return this;
	}
	public final void p_SetHighlightOnClick(boolean flag)
	{
		m_highlightOnClick = flag;
	}
	public static c_TButton m_CreateButton(String name,String txt,int x,int y,int w,int h,int alive,int fntsize,String col,String txtcol,c_ImageAsset icon,String hit,float alph,int style,String tooltip, c_ImageAsset btnimage, boolean flagBackKeyClick)
	{
		c_TButton b=new c_TButton().m_TButton_new();
		b.m_name=name;
		b.m_x=x;
		b.m_desx=x;
		b.m_y=y;
		b.m_desy=y;
		b.m_w=w;
		b.m_h=h;
		b.m_alph=alph;
		b.m_alive=alive;
		// Clamps the size to a valid index into c_TScreen.m_myfont, so with three fonts a request
		// of 7 becomes 2.
		b.m_fntsize=bb_various.g_ValidateMinMax(fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
		b.m_colour=col;
		b.m_txtcolour=txtcol;
		b.m_style=style;
		b.m_back=flagBackKeyClick;
		// Every factory-built button highlights while pressed.
		b.p_SetHighlightOnClick(true);		
		b.p_SetText2(txt,"",-1,-1,1.0f);
		if(btnimage!=null) {
			// Custom passed in button image
			b.m_image=btnimage;
		}else if(style!=1) {
			// Style 1 buttons draw without the default image
			b.m_useDefaultImg=true;
		}
		if((icon)!=null){b.p_SetIcon(icon,2,2,"FFFFFF",1.0f);}	
		return b;
	}
	@Override
	public final int p_Hit()
	{
		bb_various.g_PlayMySound(c_TScreen.m_sndClick,1,0,1.0f,1.0f,true);
		c_GUIInterface.m_Get().p_HitGadget(m_name,"");
		return 0;
	}
	@Override
	public final void p_Update()
	{
		super.p_Update();
		// Moves a tenth of the remaining gap per update, so x=0 toward 100 goes 10, 19, 27.1 and
		// slows as it nears.
		if(m_desx!=m_x){m_x+=(m_desx-m_x)*0.1f;}
		if(m_desy!=m_y){m_y+=(m_desy-m_y)*0.1f;}
		// Key 416 is the back key
		if((m_hidden)==0 && m_alive!=0 && m_back==true){
			if(bb_input.g_KeyHit(416)!=0){p_Hit();}
		}
	}
	@Override
	public final void p_Draw()
	{
		if((m_hidden)!=0){return;}
		int x=(int)(m_x+m_xoff),y=(int)(m_y+m_yoff);
		// Skips drawing when the button lies wholly left of 0 or starts right of 640.
		if(x+m_w<0.0f || x>640.0f){return;}
		float scl = FreeStoryGlobals.g_drawscl;
		// Style 6 draws no button background
		if(m_style!=6){
			// A black shadow at 30% alpha, offset 2 pixels, is drawn only for the plain
			// default-image case.
			if(c_TScreen.m_legacyButtonImage==null && m_image==null) {
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f,0);
				bb_graphics.g_SetAlpha(m_alph*0.3f,0);
				bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(),x+2,y+2,0,0,c_TGadget.m_imgGadget.p_Width(),c_TGadget.m_imgGadget.p_Height(),0.0f,m_w/c_TGadget.m_imgGadget.p_Width(),m_h/c_TGadget.m_imgGadget.p_Height(),0);
			}
			bb_various.g_SetHexColour(m_colour);
			bb_graphics.g_SetAlpha(m_alph,0);
			
			// Carries the tint and alpha into the strata path, which takes its colour from this
			// object.
			c_GColour gCol = new c_GColour().m_GColour_new(m_colour);
			gCol.m_a = m_alph;
			
			// The highlight shows only while this button is the active gadget and the mouse is
			// held.
			if(m_highlightOnClick==true && c_TGadget.m_activegadget==this && c_TScreen.m_mdown!=0){
				bb_various.g_SetHexColour("00FF00");
				bb_graphics.g_SetAlpha(0.75f,0);
				
				// Same highlight for the colour passed to the strata
				gCol.m_r = 0.0f;
				gCol.m_g = 255.0f;
				gCol.m_b = 0.0f;
				gCol.m_a = 0.75f;
			}
			
			// Source order: own image, then legacy strata image, then the scaled shared gadget
			// image.
			if (m_useDefaultImg==false && m_image!=null && m_image.p_GetAsset() !=null) {
				bb_graphics.g_DrawImage2(m_image.p_GetAsset(),x,y,0,scl,scl,0);
			}else if(m_useDefaultImg==false && c_TScreen.m_legacyButtonImage!=null) { 
				c_TScreen.m_AddToOldStrata(c_TScreen.m_legacyButtonImage,(float)(x),(float)(y),m_w*scl,m_h*scl,0,0,gCol,1,771);
				// Draws the packet just added, keeping it in order with the surrounding immediate
				// draws.
				c_TScreen.m_oldUIStrata.p_GetLayerPacket().p_DrawLastPacket();
			} else {
				bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(),x,y,0,0,c_TGadget.m_imgGadget.p_Width(),c_TGadget.m_imgGadget.p_Height(),0.0f,m_w/c_TGadget.m_imgGadget.p_Width(),m_h/c_TGadget.m_imgGadget.p_Height(),0);
			}
			// Resets colour and alpha so later drawing is not tinted.
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			bb_graphics.g_SetAlpha(1.0f,0);
		}
		// The icon path draws the text as well.
		if((m_icon)!=null && m_icon.p_GetAsset() !=null){
			p_DrawGadgetIconAndText();
		}else if(m_txt.length()!=0){
			p_DrawGadgetText(0);
		}
	}
}
