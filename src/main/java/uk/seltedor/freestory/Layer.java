package uk.seltedor.freestory;

class Layer{
	String name = "";
	int depth = 0;
	boolean backFaceCulling = false;
	boolean alphaTest = false;
	
	Layer poolNext = null;
	
	public final Layer init(){
		return this;
	}
	
	/**
	 * These non-final methods default to doing nothing, returning 0 or null.
	 */
	public int flush() {
		return 0;
	}
	public int draw() {
		return 0;
	}
	public int addPacket(c_RenderPacket rp) {
		return 0;
	}
	public int drawLastPacket() {
		return 0;
	}

	public Layer tempClone() {
		return null;
	}
}
