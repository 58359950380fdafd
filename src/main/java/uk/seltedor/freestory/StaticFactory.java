/*
 * Scene-factory handler that reads an (x, y, angle) tuple from the parsed phrase and allocates a
 * pooled static gel. It adds the gel to the loading screen's content and attaches it to the
 * current root, with a transform expressed relative to the current origin.
 */
package uk.seltedor.freestory;

class c_StaticFactory extends c_SceneFactory implements c_BufferParsable {
	public c_StaticFactory() {}
	
	public final c_StaticFactory m_StaticFactory_new(){
		super.m_SceneFactory_new();
		
		
		return this;
	}
	
	public final int p_Configure(){

		c_Phrase params=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelStatic s=c_GelStaticPool.m_Allocate();
		m_SetGelForDoodads( s);
		c_GScreen.m_loading.m_content.p_AddLast5( s );
		m_workTrans.p_SetIdentity();
		// Any missing tuple value defaults to 0.
		m_workTrans.m_x=params.p_PopFloat( 0.0f );
		m_workTrans.m_y=params.p_PopFloat( 0.0f );
		m_workTrans.p_SetAngle( params.p_PopFloat( 0.0f ) );
		s.p_ParseCaveats();
		// Applies the inverse of the current origin so the stored transform is relative to it,
		// then copies it into the gel.
		m_workTrans.p_InvConcat( m_origin[m_originstack] );
		s.m_trans.p_Clone2( m_workTrans );
		s.p_SetParent( m_rootStack[m_rootStackTop] );
		params.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Parse( String word ){

		// The word is ignored; the buffer must be parsed first because p_Configure pops from the
		// phrase it produces.
		c_Phrase.m_ParseFromBuffer( null,0 );
		p_Configure();
		return 0;
	}
}
