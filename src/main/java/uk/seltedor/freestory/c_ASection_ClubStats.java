/*
 * Fills the club stats section. The first row is the current season, worked out as career totals
 * minus the sums already logged in c_StatHistory. Each logged season with a positive year follows,
 * newest first. Each row is a template clone with six text elements, placed 52 units below the
 * previous row and attached to the hook.
 */
package uk.seltedor.freestory;

class c_ASection_ClubStats extends c_ASection{
	public final c_ASection_ClubStats m_ASection_ClubStats_new(){
		super.m_ASection_new();
		return this;
	}
	public final int p_AddItem6(c_StatHistory t_sh){
		c_GGadget t_clone=m_temp.p_CloneDisposable();
		t_clone.p_SetElementText(1,String.valueOf(t_sh.m_year));
		t_clone.p_SetElementText(2,t_sh.m_clubname);
		t_clone.p_SetElementText(3,String.valueOf(t_sh.m_apps));
		t_clone.p_SetElementText(4,String.valueOf(t_sh.m_goals));
		t_clone.p_SetElementText(5,String.valueOf(t_sh.m_assists));
		t_clone.p_SetElementText(6,String.valueOf(t_sh.m_starman));
		// Rows start at offset 4 from p_SetUp3, so they land at 4, 56, 108 and so on.
		t_clone.p_SetPosition2(10.0f,(float)(m_y),true);
		m_y+=52;
		m_hook.p_AddLocalChild2(t_clone);
		return 0;
	}
	@Override
	public final int p_ShowItems(c_GScreen t_scrn){
		c_StatHistory t_sh=new c_StatHistory().m_StatHistory_new();
		t_sh.m_year=FreeStoryGlobals.g_player.m_date.p_GetYear();
		t_sh.m_clubname=FreeStoryGlobals.g_player.m_myclub.m_tla;
		// For example, 40 career goals with 31 already logged leaves 9 for the season in progress.
		t_sh.m_apps=FreeStoryGlobals.g_player.m_careerApps-c_StatHistory.m_GetTotalApps();
		t_sh.m_goals=FreeStoryGlobals.g_player.m_careerGoals-c_StatHistory.m_GetTotalGoals();
		t_sh.m_assists=FreeStoryGlobals.g_player.m_careerAssists-c_StatHistory.m_GetTotalAssists();
		t_sh.m_starman=FreeStoryGlobals.g_player.m_careerStarMan-c_StatHistory.m_GetTotalStarMan();
		p_AddItem6(t_sh);
		if(c_StatHistory.m_glist!=null && c_StatHistory.m_glist.p_Count()>0){
			c_BackwardsEnumerator t_enumerator=c_StatHistory.m_glist.p_Backwards().p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_StatHistory t_sh2=t_enumerator.p_NextObject();
				if(t_sh2.m_year>0){
					p_AddItem6(t_sh2);
				}
			}
		}
		return 0;
	}
	public c_ASection_ClubStats(){
	}
}
