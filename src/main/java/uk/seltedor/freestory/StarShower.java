/*
 * Builds a shower effect under a durable parent gadget made by one of the constructors. p_Emit
 * clones up to three emitter gadgets, places each at (600, 20) and parents it to the parent's
 * first graphical element. A constructor that sets m_parent must run before emitting.
 */
package uk.seltedor.freestory;

class c_StarShower {
	c_GGadget[] m_emitters = new c_GGadget[3];
	c_GGadget m_parent = null;
	public c_StarShower() {}
	
	public final c_StarShower m_StarShower_new( String ref ){

		m_parent=c_GGadget.m_CreateDurable3( ref,0,0 );
		return this;
	}
	
	public final c_StarShower m_StarShower_new2( c_GScreen scr,String ref ){

		m_parent=c_GGadget.m_CreateDurable( scr,ref,0,0 );
		return this;
	}
	
	public final c_StarShower m_StarShower_new3(){

		return this;
	}
	
	public final int p_Emit(){

		for(int i=1;i<=3;i=i+1){
			c_GGadget g2=c_GGadget.m_CreateDurable3( "CoinShowerEmitter"+String.valueOf( i ),0,0 );
			// A missing template leaves that emitter slot as it was.
			if(g2!=null){
				m_emitters[i-1]=g2.p_CloneDurable();
				m_emitters[i-1].m_root.p_SetPosition( 600.0f,20.0f );
				m_emitters[i-1].m_root.p_SetParent( m_parent.m_graphicalElements.p_Get2( 0 ) );
			}
		}
		return 0;
	}
	
	public final int p_Emit2( int bux ){

		// Amounts below 10 emit nothing; 10 or more emit the full set.
		if(bux>=10){
			p_Emit();
		}
		return 0;
	}
}
