/*
 * A gadget drawn as a stretched gadget image with an optional body strip below. Once other gadgets
 * are chained to it, it scrolls horizontally. Update eases y toward desy and tracks a drag that
 * moves the offset within minus the chained widths and zero. On release it picks a slide target
 * and eases toward it. m_touching, m_tstartx and m_slidex carry the drag state across frames.
 */
package uk.seltedor.freestory;

class c_TPanel extends c_TGadget{
	float m_body=.0f;
	float m_bodyalph=.0f;
	float m_touchw=.0f;
	float m_slidex=.0f;
	float m_tstartx=.0f;
	float m_tstarty=.0f;
	boolean m_canscroll=false;
	boolean m_touching=false;
	int m_style=0;
	int m_bodystyle=0;
	//Functions
	public static c_TPanel m_CreatePanel(String name,String txt,int x,int y,int w,int h,String col,String txtcol,float alph,int style,int body,int bodystyle,float bodyalph,int fntsize,c_ImageAsset img){
		c_TPanel p=(new c_TPanel().m_TPanel_new());
		p.m_name=name;
		p.m_x=x;
		p.m_desx=x;
		p.m_y=y;
		p.m_desy=y;
		p.m_w=w;
		p.m_h=h;
		p.m_alph=alph;
		p.m_colour=col;
		p.m_txtcolour=txtcol;
		p.m_style=style;
		p.m_body=(float)(body);
		p.m_bodystyle=bodystyle;
		p.m_bodyalph=bodyalph;
		// The font size is clamped to a valid index into c_TScreen.m_myfont.
		p.m_fntsize=bb_various.g_ValidateMinMax(fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
		p.p_SetText2(txt,"",-1,-1,1.0f);
		p.m_image=img;
		return p;
	}
	public final c_TPanel m_TPanel_new(){
		super.m_TGadget_new();
		return this;
	}
	/**
	 * Each chained gadget's width extends the scroll range held in m_touchw.
	 */
	public final int p_ChainPanel(c_TGadget p){
		bb_various.g_Applog("ChainPanel:"+p.m_name);
		this.m_children.p_AddLast18(p);
		this.m_canscroll=true;
		this.m_touchw+=p.m_w;
		return 0;
	}
	@Override
	public final void p_Draw(){
		if(this.m_hidden==0){
			int x=(int)(this.m_x+this.m_xoff);
			int y=(int)(this.m_y+this.m_yoff);
			// Skip drawing when off screen
			if(x+this.m_w<0.0f){ return; }
			if(x>640.0f){ return; }
			bb_various.g_SetHexColour(this.m_colour);
			if(this.m_image!=null){
				bb_graphics.g_DrawImage2(this.m_image.p_GetAsset(),(float)(x),(float)(y),0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
			}else{
				bb_various.g_SetHexColour(this.m_colour);
				bb_graphics.g_SetAlpha(this.m_alph,0);
				// The scale factors stretch the image to w by h; for example, a 32-pixel image
				// with w 320 scales by 10.
				bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(),(float)(x),(float)(y),0,0,c_TGadget.m_imgGadget.p_Width(),c_TGadget.m_imgGadget.p_Height(),0.0f,this.m_w/c_TGadget.m_imgGadget.p_Width(),this.m_h/c_TGadget.m_imgGadget.p_Height(),0);
				this.p_DrawGadgetText(0);
				if(this.m_body>0.0f){
					bb_graphics.g_SetAlpha(this.m_bodyalph,0);
					// The body is drawn below the header, m_body pixels tall, at its own alpha.
					bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(),(float)(x),y+this.m_h,0,0,c_TGadget.m_imgGadget.p_Width(),c_TGadget.m_imgGadget.p_Height(),0.0f,this.m_w/c_TGadget.m_imgGadget.p_Width(),(this.m_body)/(float)(c_TGadget.m_imgGadget.p_Height()),0);
				}
			}
			// Colour and alpha are reset so later drawing is not tinted.
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			bb_graphics.g_SetAlpha(1.0f,0);
		}
	}
	@Override
	public final int p_Hit(){
		// Always returns 0, so the panel never reports a hit.
		return 0;
	}
	@Override
	public final void p_Update(){
		if(this.m_desy!=this.m_y){
			// Moves a tenth of the remaining distance each update: from y 0 toward 100 gives 10,
			// 19, 27.1.
			this.m_y+=(this.m_desy-this.m_y)*0.1f;
		}
		if(this.m_canscroll){
			if(!this.m_touching){
				// A press starts a drag if it is over this panel or over any child that is a
				// panel. The start point is recorded and the method returns, so no easing happens
				// that frame.
				if(c_TScreen.m_mdown!=0){
					if(this.p_MouseOver()!=0){
						this.m_touching=true;
					}else{
						c_Enumerator7 t_children=this.p_GetChildren().p_ObjectEnumerator();
						while(t_children.p_HasNext()){
							c_TGadget t_g=t_children.p_NextObject();
							if(bb_std_lang.as(c_TPanel.class,t_g)!=null){
								if(t_g.p_MouseOver()!=0){ this.m_touching=true; }
							}
						}
					}
					if(this.m_touching){
						this.m_tstartx=c_TScreen.m_mx;
						this.m_tstarty=c_TScreen.m_my;
						return;
					}
				}
				if(this.m_xoff!=this.m_slidex){
					// While not dragging, m_xoff eases a tenth of the way toward m_slidex and is
					// applied via p_OffsetPosition.
					this.m_xoff+=(this.m_slidex-this.m_xoff)*0.1f;
					this.p_OffsetPosition(this.m_xoff,0.0f);
				}
			}else{
				if(c_TScreen.m_mdown==0){
					// Snap to the first child panel on screen, else back to own position
					this.m_slidex=-this.m_x;
					c_Enumerator7 t_children2=this.m_children.p_ObjectEnumerator();
					while(t_children2.p_HasNext()){
						c_TGadget t_g2=t_children2.p_NextObject();
						if(bb_std_lang.as(c_TPanel.class,t_g2)!=null){
							if(t_g2.m_y==this.m_y){
								if(t_g2.m_x+t_g2.m_xoff>-320.0f){
									if(t_g2.m_x+t_g2.m_xoff<320.0f){
										this.m_slidex=-t_g2.m_x;
										break;
									}
								}
							}
						}
					}
					this.m_touching=false;
				}else{
					if(this.m_tstartx!=c_TScreen.m_mx){
						// The drag delta is added to the offset, clamped to between -m_touchw and
						// 0. Example: m_touchw 640, offset -600, delta -100 gives -640.
						float t_nx=this.m_xoff+(c_TScreen.m_mx-this.m_tstartx);
						t_nx=bb_various.g_ValidateMinMaxFloat(t_nx,-this.m_touchw,0.0f);
						this.p_OffsetPosition(t_nx,0.0f);
						// The start point resets on each move, so each delta covers one frame.
						this.m_tstartx=c_TScreen.m_mx;
						this.m_tstarty=c_TScreen.m_my;
					}
				}
			}
		}
	}
}
