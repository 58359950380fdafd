/*
 * Ticker item warning that a trained skill has begun to decay. A skill counts when the current
 * date exceeds the absolute value of its depletion marker plus the last-trained limit, and its
 * array entry at index 1 is positive. Pace, power, set pieces, technique and vision are tested. If
 * any one counts, the poll counter climbs. Activation repeats the same tests in the same order and
 * names the first match.
 */
package uk.seltedor.freestory;

class c_Ticker_Skill_Degrade extends c_Ticker {

	public final c_Ticker_Skill_Degrade m_Ticker_Skill_Degrade_new(){
		super.m_Ticker_new();
		return this;
	}

	@Override
	public final int p_Priority(){
		if( FreeStoryGlobals.g_player!=null && FreeStoryGlobals.g_player.m_clubid != 0 ){
			int t_limit=FreeStoryGlobals.g_player.p_GetLastTrainedLimit();
			// All five checks run with no early exit, and any single true result is enough.
			boolean t_show=false;
			// Worked example: with sdate 120, m_deplete_pace -100 and limit 14, the test is 120 >
			// 100 + 14 = 114, which is true. Pace then qualifies if m_pace[1] > 0.
			if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_pace)+t_limit && FreeStoryGlobals.g_player.m_pace[1]>0 ){
				t_show=true;
			}
			if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_power)+t_limit && FreeStoryGlobals.g_player.m_power[1]>0 ){
				t_show=true;
			}
			if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_setpieces)+t_limit && FreeStoryGlobals.g_player.m_setpieces[1]>0 ){
				t_show=true;
			}
			if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_technique)+t_limit && FreeStoryGlobals.g_player.m_technique[1]>0 ){
				t_show=true;
			}
			if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_vision)+t_limit && FreeStoryGlobals.g_player.m_vision[1]>0 ){
				t_show=true;
			}
			if( t_show){
				m_showRequests++;
				return m_showRequests;
			}
		}
		return -1;
	}

	@Override
	public final int p_Activate( c_GGadget t_template,float t_pos ){
		m_showRequests=0;
		int t_limit=FreeStoryGlobals.g_player.p_GetLastTrainedLimit();
		// This literal stays in the message only if none of the five tests below pass.
		String t_skill="DEBUG SKILL";
		// Because this is an else-if chain, only the first qualifying skill is named, in the order
		// pace, power, set pieces, technique, vision, even when several qualify.
		if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_pace)+t_limit && FreeStoryGlobals.g_player.m_pace[1]>0 ){
			t_skill=bb_locale.g_GetLocaleText("PACE_SKILL");
		}else if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_power)+t_limit && FreeStoryGlobals.g_player.m_power[1]>0 ){
			t_skill=bb_locale.g_GetLocaleText("POWER_SKILL");
		}else if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_setpieces)+t_limit && FreeStoryGlobals.g_player.m_setpieces[1]>0 ){
			t_skill=bb_locale.g_GetLocaleText("SETPIECES_SKILL");
		}else if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_technique)+t_limit && FreeStoryGlobals.g_player.m_technique[1]>0 ){
			t_skill=bb_locale.g_GetLocaleText("TECHNIQUE_SKILL");
		}else if( FreeStoryGlobals.g_player.m_date.m_sdate>bb_math2.g_Abs( FreeStoryGlobals.g_player.m_deplete_vision)+t_limit && FreeStoryGlobals.g_player.m_vision[1]>0 ){
			t_skill=bb_locale.g_GetLocaleText("VISION_SKILL");
		}
		m_text=bb_std_lang.replace(bb_locale.g_GetLocaleText("TICKER_SKILL_DEGRADE_1"),"$skill",t_skill);
		super.p_Activate(t_template,t_pos);
		return 0;
	}
	
}
