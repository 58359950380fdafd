/*
 * Text instance whose text comes from a pool entry chosen at random when it is created, keyed by
 * argument 4. The chosen id is saved and reloaded, so Parse looks up the same text each time.
 */
package uk.seltedor.freestory;

class c_RandomTextInstance extends c_TextInstance{
	int m_randTextId=0;
	public final c_RandomTextInstance m_RandomTextInstance_new(String[] t_args,int t_outcomePos,boolean t_inst){
		super.m_TextInstance_new(t_args,6,t_args[25].compareTo("Yes")!=0,"ParaTemplate");
		boolean t_repeatable=false;
		// When argument 8 is "Yes", draws may repeat freely; any other value cycles through the
		// pool before any entry comes back.
		if(t_args[8].compareTo("Yes")==0){
			t_repeatable=true;
		}
		m_randTextId=c_RandTextPool.m_GetRandomElementId(t_args[4],t_repeatable);
		return this;
	}
	public final c_RandomTextInstance m_RandomTextInstance_new2(){
		super.m_TextInstance_new2();
		return this;
	}
	@Override
	public final void p_Load5(String[] t_data){
		super.p_Load5(t_data);
		if(bb_std_lang.length(t_data)>2){
			m_randTextId=bb_numberparser.g_TryStrToInt(t_data[2]);
		}
	}
	@Override
	public final void p_Parse2(String[] t_args){
		super.p_Parse2(t_args);
		m_text=c_RandTextPool.m_GetElementText(t_args[4],m_randTextId);
	}
	@Override
	public final String p_Save(){
		return super.p_Save()+String.valueOf(m_randTextId)+",";
	}
}
