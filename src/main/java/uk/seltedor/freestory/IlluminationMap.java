package uk.seltedor.freestory;

class IlluminationMap 
{
	/**
	 * Both tables hold 256 entries, so they can be indexed the same way.
	 */
	int lighting[] = new int[256];
	int lightingFlipped[] = new int[256];
	
	public IlluminationMap init() {
		return this;
	}
	
		
}
