/*
 * Reads a variable name after a one-character prefix and returns a reference expression to that
 * variable. Bits in c_Phrase.m_flags can first declare a float, colour or string variable in the
 * current gel's map. Otherwise the name is looked up through the stack of maps in m_currentVars,
 * newest first. It returns null when nothing is found.
 */
package uk.seltedor.freestory;

class c_EX_VarDecl extends c_EX_NonInstantiated{
	static c_EX_VarDecl m__pool;
	static c_EX_VarDecl m_inst;
	static c_List9 m_currentVars;
	public final c_EX_VarDecl m_EX_VarDecl_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_VarDecl().m_EX_VarDecl_new());
	}
	public final c_Expression p_Make(){
		c_EX_VarRef t_res=null;
		int t_start=c_Phrase.m_toke;
		// Skips the prefix. The name then runs over ASCII digits, letters and underscore. If the
		// prefix is followed by "speed+1", the name is "speed" and the cursor stops on "+".
		c_Phrase.m_toke += 1;
		while(c_Phrase.m_toke<bb_std_lang.length(c_Phrase.m_line)){
			int t_c=c_Phrase.m_line[c_Phrase.m_toke];
			if(!((t_c>=48 && t_c<=57) || (t_c>=65 && t_c<=90) || (t_c>=97 && t_c<=122) || t_c==95)){
				break;
			}
			c_Phrase.m_toke += 1;
		}
		String t_n=bb_std_lang.fromCharsRange(c_Phrase.m_line,t_start+1,c_Phrase.m_toke);
		t_res=c_Instance187.m_Allocate();
		// Each set bit declares a fresh variable under the name and creates the map when it is
		// missing. If several bits are set, the reference ends up on the last one declared.
		if((c_Phrase.m_flags&2)!=0){
			if(c_EX_CurrentGel.m_currentGel.m_variables==null){
				c_EX_CurrentGel.m_currentGel.m_variables=(new c_StringMap14().m_StringMap_new());
			}
			c_EX_VarFloat t_vf=c_Instance188.m_Allocate();
			t_vf.m_value=0.0f;
			c_EX_CurrentGel.m_currentGel.m_variables.p_Set20(t_n,t_vf);
			t_res.m_ref=t_vf;
		}
		if((c_Phrase.m_flags&4)!=0){
			if(c_EX_CurrentGel.m_currentGel.m_variables==null){
				c_EX_CurrentGel.m_currentGel.m_variables=(new c_StringMap14().m_StringMap_new());
			}
			c_EX_VarCol t_vf2=c_Instance189.m_Allocate();
			t_vf2.m_value.p_Set21(255.0f,255.0f,255.0f,1.0f,0.0f,0.0f,0.0f,0.0f);
			c_EX_CurrentGel.m_currentGel.m_variables.p_Set20(t_n,t_vf2);
			t_res.m_ref=t_vf2;
		}
		if((c_Phrase.m_flags&8)!=0){
			if(c_EX_CurrentGel.m_currentGel.m_variables==null){
				c_EX_CurrentGel.m_currentGel.m_variables=(new c_StringMap14().m_StringMap_new());
			}
			c_EX_VarString t_vs=c_Instance190.m_Allocate();
			t_vs.m_value="";
			c_EX_CurrentGel.m_currentGel.m_variables.p_Set20(t_n,t_vs);
			t_res.m_ref=t_vs;
		}
		// Before the search, the newest entry of m_currentVars is pointed at the current gel's map
		// so that fresh declarations can be seen. This assumes the list has a last node.
		c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue3(c_EX_CurrentGel.m_currentGel.m_variables);
		c_Node28 t_varsnode=c_EX_VarDecl.m_currentVars.p_LastNode();
		// Searches from the newest map to the oldest and stops at the first hit, so an inner name
		// hides an outer one. The loop is skipped when a declaration has already set the
		// reference.
		while(t_varsnode!=null && t_res.m_ref==null){
			c_StringMap14 t_v=t_varsnode.p_Value();
			if(t_v!=null){
				t_res.m_ref=t_v.p_Get(t_n);
			}
			t_varsnode=t_varsnode.p_PrevNode();
		}
		// An unresolved name sends the wrapper back to its pool and the method yields null.
		if(t_res.m_ref==null){
			t_res.p_Shelve();
			t_res=null;
		}
		return t_res;
	}
}
