package uk.seltedor.freestory;

// lowercase text
class ToLowerCase extends ToCase{
	public final ToLowerCase init(){
		super.init();
		return this;
	}
	static ToLowerCase pool;
	@Override
	public final Instantiatable pool(){
		return pool;
	}
	@Override
	public final Instantiatable fact(){
		return new ToLowerCase().init();
	}
	@Override
	public final int imprintInstance(){
		super.imprintInstance();
		// The cast result is unused, since this filter has no fields of its own to copy.
		ToLowerCase ctlc=bb_std_lang.as(ToLowerCase.class,this.instance);
		return 0;
	}
	@Override
	public final ToCase allocateType(){
		return Instance131.allocate();
	}
	@Override
	public final void convertToCase(c_GelText gt){
		// Overwrites the text in place. Repeat updates change nothing further.
		gt.text=gt.text.toLowerCase();
	}
}
