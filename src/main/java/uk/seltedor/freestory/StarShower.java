package uk.seltedor.freestory;

class StarShower {
	c_GGadget[] emitters = new c_GGadget[3];
	c_GGadget parent = null;
	public StarShower() {}
	
	public final StarShower init( String ref ){

		parent=c_GGadget.m_CreateDurable3( ref,0,0 );
		return this;
	}
	
	public final StarShower initWithScreen( c_GScreen scr,String ref ){

		parent=c_GGadget.m_CreateDurable( scr,ref,0,0 );
		return this;
	}
	
	public final StarShower initEmpty(){

		return this;
	}
	
	/**
	 * Builds up to three emitters from CoinShowerEmitter1 to 3, and a missing ref leaves its slot
	 * unchanged. Each one hangs off the parent's first graphical element, so init or
	 * initWithScreen must run first.
	 */
	public final int emit(){

		for(int i=1;i<=3;i=i+1){
			c_GGadget g2=c_GGadget.m_CreateDurable3( "CoinShowerEmitter"+String.valueOf( i ),0,0 );
			if(g2!=null){
				emitters[i-1]=g2.p_CloneDurable();
				emitters[i-1].m_root.p_SetPosition( 600.0f,20.0f );
				emitters[i-1].m_root.p_SetParent( parent.m_graphicalElements.p_Get2( 0 ) );
			}
		}
		return 0;
	}
	
	public final int emitIfEnough( int bux ){

		// The shower shows only for 10 or more bux.
		if(bux>=10){
			emit();
		}
		return 0;
	}
}
