/*
 * A linked chain of style entries, each with an optional colour and an x/y offset, and cloning
 * deep-copies the colour and the rest of the chain.
 */
package uk.seltedor.freestory;

class c_StyleElement {
	
	public final c_StyleElement m_StyleElement_new(){ return this; }
	
	c_GColour m_col = null;
	float m_offX = 0; 
	float m_offY = 0; 
	
	c_StyleElement m_nxt = null;
	
	public final c_StyleElement p_Clone() {
		c_StyleElement se = new c_StyleElement().m_StyleElement_new();
		if( m_col != null ) {
			se.m_col =  new c_GColour().m_GColour_new4(m_col) ;
		}
		se.m_offX = m_offX;
		se.m_offY = m_offY;
		if( m_nxt != null ) {
			se.m_nxt = m_nxt.p_Clone();
		}
		return se;
	}
}
