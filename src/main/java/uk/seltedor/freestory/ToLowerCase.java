package uk.seltedor.freestory;

// lowercase text
class c_ToLowerCase extends ToCase{
	public final c_ToLowerCase m_ToLowerCase_new(){
		super.m_ToLowerCase_new();
		return this;
	}
	static c_ToLowerCase pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ToLowerCase().init();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		// The cast result is unused, since this filter has no fields of its own to copy.
		c_ToLowerCase ctlc=bb_std_lang.as(c_ToLowerCase.class,this.instance);
		return 0;
	}
	@Override
	public final ToCase allocateType(){
		return m_instance.p_Allocate();
	}
	@Override
	public final void convertToCase(c_GelText gt){
		// Overwrites the text in place. Repeat updates change nothing further.
		gt.m_text=gt.m_text.toLowerCase();
	}
}
