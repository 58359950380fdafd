package uk.seltedor.freestory;

class SelectTrainingParser extends BaseParser{
	
	
	public final SelectTrainingParser init(){
		super.init();
		return this;
	}
	
	
	@Override
	public final BaseInstance createInst(String[] args){
		// Passes the whole row through; the slot layout is set by SelectTrainingInstance.init.
		return new SelectTrainingInstance().init(args,-1,false);
	}
}
