/*
 * Gives the parser a way to build each RealiaWebBodyInstance through init, so the type codes and
 * instant flag are set from the row.
 */
package uk.seltedor.freestory;

class RealiaWebBodyParser extends c_BaseParser{
	
	@Override
	public c_BaseInstance p_CreateInst(String[] l){
		return new RealiaWebBodyInstance().init(l);
	}
	
	public RealiaWebBodyParser init(){
		super.m_BaseParser_new();

		return this;
	}
}
