/*
 * Parse-tree branch for a function, pooled through the shared static m__pool. p_Parse captures one
 * expression as the pending branch, keys it by the hash of that expression's text, clears its
 * flags and sets the shared static m_parsingFunction flag. p_Update2 pumps the true chain.
 */
package uk.seltedor.freestory;

class c_Func extends c_Branch
{
    // ***** Global Functions and Fields *****
  
  	static boolean m_parsingFunction;
  	
  	// ***** Consructor *****
	
	public final c_Func m_Func_new()
	{
		super.m_Branch_new();
		return this;
	}
	
    // ***** Object Pooling *****
  
	static c_Func m__pool;

	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_Func().m_Func_new();
	}

    // ***** Parsing *****
  
  	@Override
  	public final int p_Parse( final String buf )
	{
	  	c_Phrase.m_ParseFromBuffer(null,0);
	  	c_ParseBranch.m_PendingBranch = bb_std_lang.as(c_Branch.class, c_Instance145.m_Allocate().p_CaptureExps( 1 ));
	  	c_ParseBranch.m_PendingBranch.m_ref = bb_gel.g_HashRef( c_ParseBranch.m_PendingBranch.m_exps[ 0 ].p_AsString() );
	  	c_ParseBranch.m_PendingBranch.m_flags = 0;
	  	m_parsingFunction = true;
	  	return 0;
	}
	
	@Override
	public final int p_Update2(final c_Gel ge)
    {
    	// A function with no body has a null chain, and updating it does nothing.
    	if ( m_trueChain != null ) m_trueChain.p_Pump2(ge);
    	return 0;
  }
}
