/*
 * Creates save-tally instances from parsed arguments.
 */
package uk.seltedor.freestory;

class SaveTallyParser extends c_BaseParser{

	public final SaveTallyParser init(){
		super.m_BaseParser_new();
		return this;
	}
	@Override public final c_BaseInstance p_CreateInst(String[] args){
		return (new SaveTallyInstance()).init(args, 8, true);
	}
}
