package uk.seltedor.freestory;

class c_RandomOutcomeParser extends c_BaseParser{
	public final c_RandomOutcomeParser m_RandomOutcomeParser_new(){
		super.m_BaseParser_new();
		return this;
	}
	@Override
	public final c_BaseInstance p_CreateInst(String[] t_args){
		// Count the filled outcome slots (every other argument from index 4) and pick one
		int t_randLimit=0;
		// Slots are args 4 to 22, so the array needs at least 23 entries.
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(t_args[t_i*2+4].length()>0){
				t_randLimit+=1;
			}else{
				break;
			}
		}
		// With zero filled slots the range passed is 0 to -1.
		return (new c_BaseInstance()).m_BaseInstance_new(t_args,bb_various.g_Rand2(0,t_randLimit-1)*2+4,true,0);
	}
}
