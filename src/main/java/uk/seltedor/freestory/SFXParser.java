/*
 * Creates sound-effect instances from parsed arguments, with outcome position 6.
 */
package uk.seltedor.freestory;

class SFXParser extends c_BaseParser{

	public final SFXParser init(){
		super.m_BaseParser_new();
		return this;
	}
	@Override public final c_BaseInstance p_CreateInst(String[] args){
		return (new SFXInstance()).init(args, 6, true);
	}
}
