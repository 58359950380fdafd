package uk.seltedor.freestory;

class StaticFactory extends c_SceneFactory implements BufferParsable {
	public StaticFactory() {}
	
	public final StaticFactory init(){
		super.init();
		
		
		return this;
	}
	
	public final int configure(){

		// configure reads Phrase.parsed, so the buffer must be parsed before this runs.
		c_Phrase params=c_Phrase.m_parsed.p_PopTupleContents();
		GelStatic s=GelStaticPool.allocate();
		setGelForDoodads( s);
		c_GScreen.m_loading.m_content.p_AddLast5( s );
		workTrans.setIdentity();
		// x, y and angle each default to 0 when absent.
		workTrans.x=params.p_PopFloat( 0.0f );
		workTrans.y=params.p_PopFloat( 0.0f );
		workTrans.setAngle( params.p_PopFloat( 0.0f ) );
		s.parseCaveats();
		// Caveats are parsed first. The transform is then combined with the current origin before
		// being copied into the gel.
		workTrans.invConcat( origin[originstack] );
		s.trans.copyFrom( workTrans );
		// The new static attaches to whatever root is on top of the stack.
		s.setParent( rootStack[rootStackTop] );
		params.p_Shelve();
		return 0;
	}
	
	@Override
	public final int parse( String word ){

		c_Phrase.m_ParseFromBuffer( null,0 );
		configure();
		return 0;
	}
}
