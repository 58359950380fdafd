/*
 * A story instance that carries a loaded data value. On its first parse it submits a "Load Data"
 * story event with its id and that value, then marks itself loaded so the event is sent at most
 * once.
 */
package uk.seltedor.freestory;

class LoadDataInstance extends c_BaseInstance
{
	String m_loadedData="";
	boolean m_loaded=false;
	public final LoadDataInstance m_LoadDataInstance_new(String[] t_args,int t_outcomePos,boolean t_inst,int t_type)
	{
		super.m_BaseInstance_new(t_args,t_outcomePos,t_inst,t_type);
		return this;
	}
	public final LoadDataInstance m_LoadDataInstance_new2()
	{
		super.m_BaseInstance_new2();
		return this;
	}
	@Override
	public final void p_Load5(String[] t_data)
	{
		// Restored instances are marked loaded, so a later p_Parse2 sends no event for them.
		super.p_Load5(t_data);
		this.m_loaded=true;
	}
	@Override
	public final void p_Parse2(String[] t_args)
	{
		if((this.m_loaded)==false){
			c_SocialHub.m_Instance2().m_Flurry.p_SubmitStoryEvent("Load Data",new String[]{"Event Number",this.m_id,"Value",
				this.m_loadedData});
			this.m_loaded=true;
		}
	}
}
