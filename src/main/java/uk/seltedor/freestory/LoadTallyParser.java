/*
 * Creates a LoadTallyInstance for each parsed row. It passes -1 as the outcome position because
 * the instance sets its own outcome id from the arguments.
 */
package uk.seltedor.freestory;

class LoadTallyParser extends c_BaseParser
{
	public final LoadTallyParser m_LoadTallyParser_new()
	{
		super.m_BaseParser_new();
		return this;
	}
	@Override
	public final c_BaseInstance p_CreateInst(String[] t_args)
	{
		c_BaseInstance t_ltinst=new LoadTallyInstance().m_LoadTallyInstance_new(t_args,-1,true);
		return t_ltinst;
	}
}
