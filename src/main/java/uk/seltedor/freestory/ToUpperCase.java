/*
 * Upper-cases gel text as a ToCase filter, with the usual pool and factory hooks. p__Fact builds a
 * fresh instance, while allocateType draws one from its allocator.
 */
package uk.seltedor.freestory;

// upper case text
class c_ToUpperCase extends ToCase{
	public final c_ToUpperCase m_ToUpperCase_new(){
		super.m_ToCase_new();
		return this;
	}
	static c_ToUpperCase m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ToUpperCase().m_ToUpperCase_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ToUpperCase ctuc=bb_std_lang.as(c_ToUpperCase.class,this.m_instance);
		return 0;
	}
	@Override
	public final ToCase allocateType(){
		return c_Instance130.m_Allocate();
	}
	@Override
	public final void convertToCase(c_GelText gt){
		// The text is replaced in place using the default locale, so "Hello" becomes "HELLO".
		gt.m_text=gt.m_text.toUpperCase();
	}
}
