/*
 * Supplies only the pool and factory overrides: p__Pool returns the static m__pool, and p__Fact
 * builds a new instance through its constructor.
 */
package uk.seltedor.freestory;

class c_AScreen_Skills extends c_GScreen
{
	static c_AScreen_Skills m__pool;
	
	//CONSTRUCTOR 
	public final c_AScreen_Skills m_AScreen_Skills_new()
	{
		super.m_GScreen_new();
		return this;
	}

	//FUNCTIONS
	
	@Override
	final public c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	
	@Override
	final public c_Instantiatable p__Fact()
	{
		c_AScreen_Skills object = new c_AScreen_Skills().m_AScreen_Skills_new();
		return object;
	}
}
