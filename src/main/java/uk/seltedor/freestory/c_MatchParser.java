package uk.seltedor.freestory;

// handler for parsing an instance of a match from text
class c_MatchParser extends c_BaseParser
{
	// constructor
	public final c_MatchParser m_MatchParser_new()
	{
		super.m_BaseParser_new();
		return this;
	}
	
    // --------------------------------- OVERRIDDEN METHODS ------------------------------
	
	// create an concrete instance of the class corresponding to this parser 
	@Override
	public final c_BaseInstance p_CreateInst(final String[] t_args)
	{
		// Arguments pass through unchanged; every instance built here gets the fixed -1 and false.
		return new c_MatchInstance().m_MatchInstance_new(t_args, -1, false);
	}
}
