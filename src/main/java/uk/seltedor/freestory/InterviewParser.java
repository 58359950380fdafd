package uk.seltedor.freestory;

class InterviewParser extends BaseParser
{
	// Public Methods

	public final InterviewParser init(  ){
		super.init();
		return this;
	}

	@Override
	public final BaseInstance createInst( String[] args ){
		// outcomePos -1 and inst false are always passed for parsed interviews.
		return new InterviewInstance().init( args,-1,false );
	}
}
