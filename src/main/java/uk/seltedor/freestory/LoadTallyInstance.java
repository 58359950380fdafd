/*
 * A story instance that branches on a player tally. The constructor reads the tally value, tests
 * it against an inclusive min/max range and stores the outcome id for the result. The first parse
 * that does not follow p_Load5 reports the count once as a "Load Tally" event.
 */
package uk.seltedor.freestory;

class LoadTallyInstance extends c_BaseInstance
{
	int m_tallyCount=0;
	boolean m_loaded=false;
	public final LoadTallyInstance m_LoadTallyInstance_new(String[] t_args,int t_outcomePos,boolean t_inst)
	{
		super.m_BaseInstance_new(t_args,t_outcomePos,t_inst,14);
		String t_tallyName=t_args[4];
		int t_min=bb_numberparser.g_TryStrToInt(t_args[8]);
		int t_max=bb_numberparser.g_TryStrToInt(t_args[10]);
		// A name starting with "$" loses that character, and the stripped name is the one used for
		// the tally lookup below. If a stored load-tally entry exists for it, that entry's min and
		// max replace t_args[8] and t_args[10]; otherwise the parsed bounds stay.
		if(t_tallyName.startsWith("$")){
			t_tallyName=bb_std_lang.slice(t_tallyName,1);
			c_StoryFPLoadTally t_fuseTally=bb_std_lang.as(c_StoryFPLoadTally.class,FreeStoryGlobals.g_StoriesGetFPLoadTally(t_tallyName));
			if(t_fuseTally!=null){
				t_min=t_fuseTally.m_min;
				t_max=t_fuseTally.m_max;
			}
		}
		this.m_tallyCount=FreeStoryGlobals.g_player.p_GetTallyValue(t_tallyName,t_args[6]);
		// Both ends are inclusive: with min 3 and max 5, counts 3, 4 and 5 select t_args[12],
		// while 2 or 6 select t_args[14].
		if(this.m_tallyCount>=t_min && this.m_tallyCount<=t_max){
			this.m_outcomeId=t_args[12];
		}else{
			this.m_outcomeId=t_args[14];
		}
		return this;
	}
	public final LoadTallyInstance m_LoadTallyInstance_new2()
	{
		super.m_BaseInstance_new2();
		return this;
	}
	@Override
	public final void p_Load5(String[] t_data)
	{
		super.p_Load5(t_data);
		this.m_loaded=true;
	}
	@Override
	public final void p_Parse2(String[] t_args)
	{
		if((this.m_loaded)==false){
			c_SocialHub.m_Instance2().m_Flurry.p_SubmitStoryEvent("Load Tally",new String[]{"Event Number",this.m_id,"Value",String.valueOf(this.m_tallyCount)});
			this.m_loaded=true;
		}
	}
}
