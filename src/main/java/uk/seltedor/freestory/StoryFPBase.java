/*
 * Empty base type whose constructor just returns the instance.
 */
package uk.seltedor.freestory;

class c_StoryFPBase {
	public c_StoryFPBase() {}
	
	public final c_StoryFPBase m_StoryFPBase_new(){
		
		
		return this;
	}
}
