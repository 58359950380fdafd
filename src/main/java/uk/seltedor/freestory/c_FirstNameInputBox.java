/*
 * An input box whose m_CreateInputBox sets up sounds, position, size, colours and a size-specific
 * image. On Enter, p_EnterHit accepts only a non-empty entry and hands off to
 * c_TScreen_ChooseClub.
 */
package uk.seltedor.freestory;

class c_FirstNameInputBox extends c_TInputBox{
	public final c_FirstNameInputBox m_FirstNameInputBox_new(){
		super.m_TInputBox_new();
		return this;
	}
	@Override
	public final void p_EnterHit(){
		// Enter on an empty entry is ignored. Otherwise input stops, the tutorial step advances,
		// and the Menu FocusedItem tweak is set to 2.
		if(m_txt.length()>0){
			m_gettinginput=0;
			c_TScreen_ChooseClub.m_NameLHit();
			c_StoriesTutorial.m_IncrementTutorialStep(0,43);
			c_TweakValueFloat.m_Set("Menu","FocusedItem",2.0f);
		}
	}
	public static c_FirstNameInputBox m_CreateInputBox(String name,int x,int y,int w,int h,int alive,int fntsize,String col,String txtcol,int limitchrs,float alph,int hideinput,String keyboardTitle){
		c_FirstNameInputBox i=(new c_FirstNameInputBox().m_FirstNameInputBox_new());
		i.m_sndWhooshIn=bb_various.g_LoadMySound("Sounds/Keyboard_Whoosh_On."+FreeStoryGlobals.g_fmt);
		i.m_sndWhooshOut=bb_various.g_LoadMySound("Sounds/Keyboard_Whoosh_Off."+FreeStoryGlobals.g_fmt);
		i.m_sndClack1=bb_various.g_LoadMySound("Sounds/Keyboard_Type_1."+FreeStoryGlobals.g_fmt);
		i.m_sndClack2=bb_various.g_LoadMySound("Sounds/Keyboard_Type_2."+FreeStoryGlobals.g_fmt);
		i.m_limitchars=limitchrs;
		i.m_name=name;
		i.m_x=x;
		// The target position starts equal to the current position.
		i.m_desx=x;
		i.m_y=y;
		i.m_desy=y;
		i.m_w=w;
		i.m_h=h;
		i.m_alive=alive;
		i.m_fntsize=bb_various.g_ValidateMinMax(fntsize,0,bb_std_lang.length(c_TScreen.m_myfont)-1);
		i.m_colour=col;
		i.m_txtcolour=txtcol;
		i.m_alph=alph;
		i.m_hideinput=hideinput;
		i.m_keyboardTitle=keyboardTitle;
		// The image file is chosen by size; for example, w 300 and h 60 loads inp_300x60.png.
		i.m_image=i.p_LoadGadgetImage("Images/Interface/Buttons/inp_"+String.valueOf(w)+"x"+String.valueOf(h)+".png");
		return i;
	}
}
