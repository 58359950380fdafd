/*
 * Drop-down selector gadget made of a header button that shows the current choice and a two-column
 * table that holds each item's text and a hidden numeric id. A hit opens it only when items exist.
 * Update then passes input to the table once the opening press is released. Deactivate selects the
 * row, closes the list and reports a hit on the combo's name to the GUI interface.
 */
package uk.seltedor.freestory;

class c_TCombo extends c_TGadget{
	c_TTable m_tbl_Items=null;
	c_TButton m_btn_Head=null;
	int m_activated=0;
	boolean m_clicked=false;
	//
	public c_TCombo m_TCombo_new(){
		super.m_TGadget_new();
		return this;
	}
	//
	public static c_TCombo m_CreateCombo(String t_name,String t_txt,int t_x,int t_y,int t_w,int t_h,int t_alive,
			int t_fntsize,String t_col,String t_txtcol,float t_alph,String t_RetFunc,int t_style){
		c_TCombo t_c=new c_TCombo().m_TCombo_new();
		t_c.m_name=t_name;
		t_c.m_x=(float)(t_x);
		t_c.m_desx=(float)(t_x);
		t_c.m_y=(float)(t_y);
		t_c.m_desy=(float)(t_y);
		t_c.m_w=(float)(t_w);
		t_c.m_h=(float)(t_h);
		t_c.m_alive=t_alive;
		// The font size is clamped to a valid index into the screen font list.
		t_c.m_fntsize=bb_various.g_ValidateMinMax(t_fntsize,0,(int)(bb_std_lang.length(c_TScreen.m_myfont)-1));
		t_c.m_colour=t_col;
		t_c.m_txtcolour=t_txtcol;
		t_c.m_alph=t_alph;
		t_c.p_SetText2(t_txt,"",-1,-1,1.0f);
		//
		t_c.m_tbl_Items=c_TTable.m_CreateTable(t_name+"tbl",0,0,960,80,1,"00FF00",1.0f,1,t_c,0,0);
		// Column 0 shows the item text, while column 1 has zero width and stores the id as text
		// for GetSelectedItemId and SelectItemById.
		t_c.m_tbl_Items.p_AddColumn(640,t_txt,"FFFFFF",bb_sigui.g_CCOL_TABLE1,1);
		t_c.m_tbl_Items.p_AddColumn(0,"ItemId","FFFFFF",bb_sigui.g_CCOL_TABLE1,0);
		//
		t_c.m_btn_Head=c_TButton.m_CreateButton(t_name,t_txt,t_x,t_y,t_w,t_h,t_alive,t_fntsize,t_col,t_txtcol,null,"",t_alph,1,"",null,false);
		return t_c;
	}
	public int p_AddItem3(String t_itemtxt,String t_col,String t_txtcol,int t_itemid,c_ImageAsset t_icon){
		// Without an explicit id, an item gets its 1-based position: with three items already
		// present and id 0, the stored id is 4.
		int t_bid=m_tbl_Items.p_CountItems()+1;
		if(t_itemid!=0){
			t_bid=t_itemid;
		}
		m_tbl_Items.p_AddItem2(new String[]{t_itemtxt,String.valueOf(t_bid)},t_txtcol,t_col);
		if(t_icon!=null){
			m_tbl_Items.p_SetItemIcons(m_tbl_Items.p_CountItems(),new c_ImageAsset[]{t_icon});
		}
		return 0;
	}
	public int p_ClearItems(){
		m_tbl_Items.p_ClearItems();
		m_btn_Head.p_SetText2(m_txt,"",-1,-1,1.0f);
		return 0;
	}
	public int p_CountItems(){
		return m_tbl_Items.p_CountItems();
	}
	public int p_Deactivate(int t_sel){
		bb_various.g_Applog("Deactivate:"+String.valueOf(t_sel));
		p_SelectItem(t_sel);
		m_activated=0;
		c_TGadget.m_activegadget=this;
		c_GUIInterface.m_Get().p_HitGadget(m_name,"");
		return 0;
	}
	@Override
	public void p_Draw(){
		if(m_hidden==0){
			if(m_activated==0){
				int t_x=(int)(m_x+m_xoff);
				int t_y=(int)(m_y+m_yoff);
				// Drawing is skipped when the combo lies wholly left of 0 or starts right of x
				// 640.
				if(t_x+m_w>=0.0f){
					if(t_x<=640.0f){
						if(m_tbl_Items.p_CountItems()==0){
							//use grey version
							m_btn_Head.p_SetAlph(0.5f,1.0f,1.0f);
						}else{
							m_btn_Head.p_SetAlph(m_alph,1.0f,1.0f);
							if(c_TGadget.m_activegadget==this && c_TScreen.m_mdown!=0){
								m_btn_Head.p_SetAlph(0.75f,1.0f,1.0f);
							}
						}
						m_btn_Head.p_Draw();
						bb_graphics.g_SetAlpha(m_btn_Head.m_alph,0);
						// The arrow is scaled to half the combo height, so h 64 with a 16-pixel
						// arrow gives scale 2.
						float t_scl=m_h/2.0f/(float)(c_TGadget.m_imgArrow.p_Height());
						bb_graphics.g_DrawImage2(c_TGadget.m_imgArrow.p_GetAsset(),(float)(t_x)+32.0f*t_scl/FreeStoryGlobals.g_drawscl,(float)(t_y)+m_h/2.0f,270.0f,t_scl,t_scl,0);
						bb_graphics.g_SetAlpha(1.0f,0);
					}
				}
			}
		}
	}
	public int p_GetSelectedItem(){
		return m_tbl_Items.m_selecteditem;
	}
	public int p_GetSelectedItemId(){
		int t_r=0;
		// Returns 0 when no row is selected, meaning the index is below 1.
		if(!(m_tbl_Items.m_selecteditem<1)){
			t_r=Integer.parseInt(m_tbl_Items.p_GetSelectedText(1).trim());
		}
		return t_r;
	}
	public String p_GetSelectedText2(){
		String t_r="";
		if(!(m_tbl_Items.m_selecteditem<1)){
			t_r=m_btn_Head.m_txt;
		}
		return t_r;
	}
	@Override
	public int p_Hit(){
		if(m_tbl_Items.p_CountItems()!=0){
			m_activated=1;
			// This marks the opening press, so Update keeps the list inert until the mouse is
			// released.
			m_clicked=true;
			bb_various.g_PlayMySound(c_TScreen.m_sndClick,1,0,1.0f,1.0f,true);
		}
		return 0;
	}
	public int p_SelectItem(int t_i){
		m_tbl_Items.m_selecteditem=t_i;
		m_btn_Head.p_SetText2(m_tbl_Items.p_GetSelectedText(0),"",-1,-1,1.0f);
		return 0;
	}
	public int p_SelectItemById(int t_id){
		m_tbl_Items.p_SelectItemByText(String.valueOf(t_id),1);
		m_btn_Head.p_SetText2(m_tbl_Items.p_GetSelectedText(0),"",-1,-1,1.0f);
		return 0;
	}
	@Override
	public int p_SetColour3(String t_col,String t_txtcol){
		m_colour=t_col;
		m_btn_Head.m_colour=t_col;
		m_txtcolour=t_txtcol;
		return 0;
	}
	@Override
	public void p_Update(){
		super.p_Update();
		if(m_desx!=m_x){
			// Each update moves 10% of the remaining gap, so x 0 heading to 100 becomes 10, then
			// 19.
			m_x+=(m_desx-m_x)*0.1f;
		}
		if(m_desy!=m_y){
			m_y+=(m_desy-m_y)*0.1f;
		}
		if(m_activated!=0){
			if(m_clicked){
				if(c_TScreen.m_mdown==0){
					m_clicked=false;
				}
			}
			if(!m_clicked){
				m_tbl_Items.p_Update();
			}
		}
		if(m_hidden==0){
			if(m_alive==0){
				return;
			}
		}
	}
}
