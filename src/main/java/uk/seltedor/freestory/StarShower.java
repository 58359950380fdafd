package uk.seltedor.freestory;

class StarShower {
	GGadget[] emitters = new GGadget[3];
	GGadget parent = null;
	public StarShower() {}
	
	public final StarShower init( String ref ){

		parent=GGadget.createDurableByRef( ref,0,0 );
		return this;
	}
	
	public final StarShower initWithScreen( GScreen scr,String ref ){

		parent=GGadget.createDurable( scr,ref,0,0 );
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
			GGadget g2=GGadget.createDurableByRef( "CoinShowerEmitter"+String.valueOf( i ),0,0 );
			if(g2!=null){
				emitters[i-1]=g2.cloneDurable();
				emitters[i-1].root.setPosition( 600.0f,20.0f );
				emitters[i-1].root.setParent( parent.graphicalElements.get( 0 ) );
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
