package uk.seltedor.freestory;

class StaticFactory extends SceneFactory implements BufferParsable {
	public StaticFactory() {}
	
	public final StaticFactory init(){
		super.init();
		
		
		return this;
	}
	
	public final int configure(){

		// configure reads Phrase.parsed, so the buffer must be parsed before this runs.
		Phrase params=Phrase.parsed.popTupleContents();
		GelStatic s=GelStaticPool.allocate();
		setGelForDoodads( s);
		GScreen.loading.content.addLast( s );
		workTrans.setIdentity();
		// x, y and angle each default to 0 when absent.
		workTrans.x=params.popFloat( 0.0f );
		workTrans.y=params.popFloat( 0.0f );
		workTrans.setAngle( params.popFloat( 0.0f ) );
		s.parseCaveats();
		// Caveats are parsed first. The transform is then combined with the current origin before
		// being copied into the gel.
		workTrans.invConcat( origin[originstack] );
		s.trans.copyFrom( workTrans );
		// The new static attaches to whatever root is on top of the stack.
		s.setParent( rootStack[rootStackTop] );
		params.shelve();
		return 0;
	}
	
	@Override
	public final int parse( String word ){

		Phrase.parseFromBuffer( null,0 );
		configure();
		return 0;
	}
}
