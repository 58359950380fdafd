/*
 * Produces ModifyTallyByTally instances, passing each the m_dir given to this parser, outcome
 * position 12 and the instance flag set to true.
 */
package uk.seltedor.freestory;

class c_ModifyTallyByTallyParser extends c_BaseParser
{
	int m_dir=0;
	public final c_ModifyTallyByTallyParser m_ModifyTallyByTallyParser_new(int t_dir){
		super.m_BaseParser_new();
		m_dir=t_dir;
		return this;
	}
	/**
	 * This constructor leaves m_dir at 0, so every instance it creates computes an amount of zero.
	 */
	public final c_ModifyTallyByTallyParser m_ModifyTallyByTallyParser_new2(){
		super.m_BaseParser_new();
		return this;
	}
	@Override
	public final c_BaseInstance p_CreateInst(String[] t_args){
		return new c_ModifyTallyByTallyInstance().m_ModifyTallyByTallyInstance_new(t_args,12,m_dir,true);
	}
}
