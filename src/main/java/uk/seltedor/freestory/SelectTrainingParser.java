/*
 * Builds a c_SelectTrainingInstance from parsed args, with outcome position -1 and the inst flag
 * false.
 */
package uk.seltedor.freestory;

class SelectTrainingParser extends c_BaseParser{
	
	
	public final SelectTrainingParser init(){
		super.m_BaseParser_new();
		return this;
	}
	
	
	@Override
	public final c_BaseInstance p_CreateInst(String[] args){
		return new c_SelectTrainingInstance().init(args,-1,false);
	}
}
