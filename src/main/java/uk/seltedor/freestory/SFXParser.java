package uk.seltedor.freestory;

class SFXParser extends BaseParser{

	public final SFXParser init(){
		super.init();
		return this;
	}
	@Override public final BaseInstance createInst(String[] args){
		// Outcome position 6. Instances read their sound ID from args[4].
		return (new SFXInstance()).init(args, 6, true);
	}
}
