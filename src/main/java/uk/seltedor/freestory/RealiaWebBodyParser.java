package uk.seltedor.freestory;

/**
 * Builds a web body instance from each parsed row.
 */
class RealiaWebBodyParser extends BaseParser{
	
	@Override
	public BaseInstance createInst(String[] l){
		return new RealiaWebBodyInstance().init(l);
	}
	
	public RealiaWebBodyParser init(){
		super.init();

		return this;
	}
}
