package uk.seltedor.freestory;

/**
 * Builds a web header instance from each parsed row.
 */
class RealiaWebHeaderParser extends BaseParser{
	
	@Override
	public BaseInstance createInst(String[] l){
		return new RealiaWebHeaderInstance().init(l);
	}
	
	public RealiaWebHeaderParser init(){
		super.init();
		return this;
	}
}
