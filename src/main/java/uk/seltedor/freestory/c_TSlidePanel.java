/*
 * Draws a gadget panel as a tinted, stretched rectangle with an optional body strip beneath it, or
 * as an image when one is set. The panel eases toward a target position, and when scrolling is
 * enabled it can be dragged sideways and then picks a child panel to slide to. p_Update eases m_x
 * and m_y, drags by changing the offset through p_OffsetPosition, and on release stores the chosen
 * target in m_slidex. p_Draw adds the same m_xoff and m_yoff, so any drag shows at once.
 */
package uk.seltedor.freestory;

class c_TSlidePanel extends c_TGadget{
	int m_style=0;
	float m_body=0.0f;
	int m_bodystyle=0;
	float m_bodyalph=.0f;
	boolean m_canscroll=false;
	boolean m_touching=false;
	float m_tstartx=.0f;
	float m_tstarty=.0f;
	float m_touchw=.0f;
	float m_slidex=.0f;
	/**
	 * Sets both the current and target positions to the given x and y, so a new panel starts at
	 * rest and p_Update's easing does nothing until m_desx or m_desy changes.
	 */
	public static c_TSlidePanel m_CreatePanel(String t_name,String t_txt,int t_x,int t_y,
		int t_w,int t_h,String t_col,String t_txtcol,float t_alph,
		int t_style,int t_body,int t_bodystyle,float t_bodyalph,
		int t_fntsize,c_ImageAsset t_img){
		c_TSlidePanel t_p=((new c_TSlidePanel()).m_TSlidePanel_new());
		t_p.m_name=t_name;
		t_p.m_x=(float)(t_x);
		t_p.m_desx=(float)(t_x);
		t_p.m_y=(float)(t_y);
		t_p.m_desy=(float)(t_y);
		t_p.m_w=t_w;
		t_p.m_h=t_h;
		t_p.m_alph=t_alph;
		t_p.m_colour=t_col;
		t_p.m_txtcolour=t_txtcol;
		t_p.m_style=t_style;
		t_p.m_body=(float)(t_body);
		t_p.m_bodystyle=t_bodystyle;
		t_p.m_bodyalph=t_bodyalph;
		t_p.m_fntsize=bb_various.g_ValidateMinMax(t_fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
		t_p.p_SetText2(t_txt,"",-1,-1,1.0f);
		t_p.m_image=t_img;
		return t_p;
	}
	public final c_TSlidePanel m_TSlidePanel_new(){
		super.m_TGadget_new();
		return this;
	}
	@Override public final void p_Draw(){
		if(m_hidden!=0){
			return;
		}
		int t_x=(int)(m_x+m_xoff);
		int t_y=(int)(m_y+m_yoff);
		// Culls the panel when it lies wholly left of the screen or starts past x=640; the
		// right-hand test looks only at the panel's left edge.
		if(t_x+(float)(m_w)<0.0f || (float)(t_x)>640.0f){
			return;
		}
		bb_various.g_SetHexColour(m_colour);
		// With an image set, only the image is drawn at the global scale, with no text and no body
		// strip, and whatever alpha is current applies.
		if(m_image!=null){
			bb_graphics.g_DrawImage2(m_image.p_GetAsset(),(float)(t_x),(float)(t_y),0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
		}else{
			bb_various.g_SetHexColour(m_colour);
			bb_graphics.g_SetAlpha(m_alph,0);
			// Stretches the shared gadget image to m_w by m_h using scale factors m_w/width and
			// m_h/height; a 64-pixel source and m_w=320 give an x scale of 5.
			bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(),(float)(t_x),(float)(t_y),0,0,
				c_TGadget.m_imgGadget.p_Width(),c_TGadget.m_imgGadget.p_Height(),0.0f,
				(float)(m_w)/(float)(c_TGadget.m_imgGadget.p_Width()),(float)(m_h)/
				(float)(c_TGadget.m_imgGadget.p_Height()),0);
			p_DrawGadgetText(0);
			// The body strip sits directly under the header at y+m_h, is m_body pixels tall and
			// uses its own alpha.
			if(m_body>0.0f){
				bb_graphics.g_SetAlpha(m_bodyalph,0);
				bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(),(float)(t_x),(float)(t_y+m_h),
					0,0,c_TGadget.m_imgGadget.p_Width(),c_TGadget.m_imgGadget.p_Height(),0.0f,
					(float)(m_w)/(float)(c_TGadget.m_imgGadget.p_Width()),m_body/
					(float)(c_TGadget.m_imgGadget.p_Height()),0);
			}
		}
		// Resets colour and alpha so later drawing is not tinted or faded by this panel.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
		bb_graphics.g_SetAlpha(1.0f,0);
	}
	@Override public final int p_Hit(){
		return 0;
	}
	@Override public final void p_Update(){
		// Moves a tenth of the remaining distance on each call; from x=0 toward 100 the steps are
		// 10, 19, then 27.1.
		if(m_desx!=m_x){
			m_x+=(m_desx-m_x)*0.1f;
		}
		if(m_desy!=m_y){
			m_y+=(m_desy-m_y)*0.1f;
		}
		if(!m_canscroll){
			return;
		}
		if(!m_touching){
			// A press starts a drag when it lands on the panel itself or on any child that is a
			// c_TPanel.
			if(c_TScreen.m_mdown!=0){
				if(p_MouseOver()!=0){
					m_touching=true;
				}else{
					c_Enumerator7 t_=p_GetChildren().p_ObjectEnumerator();
					while(t_.p_HasNext()){
						c_TGadget t_g=t_.p_NextObject();
						if(bb_std_lang.as(c_TPanel.class,t_g)!=null && t_g.p_MouseOver()!=0){
							m_touching=true;
						}
					}
				}
				if(m_touching){
					m_tstartx=(float)(c_TScreen.m_mx);
					m_tstarty=(float)(c_TScreen.m_my);
				}
			}
		}else{
			if(c_TScreen.m_mdown!=0){
				// The pointer's horizontal change since the last frame is added to the offset,
				// which is held between -m_touchw and 0. The start point is then reset, so each
				// frame adds only its own movement; xoff=-100 with the pointer moving from 200 to
				// 150 gives -150.
				if(m_tstartx!=(float)(c_TScreen.m_mx)){
					p_OffsetPosition(bb_various.g_ValidateMinMaxFloat(m_xoff+((float)(c_TScreen.m_mx)-
						m_tstartx),-m_touchw,0.0f),0.0f);
					m_tstartx=(float)(c_TScreen.m_mx);
					m_tstarty=(float)(c_TScreen.m_my);
				}
				// Returning while the pointer is held means the release branch below runs only on
				// the first update after release.
				return;
			}
			c_Enumerator7 t_2=m_children.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_TGadget t_g2=t_2.p_NextObject();
				// On release, the first child panel on the same row whose visible x lies within
				// ±320 sets m_slidex to its negated x. If none does, m_slidex falls back to -m_x.
				if(bb_std_lang.as(c_TPanel.class,t_g2)!=null && t_g2.m_y==m_y){
					if(t_g2.m_x+t_g2.m_xoff>-320.0f && t_g2.m_x+t_g2.m_xoff<320.0f){
						m_slidex=-t_g2.m_x;
						m_touching=false;
						return;
					}
				}
			}
			m_slidex=-m_x;
			m_touching=false;
		}
	}
}
