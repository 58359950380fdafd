/*
 * Turns each argument array into a ParagraphBreakInstance with outcome position 4 and the instance
 * flag set.
 */
package uk.seltedor.freestory;

class ParagraphBreakParser extends c_BaseParser{
	public ParagraphBreakParser(){
	}
	public final ParagraphBreakParser init(){
		super.m_BaseParser_new();
		return this;
	}

	@Override public final c_BaseInstance p_CreateInst( String[] argus){
		return (new ParagraphBreakInstance().init(argus,4,true));
	}
}
