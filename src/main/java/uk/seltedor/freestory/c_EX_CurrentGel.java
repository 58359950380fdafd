/*
 * Parses the 'gel.' prefix by appending its marker to the parsed phrase, then building the
 * property that follows from the shared Gel property map. p_SetSubject points the shared Gel
 * subject at the static current gel.
 */
package uk.seltedor.freestory;

class c_EX_CurrentGel extends c_EX_Gel{
	static c_EX_CurrentGel m_inst;
	static c_EX_CurrentGel m__pool;
	static c_Gel m_currentGel;
	public final c_EX_CurrentGel m_EX_CurrentGel_new(){
		super.m_EX_Gel_new();
		return this;
	}
	public final String p_token(){
		return "gel.";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_CurrentGel().m_EX_CurrentGel_new());
	}
	public final int p_SetSubject(){
		c_EX_Gel.m_subject=m_currentGel;
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		c_Phrase.m_parsed.p_AddLast3(c_Instance192.m_Allocate());
		// If no property name matches at the cursor, this returns null, and the marker has already
		// been appended.
		c_Node17 t_result=c_EX_Gel.m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line,c_Phrase.m_toke,c_Phrase.m_length);
		if(t_result!=null){
			return t_result.p_Value().p_Make();
		}
		return null;
	}
	c_EX_CurrentGel(){
	}
}
