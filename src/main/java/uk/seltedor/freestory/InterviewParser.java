/*
 * Parser whose p_CreateInst turns an args row into a c_InterviewInstance, passing outcome position
 * -1 and false.
 */
package uk.seltedor.freestory;

class InterviewParser extends c_BaseParser
{
	// Public Methods

	public final InterviewParser init(  ){
		super.m_BaseParser_new();
		return this;
	}

	@Override
	public final c_BaseInstance p_CreateInst( String[] args ){
		return new c_InterviewInstance().init( args,-1,false );
	}
}
