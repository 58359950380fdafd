/*
 * Creates a splash instance from one row of arguments, with outcome position 6 and the instance
 * flag set unless column 25 reads "Yes".
 */
package uk.seltedor.freestory;

class c_SplashParser extends c_BaseParser
{
	public c_SplashParser()
	{
	}
	public final c_SplashParser m_SplashParser_new()
	{
		super.m_BaseParser_new();
		return this;
	}
	@Override
	public final c_BaseInstance p_CreateInst(String[] t_args)
	{
		c_SplashInstance t_inst=new c_SplashInstance().m_SplashInstance_new(t_args,6,t_args[25].compareTo("Yes")!=0);
		return t_inst;
	}
}
