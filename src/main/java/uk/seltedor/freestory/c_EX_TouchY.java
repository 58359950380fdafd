/*
 * Expression leaf that reads element 1 of c_GelSheet.m_touch each time it is asked for a float,
 * and gives the same number as text. Parsing the token "TouchY" keeps this object, and the
 * expression is never constant.
 */
package uk.seltedor.freestory;

class c_EX_TouchY extends c_EX_NonInstantiated{
	static c_EX_TouchY m__pool;
	static c_EX_TouchY m_inst;
	public final c_EX_TouchY m_EX_TouchY_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "TouchY";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_TouchY().m_EX_TouchY_new());
	}
	public final float p_AsFloat(){
		// Read at evaluation time, not parse time, which is why p_IsConst reports false.
		return c_GelSheet.m_touch[1];
	}
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Make(){
		// Moves the shared parse cursor past all six token characters and returns this same object
		// instead of a pooled copy.
		c_Phrase.m_toke += p_token().length();
		return this;
	}
	public final boolean p_IsConst(){
		return false;
	}
}
