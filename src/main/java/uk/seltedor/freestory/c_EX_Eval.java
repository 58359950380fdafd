/*
 * Implements the 'initial' keyword, which freezes the expression right after it. During collapse,
 * once that next node is complete, its evaluated result replaces the keyword in the keyword's own
 * slot and the next node is removed.
 */
package uk.seltedor.freestory;

class c_EX_Eval extends c_EX_NonInstantiated{
	static c_EX_Eval m_inst;
	static c_EX_Eval m__pool;
	public final c_EX_Eval m_EX_Eval_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public final String p_token(){
		return "initial";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_Eval().m_EX_Eval_new());
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return m_inst;
	}
	public final boolean p_Complete(){
		// The keyword is never complete, so it is never taken as a finished operand.
		return false;
	}
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e){
		c_PooledNode2 t_nxt=t_e.p_NextNode();
		// With nothing after it, the keyword is simply dropped from the phrase and the change is
		// flagged.
		if(t_nxt==null){
			t_e.p_Remove2();
			c_Phrase.m_phraseChanged=true;
			return null;
		}
		if(t_nxt.p_Value().p_Complete()){
			t_e.p_SetValue2(t_nxt.p_Value().p_Evaluate());
			t_nxt.p_Remove2();
			c_Phrase.m_phraseChanged=true;
		}
		return t_e.p_NextNode();
	}
	public final boolean p_IsConst(){
		return true;
	}
	c_EX_Eval(){
	}
}
