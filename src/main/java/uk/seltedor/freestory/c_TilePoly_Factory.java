/*
 * Parser hook that calls c_Phrase.m_ParseFromBuffer, takes a tile polygon instance from
 * c_Instance30.m_Allocate, and passes it to p_Configure3.
 */
package uk.seltedor.freestory;

class c_TilePoly_Factory extends c_Poly_Factory implements c_BufferParsable{
	
	public final c_TilePoly_Factory m_TilePoly_Factory_new(){
		super.m_Poly_Factory_new();
		return this;
	}

	@Override
	public final int p_Parse( String t_word ){
		c_Phrase.m_ParseFromBuffer( null, 0 );
		c_GelTilePoly t_inst=c_Instance30.m_Allocate();
		p_Configure3( t_inst );
		return 0;
	}
}
