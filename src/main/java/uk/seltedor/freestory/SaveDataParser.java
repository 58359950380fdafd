/*
 * Creates save-data instances from parsed arguments.
 */
package uk.seltedor.freestory;

class SaveDataParser extends c_BaseParser{

	public final SaveDataParser init(){
		super.m_BaseParser_new();
		return this;
	}
	@Override public final c_BaseInstance p_CreateInst(String[] args){
		return (new SaveDataInstance()).init(args);
	}
}
