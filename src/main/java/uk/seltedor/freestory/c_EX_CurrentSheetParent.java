/*
 * Works like 'sheet.' but targets the parent of the current gel. Parsing appends this marker and
 * hands off to the Sheet property map, and p_SetSubject casts m_currentGel.m_parent to c_Gel3D.
 */
package uk.seltedor.freestory;

class c_EX_CurrentSheetParent extends c_EX_Sheet{
	static c_EX_CurrentSheetParent m_inst;
	static c_EX_CurrentSheetParent m__pool;
	public final c_EX_CurrentSheetParent m_EX_CurrentSheetParent_new(){
		super.m_EX_Sheet_new();
		return this;
	}
	public final String p_token(){
		return "parentsheet.";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_CurrentSheetParent().m_EX_CurrentSheetParent_new());
	}
	public final int p_SetSubject(){
		// Dereferences m_currentGel directly, so evaluating this with no current gel set throws
		// NullPointerException.
		c_EX_Sheet.m_subject=bb_std_lang.as(c_Gel3D.class,c_EX_CurrentGel.m_currentGel.m_parent);
		return 0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		c_Phrase.m_parsed.p_AddLast3(c_Instance199.m_Allocate());
		c_Node17 t_result=c_EX_Sheet.m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line,c_Phrase.m_toke,c_Phrase.m_length);
		if(t_result!=null){
			return t_result.p_Value().p_Make();
		}
		return null;
	}
	c_EX_CurrentSheetParent(){
	}
}
