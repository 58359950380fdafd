/*
 * Resolves a property of the current gel's parent: the subject becomes that parent, and parsing
 * looks up the text after "parent." in c_EX_Gel.m_propertyMap.
 */
package uk.seltedor.freestory;

class c_EX_ParentGel extends c_EX_Gel{
	public final c_EX_ParentGel m_EX_ParentGel_new(){
		super.m_EX_Gel_new();
		return this;
	}
	static c_EX_ParentGel m__pool;
	static c_EX_ParentGel m_inst;

	@Override
	public final String p_token(){
		return "parent.";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_ParentGel().m_EX_ParentGel_new();
	}

	@Override
	public final int p_SetSubject(){
		c_EX_Gel.m_subject=c_EX_CurrentGel.m_currentGel.p_ParentGE();
		return 0;
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		// The allocated node goes onto the parsed list first, then the property map is matched at
		// the cursor, now 7 characters further on; with no match the result is null.
		c_Phrase.m_parsed.p_AddLast3(c_Instance193.m_Allocate());
		final c_Node17 t_result=c_EX_Gel.m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line,c_Phrase.m_toke,c_Phrase.m_length);
		return t_result!=null ? t_result.p_Value().p_Make() : null;
	}

}
