/*
 * Record of a function's name, attribute bits, return type and argument types, stored as given by
 * m_FunctionInfo_new. m_FunctionInfo_new2 keeps the defaults: an empty name and no argument types.
 */
package uk.seltedor.freestory;

abstract class c_FunctionInfo
{

	String m__name = "";
	
	int m__attrs = 0;
	
	c_ClassInfo m__retType = null;
	
	c_ClassInfo[] m__argTypes= new c_ClassInfo[0];

	
	public final c_FunctionInfo m_FunctionInfo_new( final String name_,final int attrs_,c_ClassInfo retType_,c_ClassInfo[] argTypes_)
	{
		m__name = name_;
		m__attrs = attrs_;
		m__retType = retType_;
		m__argTypes = argTypes_;
		
		return this;
	}
	
	public final c_FunctionInfo m_FunctionInfo_new2( )
	{
		
		return this;
	}

}
