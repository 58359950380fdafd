/*
 * Gives the parser a way to build each RealiaWebHeaderInstance through init, passing the row's
 * columns.
 */
package uk.seltedor.freestory;

class RealiaWebHeaderParser extends c_BaseParser{
	
	@Override
	public c_BaseInstance p_CreateInst(String[] l){
		return new RealiaWebHeaderInstance().init(l);
	}
	
	public RealiaWebHeaderParser init(){
		super.m_BaseParser_new();
		return this;
	}
}
