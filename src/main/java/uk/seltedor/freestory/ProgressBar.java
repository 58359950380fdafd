/*
 * Draws an animated percentage bar gadget. p_SetPercent sets the target value, and p_Update eases
 * the displayed value (m_livepercent) toward it while fading a ghost of the previous value. p_Draw
 * renders one of three styles: a centre-split bar, a plain left-to-right fill with ghost, second
 * value and glow, or a row of ten icons with optional boost icons. All values are held within 0 to
 * 100.
 */
package uk.seltedor.freestory;

class c_TProgressBar extends c_TGadget {
	float 	m_percent=0, m_livepercent=0, m_oldpercent=0;
	int 		m_oldfillfade=0;
	float 		m_oldfillalpha =0,m_percent2=0;

	String   m_fillcolour="", m_oldfillcolour="";
	int 		m_style=0;
	c_Image m_fillicon = null;

	boolean 	m_drawcontainer = false;
	boolean 	m_fillstylesplit = false;
	String   	m_fillcolour2 = "";

	c_Image m_boosticon = null;
	int 		m_numboost = 0;

	public final c_TProgressBar m_TProgressBar_new() {
		super.m_TGadget_new();
		return this;
	}



	/**
	 * With forceupdate the bar jumps straight to the new value, with no animation or ghost.
	 * Otherwise the previous target becomes the ghost at full alpha, and the displayed value
	 * animates toward the new one in p_Update.
	 */
	public final int p_SetPercent(float prc,boolean forceupdate, float prc2) {
		if (forceupdate==true) {
			m_percent = prc;
			m_livepercent = bb_various.g_ValidateMinMaxFloat(prc,0,100.0f);
			m_oldpercent = prc;
		} else {
			m_oldpercent = m_percent;
			m_oldfillfade = 1;
			m_oldfillalpha = 1;
			m_percent = prc;
		}
		m_percent = bb_various.g_ValidateMinMaxFloat(m_percent,0,100.0f);
		m_oldpercent = bb_various.g_ValidateMinMaxFloat(m_oldpercent,0,100.0f);
		m_percent2 = bb_various.g_ValidateMinMaxFloat(prc2,0,100.0f);
		return 0;
	}


	public static c_TProgressBar m_CreateProgressBar(String name,String txt,int x,int y,int width,
		int height,String col,String fillcol,String txtcol,float alph, int style, c_Image fillicon,
		int fntsize,boolean drawcontainer,boolean fillsplit) {
		c_TProgressBar p = new c_TProgressBar().m_TProgressBar_new();
		p.m_name = name;
		p.m_x = x;
		p.m_desx = x;
		p.m_y = y;
		p.m_desy = y;
		p.m_w = width;
		p.m_h = height;
		p.m_alph = alph;
		p.m_colour=col;
		p.m_fillcolour = fillcol;
		p.m_oldfillcolour = "FF0000";
		p.m_style = style;
		p.m_fillicon = fillicon;
		// Starts forced to 1%, so a new bar shows no opening animation.
		p.p_SetPercent(1,true,0);
		p.m_fntsize = bb_various.g_ValidateMinMax(fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
		p.p_SetText2(txt, txtcol, 2, -1, 1);
		p.m_drawcontainer = drawcontainer;
		if (drawcontainer) {
			p.m_image = p.p_LoadGadgetImage("Images/Interface/Buttons/prg_container.png");
		} else {
			// Without a container the bar grows by 4 pixels on every side, which offsets the
			// 4-pixel inset the track is drawn with.
			p.m_x -= 4;
			p.m_y -= 4;
			p.m_w += 8;
			p.m_h += 8;
		}
		p.m_fillstylesplit = fillsplit;
		return p;
	}

	public final int p_SetColours(String col,String fillcol,String oldfillcol,String fillcol2) {
		// An empty string leaves that colour unchanged.
		if (col.compareTo("")!=0) {
			m_colour = col;
		}
		if (fillcol.compareTo("")!=0) {
			m_fillcolour = fillcol;
		}
		if (oldfillcol.compareTo("")!=0) {
			m_oldfillcolour = oldfillcol;
		}
		if (fillcol2.compareTo("")!=0) {
			m_fillcolour2 = fillcol2;
		}
		return 0;
	}

	@Override public final void p_Update() {
		
		if (m_desx!=m_x) {
			// Position eases by 10% of the remaining distance per update.
			m_x = m_x + ((m_desx - m_x) * 0.1f);
		}
		if (m_desy!=m_y) {
			m_y = m_y + ((m_desy - m_y) * 0.1f);
		}
		if(m_hidden==0) {
			float diff = m_percent - m_livepercent;
			if (diff<0) {
				diff = m_livepercent - m_percent;
			}


			if (m_livepercent<m_percent) {
				// Rising moves 1.5% of the gap per update, kept within 0.1 to 4; falling moves
				// 2.5%, kept within 0.25 to 4. With a gap of 50 that is 0.75 up or 1.25 down, and
				// the last step is clamped so the value never overshoots.
				float spd = (diff * 0.015f);
				spd = bb_various.g_ValidateMinMaxFloat(spd, 0.1f, 4.0f);
				m_livepercent += spd;
				if (m_livepercent>m_percent) {
					m_livepercent = m_percent;
				}
			} else if (m_livepercent>m_percent) {
				float spd = (diff * 0.025f);
				spd = bb_various.g_ValidateMinMaxFloat(spd, 0.25f, 4.0f);
				m_livepercent -= spd;
				if (m_livepercent<m_percent) {
					m_livepercent = m_percent;
				}
			}
			// The ghost fades by 0.005 per update, taking 200 updates to go from 1 to 0. Once it
			// is gone, or if no fade has started, the ghost value snaps to the target and stops
			// drawing.
			if ((m_oldfillalpha > 0) && (m_oldfillfade!=0)) {
				m_oldfillalpha -= 0.005f;
				if (m_oldfillalpha<0) {
					m_oldfillalpha = 0;
				}
			} else {
				m_oldpercent = m_percent;
			}
		}
	}

	@Override public final void p_Draw() {

		if (!(m_hidden!=0)) {
			int px = (int) (m_x + m_xoff);
			int py = (int) (m_y + m_yoff);

			// Skips drawing when the bar lies wholly outside a 640-pixel-wide area horizontally.
			if (((px + m_w) < 0) || (px > 640)) {
				return;
			}

			if (m_drawcontainer) {
				bb_various.g_SetHexColour(m_colour);
				bb_graphics.g_SetAlpha(1,0);
				if(m_image!=null) {
					if(m_image.p_GetAsset()!=null) {
						bb_graphics.g_DrawImageRect2(m_image.p_GetAsset(),px,py,0,0,m_image.p_Width(),m_image.p_Height(),0,m_w/m_image.p_Width(),m_h/m_image.p_Height(),0);
					}
				}
			}
			bb_various.g_SetHexColour("666666");
			// Grey track inset 4 pixels. Fills are inset 6 pixels, so one percent is (m_w - 12) /
			// 100 pixels, which is 2 pixels for a width of 212.
			bb_graphics.g_DrawImageRect2(m_imgGadget.p_GetAsset(),px+4,py+4,0,0,m_imgGadget.p_Width(),m_imgGadget.p_Height(),0,(m_w-8)/m_imgGadget.p_Width(),(m_h-8)/m_imgGadget.p_Height(),0);

			if(m_fillstylesplit) {
				// Split style grows from the centre. Above 50 it fills rightwards by the excess in
				// the fill colour; otherwise it fills leftwards by the shortfall in the old fill
				// colour. With width 212 and 30%, 40 pixels are drawn left of centre.
				if (m_livepercent > 50) {
					if (m_oldpercent>m_percent) {
						float wid = ((m_w - 12) / 100f) * (m_oldpercent - 50);
						bb_various.g_SetHexColour(m_oldfillcolour);
						bb_graphics.g_SetAlpha(m_oldfillalpha,0);
						bb_graphics.g_DrawImageRect2(m_imgGadget.p_GetAsset(),px+m_w/2,py+6,0,0,m_imgGadget.p_Width(),m_imgGadget.p_Height(),0,(wid)/m_imgGadget.p_Width(),(m_h-12)/m_imgGadget.p_Height(),0);
						bb_graphics.g_SetAlpha(1,0);
					}
					bb_various.g_SetHexColour(m_fillcolour);
					float wid = ((m_w - 12) / 100f) * (m_livepercent - 50);
					bb_graphics.g_DrawImageRect2(m_imgGadget.p_GetAsset(),px+m_w/2,py+6,0,0,m_imgGadget.p_Width(),m_imgGadget.p_Height(),0,(wid)/m_imgGadget.p_Width(),(m_h-12)/m_imgGadget.p_Height(),0);
				} else {
					bb_various.g_SetHexColour(m_oldfillcolour);
					float wid = ((m_w - 12) / 100f) * (50 - m_livepercent);
					bb_graphics.g_DrawImageRect2(m_imgGadget.p_GetAsset(),px + m_w / 2.0f - wid, py + 6,0,0,m_imgGadget.p_Width(),m_imgGadget.p_Height(),0,(wid)/m_imgGadget.p_Width(),(m_h-12)/m_imgGadget.p_Height(),0);
				}
				bb_graphics.g_SetColor(255f,255f,255f,0);
				bb_graphics.g_DrawLine(px + (m_w / 2.0f), py + 6, px + (m_w / 2.0f), py + (m_h - 6.0f));
			} else if(m_fillicon==null) {
				// The ghost of a higher previous value is drawn first, at fading alpha, so the
				// live fill covers its lower part.
				if(m_oldpercent>m_percent) {
					float wid = ((m_w - 12) / 100f) * (m_oldpercent);
					bb_various.g_SetHexColour(m_oldfillcolour);
					bb_graphics.g_SetAlpha(m_oldfillalpha, 0);
					bb_graphics.g_DrawImageRect2(m_imgGadget.p_GetAsset(), px + 6, py + 6,0,0,m_imgGadget.p_Width(),m_imgGadget.p_Height(),0,(wid)/m_imgGadget.p_Width(),(m_h-12)/m_imgGadget.p_Height(),0);
					bb_graphics.g_SetAlpha(1, 0);
				}
				float wid = ((m_w - 12) / 100f) * (m_livepercent);

				bb_various.g_SetHexColour(m_fillcolour);
				bb_graphics.g_DrawImageRect2(m_imgGadget.p_GetAsset(), px + 6, py + 6,0,0,m_imgGadget.p_Width(),m_imgGadget.p_Height(),0,(wid)/m_imgGadget.p_Width(),(m_h-12)/m_imgGadget.p_Height(),0);

				// The second value is drawn from the left edge, over the live fill.
				if(m_percent2>0) {
					wid = ((m_w - 12) / 100f) * (m_percent2);
					bb_various.g_SetHexColour(m_fillcolour2);
					bb_graphics.g_DrawImageRect2(m_imgGadget.p_GetAsset(), px + 6, py + 6,0,0,m_imgGadget.p_Width(),m_imgGadget.p_Height(),0,(wid)/m_imgGadget.p_Width(),(m_h-12)/m_imgGadget.p_Height(),0);
				}
				// Fading glow lines at the leading edge while the bar fills up
				if(m_livepercent<m_percent) {
					float diff = (m_percent-m_livepercent);
					// The glow is at full brightness when the gap is 5 or more, and its four
					// one-pixel lines step left at 100%, 75%, 50% and 25% of that.
					float alf = diff*0.2f;
					alf = bb_various.g_ValidateMinMaxFloat(alf,0,1);
					bb_graphics.g_SetColor(255f,255f,255f,0);
					int glowx = (int) (px + 6 + wid);
					bb_graphics.g_SetAlpha(alf, 0);
					bb_graphics.g_DrawLine(glowx, py + 6, glowx, py + m_h - 6.0f);
					glowx-=1;
					bb_graphics.g_SetAlpha(0.75f*alf, 0);
					bb_graphics.g_DrawLine(glowx, py + 6, glowx, py + m_h - 6.0f);
					glowx-=1;
					bb_graphics.g_SetAlpha(0.5f*alf, 0);
					bb_graphics.g_DrawLine(glowx, py + 6, glowx, py + m_h - 6.0f);
					glowx-=1;
					bb_graphics.g_SetAlpha(0.25f*alf, 0);
					bb_graphics.g_DrawLine(glowx, py + 6, glowx, py + m_h - 6.0f);
					glowx--;
					bb_graphics.g_SetAlpha(1, 0);
				}
			} else {
				// Icon style draws all ten icons in the fill colour, and the target percent only
				// places the boost icons. These end at the fill width and step left one icon width
				// each, so with width 112, 60% and two boosts they start at px+56 and px+46.
				int wid = (int) (((m_w-12)/100.0f)*(m_percent));
				float imw = (m_w-12)/10f;
				float imh = m_h-12f;
				bb_various.g_SetHexColour(m_fillcolour);
				for(int s=1;s<=10;s++) {
					bb_graphics.g_DrawImageRect2(m_fillicon,px+6+(s-1)*imw, py+6,0,0,m_fillicon.p_Width(),m_fillicon.p_Height(),0,imw/m_fillicon.p_Width(),imh/m_fillicon.p_Height(),0);
				}
				if(m_boosticon!=null) {
					if (m_numboost != 0) {
						bb_graphics.g_SetColor(255f,255f,255f,0);
						for (int i = 1; i <= m_numboost; i++) {
							bb_graphics.g_DrawImageRect2(m_boosticon, px + 6 + wid - i * imw, py + 6, 0, 0, m_boosticon.p_Width(), m_boosticon.p_Height(), 0, imw / m_boosticon.p_Width(), imh / m_boosticon.p_Height(), 0);
						}
					}
				}

			}
			if(m_txt.length()!=0){
				p_DrawGadgetText(0);
			} else {
				if(m_fillicon==null) {
					// With no text and no icons, the whole displayed percent, such as 42%, is set
					// only for this draw and then cleared, so the stored text stays empty.
					m_txt = String.valueOf((int) m_livepercent)+"%";
					p_DrawGadgetText(0);
					m_txt="";
				}
			}
		}
	}

	@Override
	public final int p_Hit() {
		return 0;
	}
}
