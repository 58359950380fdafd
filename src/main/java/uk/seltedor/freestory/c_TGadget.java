/*
 * Base class for on-screen interface gadgets. It holds each gadget's box geometry, text, icon,
 * colours, alpha, visibility and a tree of child gadgets. p_SetText2 either stores one line, cut
 * to fit the width, or wraps the text into m_txtlines through p_GetTextLines, and the draw helpers
 * use whichever is present. Showing, hiding, moving, offsetting and updating pass recursively down
 * the child tree, and changes to the tree clear every screen's m_gadgetlistcache. m_TGadget_new
 * must run first, because it creates m_children and sets m_timeToShow to -1, which the
 * child-walking methods and p_Update depend on.
 */
package uk.seltedor.freestory;

abstract class c_TGadget {
	/**
	 * Created by m_TGadget_new; p_UpdateChildren, p_SetPosition3 and p_OffsetPosition enumerate it
	 * without a null check.
	 */
	c_List16 m_children = null;
	c_ImageAsset m_image = null;
	String m_txt = "";
	float m_txtalph = 1.0f;
	String m_txtcolour = "";
	/**
	 * The draw code treats 1 as left, 2 as centred and 4 as right alignment.
	 */
	int m_txtalignx = 2;
	/**
	 * Index into c_TScreen.m_myfont, used for every text width and height measurement.
	 */
	int m_fntsize = 1;
	/**
	 * When non-empty, p_DrawGadgetText and p_GetFullText use these wrapped lines instead of m_txt.
	 */
	c_List m_txtlines = null;
	float m_w = .0f;
	c_ImageAsset m_icon = null;
	int m_iconalignx = 1;
	int m_iconaligny = 1;
	String m_iconcolour = "FFFFFF";
	float m_iconalph = 1.0f;
	String m_colour = "";
	/**
	 * Nonzero means hidden: p_MouseOver then returns 0 and p_Visible returns false.
	 */
	int m_hidden = 0;
	float m_alph = 1.0f;
	/**
	 * Millisecond time at which p_Update shows the gadget; -1 means nothing is pending.
	 */
	int m_timeToShow = 0;
	String m_name = "";
	float m_x = .0f;
	/**
	 * m_desx and m_desy hold the target position; p_SetPosition3 with upnowind false sets only
	 * these.
	 */
	float m_desx = .0f;
	float m_y = .0f;
	float m_desy = .0f;
	float m_h = .0f;
	boolean m_useDefaultImg = false;
	int m_alive = 0;
	String m_imagename = "";
	/**
	 * m_xoff and m_yoff are added to x and y when drawing and hit-testing; p_SetPosition3 resets
	 * them to 0.
	 */
	float m_xoff = .0f;
	float m_yoff = .0f;
	/**
	 * Returns a new flat list of all descendants in depth-first pre-order, each child followed by
	 * its own descendants; null entries are skipped.
	 */
	public final c_List16 p_GetChildren(){
		c_List16 clist = (new c_List16()).m_List_new();
		if (m_children != null && !m_children.p_IsEmpty()) {
			c_Enumerator7 eenum = m_children.p_ObjectEnumerator();
			while(eenum.p_HasNext()){
				c_TGadget ac = eenum.p_NextObject();
				if (ac != null) {
					clist.p_AddLast18(ac);
					c_List16 lc = ac.p_GetChildren();
					c_Enumerator7 eenum2 = lc.p_ObjectEnumerator();
					while(eenum2.p_HasNext()){
						c_TGadget ac2 = eenum2.p_NextObject();
						clist.p_AddLast18(ac2);
					}
				}
			}
			return clist;
		}
		return clist;
	}
	public void p_Draw(){
	}
	/**
	 * Looks through every screen's gadgets and each help box's m_lbl_Help1 for a loaded image with
	 * the same name and returns that shared asset; only when none matches does it record inpath
	 * and load a new one.
	 */
	public final c_ImageAsset p_LoadGadgetImage(String inpath){
		c_Enumerator6 eenum = c_TScreen.m_slist.p_ObjectEnumerator();
		while(eenum.p_HasNext()){
			c_TScreen ascreen = eenum.p_NextObject();
			c_Enumerator7 eenum2 = ascreen.p_GetGadgetList().p_ObjectEnumerator();
			while(eenum2.p_HasNext()){
				c_TGadget ag = eenum2.p_NextObject();
				if (ag.m_image != null) {
					if (ag.m_imagename.compareTo(inpath) == 0) {
						return ag.m_image;
					}
				}
			}
			c_Enumerator10 eenum3 = ascreen.m_lHelp.p_ObjectEnumerator();
			while(eenum3.p_HasNext()){
				c_THelpBox hb = eenum3.p_NextObject();
				if (hb.m_lbl_Help1.m_image != null) {
					if (hb.m_lbl_Help1.m_imagename.compareTo(inpath) == 0) {
						return hb.m_lbl_Help1.m_image;
					}
				}
			}
		}
		m_imagename = inpath;
		return bb_various.g_LoadMyImageAsset(inpath,1,c_Image.m_DefaultFlags,false,0,0);
	}
	// Splits text into lines that fit the given width; '|' forces a line break.
	public final c_List p_GetTextLines(String intxt,int sz){
		String curline = "";
		String stxt = intxt;
		int sze = sz;
		c_List tlist = (new c_List()).m_List_new();
		do {
			// The next break is whichever comes first of the first space and the first '|', or the
			// last index if there is neither; for "ab cd|e", ipos is 2.
			int inpos = stxt.indexOf(" ",0);
			int inpos2 = stxt.indexOf("|",0);
			int maxwidth = sze;
			int ipos = stxt.length() - 1;
			if (inpos > -1) {
				ipos = inpos;
			}
			if (inpos2 > -1 && ((inpos2 < inpos) || (inpos == -1))) {
				ipos = inpos2;
			}
			// No break characters remain and curline plus the rest fits within the width minus an
			// 8 px margin, so that is the final line.
			if (inpos == -1 && inpos2 == -1 && c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(curline + stxt) <= (float)maxwidth - 8.0f) {
				if (c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(curline + stxt) <= (float)maxwidth - 8.0f) {
					tlist.p_AddLast(curline + stxt);
				} else {
					if (curline.compareTo("") != 0) {
						tlist.p_AddLast(curline);
					}
					if ((stxt.indexOf("\u00c3\u0192\u00c2\u00a2\u00c3\u2039\u00c5\u201c\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a6") != -1?1:0) == 0 && c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(stxt) > (float)(maxwidth) - 8.0f) {
						for(int i = stxt.length() - 1;i >= 0;i--){
							stxt = bb_std_lang.slice(stxt,0,i);
							if (c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(stxt) < (float)(maxwidth) - 8.0f) {
								break;
							}
						}
						return null;
					}
					tlist.p_AddLast(stxt);
				}
				curline = "";
				stxt = "";
			} else {
				// The piece up to the break fits: a '|' ends the line and is dropped, while a
				// space stays on curline and words keep accumulating.
				if (c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(curline + bb_std_lang.slice(stxt,0,ipos)) <= (float)(maxwidth) - 8.0f) {
					if (ipos == inpos2) {
						tlist.p_AddLast(curline + bb_std_lang.slice(stxt,0,ipos));
						curline = "";
						stxt = bb_std_lang.slice(stxt,ipos + 1);
					} else {
						curline = curline + bb_std_lang.slice(stxt,0,ipos + 1);
						stxt = bb_std_lang.slice(stxt,ipos + 1);
					}
				} else {
					// A single word wider than the line is split character by character once it
					// passes the width minus 16; the rest stays in stxt for the next pass.
					if (curline.compareTo("") == 0) {
						if (curline.compareTo("") != 0) {
							tlist.p_AddLast(curline);
						}
						curline = "";
						do {
							curline = curline + bb_std_lang.slice(stxt,0,1);
							if (stxt.length() != 0) {
								stxt = bb_std_lang.slice(stxt,1);
							}
							if (c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(curline) > (float)maxwidth - 16.0f) {
								tlist.p_AddLast(curline);
								curline = "";
								break;
							}
						} while (stxt.compareTo("") != 0);
					} else {
						// curline is full, so it is emitted and the same word is tried again on a
						// fresh line, with stxt unchanged.
						tlist.p_AddLast(curline);
						curline = "";
					}
				}
			}
		} while (!(stxt.length() < 1));
		// Emits the words still gathered, which can end with a separating space.
		if (curline.compareTo("") != 0) {
			tlist.p_AddLast(curline);
		}
		return tlist;
	}
	/**
	 * An empty colour and a negative alignment or size keep the current values; the text alpha is
	 * always replaced.
	 */
	public final int p_SetText2(String intxt,String incol,int inalignx,int sizein,float alphin){
		String newtxt = intxt;
		m_txt = newtxt;
		m_txtalph = alphin;
		if (incol.length() != 0) {
			m_txtcolour = incol;
		}
		if (inalignx > -1) {
			m_txtalignx = inalignx;
		}
		if (sizein > -1) {
			m_fntsize = sizein;
		}
		if (m_txtlines != null) {
			m_txtlines.p_Clear();
		}
		// Text that is too wide or contains '|' is wrapped to the box width, and drawing then uses
		// the lines rather than m_txt.
		if (c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(m_txt) > m_w - 8.0f || m_txt.indexOf("|") != -1) {
			m_txtlines = p_GetTextLines(m_txt,(int)m_w);
			m_txt = intxt;
		}
		// Cuts m_txt to its longest prefix shorter than the width minus 8: if "abcdef" fits only
		// up to "abcd", nstr ends as "abcd"; if no prefix fits, m_txt becomes empty.
		if (c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(m_txt) > m_w - 8.0f && m_txt.length() > 1) {
			String nstr = "";
			for(int i2 = 1;i2 <= m_txt.length() - 1;i2 = i2 + 1){
				if (c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(bb_std_lang.slice(m_txt,0,i2)) < m_w - 8.0f) {
					nstr = bb_std_lang.slice(m_txt,0,i2);
				}
			}
			m_txt = nstr;
		}
		return 0;
	}
	/**
	 * m_icon may be null here, but p_DrawGadgetIconAndText dereferences it, so an icon must be set
	 * before drawing through that path.
	 */
	public final int p_SetIcon(c_ImageAsset inimg,int inalignx,int inaligny,String incol,float alphin){
		c_ImageAsset newicon = inimg;
		m_icon = newicon;
		m_iconalignx = inalignx;
		m_iconaligny = inaligny;
		if (m_icon != null) {
			m_icon.p_SetHandleUsingAsset(2,2);
		}
		m_iconcolour = incol;
		m_iconalph = alphin;
		return 0;
	}
	public abstract int p_Hit();
	/**
	 * Shows the gadget and all its descendants once the clock passes m_timeToShow, then sets it to
	 * -1 so this happens only once.
	 */
	public void p_Update(){
		if (m_timeToShow != -1) {
			if (m_timeToShow < bb_app.g_Millisecs()) {
				p_Show();
				m_timeToShow = -1;
			}
		}
	}
	/**
	 * The current pointer must lie within the box grown by 40 px on each side, and the press start
	 * must lie inside the exact box, with left and top inclusive. For a box at x=100, w=50, a
	 * press begun at 120 still counts while dragged to 190 but not at 191.
	 */
	public final int p_MouseOver(){
		if (m_hidden != 0) {
			return 0;
		}
		int dst = 40;
		if (!(c_TScreen.m_mx < m_x + m_xoff - (float)dst) && !(c_TScreen.m_mx > m_x + m_xoff + m_w + (float)dst) && !(c_TScreen.m_my < m_y + m_yoff - (float)dst) && !(c_TScreen.m_my > m_y + m_yoff + m_h + (float)dst)) {
			if (((float)c_TScreen.m_mstartx >= m_x + m_xoff) && (float)c_TScreen.m_mstartx < m_x + m_xoff + m_w && (float)c_TScreen.m_mstarty >= m_y + m_yoff && (float)c_TScreen.m_mstarty < m_y + m_yoff + m_h) {
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Updates direct children only, and only while m_alive is nonzero.
	 */
	public final int p_UpdateChildren(){
		if (m_alive != 0) {
			c_Enumerator7 eenum4 = m_children.p_ObjectEnumerator();
			while(eenum4.p_HasNext()){
				c_TGadget ag = eenum4.p_NextObject();
				ag.p_Update();
			}
		}
		return 0;
	}
	public final c_TGadget m_TGadget_new(){
		m_children = (new c_List16()).m_List_new();
		m_timeToShow = -1;
		return this;
	}
	public final boolean p_Visible(){
		if (m_hidden == 0 && m_alph != 0.0f) {
			return true;
		}
		return false;
	}
	public final int p_SetIconColour(String incol){
		m_iconcolour = incol;
		return 0;
	}
	/**
	 * Draws nothing unless the icon asset and its surface exist. The icon and text start centred
	 * in the box, offs is a 16 px gap, and the icon is scaled by g_drawscl.
	 */
	public final int p_DrawGadgetIconAndText(){
		if (m_icon.p_GetAsset() != null && m_icon.p_GetAsset().m_surface != null) {
			float tw = (float)0.0;
			float th = (float)0.0;
			float offs = 16.0f;
			int ix = (int)(m_x + m_xoff);
			int iy = (int)(m_y + m_yoff);
			int dw = (int)m_w;
			int dh = (int)m_h;
			float tx = (float)(ix + dw / 2);
			float ty = (float)(iy + dh / 2);
			float ix2 = (float)(ix + dw / 2);
			float iy2 = (float)(iy + dh / 2);
			tw = c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(m_txt);
			th = c_TScreen.m_myfont[m_fntsize].p_GetFontHeight2();
			float ih = (float)m_icon.p_Height() * FreeStoryGlobals.g_drawscl;
			float iw = (float)m_icon.p_Width() * FreeStoryGlobals.g_drawscl;
			if (m_txtalignx == 1) {
				tx = (float)ix + offs;
			} else {
				if (m_txtalignx == 2) {
					tx = (float)(ix + dw / 2) - tw / 2.0f;
				} else {
					if (m_txtalignx == 4) {
						tx = (float)(ix + dw) - offs - tw;
					}
				}
			}
			// A left icon sits iw/2 + dh/4 in from the left edge. With ix=0, dh=40 and iw=32, ix2
			// is 26 and left-aligned text starts at 58; centred text is centred in the space to
			// the right of the icon.
			if (m_iconalignx == 1) {
				ix2 = (float)ix + iw / 2.0f + (float)(dh / 4);
				if (m_txt.length() != 0) {
					if (m_txtalignx == 1) {
						tx = ix2 + iw / 2.0f + offs;
					} else {
						if (m_txtalignx == 2) {
							int ix3 = (int)((float)dw - iw);
							tx = (float)ix + iw + (float)(ix3 / 2) - tw / 2.0f;
						}
					}
				}
			} else {
				if (m_iconalignx == 2) {
					if (m_txt.length() != 0) {
						ix2 = (float)(ix + dw / 2);
						tx = (float)(ix + dw / 2) - tw / 2.0f;
						// Alignment 32 puts the text at 30% of the height and the icon below it;
						// otherwise the icon moves up by half the text height and the text down by
						// that plus 16.
						if (m_iconaligny == 32) {
							ty = (float)iy + (float)dh * 0.3f;
							iy2 = (float)iy + (float)dh * 0.7f - ih / 2.0f + offs;
						} else {
							iy2 = iy2 - th / 2.0f;
							ty = ty + (th / 2.0f + offs);
						}
						// When the box is too short to stack them, the icon and text go side by
						// side as a centred row. With dw=200, dh=40, iw=32 and tw=60, xplus is
						// 102, the icon is at 65 and the text at 91.
						if ((float)dh < ih + th) {
							int xplus = (int)((float)(dh / 4) + iw + tw);
							ix2 = (float)(ix + dw / 2 - xplus / 2) + iw / 2.0f;
							iy2 = (float)(iy + dh / 2);
							tx = ix2 + iw / 2.0f + (float)(dh / 4);
							ty = iy2;
						}
					}
				} else {
					// A right icon sits iw/2 + dh/4 in from the right edge; right-aligned text
					// ends 16 px before it, and left-aligned text keeps the earlier position.
					if (m_iconalignx == 4) {
						ix2 = (float)(ix + dw) - iw / 2.0f - (float)(dh / 4);
						if (m_txt.length() != 0) {
							if (m_txtalignx == 1) {
							} else {
								if (m_txtalignx == 2) {
									int ix4 = (int)((float)dw - iw);
									tx = (float)(ix + ix4 / 2) - tw / 2.0f;
								} else {
									if (m_txtalignx == 4) {
										tx = ix2 - iw / 2.0f - offs - tw;
									}
								}
							}
						}
					}
				}
			}
			bb_graphics.g_SetAlpha(m_iconalph,0);
			bb_various.g_SetHexColour(m_iconcolour);
			bb_graphics.g_DrawImage2(m_icon.p_GetAsset(),ix2,iy2,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
			if (m_txt.length() != 0) {
				c_TScreen.m_DrawMyText(m_txt,tx,ty,1,2,m_txtcolour,m_txtalph,m_fntsize);
			} else {
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			}
		}
		return 0;
	}
	/**
	 * Wrapped lines are drawn centred, with the block centred vertically. With 3 lines, th=20,
	 * m_y=0 and m_h=100, they are drawn at 20, 40 and 60. One trailing space, left by the wrapper,
	 * is removed from each line.
	 */
	public final int p_DrawGadgetText(int force){
		if (m_txtlines != null && !m_txtlines.p_IsEmpty()) {
			float th = c_TScreen.m_myfont[m_fntsize].p_GetFontHeight2();
			int linecount = m_txtlines.p_Count();
			float tx = m_x + m_w / 2.0f;
			float ty = m_y + m_h / 2.0f - (float)(linecount) * th / 2.0f;
			c_Enumerator18 eenum5 = m_txtlines.p_ObjectEnumerator();
			while(eenum5.p_HasNext()){
				String bcln = eenum5.p_NextObject();
				if (bb_functions.g_Right(bcln,1).compareTo(" ") == 0) {
					bcln = bb_std_lang.slice(bcln,0,bcln.length() - 1);
				}
				c_TScreen.m_DrawMyText(bcln,m_xoff + tx,m_yoff + ty,2,8,m_txtcolour,m_txtalph,m_fntsize);
				ty = ty + th;
			}
		} else {
			if (m_txt.length() != 0) {
				if (force != 0) {
					// Masked text: one '*' per character
					String bcln2 = "";
					for(int i3 = 0;i3 < m_txt.length();i3++){
						bcln2 = bcln2 + "*";
					}
					c_TScreen.m_DrawMyText(bcln2,m_x + m_w / 2.0f + m_xoff,m_y + m_h / 2.0f + m_yoff,m_txtalignx,2,m_txtcolour,m_txtalph,m_fntsize);
				} else {
					// A single line uses a 6 px inset for left and right alignment; any alignment
					// other than 1, 2 or 4 leaves xpos at 0.
					int ypos = (int)(m_y + m_h / 2.0f);
					int xpos = 0;
					if (m_txtalignx == 1) {
						xpos = (int)(m_x + 6.0f);
					} else {
						if (m_txtalignx == 2) {
							xpos = (int)(m_x + m_w / 2.0f);
						} else {
							if (m_txtalignx == 4) {
								xpos = (int)(m_x + m_w - 6.0f);
							}
						}
					}
					c_TScreen.m_DrawMyText(m_txt,m_xoff + (float)(xpos),m_yoff + (float)(ypos),m_txtalignx,2,m_txtcolour,m_txtalph,m_fntsize);
				}
			}
		}
		return 0;
	}
	/**
	 * The shift is taken from the current m_x and m_y, cut to an int, and each child is moved by
	 * the same amount. Moving from (100,50) to (120,50) sends a child at (110,60) to (130,60).
	 * With upnowind false only the targets change.
	 */
	public final int p_SetPosition3(int inx,int iny,boolean upnowind){
		int offx = (int)((float)inx - m_x);
		int offy = (int)((float)iny - m_y);
		if (upnowind) {
			c_Enumerator7 eenum6 = m_children.p_ObjectEnumerator();
			while(eenum6.p_HasNext()){
				c_TGadget ag = eenum6.p_NextObject();
				ag.p_SetPosition3((int)(ag.m_x + (float)(offx)),(int)(ag.m_y + (float)(offy)),true);
			}
			m_x = (float)inx;
			m_y = (float)iny;
			m_desx = m_x;
			m_desy = m_y;
		} else {
			c_Enumerator7 eenum7 = m_children.p_ObjectEnumerator();
			while(eenum7.p_HasNext()){
				c_TGadget ag2 = eenum7.p_NextObject();
				ag2.p_SetPosition3((int)(ag2.m_x + (float)(offx)),(int)(ag2.m_y + (float)(offy)),false);
			}
			m_desx = (float)inx;
			m_desy = (float)iny;
		}
		m_xoff = 0.0f;
		m_yoff = 0.0f;
		return 0;
	}
	/**
	 * Pure black gadget colour is stored as "444444"; the text colour is stored as given.
	 */
	public int p_SetColour3(String incol,String tcol){
		String newcol = incol;
		m_colour = newcol;
		if (m_colour.compareTo("000000") == 0) {
			m_colour = "444444";
		}
		m_txtcolour = tcol;
		return 0;
	}
	/**
	 * Each alpha is passed through g_ValidateMinMaxFloat with bounds 0 and 1 before it is stored.
	 */
	public final int p_SetAlph(float alphin,float alph2,float alph3){
		float gadgetalph = alphin;
		float aa = bb_various.g_ValidateMinMaxFloat(gadgetalph,0.0f,1.0f);
		float textalph = alph2;
		float aa2 = bb_various.g_ValidateMinMaxFloat(textalph,0.0f,1.0f);
		float iconalph = alph3;
		float aa3 = bb_various.g_ValidateMinMaxFloat(iconalph,0.0f,1.0f);
		m_alph = aa;
		m_txtalph = aa2;
		m_iconalph = aa3;
		return 0;
	}
	/**
	 * Sets the flag on this gadget, then calls p_Show on every descendant, each of which recurses
	 * again.
	 */
	public final int p_Show(){
		m_hidden = 0;
		c_Enumerator7 eenum8 = p_GetChildren().p_ObjectEnumerator();
		while(eenum8.p_HasNext()){
			c_TGadget ag = eenum8.p_NextObject();
			ag.p_Show();
		}
		return 0;
	}
	public final int p_Hide(){
		m_hidden = 1;
		c_Enumerator7 eenum9 = p_GetChildren().p_ObjectEnumerator();
		while(eenum9.p_HasNext()){
			c_TGadget ag = eenum9.p_NextObject();
			ag.p_Hide();
		}
		return 0;
	}
	/**
	 * Joins the wrapped lines with no separator, so '|' breaks do not appear; otherwise returns
	 * m_txt.
	 */
	public final String p_GetFullText(){
		String txt = "";
		if (m_txtlines != null && !m_txtlines.p_IsEmpty()) {
			c_Enumerator18 eenum10 = m_txtlines.p_ObjectEnumerator();
			while(eenum10.p_HasNext()){
				String bl = eenum10.p_NextObject();
				txt = txt + bl;
			}
			return txt;
		}
		txt = m_txt;
		return txt;
	}
	/**
	 * An empty or null list returns at once, so m_image and the screen caches are left untouched.
	 * Otherwise it clears all descendants depth-first, then its own list and every screen's
	 * m_gadgetlistcache, and drops m_image.
	 */
	public final int p_ClearChildren(){
        if (m_children == null || m_children.p_IsEmpty()) {
            return 0;
        }
        c_Enumerator7 gadgetEnum = m_children.p_ObjectEnumerator();
        while(gadgetEnum.p_HasNext()){
            c_TGadget child = gadgetEnum.p_NextObject();
            child.p_ClearChildren();
        }
		m_children.p_Clear();
        c_Enumerator6 screenEnum = c_TScreen.m_slist.p_ObjectEnumerator();
        while (screenEnum.p_HasNext()) {
            c_TScreen screenItem = screenEnum.p_NextObject();
			screenItem.m_gadgetlistcache.p_Clear();
        }
		m_image = null;
		return 0;
	}
	/**
	 * Returns "" when no gadget is active.
	 */
	public static String m_GetActiveGadgetName(){
		if (m_activegadget != null) {
			return m_activegadget.m_name;
		}
		return "";
	}
	/**
	 * Sets, rather than adds to, the offset on this gadget and all its descendants.
	 */
	public final int p_OffsetPosition(float ox,float oy){
		c_Enumerator7 eenum11 = m_children.p_ObjectEnumerator();
		while(eenum11.p_HasNext()){
			c_TGadget ag = eenum11.p_NextObject();
			ag.p_OffsetPosition(ox,oy);
		}
		m_xoff = ox;
		m_yoff = oy;
		return 0;
	}
	/**
	 * Returns the first gadget with a matching name, in screen order and then gadget-list order,
	 * or null if none matches.
	 */
	public static c_TGadget m_GetGadgetByName(String idname){
		c_Enumerator6 eenum = c_TScreen.m_slist.p_ObjectEnumerator();
		while(eenum.p_HasNext()){
			c_TScreen as = eenum.p_NextObject();
			c_Enumerator7 eenum2 = as.p_GetGadgetList().p_ObjectEnumerator();
			while(eenum2.p_HasNext()){
				c_TGadget ag = eenum2.p_NextObject();
				if (ag.m_name.compareTo(idname) == 0) {
					return ag;
				} else {
					continue;
				}
			}
			continue;
		}
		return null;
	}
	/**
	 * Appends the child with no duplicate check, then clears every screen's m_gadgetlistcache, as
	 * p_ClearChildren does.
	 */
	public final int p_AddChild3(c_TGadget ingad,boolean upnowind){
		c_TGadget newchild = ingad;
		m_children.p_AddLast18(newchild);
		c_Enumerator6 eenum3 = c_TScreen.m_slist.p_ObjectEnumerator();
		while(eenum3.p_HasNext()){
			c_TScreen as = eenum3.p_NextObject();
			as.m_gadgetlistcache.p_Clear();
		}
		return 0;
	}
	/**
	 * Loads the shared gadget images only while m_imgGadget is null, so calls after the first only
	 * write the log entry.
	 */
	public static int m_SetUp(){
		bb_various.g_Applog("TGadget.SetUp");
		if (m_imgGadget == null) {
			m_imgGadget = bb_various.g_LoadMyImageAsset("Images/Interface/Buttons/Gadgets.png",1,c_Image.m_DefaultFlags,false,0,0);
			m_imgArrow = bb_various.g_LoadMyImageAsset("Images/Interface/Buttons/GadgetArrow.png",1,1,false,0,0);
		}
		return 0;
	}
	static c_ImageAsset m_imgGadget;
	static c_ImageAsset m_imgArrow;
	/**
	 * Read by m_GetActiveGadgetName.
	 */
	static c_TGadget m_activegadget;
}
