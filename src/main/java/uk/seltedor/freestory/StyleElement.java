package uk.seltedor.freestory;

class StyleElement {
	
	public final StyleElement init(){ return this; }
	
	c_GColour col = null;
	float offX = 0; 
	float offY = 0; 
	
	StyleElement nxt = null;
	
	/**
	 * Deep copy: the colour and the whole nxt chain are duplicated, so editing the clone leaves
	 * the original untouched.
	 */
	public final StyleElement clone() {
		StyleElement se = new StyleElement().init();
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
