package uk.seltedor.freestory;

class c_StyleElement {
	
	public final c_StyleElement init(){ return this; }
	
	c_GColour col = null;
	float offX = 0; 
	float offY = 0; 
	
	c_StyleElement nxt = null;
	
	/**
	 * Deep copy: the colour and the whole nxt chain are duplicated, so editing the clone leaves
	 * the original untouched.
	 */
	public final c_StyleElement clone() {
		c_StyleElement se = new c_StyleElement().init();
		if( col != null ) {
			se.col =  new c_GColour().m_GColour_new4(col) ;
		}
		se.offX = offX;
		se.offY = offY;
		if( nxt != null ) {
			se.nxt = nxt.clone();
		}
		return se;
	}
}
