/*
 * Factory for an input box whose Enter key only acts when text has been typed. m_CreateInputBox
 * loads keyboard sounds in the global audio format, sets the position and size, and clamps the
 * font size to a valid font index. It picks a background image by the box dimensions. p_EnterHit
 * triggers the hit and then sets the Menu/FocusedItem tweak to 0.
 */
package uk.seltedor.freestory;

class c_SecondNameInputBox extends c_TInputBox{
    public static c_SecondNameInputBox m_CreateInputBox(String t_name,int t_x,int t_y,int t_w,int t_h,int t_alive,int t_fntsize,String t_col,String t_txtcol,int t_limitchrs,float t_alph,int t_hideinput,String t_keyboardTitle){
        c_SecondNameInputBox t_i;
        t_i = (new c_SecondNameInputBox()).m_SecondNameInputBox_new();
        t_i.m_sndWhooshIn = bb_various.g_LoadMySound("Sounds/Keyboard_Whoosh_On." + FreeStoryGlobals.g_fmt);
        t_i.m_sndWhooshOut = bb_various.g_LoadMySound("Sounds/Keyboard_Whoosh_Off." + FreeStoryGlobals.g_fmt);
        t_i.m_sndClack1 = bb_various.g_LoadMySound("Sounds/Keyboard_Type_1." + FreeStoryGlobals.g_fmt);
        t_i.m_sndClack2 = bb_various.g_LoadMySound("Sounds/Keyboard_Type_2." + FreeStoryGlobals.g_fmt);
        t_i.m_limitchars = t_limitchrs;
        t_i.m_name = t_name;
        t_i.m_x = t_x;
        // The destination starts equal to the position, so the box begins at rest.
        t_i.m_desx = t_x;
        t_i.m_y = t_y;
        t_i.m_desy = t_y;
        t_i.m_w = t_w;
        t_i.m_h = t_h;
        t_i.m_alive = t_alive;
        // Keeps the font size within 0 to the font count minus one, so an out-of-range value still
        // selects an existing font.
        t_i.m_fntsize = bb_various.g_ValidateMinMax(t_fntsize,0,bb_std_lang.length(c_TScreen.m_myfont) - 1);
        t_i.m_colour = t_col;
        t_i.m_txtcolour = t_txtcol;
        t_i.m_alph = t_alph;
        t_i.m_hideinput = t_hideinput;
        t_i.m_keyboardTitle = t_keyboardTitle;
        // Image name comes from the size, e.g. 300 by 60 gives inp_300x60.png.
        t_i.m_image = t_i.p_LoadGadgetImage("Images/Interface/Buttons/inp_" + String.valueOf(t_w) + "x" + String.valueOf(t_h) + ".png");
        return t_i;
    }
    public final c_SecondNameInputBox m_SecondNameInputBox_new() {
        super.m_TInputBox_new();
        return this;
    }
    public final void p_EnterHit(){
        // With empty text, Enter is ignored and focus is kept.
        if(this.m_txt.length() > 0){
            this.p_Hit();
            c_TweakValueFloat.m_Set("Menu","FocusedItem",0.0f);
        }
    }
}
