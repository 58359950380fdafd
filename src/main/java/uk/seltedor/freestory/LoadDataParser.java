/*
 * Builds a LoadDataInstance from a parsed argument row. It fetches the player's load-data value
 * keyed by t_args[4] and sets the outcome to t_args[8] when that value equals t_args[6] exactly,
 * otherwise to t_args[10].
 */
package uk.seltedor.freestory;

class LoadDataParser extends c_BaseParser
{
	public final LoadDataParser m_LoadDataParser_new()
	{
		super.m_BaseParser_new();
		return this;
	}
	@Override
	public final c_BaseInstance p_CreateInst(String[] t_args)
	{
		LoadDataInstance t_ldinst=new LoadDataInstance().m_LoadDataInstance_new(t_args,8,true,14);
		t_ldinst.m_loadedData=FreeStoryGlobals.g_player.p_GetLoadDataValue(t_args[4]);
		if((t_ldinst.m_loadedData.compareTo(t_args[6]))==0){
			t_ldinst.m_outcomeId=t_args[8];
		}else{
			t_ldinst.m_outcomeId=t_args[10];
		}
		return t_ldinst;
	}
}
