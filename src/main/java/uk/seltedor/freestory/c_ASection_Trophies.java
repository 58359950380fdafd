/*
 * Lists trophy log entries newest first, one template clone per entry at 52-unit steps. If the log
 * is null or empty, a clone of the NoRecords template is added instead.
 */
package uk.seltedor.freestory;

class c_ASection_Trophies extends c_ASection{
	public final c_ASection_Trophies m_ASection_Trophies_new(){
		super.m_ASection_new();
		return this;
	}
	public final int p_AddItem5(c_TrophyLog t_tl){
		c_GGadget t_clone=m_temp.p_CloneDisposable();
		t_clone.p_SetElementText(1,String.valueOf(t_tl.m_year));
		t_clone.p_SetElementText(2,t_tl.m_team);
		t_clone.p_SetElementText(3,t_tl.m_tournament);
		t_clone.p_SetPosition2(10.0f,(float)(m_y),true);
		m_y+=52;
		m_hook.p_AddLocalChild2(t_clone);
		return 0;
	}
	@Override
	public final int p_ShowItems(c_GScreen t_scrn){
		if(c_TrophyLog.m_glist!=null && c_TrophyLog.m_glist.p_Count()>0){
			c_BackwardsEnumerator2 t_enumerator=c_TrophyLog.m_glist.p_Backwards().p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_TrophyLog t_tr=t_enumerator.p_NextObject();
				p_AddItem5(t_tr);
			}
		}else{
			c_GTemplate t_notrophies=c_GTemplate.m_CreateDisposable(t_scrn,"NoRecords",0,0);
			m_hook.p_AddLocalChild2(t_notrophies.p_CloneDisposable());
		}
		return 0;
	}
	public c_ASection_Trophies(){
	}
}
