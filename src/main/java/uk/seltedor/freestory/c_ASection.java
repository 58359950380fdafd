/*
 * Base class for scrolling list sections. p_SetUp3 creates a row template and a hook gadget, sets
 * the row offset to 4, then calls the overridable p_ShowItems so subclasses can add rows.
 */
package uk.seltedor.freestory;

class c_ASection{
	int m_y=0;
	c_GGadget m_temp=null;
	c_GGadget m_hook=null;
	public final c_ASection m_ASection_new(){
		return this;
	}
	public final int p_Release(){
		m_temp=null;
		m_hook=null;
		return 0;
	}
	public final int p_SetUp3(c_GScreen t_scrn,String t_tempId,String t_hookId){
		m_y=4;
		m_temp=c_GGadget.m_CreateDurable(t_scrn,t_tempId,0,0);
		m_hook=c_GGadget.m_CreateDurable(t_scrn,t_hookId,0,0);
		p_ShowItems(t_scrn);
		return 0;
	}
	public int p_ShowItems(c_GScreen t_scrn){
		return 0;
	}
	public c_ASection(){
	}
}
