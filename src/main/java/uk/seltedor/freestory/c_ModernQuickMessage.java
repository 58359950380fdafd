/*
 * Quick message that also shows a screen on the "Overlay" shell. While the message is active,
 * p_Draw publishes its text to the Menu/QuickMessage tweak value and opens the screen named by
 * m_type once. After m_finishtime it pops that screen if it is still current, and p_Clear shelves
 * it.
 */
package uk.seltedor.freestory;

class c_ModernQuickMessage extends c_TQuickMessage{
	c_GScreen m_guiscrn=null;
	public final c_ModernQuickMessage m_ModernQuickMessage_new(){
		super.m_TQuickMessage_new();
		return this;
	}
	public final int p_Clear(){
		if(this.m_guiscrn!=null){
			if(c_GShell.m_GetCurrent("Overlay")==this.m_guiscrn){
				c_GShell.m_ClearShell("Overlay");
			}
			this.m_guiscrn.p_Shelve();
			this.m_guiscrn=null;
		}
		super.p_Clear();
		return 0;
	}
	public final boolean p_Draw(){
		// If the base draw returns true, the time test here is skipped, but the branch below still
		// checks the time; the method always returns false.
		if(super.p_Draw() || bb_app.g_Millisecs()>this.m_finishtime){
			if(bb_app.g_Millisecs()>this.m_finishtime){
				if(this.m_guiscrn!=null){
					if(c_GShell.m_GetCurrent("Overlay")==this.m_guiscrn){
						c_GShell.m_Pop("Overlay");
					}
					this.m_guiscrn=null;
				}
			}else{
				c_TQuickMessage.m_visible=true;
				c_TweakValueString.m_Get("Menu","QuickMessage").m_value=this.m_message;
				if(this.m_guiscrn==null && this.m_type.length()!=0){
					if(c_TQuickMessage.m_log!=0){
						bb_std_lang.print("GETTING SCREEN FOR "+this.m_type);
					}
					c_GShell.m_SetActive("Overlay",this.m_type,false,true);
					this.m_guiscrn=c_GShell.m_GetCurrent("Overlay");
				}
			}
		}
		return false;
	}
	public final int p_InitAlert(String t_txt,String t_type,int t_delaytime){
		super.p_InitAlert(t_txt,t_type,t_delaytime);
		c_TQuickMessage.m_Create(t_type,t_txt,t_delaytime);
		return 0;
	}
}
