package uk.seltedor.freestory;

class SaveTallyParser extends BaseParser{

	public final SaveTallyParser init(){
		super.init();
		return this;
	}
	@Override public final BaseInstance createInst(String[] args){
		// Outcome position 8, with inst set, for every tally line.
		return (new SaveTallyInstance()).init(args, 8, true);
	}
}
