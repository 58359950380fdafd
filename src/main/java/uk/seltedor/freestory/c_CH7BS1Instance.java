/*
 * Shows a shirt image for the player's club. Construction passes 6 and a flag read from argument
 * 25 to the image base, and p_Parse2 fixes the template name. p_Setup4 builds the gadget tree on
 * the given shell, colouring it from the club's cached home kit and writing the player's short
 * name on it.
 */
package uk.seltedor.freestory;

class c_CH7BS1Instance extends c_ImageInstance{
    public final c_CH7BS1Instance m_CH7BS1Instance_new(String[] t_args){
        // t_args needs at least 26 entries, and only the exact string Yes turns the flag on.
        super.m_ImageInstance_new(t_args,6,t_args[25].compareTo("Yes")==0);
        return this;
    }
    public final c_CH7BS1Instance m_CH7BS1Instance_new2(){
        super.m_ImageInstance_new2();
        return this;
    }
    @Override
    public final void p_Parse2(String[] t_args){
        m_imageRef="RealiaPlayerShirt";
    }
    @Override
    public final void p_Setup4(int t_y,int t_dir,String t_shell){
        // The page gadget is activated when the shell's stack is empty or its top is not named
        // page; otherwise the current top is kept.
        if(c_GShell.m_shellMap.p_Get(t_shell).p_Length2()==0 || c_GShell.m_shellMap.p_Get(t_shell).p_Top().m_name.compareTo("page")!=0){
            c_GShell.m_SetActive(t_shell,"page",false,true);
        }
        c_GGadget t_imgGadget=c_GTemplate.m_CreateDisposable2(t_shell,m_imageRef,0,0).p_CloneDisposable();
        c_GGadget t_parentGadg=c_GGadget.m_CreateDisposable2(t_shell,"Parent",0,0);
        // Any y other than 80 is moved down by 30, so 50 becomes 80 while 80 stays 80. The result
        // is then offset by the display's top edge.
        if(t_y!=80){
            t_y+=30;
        }
        t_imgGadget.p_SetParent2(t_parentGadg);
        t_imgGadget.p_SetPosition2(t_imgGadget.p_X(),t_y+c_VirtualDisplay.m_Display.m_device_ss_TopEdge,true);
        c_TClub t_myteam=FreeStoryGlobals.g_player.m_myclub;
        c_GGadget t_shirtBaseGadg=t_imgGadget.p_CreateDisposableSubGadget("RealiaShirtBase",0,0);
        t_shirtBaseGadg.p_SetElementColour(0,t_myteam.m_colshirthome1cache);
        c_GGadget t_secondaryGadg=null;
        int t_kitStyle=t_myteam.m_kitstylehomecache;
        // Kit styles 2, 8 and 10 each add one overlay sub-gadget tinted with the second home
        // colour. Any other style leaves only the base tint.
        if(t_kitStyle==2){
            t_secondaryGadg=t_imgGadget.p_CreateDisposableSubGadget("RealiaShirtStripesVer",0,0);
        }else{
            if(t_kitStyle==8){
                t_secondaryGadg=t_imgGadget.p_CreateDisposableSubGadget("RealiaShirtStripesHor",0,0);
            }else{
                if(t_kitStyle==10){
                    t_secondaryGadg=t_imgGadget.p_CreateDisposableSubGadget("RealiaShirtArms",0,0);
                }
            }
        }
        if(t_secondaryGadg!=null){
            t_secondaryGadg.p_SetElementColour(0,t_myteam.m_colshirthome2cache);
            t_secondaryGadg.p_Show();
        }
        c_GGadget t_realiaName=t_imgGadget.p_CreateDisposableSubGadget("RealiaShirtName",0,0);
        String t_playerText=FreeStoryGlobals.g_player.m_shortname.toUpperCase();
        // The upper-cased short name is written into every graphical element of the name gadget.
        for(int t_i=0;t_i<=t_realiaName.m_graphicalElements.p_Count()-1;t_i=t_i+1){
            t_realiaName.p_SetElementText(t_i,t_playerText);
        }
    }
}
