/*
 * Holds two 256-entry lighting tables, one plain and one flipped.
 */
package uk.seltedor.freestory;

class c_IlluminationMap 
{
	int m_lighting[] = new int[256];
	int m_lighting_flipped[] = new int[256];
	
	public c_IlluminationMap m_IlluminationMap_new() {
		return this;
	}
	
		
}
