package uk.seltedor.freestory;

class c_IlluminationMap 
{
	/**
	 * Both tables hold 256 entries, so they can be indexed the same way.
	 */
	int lighting[] = new int[256];
	int lightingFlipped[] = new int[256];
	
	public c_IlluminationMap m_IlluminationMap_new() {
		return this;
	}
	
		
}
