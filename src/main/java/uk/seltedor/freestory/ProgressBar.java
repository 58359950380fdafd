package uk.seltedor.freestory;

class ProgressBar extends c_TGadget {
	float 	percent=0, livepercent=0, oldpercent=0;
	int 		oldfillfade=0;
	float 		oldfillalpha =0,percent2=0;

	String   fillcolour="", oldfillcolour="";
	int 		style=0;
	Image fillicon = null;

	boolean 	drawcontainer = false;
	boolean 	fillstylesplit = false;
	String   	fillcolour2 = "";

	Image boosticon = null;
	int 		numboost = 0;

	public final ProgressBar initProgressBar() {
		super.initGadget();
		return this;
	}



	/**
	 * A forced update snaps all three values with no animation. Otherwise the previous value stays
	 * as a ghost fill that fades from full alpha. Inputs are clamped to 0..100.
	 */
	public final int setPercent(float prc,boolean forceupdate, float prc2) {
		if (forceupdate==true) {
			percent = prc;
			livepercent = prc;
			oldpercent = prc;
		} else {
			oldpercent = percent;
			oldfillfade = 1;
			oldfillalpha = 1;
			percent = prc;
		}
		percent = bb_various.g_ValidateMinMaxFloat(percent,0,100.0f);
		oldpercent = bb_various.g_ValidateMinMaxFloat(oldpercent,0,100.0f);
		percent2 = bb_various.g_ValidateMinMaxFloat(prc2,0,100.0f);
		return 0;
	}


	public static ProgressBar createProgressBar(String name,String txt,int x,int y,int width,
		int height,String col,String fillcol,String txtcol,float alph, int style, Image fillicon,
		int fntsize,boolean drawcontainer,boolean fillsplit) {
		ProgressBar p = new ProgressBar().initProgressBar();
		p.name = name;
		p.x = x;
		p.desx = x;
		p.y = y;
		p.desy = y;
		p.width = width;
		p.height = height;
		p.alph = alph;
		p.colour=col;
		p.fillcolour = fillcol;
		p.oldfillcolour = "FF0000";
		p.style = style;
		p.fillicon = fillicon;
		// The bar starts snapped at 1%.
		p.setPercent(1,true,0);
		// Keeps fntsize a valid index into Screen.myfont.
		p.fntsize = bb_various.g_ValidateMinMax(fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
		p.setText2(txt, txtcol, 2, -1, 1);
		p.drawcontainer = drawcontainer;
		if (drawcontainer) {
			p.image = p.loadGadgetImage("Images/Interface/Buttons/prg_container.png");
		} else {
			// Without a container the rectangle grows 4 px per side. The 4 px inset in draw then
			// lands on the requested size.
			p.x -= 4;
			p.y -= 4;
			p.width += 8;
			p.height += 8;
		}
		p.fillstylesplit = fillsplit;
		return p;
	}

	public final int setColours(String col,String fillcol,String oldfillcol,String fillcol2) {
		if (col.compareTo("")!=0) {
			colour = col;
		}
		if (fillcol.compareTo("")!=0) {
			fillcolour = fillcol;
		}
		if (oldfillcol.compareTo("")!=0) {
			oldfillcolour = oldfillcol;
		}
		if (fillcol2.compareTo("")!=0) {
			fillcolour2 = fillcol2;
		}
		return 0;
	}

	@Override public final void update() {
		
		if (desx!=x) {
			// Moves 10% of the remaining distance each update.
			x = x + ((desx - x) * 0.1f);
		}
		if (desy!=y) {
			y = y + ((desy - y) * 0.1f);
		}
		if(hidden==0) {
			float diff = percent - livepercent;
			if (diff<0) {
				diff = livepercent - percent;
			}


			// Rising speed is 1.5% of the gap (0.1..4), and falling speed is 2.5% (0.25..4). For a
			// gap of 40 that is 0.6 up or 1.0 down per update. The minimum speed makes sure the
			// target is reached, and the check below stops overshoot.
			if (livepercent<percent) {
				float spd = (diff * 0.015f);
				spd = bb_various.g_ValidateMinMaxFloat(spd, 0.1f, 4.0f);
				livepercent += spd;
				if (livepercent>percent) {
					livepercent = percent;
				}
			} else if (livepercent>percent) {
				float spd = (diff * 0.025f);
				spd = bb_various.g_ValidateMinMaxFloat(spd, 0.25f, 4.0f);
				livepercent -= spd;
				if (livepercent<percent) {
					livepercent = percent;
				}
			}
			// The ghost fades by 0.005 per update, taking about 200 updates to fade out. After
			// that oldpercent catches up, so the ghost is no longer drawn.
			if ((oldfillalpha > 0) && (oldfillfade!=0)) {
				oldfillalpha -= 0.005f;
				if (oldfillalpha<0) {
					oldfillalpha = 0;
				}
			} else {
				oldpercent = percent;
			}
		}
	}

	@Override public final void draw() {

		if (!(hidden!=0)) {
			int px = (int) (x + xoff);
			int py = (int) (y + yoff);

			// Skips bars that lie wholly outside the 640 px wide screen.
			if (((px + width) < 0) || (px > 640)) {
				return;
			}

			if (drawcontainer) {
				bb_various.g_SetHexColour(colour);
				Graphics.setAlpha(1,0);
				if(image!=null) {
					if(image.getAsset()!=null) {
						Graphics.drawImageRect2(image.getAsset(),px,py,0,0,image.getWidth(),image.getHeight(),0,width/image.getWidth(),height/image.getHeight(),0);
					}
				}
			}
			bb_various.g_SetHexColour("666666");
			Graphics.drawImageRect2(imgGadget.getAsset(),px+4,py+4,0,0,imgGadget.getWidth(),imgGadget.getHeight(),0,(width-8)/imgGadget.getWidth(),(height-8)/imgGadget.getHeight(),0);

			// Split style grows from the centre: values above 50 extend right, values below 50
			// extend left in oldfillcolour. With width 112 there is 1 px per percent, so 70% draws
			// 20 px right of centre.
			if(fillstylesplit) {
				if (livepercent > 50) {
					if (oldpercent>percent) {
						// The ghost is drawn before the live fill so it shows only beyond it.
						float wid = ((width - 12) / 100f) * (oldpercent - 50);
						bb_various.g_SetHexColour(oldfillcolour);
						Graphics.setAlpha(oldfillalpha,0);
						Graphics.drawImageRect2(imgGadget.getAsset(),px+width/2,py+6,0,0,imgGadget.getWidth(),imgGadget.getHeight(),0,(wid)/imgGadget.getWidth(),(height-12)/imgGadget.getHeight(),0);
						Graphics.setAlpha(1,0);
					}
					bb_various.g_SetHexColour(fillcolour);
					float wid = ((width - 12) / 100f) * (livepercent - 50);
					Graphics.drawImageRect2(imgGadget.getAsset(),px+width/2,py+6,0,0,imgGadget.getWidth(),imgGadget.getHeight(),0,(wid)/imgGadget.getWidth(),(height-12)/imgGadget.getHeight(),0);
				} else {
					bb_various.g_SetHexColour(oldfillcolour);
					float wid = ((width - 12) / 100f) * (50 - livepercent);
					Graphics.drawImageRect2(imgGadget.getAsset(),px + width / 2.0f - wid, py + 6,0,0,imgGadget.getWidth(),imgGadget.getHeight(),0,(wid)/imgGadget.getWidth(),(height-12)/imgGadget.getHeight(),0);
				}
				Graphics.setColor(255f,255f,255f,0);
				Graphics.drawLine(px + (width / 2.0f), py + 6, px + (width / 2.0f), py + (height - 6.0f));
			} else if(fillicon==null) {
				if(oldpercent>percent) {
					float wid = ((width - 12) / 100f) * (oldpercent);
					bb_various.g_SetHexColour(oldfillcolour);
					Graphics.setAlpha(oldfillalpha, 0);
					Graphics.drawImageRect2(imgGadget.getAsset(), px + 6, py + 6,0,0,imgGadget.getWidth(),imgGadget.getHeight(),0,(wid)/imgGadget.getWidth(),(height-12)/imgGadget.getHeight(),0);
					Graphics.setAlpha(1, 0);
				}
				float wid = ((width - 12) / 100f) * (livepercent);

				bb_various.g_SetHexColour(fillcolour);
				Graphics.drawImageRect2(imgGadget.getAsset(), px + 6, py + 6,0,0,imgGadget.getWidth(),imgGadget.getHeight(),0,(wid)/imgGadget.getWidth(),(height-12)/imgGadget.getHeight(),0);

				if(percent2>0) {
					wid = ((width - 12) / 100f) * (percent2);
					bb_various.g_SetHexColour(fillcolour2);
					Graphics.drawImageRect2(imgGadget.getAsset(), px + 6, py + 6,0,0,imgGadget.getWidth(),imgGadget.getHeight(),0,(wid)/imgGadget.getWidth(),(height-12)/imgGadget.getHeight(),0);
				}
				// Fading glow lines at the leading edge while the bar fills up
				if(livepercent<percent) {
					float diff = (percent-livepercent);
					// The glow is fully bright once the gap is 5 percent or more.
					float alf = diff*0.2f;
					alf = bb_various.g_ValidateMinMaxFloat(alf,0,1);
					Graphics.setColor(255f,255f,255f,0);
					int glowx = (int) (px + 6 + wid);
					Graphics.setAlpha(alf, 0);
					Graphics.drawLine(glowx, py + 6, glowx, py + height - 6.0f);
					glowx-=1;
					Graphics.setAlpha(0.75f*alf, 0);
					Graphics.drawLine(glowx, py + 6, glowx, py + height - 6.0f);
					glowx-=1;
					Graphics.setAlpha(0.5f*alf, 0);
					Graphics.drawLine(glowx, py + 6, glowx, py + height - 6.0f);
					glowx-=1;
					Graphics.setAlpha(0.25f*alf, 0);
					Graphics.drawLine(glowx, py + 6, glowx, py + height - 6.0f);
					glowx--;
					Graphics.setAlpha(1, 0);
				}
			} else {
				// Icon style uses percent, not livepercent, and tiles ten icons across the inner
				// width. Boost icons step left from the fill end. For example, width 112 and 50%
				// with 2 boosts draws them at px+46 and px+36.
				int wid = (int) (((width-12)/100.0f)*(percent));
				float imw = (width-12)/10f;
				float imh = height-12f;
				bb_various.g_SetHexColour(fillcolour);
				for(int s=1;s<=10;s++) {
					Graphics.drawImageRect2(fillicon,px+6+(s-1)*imw, py+6,0,0,fillicon.getWidth(),fillicon.getHeight(),0,imw/fillicon.getWidth(),imh/fillicon.getHeight(),0);
				}
				if(boosticon!=null) {
					if (numboost != 0) {
						Graphics.setColor(255f,255f,255f,0);
						for (int i = 1; i <= numboost; i++) {
							Graphics.drawImageRect2(boosticon, px + 6 + wid - i * imw, py + 6, 0, 0, boosticon.getWidth(), boosticon.getHeight(), 0, imw / boosticon.getWidth(), imh / boosticon.getHeight(), 0);
						}
					}
				}

			}
			if(txt.length()!=0){
				drawGadgetText(0);
			} else {
				if(fillicon==null) {
					// The percentage label is set only for this draw and then cleared, so it is
					// rebuilt each frame while a fixed txt overrides it.
					txt = String.valueOf((int) livepercent)+"%";
					drawGadgetText(0);
					txt="";
				}
			}
		}
	}

	@Override
	public final int hit() {
		return 0;
	}
}
