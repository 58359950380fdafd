/*
 * Parses the 'sheet.' prefix by appending its own marker to the parsed phrase, then letting the
 * Sheet property map build the property that follows. p_SetSubject sets the shared Sheet subject
 * to the current gel cast to c_Gel3D.
 */
package uk.seltedor.freestory;

class c_EX_CurrentSheet extends c_EX_Sheet{
	static c_EX_CurrentSheet m_inst;
	static c_EX_CurrentSheet m__pool;
	public final c_EX_CurrentSheet m_EX_CurrentSheet_new(){
		super.m_EX_Sheet_new();
		return this;
	}
	public final String p_token(){
		return "sheet.";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_CurrentSheet().m_EX_CurrentSheet_new());
	}
	public final int p_SetSubject(){
		// Reads c_EX_CurrentGel.m_currentGel, so that static must be assigned before this runs.
		c_EX_Sheet.m_subject=bb_std_lang.as(c_Gel3D.class,c_EX_CurrentGel.m_currentGel);
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		c_Phrase.m_parsed.p_AddLast3(c_Instance198.m_Allocate());
		// Matching starts at the cursor just past "sheet.", so "sheet.x" looks up "x".
		c_Node17 t_result=c_EX_Sheet.m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line,c_Phrase.m_toke,c_Phrase.m_length);
		if(t_result!=null){
			return t_result.p_Value().p_Make();
		}
		return null;
	}
	c_EX_CurrentSheet(){
	}
}
