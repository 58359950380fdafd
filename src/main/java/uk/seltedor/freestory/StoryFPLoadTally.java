/*
 * Holds a min and max parsed from a "min/max" string such as "3/7"; the no-argument constructor
 * leaves both at zero.
 */
package uk.seltedor.freestory;

class c_StoryFPLoadTally extends c_StoryFPBase {
	int m_min = 0;
	int m_max = 0;
	public c_StoryFPLoadTally() {}
	
	public final c_StoryFPLoadTally m_StoryFPLoadTally_new( String fuseVal ){
		super.m_StoryFPBase_new();
		// Fewer than two pieces, or a non-numeric piece, throws.
		String[] pieces=bb_std_lang.split( fuseVal,"/" );
		m_min=Integer.parseInt( pieces[0].trim() );
		m_max=Integer.parseInt( pieces[1].trim() );
		return this;
	}
	
	public final c_StoryFPLoadTally m_StoryFPLoadTally_new2(){
		super.m_StoryFPBase_new();
		return this;
	}
}
