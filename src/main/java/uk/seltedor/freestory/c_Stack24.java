/*
 * Stack of team-choice records that is filled with p_Push70, read by index below p_Length2 and
 * emptied with p_Clear.
 */
package uk.seltedor.freestory;

/**
 * Array-backed stack of ChooseTeamData. Slots from m_length up to the capacity are spare.
 */
class c_Stack24{
	ChooseTeamData[] m_data=new ChooseTeamData[0];
	int m_length=0;
	static ChooseTeamData m_NIL;
	public final c_Stack24 m_Stack_new(){
		return this;
	}
	public final void p_Clear(){
		// Sets each live slot to m_NIL so cleared records are no longer held, and keeps the
		// capacity for reuse.
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final void p_Push70(ChooseTeamData t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// When full, capacity grows to twice plus 10.
			m_data=(ChooseTeamData[])bb_std_lang.resize(m_data,m_length*2+10,ChooseTeamData.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final ChooseTeamData p_Get2(int t_index){
		return m_data[t_index];
	}
	public final int p_Length2(){
		return m_length;
	}
}
