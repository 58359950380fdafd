/*
 * Lower-cases gel text as a ToCase filter, with the usual pool and factory hooks. p__Fact builds a
 * fresh instance, while allocateType draws one from its allocator.
 */
package uk.seltedor.freestory;

// lowercase text
class c_ToLowerCase extends ToCase{
	public final c_ToLowerCase m_ToLowerCase_new(){
		super.m_ToCase_new();
		return this;
	}
	static c_ToLowerCase m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ToLowerCase().m_ToLowerCase_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ToLowerCase ctlc=bb_std_lang.as(c_ToLowerCase.class,this.m_instance);
		return 0;
	}
	@Override
	public final ToCase allocateType(){
		return c_Instance131.m_Allocate();
	}
	@Override
	public final void convertToCase(c_GelText gt){
		// The text is replaced in place using the default locale, so "Hello" becomes "hello".
		gt.m_text=gt.m_text.toLowerCase();
	}
}
