/*
 * Plain record for one player marker: a point position, a string tag and two flags.
 */
package uk.seltedor.freestory;

class c_BespokePlayer {

	/* Fields: */
	c_Point m_pos = null;
	String m_tag = "";
	boolean m_inwall = false;
	boolean m_wingman = false;
	
	/* Methods: */
	public final c_BespokePlayer m_BespokePlayer_new() {
		return this;
	}
	
}
