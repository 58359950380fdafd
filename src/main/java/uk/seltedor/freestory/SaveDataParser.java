package uk.seltedor.freestory;

class SaveDataParser extends BaseParser{

	public final SaveDataParser init(){
		super.init();
		return this;
	}
	@Override public final BaseInstance createInst(String[] args){
		return (new SaveDataInstance()).init(args);
	}
}
