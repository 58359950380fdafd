package uk.seltedor.freestory;

class ScissorRect extends Rect{

	static ScissorRect pool = null;
	/**
	 * Next node in the scratch pool's chain.
	 */
	ScissorRect poolnxt = null;
	public final ScissorRect init(){
		super.init2();
		return this;
	}
}
