package uk.seltedor.freestory;

/**
 * Array-backed stack of c_MakeRunSave. Slots from m_length up to the capacity are spare.
 */
class c_Stack21{
	c_MakeRunSave[] m_data=new c_MakeRunSave[0];
	int m_length=0;
	static c_MakeRunSave m_NIL;
	public final c_Stack21 m_Stack_new(){
		return this;
	}
	public final c_MakeRunSave p_Get2(int t_index){
		return m_data[t_index];
	}
	public final int p_Length2(){
		return m_length;
	}
	public final void p_Push61(c_MakeRunSave t_value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_MakeRunSave[])bb_std_lang.resize(m_data,m_length*2+10,c_MakeRunSave.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
}
