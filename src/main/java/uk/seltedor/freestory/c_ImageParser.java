/*
 * Builds image instances from parsed rows, starting at offset 6 and setting the page flag when
 * column 25 is exactly "Yes".
 */
package uk.seltedor.freestory;

class c_ImageParser extends c_BaseParser{
	public c_ImageParser() {
	}
	public final c_ImageParser m_ImageParser_new(){
		super.m_BaseParser_new();
		return this;
	}
	@Override
	public final c_BaseInstance p_CreateInst(String[] params) {
		return new c_ImageInstance().m_ImageInstance_new(params, 6, params[25].compareTo("Yes")==0);
	}
}
