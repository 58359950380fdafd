/*
 * Parser whose p_CreateInst turns each argument array into a full-page image instance, read from
 * index 6 with short_ set to false.
 */
package uk.seltedor.freestory;

class c_FullPageImageParser extends c_BaseParser
{

	public final c_FullPageImageParser m_FullPageImageParser_new()
	{
		super.m_BaseParser_new();
		return this;
	}
	
	@Override
	public final c_BaseInstance p_CreateInst( final String[] args )
	{
		return new c_FullPageImageInstance().m_FullPageImageInstance_new( args, 6, false );
	}
}
