package uk.seltedor.freestory;

class StoryFPBase {
	public StoryFPBase() {}
	
	/**
	 * Holds no state. init returns this so subclasses can chain.
	 */
	public final StoryFPBase init(){
		
		
		return this;
	}
}
