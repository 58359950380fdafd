/*
 * Parses a (reference, name) tuple and loads the named .3DM file from the screens path into a
 * c_StaticModel, stored in the static map under the reference. A reference already present skips
 * loading.
 */
package uk.seltedor.freestory;

class c_StaticModelFactory implements c_BufferParsable {
	public c_StaticModelFactory() {}
	
	public final c_StaticModelFactory m_StaticModelFactory_new(){
		
		
		return this;
	}
	
	@Override
	public final int p_Parse( String word ){

		c_Phrase params=c_Phrase.m_ParseFromBuffer( null,0 ).p_PopTupleContents();
		String sref=params.p_PopString( "" );
		c_StaticModel sm=c_StaticModel.m_map.p_Get( sref );
		if(sm !=null){
			params.p_Shelve();
			return 0;
		}
		String name=params.p_PopString( "" );
		c_PeePok pp=new c_PeePok().m_PeePok_new( c_GScreen.m_screensPath.p_FindFile( name+".3DM" ) );
		sm=new c_StaticModel().m_StaticModel_new();
		// File order read here: an int, triangle indices, UVs, another int, then six floats per
		// vertex.
		pp.p_PeekInt();
		sm.m_tris=pp.p_PeekShortArray( 0 );
		sm.m_polyCornerCount=bb_std_lang.length(sm.m_tris);
		sm.m_uvs=pp.p_PeekFloatArray( 0 );
		// Two UV floats per vertex: 200 UV floats give 100 vertices and 600 vertex floats.
		sm.m_vertCount=bb_std_lang.length(sm.m_uvs)/2;
		pp.p_PeekInt();
		sm.m_verts=pp.p_PeekFloatArray( sm.m_vertCount*6 );
		c_StaticModel.m_map.p_Set( sref,sm );
		params.p_Shelve();
		return 0;
	}
}
