package uk.seltedor.freestory;

/**
 * Builds one free-positioned text gel per parsed phrase and places it in the scene being loaded.
 * p_Parse allocates the gel and fills the shared phrase buffer, and p_Configure2 then pops its
 * values in a fixed order: text, x, y, width, height, horizontal align, vertical align, colour and
 * mode. The gel is positioned relative to the current origin, parented to the top root and queued
 * on the loading screen. m_type and m_fmt, set by the first constructor, choose text lookup and
 * how width and height are read.
 */
class c_TextFR_Factory extends c_SceneFactory implements c_BufferParsable{
	int m_type;
	int m_fmt;
	
	public final c_TextFR_Factory m_TextFR_Factory_new(int t_type,int t_f){
		super.m_SceneFactory_new();
		this.m_type=t_type;
		this.m_fmt=t_f;
		return this;
	}
	public final c_TextFR_Factory m_TextFR_Factory_new2(){
		super.m_SceneFactory_new();
		return this;
	}
	/**
	 * Reads values from c_Phrase.m_parsed, so it must run after the phrase buffer has been parsed.
	 * Each pop supplies its default when the value is absent.
	 */
	public final int p_Configure2(c_GelTextFR t_at){
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		t_at.m_text=t_params.p_PopString("");
		t_at.m_trans.m_x=t_params.p_PopFloat(0.0f);
		t_at.m_trans.m_y=t_params.p_PopFloat(0.0f);
		t_at.m_w=t_params.p_PopFloat(0.0f);
		t_at.m_h=t_params.p_PopFloat(0.0f);
		t_at.m_trans.p_SetAngle(0.0f);
		// The first character's code picks the horizontal flag: L gives 1, C gives 2 and R gives
		// 4. Any other letter keeps 2.
		int t_alignx=2;
		int t_hAlign=t_params.p_PopString("C").charAt(0);
		if(t_hAlign==76){
			t_alignx=1;
		}else{
			if(t_hAlign==67){
				t_alignx=2;
			}else{
				if(t_hAlign==82){
					t_alignx=4;
				}
			}
		}
		// The vertical flag is 8 for T, 16 for C or M and 32 for B, and 16 for anything else.
		int t_aligny=16;
		int t_vAlign=t_params.p_PopString("M").charAt(0);
		if(t_vAlign==84){
			t_aligny=8;
		}else{
			if(t_vAlign==67){
				t_aligny=16;
			}else{
				if(t_vAlign==77){
					t_aligny=16;
				}else{
					if(t_vAlign==66){
						t_aligny=32;
					}
				}
			}
		}
		// The two flag sets use separate bits, so the sum works like an OR; for example R with B
		// gives 4+32=36.
		t_at.m_align=t_alignx+t_aligny;
		t_at.m_dirty=true;
		t_at.m_colour=t_params.p_PopColour(null);
		c_StyleElement t_se=new c_StyleElement().m_StyleElement_new();
		t_se.m_col=new c_GColour().m_GColour_new4(c_GelText.m_defaultShadowCol);
		t_se.m_offX=2.0f;
		t_se.m_offY=2.0f;
		t_at.m_style=t_se;
		t_se.m_nxt=new c_StyleElement().m_StyleElement_new();
		// An unrecognised mode name leaves m_modeFlag as it was.
		String t_mode=t_params.p_PopString("Default");
		if(t_mode.compareTo("Default")==0){
			t_at.m_modeFlag=3;
		}else{
			if(t_mode.compareTo("Colourise")==0){
				t_at.m_modeFlag=2;
			}else{
				if(t_mode.compareTo("Black")==0){
					t_at.m_modeFlag=7;
				}
			}
		}
		// In format 1 the width and height are read as far edges and turned into sizes; for
		// example x=10 and w=110 give w=100. This uses the raw x and y, before the origin is
		// applied.
		if(this.m_fmt==1){
			t_at.m_w-=t_at.m_trans.m_x;
			t_at.m_h-=t_at.m_trans.m_y;
		}
		t_at.m_trans.p_InvConcat(this.m_origin[this.m_originstack]);
		t_at.p_ParseCaveats();
		t_params.p_Shelve();
		t_at.p_SetParent(this.m_rootStack[this.m_rootStackTop]);
		c_GScreen.m_loading.m_content.p_AddLast5(t_at);
		// Type 1 treats the parsed text as a key and shows the string that the GUI interface
		// returns for it.
		switch(this.m_type){
			case 1:
				t_at.p_SetText(c_GUIInterface.m_Get().p_GetText(t_at.m_text));
				break;
		}
		t_params.p_Shelve();
		c_SceneFactory.m_SetGelForDoodads(t_at);
		return 0;
	}
	@Override public int p_Parse(String t_word){
		// Parsing from the buffer has to come before p_Configure2, which reads its result.
		c_GelTextFR t_at=c_Instance18.m_Allocate();
		c_Phrase.m_ParseFromBuffer(null,0);
		this.p_Configure2(t_at);
		return 0;
	}
}
