/*
 * Runs a scrollable table gadget. Each column has a width, a heading or an icon, colours and an
 * alignment, and each row holds string fields with optional per-cell icons, colours and an extra
 * button label. CreateTable sets up an empty table, and AddColumn calls build its total width. Row
 * methods address rows by 1-based position in list order, while column methods use 0-based
 * indices. Draw lays out rows using myoffy plus dragy and stores each visible row's screen
 * position in currentx/currenty. Update and UpdateActivated turn a touch inside the bounds into
 * drag scrolling, or into a selection on a short tap, and the tap hit-test reads the positions
 * from the last Draw.
 */
package uk.seltedor.freestory;

class c_TTable extends c_TGadget{
	/**
	 * Width starts at 0 and grows only through AddColumn. desx/desy are set equal to x/y so Update
	 * does not start easing the table toward another spot.
	 */
	public static c_TTable m_CreateTable(String t_name, int t_x, int t_y, int t_h, int t_ih, int t_alive, String t_highlightcol, float t_alph, int t_showheadings, c_TCombo t_pcombo, int t_fntsize, int t_donthighlightcolumn1){
		c_TTable t_t=(new c_TTable().m_TTable_new());
		t_t.m_name=t_name;
		t_t.m_x=t_x;
		t_t.m_desx=(float)(t_x);
		t_t.m_y=t_y;
		t_t.m_desy=(float)(t_y);
		t_t.m_w=0.0f;
		t_t.m_h=(float)(t_h);
		t_t.m_ih=(float)(t_ih);
		// A row height of 0 means the default of twice the clamped font's height, so a 12-pixel
		// font gives rows 24 high.
		if(t_ih==0){
			t_t.m_ih=(float)(c_TScreen.m_myfont[bb_various.g_ValidateMinMax(t_fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1)].p_GetFontHeight2()*2);
		}
		t_t.m_alive=t_alive;
		t_t.m_highlightcol=t_highlightcol;
		t_t.m_alph=t_alph;
		t_t.m_showheadings=t_showheadings;
		t_t.m_fntsize=bb_various.g_ValidateMinMax(t_fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
		t_t.m_donthighlightcolumn1=t_donthighlightcolumn1;
		t_t.m_parentcombo=t_pcombo;
		t_t.m_columns=(new c_List20().m_List_new());
		t_t.m_items=(new c_List21().m_List_new());
		return t_t;
	}
	/**
	 * Static, so one value is shared by every table; it is the gap added between columns and
	 * between rows.
	 */
	static int m_padding;
	float m_ih;
	String m_highlightcol;
	int m_showheadings;
	int m_donthighlightcolumn1;
	c_TCombo m_parentcombo;
	c_List20 m_columns;
	c_List21 m_items;
	/**
	 * 1-based row position; 0 means no row is selected.
	 */
	int m_selecteditem;
	/**
	 * myoffy is the scroll offset in pixels that Draw uses, and mydesoffy is its target; Update
	 * moves myoffy 2% of the way toward the target on each call.
	 */
	float m_myoffy;
	float m_mydesoffy;
	/**
	 * Touch point where the press began; while held, dragy is (ty minus current touch y) times 2.
	 */
	float m_tx;
	float m_ty;
	float m_dragy;
	/**
	 * flashrow is a 1-based row, 0 when idle; flashtill is an absolute Millisecs deadline.
	 */
	int m_flashrow;
	String m_flashcol;
	int m_flashfreq;
	int m_flashtill;
	/**
	 * Millisecs value at press start, or 0 when no touch is being tracked.
	 */
	int m_activated;
	/**
	 * Fades the scroll bar in and out; stepped in Draw.
	 */
	float m_scrollalph;
	public c_TTable(){
		super();
		m_ih=0.0f;
		m_highlightcol="";
		m_showheadings=1;
		m_donthighlightcolumn1=0;
		m_parentcombo=null;
		m_columns=null;
		m_items=null;
		m_selecteditem=0;
		m_myoffy=0.0f;
		m_mydesoffy=0.0f;
		m_tx=0.0f;
		m_ty=0.0f;
		m_dragy=0.0f;
		m_flashrow=0;
		m_flashcol="";
		m_flashfreq=0;
		m_flashtill=0;
		m_activated=0;
		m_scrollalph=0.0f;
	}
	public final c_TTable m_TTable_new(){
		super.m_TGadget_new();
		return this;
	}
	public final int p_AddColumn(int t_cw,String t_heading,String t_txtcolour,String t_bgcolour,int t_alignx){
		c_TColumn t_col=(new c_TColumn().m_TColumn_new());
		t_col.m_w=(float)(t_cw);
		t_col.m_txtcolour=t_txtcolour;
		t_col.m_bgcolour=t_bgcolour;
		t_col.m_alignx=t_alignx;
		// The column is listed before its heading is trimmed, and the heading is stored on the
		// same object at the end.
		m_columns.p_AddLast28(t_col);
		// Padding is added only from the second column on, so columns of 100 and 50 with padding 4
		// give a width of 154.
		m_w=m_w+(float)(t_cw);
		if(m_columns.p_Count()>1){
			m_w=m_w+(float)(m_padding);
		}
		// Trim headings that are too wide for the column
		if(t_heading.indexOf("\u00c3\u0192\u00c2\u00a2\u00c3\u2039\u00c5\u201c\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a6")==-1){
			if(c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(t_heading)>t_cw+2){
				// Characters are removed from the end one at a time until the text is narrower
				// than cw+2; if nothing fits, the heading ends up empty.
				for(int t_l=t_heading.length()-1;t_l>=0;t_l=t_l+-1){
					t_heading=bb_std_lang.slice(t_heading,0,t_l);
					if(c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(t_heading)<t_cw+2){
						break;
					}
				}
			}
		}
		t_col.m_heading=t_heading;
		return 0;
	}
	/**
	 * Same width accounting as AddColumn, but the column shows an icon instead of trimmed heading
	 * text.
	 */
	public final int p_AddColumn2(int t_cw,c_ImageAsset t_icon,String t_txtcolour,String t_bgcolour,int t_alignx){
		c_TColumn t_col=(new c_TColumn().m_TColumn_new());
		t_col.m_w=(float)(t_cw);
		t_col.m_icon=t_icon;
		t_col.m_txtcolour=t_txtcolour;
		t_col.m_bgcolour=t_bgcolour;
		t_col.m_alignx=t_alignx;
		m_columns.p_AddLast28(t_col);
		m_w=m_w+(float)(t_cw);
		if(m_columns.p_Count()>1){
			m_w=m_w+(float)(m_padding);
		}
		return 0;
	}
	public final int p_AddItem2(String[] t_fields,String t_txtcolour,String t_bgcolour){
		c_TRow t_item=(new c_TRow().m_TRow_new());
		t_item.m_fields=t_fields;
		t_item.m_txtcolour=t_txtcolour;
		t_item.m_bgcolour=t_bgcolour;
		m_items.p_AddLast29(t_item);
		return 0;
	}
	public final int p_AddItemAndIcons(String[] t_fields,c_ImageAsset[] t_images){
		c_TRow t_item=(new c_TRow().m_TRow_new());
		t_item.m_fields=t_fields;
		m_items.p_AddLast29(t_item);
		// The new row is last, so its 1-based position equals the item count.
		p_SetItemIcons(m_items.p_Count(),t_images);
		return 0;
	}
	public final int p_ClearItems(){
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TRow t_i=t_.p_NextObject();
			// Each row's icon array is resized to zero before the list is emptied.
			t_i.m_icons=(c_ImageAsset[])bb_std_lang.resize(t_i.m_icons,0,c_ImageAsset.class);
		}
		m_items.p_Clear();
		// Selection and all scroll and drag state are reset, so the next Draw starts at the top
		// with nothing selected.
		m_selecteditem=0;
		m_myoffy=0.0f;
		m_mydesoffy=0.0f;
		m_tx=0.0f;
		m_ty=0.0f;
		m_dragy=0.0f;
		return 0;
	}
	public final int p_CountItems(){
		return m_items.p_Count();
	}
	@Override
	public final void p_Draw(){
		if(m_hidden!=0){
			return;
		}
		int t_itemheight=0;
		float t_itemdisplayh=.0f;
		float t_scrollh=.0f;
		float t_scrollpos=.0f;
		// Screen position includes the gadget offsets, while Update's touch bounds test uses
		// m_x/m_y alone.
		int t_x=(int)(m_x+m_xoff);
		int t_y=(int)(m_y+m_yoff);
		// The whole table is skipped when it lies entirely left of 0 or starts right of x 640. The
		// scissor is not set yet at this point.
		if(t_x+m_w<0.0f || t_x>640.0f){
			return;
		}
		int t_iy=0;
		int t_hx=0;
		int t_count=0;
		String t_bgcol="";
		String t_txtcol="";
		int t_ix=0;
		int t_iy2=0;
		int t_34=0;
		int t_ty=0;
		int t_35=0;
		int t_c=0;
		int t_ix2=0;
		int t_ty2=0;
		int t_icony=0;
		int t_37=0;
		int t_tw=0;
		int t_icontxtw=0;
		int t_iconx=0;
		int t_tx=0;
		int t_38=0;
		c_List t_txtlines=null;
		float t_fntheight=.0f;
		float t_lineheight=.0f;
		int t_numlines=0;
		int t_newty=0;
		int t_39=0;
		int t_40=0;
		// Inside a combo, the default background image is drawn at full alpha from the origin,
		// scaled by drawscl.
		if(m_parentcombo!=null){
			bb_graphics.g_SetAlpha(1.0f,0);
			bb_graphics.g_DrawImage2(c_TScreen.m_defaultbg,0.0f,0.0f,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
		}
		bb_graphics.g_SetAlpha(m_alph,0);
		t_hx=t_x;
		t_iy=t_y;
		if(m_showheadings!=0){
			// Columns narrower than 1 are skipped without advancing hx, so they take no space in
			// the heading row.
			c_Enumerator14 t_=m_columns.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TColumn t_column=t_.p_NextObject();
				if(t_column.m_w<1.0f){
					continue;
				}
				if(t_hx>640.0f){
					break;
				}
				if(t_column.m_bgcolour.length()!=0){
					// The heading cell uses the column background darkened by 64.
					bb_various.g_SetHexColourBrighten(t_column.m_bgcolour,-64);
					if(c_TScreen.m_GUI_GLOSSY){
						// In glossy mode the gadget image is stretched to the cell by scale
						// factors of width/image width and ih/image height.
						bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(),(float)(t_hx),(float)(t_iy),0,0,(int)(c_TGadget.m_imgGadget.p_Width()),(int)(c_TGadget.m_imgGadget.p_Height()),0.0f,t_column.m_w/(float)(c_TGadget.m_imgGadget.p_Width()),m_ih/(float)(c_TGadget.m_imgGadget.p_Height()),0);
					}else{
						bb_graphics.g_DrawRect((float)(t_hx),(float)(t_iy),t_column.m_w,m_ih);
					}
				}
				if(t_column.m_icon!=null){
					t_ix=(int)((float)(t_hx)+t_column.m_w/2.0f);
					t_iy2=(int)((float)(t_y)+m_ih/2.0f);
					// Icon position: alignx 1 insets it half an icon width from the left, 4 does
					// the same from the right, and any other value keeps it centred.
					t_34=t_column.m_alignx;
					if(t_34==1){
						t_ix=(int)((float)(t_hx)+t_column.m_icon.p_Width()*FreeStoryGlobals.g_drawscl/2.0f);
					}else{
						if(t_34==2){
						}else{
							if(t_34==4){
								t_ix=(int)((float)(t_hx)+t_column.m_w-t_column.m_icon.p_Width()*FreeStoryGlobals.g_drawscl/2.0f);
							}
						}
					}
					bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
					bb_graphics.g_DrawImage2(t_column.m_icon.p_GetAsset(),(float)(t_ix),(float)(t_iy2),0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
				}else{
					t_ty=(int)((float)(t_y)+m_ih/2.0f);
					// Heading text uses alignx 1, 2 or 4 for left, centre and right; a column with
					// any other value draws no heading text.
					t_35=t_column.m_alignx;
					if(t_35==1){
						c_TScreen.m_DrawMyText(t_column.m_heading,t_hx+4,t_ty,1,2,t_column.m_txtcolour,1.0f,m_fntsize);
					}else{
						if(t_35==2){
							c_TScreen.m_DrawMyText(t_column.m_heading,(float)(t_hx)+t_column.m_w/2.0f,(float)(t_ty),2,2,t_column.m_txtcolour,1.0f,m_fntsize);
						}else{
							if(t_35==4){
								c_TScreen.m_DrawMyText(t_column.m_heading,(float)(t_hx)+t_column.m_w-4.0f,(float)(t_ty),4,2,t_column.m_txtcolour,1.0f,m_fntsize);
							}
						}
					}
				}
				t_hx=(int)((float)(t_hx)+(t_column.m_w+m_padding));
			}
			// When headings show, the body starts one row pitch (ih plus padding) below the top.
			t_iy=(int)((float)(t_iy)+(m_ih+m_padding));
		}
		t_count=1;
		// Clips drawing to the body: full height minus heading height and padding.
		c_VirtualDisplay.m_Display.p_SetVScissor(t_x,t_iy,m_w,m_h-m_ih*(float)(m_showheadings)-(float)(m_padding));
		// Scrolling works by moving the first row's y up by the settled offset plus the live drag.
		t_iy=(int)((float)(t_iy)-m_myoffy);
		t_iy=(int)((float)(t_iy)-m_dragy);
		// Scrolled past the top: pin the first row under the headings, zero all offsets, and
		// rebase ty so a continuing drag is measured from the current touch.
		if(t_iy>t_y+m_ih*(float)(m_showheadings)+(float)(m_padding)){
			t_iy=(int)((float)(t_y)+m_ih*(float)(m_showheadings)+(float)(m_padding));
			m_myoffy=0.0f;
			m_mydesoffy=0.0f;
			m_dragy=0.0f;
			m_ty=(float)(bb_virtualdisplay.g_VTouchY(0,false));
		}
		t_itemheight=p_GetHeightOfAllItems();
		// Scrolled past the bottom, which applies only when rows are at least as tall as the
		// table: pin the last row's bottom to y+h. Example: y 0, h 200, ih 20, headings on, rows
		// 300 tall give iy -100 and myoffy 0+100+20 = 120.
		if(t_itemheight>=m_h && (float)(t_iy+t_itemheight)<(float)(t_y)+m_h){
			t_iy=(int)((float)(t_y)+m_h-(float)(t_itemheight));
			m_myoffy=(float)(t_y)-(float)(t_iy)+m_ih*(float)(m_showheadings);
			m_mydesoffy=m_myoffy;
			m_dragy=0.0f;
			m_ty=(float)(bb_virtualdisplay.g_VTouchY(0,false));
		}
		// All rows are marked off-screen first; only rows laid out below get real positions for
		// the tap hit-test.
		c_Enumerator11 t_2=m_items.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_TRow t_item=t_2.p_NextObject();
			t_item.m_currentx=-100.0f;
			t_item.m_currenty=-100.0f;
		}
		c_Enumerator11 t_3=m_items.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_TRow t_item2=t_3.p_NextObject();
			// Rows wholly above the top are not drawn but still advance iy and count, so count
			// stays each row's 1-based index.
			if(t_iy+m_ih+(float)(m_padding)>=(float)(t_y)){
				t_c=0;
				t_ix2=t_x;
				t_item2.m_currentx=(float)(t_ix2);
				t_item2.m_currenty=(float)(t_iy);
				c_Enumerator14 t_4=m_columns.p_ObjectEnumerator();
				while(t_4.p_HasNext()){
					c_TColumn t_column2=t_4.p_NextObject();
					if(t_column2.m_w<1.0f){
						// Zero-width columns still advance t_c, so field and icon indices stay
						// aligned with column positions.
						t_c=t_c+1;
						continue;
					}
					if(t_ix2>640.0f){
						break;
					}
					bb_graphics.g_SetAlpha(m_alph,0);
					// Background falls back from the row colour to the column colour. Flash
					// overrides both, and selection overrides everything.
					t_bgcol=t_item2.m_bgcolour;
					if(t_bgcol.length()==0){
						t_bgcol=t_column2.m_bgcolour;
					}
					if(m_flashrow==t_count){
						if(bb_app.g_Millisecs()>m_flashtill){
							m_flashrow=0;
						}else{
							// Blinks with period 2*freq: with freq 200, the flash colour shows
							// when Millisecs%400 exceeds 200. Once flashtill has passed, flashrow
							// is reset to 0.
							if(bb_app.g_Millisecs()%(m_flashfreq*2)>m_flashfreq){
								t_bgcol=m_flashcol;
							}
						}
					}
					// Highlights the selected row. When donthighlightcolumn1 is set, column 0
					// keeps its normal background.
					if(t_count==m_selecteditem && (t_c>0 || m_donthighlightcolumn1==0)){
						bb_various.g_SetHexColour(m_highlightcol);
						if(c_TScreen.m_GUI_GLOSSY){
							bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(),(float)(t_ix2),(float)(t_iy),0,0,(int)(c_TGadget.m_imgGadget.p_Width()),(int)(c_TGadget.m_imgGadget.p_Height()),0.0f,t_column2.m_w/(float)(c_TGadget.m_imgGadget.p_Width()),m_ih/(float)(c_TGadget.m_imgGadget.p_Height()),0);
						}else{
							bb_graphics.g_DrawRect((float)(t_ix2),(float)(t_iy),t_column2.m_w,m_ih);
						}
					}else{
						if(t_bgcol.length()!=0){
							bb_various.g_SetHexColour(t_bgcol);
							if(c_TScreen.m_GUI_GLOSSY){
								bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(),(float)(t_ix2),(float)(t_iy),0,0,(int)(c_TGadget.m_imgGadget.p_Width()),(int)(c_TGadget.m_imgGadget.p_Height()),0.0f,t_column2.m_w/(float)(c_TGadget.m_imgGadget.p_Width()),m_ih/(float)(c_TGadget.m_imgGadget.p_Height()),0);
							}else{
								bb_graphics.g_DrawRect((float)(t_ix2),(float)(t_iy),t_column2.m_w,m_ih);
							}
						}
					}
					// Text colour falls back from the row colour to the column colour.
					t_txtcol=t_item2.m_txtcolour;
					if(t_txtcol.length()==0){
						t_txtcol=t_column2.m_txtcolour;
					}
					bb_various.g_SetHexColour(t_txtcol);
					t_ty2=(int)((float)(t_iy)+m_ih/2.0f);
					// The icon path is used only when the row's icon array reaches this column and
					// the entry is non-null.
					if(t_c<bb_std_lang.length(t_item2.m_icons) && t_item2.m_icons[t_c]!=null){
						bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
						if(t_item2.m_fields[t_c].length()!=0){
							t_icony=(int)((float)(t_iy)+m_ih/2.0f);
							t_37=t_column2.m_alignx;
							if(t_37==0){
							}else{
								if(t_37==1){
									t_ix=(int)((float)(t_ix2)+t_column2.m_w/2.0f);
								}else{
									if(t_37==2){
										t_ix=(int)((float)(t_ix2-2)+t_column2.m_w-t_item2.m_icons[t_c].p_Width()*FreeStoryGlobals.g_drawscl/2.0f);
									}
								}
							}
							t_tw=c_TScreen.m_myfont[m_fntsize].p_GetTxtWidth(t_item2.m_fields[t_c]);
							// Icon and text are centred together as one block of icon width + text
							// width + 8. With cell x 0, width 100, a 16-pixel icon at scale 1 and
							// 40-pixel text: block 64, iconx 50-32+8 = 26, tx 26+8+20+8 = 62.
							t_icontxtw=(int)(t_item2.m_icons[t_c].p_Width()*FreeStoryGlobals.g_drawscl+(float)(t_tw)+8.0f);
							t_iconx=(int)((float)(t_ix2)+t_column2.m_w/2.0f-(float)(t_icontxtw/2)+t_item2.m_icons[t_c].p_Width()*FreeStoryGlobals.g_drawscl/2.0f);
							t_tx=(int)((float)(t_iconx)+t_item2.m_icons[t_c].p_Width()*FreeStoryGlobals.g_drawscl/2.0f+(float)(t_tw/2)+8.0f);
							if(t_item2.m_icons[t_c]!=null && t_item2.m_icons[t_c].p_GetAsset()!=null){
								bb_graphics.g_DrawImage2(t_item2.m_icons[t_c].p_GetAsset(),(float)(t_iconx),(float)(t_icony),0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
							}
							c_TScreen.m_DrawMyText(t_item2.m_fields[t_c],(float)(t_tx),(float)(t_ty2),2,2,t_txtcol,t_column2.m_alph,m_fntsize);
						}else{
							if(t_item2.m_icons[t_c]!=null && t_item2.m_icons[t_c].p_GetAsset()!=null){
								t_38=t_column2.m_alignx;
								// Icon only: alignx 0 puts the image at the cell's top-left
								// origin, 1 centres it, and 2 places it 2 pixels in from the right
								// edge using half the unscaled icon width.
								if(t_38==0){
									bb_graphics.g_DrawImage2(t_item2.m_icons[t_c].p_GetAsset(),(float)(t_ix2),(float)(t_iy),0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
								}else{
									if(t_38==1){
										bb_graphics.g_DrawImage2(t_item2.m_icons[t_c].p_GetAsset(),(float)(t_ix2)+t_column2.m_w/2.0f,(float)(t_iy)+m_ih/2.0f,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
									}else{
										if(t_38==2){
											bb_graphics.g_DrawImage2(t_item2.m_icons[t_c].p_GetAsset(),(float)(t_ix2-2)+t_column2.m_w-(float)(t_item2.m_icons[t_c].p_Width()/2),(float)(t_iy)+m_ih/2.0f,0.0f,FreeStoryGlobals.g_drawscl,FreeStoryGlobals.g_drawscl,0);
										}
									}
								}
							}
						}
					}else{
						if(t_c<bb_std_lang.length(t_item2.m_fields) && t_item2.m_fields[t_c].length()!=0){
							// Text is wrapped to the column width plus 12. It is drawn as several
							// lines only when there is more than one line and two lines at 0.9
							// font height fit within ih; otherwise it is drawn as one line.
							t_txtlines=p_GetTextLines(t_item2.m_fields[t_c],(int)(t_column2.m_w+12.0f));
							t_fntheight=(float)(c_TScreen.m_myfont[m_fntsize].p_GetFontHeight2());
							t_lineheight=t_fntheight*0.9f;
							if(t_txtlines!=null && t_txtlines.p_Count()>1 && 2.0f*t_lineheight<m_ih){
								t_numlines=t_txtlines.p_Count();
								// Centres the block vertically: with line height 10.8, 3 lines and
								// ty2 50, the first line sits at 50-10.8, which is 39.
								t_newty=(int)((float)(t_ty2)-(float)(t_numlines-1)*t_lineheight/2.0f);
								c_Enumerator18 t_5=t_txtlines.p_ObjectEnumerator();
								while(t_5.p_HasNext()){
									String t_l=t_5.p_NextObject();
									t_39=t_column2.m_alignx;
									if(t_39==0){
										c_TScreen.m_DrawMyText(t_l,t_ix2+4,t_newty,1,2,t_txtcol,t_column2.m_alph,m_fntsize);
									}else{
										if(t_39==1){
											c_TScreen.m_DrawMyText(t_l,(float)(t_ix2)+t_column2.m_w/2.0f,(float)(t_newty),2,2,t_txtcol,t_column2.m_alph,m_fntsize);
										}else{
											if(t_39==2){
												c_TScreen.m_DrawMyText(t_l,(float)(t_ix2)+t_column2.m_w-4.0f,(float)(t_newty),4,2,t_txtcol,t_column2.m_alph,m_fntsize);
											}
										}
									}
									t_newty=(int)((float)(t_newty)+t_lineheight);
								}
							}else{
								t_40=t_column2.m_alignx;
								if(t_40==0){
									c_TScreen.m_DrawMyText(t_item2.m_fields[t_c],t_ix2+4,t_ty2,1,2,t_txtcol,t_column2.m_alph,m_fntsize);
								}else{
									if(t_40==1){
										c_TScreen.m_DrawMyText(t_item2.m_fields[t_c],(float)(t_ix2)+t_column2.m_w/2.0f,(float)(t_ty2),2,2,t_txtcol,t_column2.m_alph,m_fntsize);
									}else{
										if(t_40==2){
											c_TScreen.m_DrawMyText(t_item2.m_fields[t_c],(float)(t_ix2)+t_column2.m_w-4.0f,(float)(t_ty2),4,2,t_txtcol,t_column2.m_alph,m_fntsize);
										}
									}
								}
							}
						}
					}
					if(t_item2.m_lbl_Extra!=null){
						// The extra label keeps the x it was created with; its y is moved to the
						// row top minus half its own height on every draw.
						t_item2.m_lbl_Extra.m_y=t_item2.m_currenty-t_item2.m_lbl_Extra.m_h/2.0f;
						t_item2.m_lbl_Extra.p_Draw();
					}
					t_ix2=(int)((float)(t_ix2)+(t_column2.m_w+m_padding));
					t_c=t_c+1;
				}
			}
			t_iy=(int)((float)(t_iy)+(m_ih+m_padding));
			t_count=t_count+1;
			// Layout stops once rows pass the bottom of the table plus the heading height.
			if(t_iy>t_y+m_h+m_ih*(float)(m_showheadings)){
				break;
			}
		}
		// While pressed over the table, the bar alpha rises 0.25 per frame (full in 4 frames);
		// otherwise it falls 0.1 per frame.
		if(c_TScreen.m_mdown!=0 && p_MouseOver()!=0){
			if(m_scrollalph<1.0f){
				m_scrollalph=m_scrollalph+0.25f;
			}
		}else{
			if(m_scrollalph>0.0f){
				m_scrollalph=m_scrollalph-0.1f;
			}
		}
		float t_itemh=(float)(p_GetHeightOfAllItems());
		t_itemdisplayh=m_h-m_ih*(float)(m_showheadings);
		// Thumb length and position scale by visible/total height: 180 visible of 360 gives a
		// thumb of 90, and an offset of 60 puts it at 30.
		if(t_itemh>t_itemdisplayh){
			t_scrollh=t_itemdisplayh*(t_itemdisplayh/t_itemh);
			t_scrollpos=(m_myoffy+m_dragy)*(t_itemdisplayh/t_itemh);
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f,0);
			bb_graphics.g_SetAlpha(0.5f,0);
			float t_ax=(float)(t_x)+m_w/2.0f;
			// The arrow near the bottom is drawn rotated 180 once scrolled away from the top. The
			// unrotated arrow near the top shows until the thumb is within half a row of the end.
			if(t_scrollpos>0.0f){
				bb_graphics.g_DrawImage2(c_TGadget.m_imgArrow.p_GetAsset(),t_ax,(float)(t_y)+m_h-16.0f,180.0f,FreeStoryGlobals.g_drawscl*0.5f,FreeStoryGlobals.g_drawscl*0.5f,0);
			}
			if(t_scrollpos<t_itemdisplayh-t_scrollh-m_ih*0.5f*(t_itemdisplayh/t_itemh)){
				bb_graphics.g_DrawImage2(c_TGadget.m_imgArrow.p_GetAsset(),t_ax,(float)(t_y+16)+m_ih*(float)(m_showheadings),0.0f,FreeStoryGlobals.g_drawscl*0.5f,FreeStoryGlobals.g_drawscl*0.5f,0);
			}
			if(m_scrollalph>0.0f){
				t_scrollpos=t_scrollpos+((float)(t_y)+m_ih*(float)(m_showheadings));
				bb_graphics.g_SetAlpha(0.5f*m_scrollalph,0);
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f,0);
				bb_graphics.g_DrawRect((float)(t_x),(float)(t_y)+m_ih*(float)(m_showheadings),16.0f,t_itemdisplayh);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
				bb_graphics.g_DrawRect((float)(t_x+4),4.0f+t_scrollpos,8.0f,t_scrollh-8.0f);
			}
			bb_graphics.g_SetAlpha(1.0f,0);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
		}
		// The scissor set above is released. The early returns above happen before it is set, so
		// they need no release.
		c_VirtualDisplay.m_Display.p_UnsetVScissor();
	}
	/**
	 * t_i is a 1-based row; the flash lasts t_length milliseconds from now, toggling every t_freq
	 * milliseconds.
	 */
	public final int p_FlashItem(int t_i,String t_col,int t_freq,int t_length){
		m_flashrow=t_i;
		m_flashcol=t_col;
		m_flashfreq=t_freq;
		m_flashtill=bb_app.g_Millisecs()+t_length;
		return 0;
	}
	/**
	 * Uses a 0-based index and returns 0 when the index is out of range.
	 */
	public final int p_GetColumnWidth(int t_colnum){
		int t_count=0;
		c_Enumerator14 t_=m_columns.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TColumn t_col=t_.p_NextObject();
			if(t_count==t_colnum){
				return (int)(t_col.m_w);
			}
			t_count=t_count+1;
		}
		return 0;
	}
	public final int p_GetHeightOfAllItems(){
		// Total body height, truncated to int: 10 rows with ih 24 and padding 2 give 260.
		return (int)((float)(m_items.p_Count())*(m_ih+(float)(m_padding)));
	}
	public final int p_GetSelectedItem(){
		return m_selecteditem;
	}
	/**
	 * Returns "" when nothing is selected, the column is beyond the row's fields, or the field is
	 * empty.
	 */
	public final String p_GetSelectedText(int t_column){
		int t_count=1;
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TRow t_item=t_.p_NextObject();
			if(t_count==m_selecteditem){
				if(bb_std_lang.length(t_item.m_fields)>t_column){
					if(t_item.m_fields[t_column].length()!=0){
						return t_item.m_fields[t_column];
					}
				}
			}
			t_count=t_count+1;
		}
		return "";
	}
	/**
	 * Same lookup as GetSelectedText, but for an explicit 1-based row.
	 */
	public final String p_GetTextByRow(int t_row,int t_column){
		int t_count=1;
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TRow t_item=t_.p_NextObject();
			if(t_count==t_row){
				if(bb_std_lang.length(t_item.m_fields)>t_column){
					if(t_item.m_fields[t_column].length()!=0){
						return t_item.m_fields[t_column];
					}
				}
			}
			t_count=t_count+1;
		}
		return "";
	}
	@Override
	public final int p_Hit(){
		return 0;
	}
	public final int p_SelectItemByRow(int t_r){
		// The row is not checked against the item count; the view scrolls at once because
		// forceupdate is true.
		m_selecteditem=t_r;
		p_ShowItem(m_selecteditem,true);
		return 0;
	}
	public final int p_SelectItemByText(String t_txt,int t_column){
		// Stays 0 when no row matches. Rows with too few fields are counted but not compared.
		m_selecteditem=0;
		int t_count=1;
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TRow t_r=t_.p_NextObject();
			if(t_column>=bb_std_lang.length(t_r.m_fields)){
				t_count=t_count+1;
				continue;
			}
			// Exact, case-sensitive comparison; the first matching row wins.
			if(t_r.m_fields[t_column].compareTo(t_txt)==0){
				p_SelectItemByRow(t_count);
				break;
			}
			t_count=t_count+1;
		}
		return 0;
	}
	/**
	 * 0-based; an out-of-range index changes nothing. The loop visits every column, but only one
	 * can match.
	 */
	public final int p_SetColumnAlph(int t_colnum,float t_alf){
		int t_count=0;
		c_Enumerator14 t_=m_columns.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TColumn t_col=t_.p_NextObject();
			if(t_count==t_colnum){
				t_col.m_alph=t_alf;
			}
			t_count=t_count+1;
		}
		return 0;
	}
	public final int p_SetColumnHeading(int t_colnum,String t_txt){
		int t_count=0;
		c_Enumerator14 t_=m_columns.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TColumn t_col=t_.p_NextObject();
			if(t_count==t_colnum){
				t_col.m_heading=t_txt;
			}
			t_count=t_count+1;
		}
		return 0;
	}
	public final int p_SetColumnIcon(int t_colnum,c_ImageAsset t_img){
		int t_count=0;
		c_Enumerator14 t_=m_columns.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TColumn t_col=t_.p_NextObject();
			if(t_count==t_colnum){
				t_col.m_icon=t_img;
			}
			t_count=t_count+1;
		}
		return 0;
	}
	/**
	 * 1-based row; no change when the row does not exist.
	 */
	public final int p_SetItemFields(int t_r,String[] t_str){
		int t_count=1;
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TRow t_row=t_.p_NextObject();
			if(t_count==t_r){
				t_row.m_fields=t_str;
				break;
			}
			t_count=t_count+1;
		}
		return 0;
	}
	/**
	 * The icon array is indexed like the columns, zero-width ones included, because Draw's t_c
	 * counts every column.
	 */
	public final int p_SetItemIcons(int t_rownum,c_ImageAsset[] t_images){
		int t_count=1;
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TRow t_item=t_.p_NextObject();
			if(t_count==t_rownum){
				t_item.m_icons=t_images;
				break;
			}
			t_count=t_count+1;
		}
		return 0;
	}
	/**
	 * Sets the row colour that Draw prefers over the column colour; flash and selection still
	 * override it.
	 */
	public final int p_SetRowColour(int t_r,String t_col){
		int t_count=1;
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TRow t_row=t_.p_NextObject();
			if(t_count==t_r){
				t_row.m_bgcolour=t_col;
				break;
			}
			t_count=t_count+1;
		}
		return 0;
	}
	public final int p_SetRowColoursAll(String t_col){
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TRow t_row=t_.p_NextObject();
			t_row.m_bgcolour=t_col;
		}
		return 0;
	}
	public final int p_SetRowExtraLabel(int t_rownum,int t_cx,String t_extratext,c_ImageAsset t_img,String t_col){
		int t_count=1;
		c_Enumerator11 t_=m_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TRow t_item=t_.p_NextObject();
			if(t_count==t_rownum){
				// Dereferences t_img, so an image is required. The button is sized from the image
				// scaled by drawscl and named from the table name plus the row number; Draw sets
				// its y.
				t_item.m_lbl_Extra=c_TButton.m_CreateButton(String.valueOf(m_name)+".help.row"+String.valueOf(t_count),t_extratext,t_cx,0,(int)(t_img.p_GetAsset().p_Width()*FreeStoryGlobals.g_drawscl),(int)(t_img.p_GetAsset().p_Height()*FreeStoryGlobals.g_drawscl),0,0,t_col,"FFFFFF",null,"",1.0f,1,"",t_img,false);
				break;
			}
			t_count=t_count+1;
		}
		return 0;
	}
	public final int p_ShowItem(int t_i,boolean t_forceupdate){
		// Rows below 1 are treated as row 1.
		if(t_i<1){
			t_i=1;
		}
		// When every row fits, no scrolling is needed and nothing changes.
		if(p_GetHeightOfAllItems()<m_h){
		}else{
			if(t_forceupdate){
				// Puts row t_i at the top: row 5 with ih 24 and padding 2 gives offset 104. Forced
				// mode jumps there; otherwise only the target is set and Update eases toward it.
				// Draw's bottom clamp can still pull it back.
				m_myoffy=(float)((t_i-1))*(m_ih+(float)(m_padding));
				m_mydesoffy=m_myoffy;
			}else{
				m_mydesoffy=(float)((t_i-1))*(m_ih+(float)(m_padding));
			}
		}
		return 0;
	}
	@Override
	public final void p_Update(){
		super.p_Update();
		// Easing and position moves run before the hidden and alive checks, so hidden or inactive
		// tables still settle.
		if(m_mydesoffy!=m_myoffy){
			m_myoffy=m_myoffy+(m_mydesoffy-m_myoffy)*0.02f;
		}
		if(m_desx!=m_x){
			m_x=m_x+(m_desx-m_x)*0.1f;
		}
		if(m_desy!=m_y){
			m_y=m_y+(m_desy-m_y)*0.1f;
		}
		if(m_hidden!=0){
			return;
		}
		if(m_alive==0){
			return;
		}
		if(m_activated==0){
			if(c_TScreen.m_mdown>0){
				// A press is tracked only when it starts strictly inside x..x+w and y..y+h.
				if((float)(bb_virtualdisplay.g_VTouchX(0,false))>m_x){
					if(bb_virtualdisplay.g_VTouchX(0,false)<m_x+m_w){
						if((float)(bb_virtualdisplay.g_VTouchY(0,false))>m_y){
							if(bb_virtualdisplay.g_VTouchY(0,false)<m_y+m_h){
								m_activated=bb_app.g_Millisecs();
								m_tx=(float)(bb_virtualdisplay.g_VTouchX(0,false));
								m_ty=(float)(bb_virtualdisplay.g_VTouchY(0,false));
							}
						}
					}
				}
			}
		}
		if(m_activated!=0){
			p_UpdateActivated();
		}
	}
	public final int p_UpdateActivated(){
		if(c_TScreen.m_mdown>0){
			if(p_GetHeightOfAllItems()<m_h){
			}else{
				// Drag scrolls only when rows overflow the table; movement is doubled, so a
				// 10-pixel finger move scrolls 20.
				m_dragy=m_ty-(float)(bb_virtualdisplay.g_VTouchY(0,false));
				m_dragy=m_dragy*2.0f;
			}
		}else{
			// A short tap selects the row under the touch point
			if(m_alive!=0 && bb_app.g_Millisecs()<m_activated+250){
				int t_count=1;
				c_Enumerator11 t_=m_items.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_TRow t_r=t_.p_NextObject();
					// A release within 250 ms counts as a tap. It is tested against each row's
					// last drawn box: width m_w, height ih plus padding. A hit plays the click,
					// selects that row, passes the row to the parent combo, and returns before the
					// drag is folded in.
					if((float)(bb_virtualdisplay.g_VTouchX(0,false))>t_r.m_currentx){
						if((float)(bb_virtualdisplay.g_VTouchX(0,false))<t_r.m_currentx+m_w){
							if((float)(bb_virtualdisplay.g_VTouchY(0,false))>t_r.m_currenty){
								if((float)(bb_virtualdisplay.g_VTouchY(0,false))<t_r.m_currenty+m_ih+(float)(m_padding)){
									bb_various.g_PlayMySound(c_TScreen.m_sndClick,1,0,1.0f,1.0f,true);
									m_activated=0;
									m_selecteditem=t_count;
									if(m_parentcombo!=null){
										m_parentcombo.p_Deactivate(m_selecteditem);
									}
									return 0;
								}
							}
						}
					}
					t_count=t_count+1;
				}
			}
			// Otherwise the live drag is folded into the settled offset, so rows stay where they
			// were released.
			m_activated=0;
			m_myoffy=m_myoffy+m_dragy;
			m_mydesoffy=m_myoffy;
			m_dragy=0.0f;
		}
		return 0;
	}
}
