/*
 * A string getter whose command text is "GS_SetEventId(" and whose text is the current contents of
 * the book engine's SetEventId input. The factory and pool hooks let the engine create and recycle
 * copies.
 */
package uk.seltedor.freestory;

class c_SetEventId extends c_GetString{
	
	
	static c_SetEventId m__pool;
	
	
	static c_SetEventId m_sing;
	
	
	public final c_SetEventId m_SetEventId_new(){
		super.m_GetString_new();
		return this;
	}
	
	
	@Override
	final public String p_Command(){
		return "GS_SetEventId(";
	}
	
	
	@Override
	final public String p_GetText2(){
		return c_TScreen_BookEngine.m_inp_SetEventId.m_txt;
	}
	
	
	@Override
	final public c_Instantiatable p__Fact(){
		return new c_SetEventId().m_SetEventId_new();
	}
	
	
	@Override
	final public c_Instantiatable p__Pool(){
		return m__pool;
	}
}
