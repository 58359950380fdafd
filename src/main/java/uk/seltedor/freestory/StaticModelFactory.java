package uk.seltedor.freestory;

class StaticModelFactory implements BufferParsable {
	public StaticModelFactory() {}
	
	public final StaticModelFactory init(){
		
		
		return this;
	}
	
	@Override
	public final int parse( String word ){

		c_Phrase params=c_Phrase.m_ParseFromBuffer( null,0 ).p_PopTupleContents();
		String sref=params.p_PopString( "" );
		// A ref already in the map is reused and its file isn't read again.
		StaticModel sm=StaticModel.map.get( sref );
		if(sm !=null){
			params.p_Shelve();
			return 0;
		}
		String name=params.p_PopString( "" );
		// The peek order must follow the .3DM layout: an int, the triangle indices, uvs (two
		// floats per vertex), another int, then vertCount*6 floats.
		PeePok pp=new PeePok().init( c_GScreen.m_screensPath.findFile( name+".3DM" ) );
		sm=new StaticModel().init();
		pp.peekInt();
		sm.tris=pp.peekShortArray( 0 );
		sm.polyCornerCount=bb_std_lang.length(sm.tris);
		sm.uvs=pp.peekFloatArray( 0 );
		sm.vertCount=bb_std_lang.length(sm.uvs)/2;
		pp.peekInt();
		sm.verts=pp.peekFloatArray( sm.vertCount*6 );
		StaticModel.map.set( sref,sm );
		params.p_Shelve();
		return 0;
	}
}
