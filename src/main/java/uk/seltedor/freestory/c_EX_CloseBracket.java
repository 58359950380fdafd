/*
 * Close-bracket token used while collapsing a parsed phrase list. It is never complete and always
 * blocks its left side. Parsing returns the one shared instance rather than a new node.
 */
package uk.seltedor.freestory;

class c_EX_CloseBracket extends c_EX_NonInstantiated {
	public c_EX_CloseBracket() {
	}
	public final c_EX_CloseBracket m_EX_CloseBracket_new() {
		super.m_EX_NonInstantiated_new();
		return this;
	}
	@Override
	public final String p_token(){
		return ")";
	}
	static c_EX_CloseBracket m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_CloseBracket().m_EX_CloseBracket_new();
	}
	@Override
	public final boolean p_Complete() {
		return false;
	}
	@Override
	public final boolean p_BlockLeft() {
		return true;
	}
	static c_EX_CloseBracket m_inst;
	@Override
	public final c_Expression p_Make() {
		c_Phrase.m_toke+=p_token().length();
		return c_EX_CloseBracket.m_inst;
	}
	@Override
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e) {
		c_PooledNode2 t_adjn,t_source,t_nxt,node;
		int t_ct;
		c_EX_OpenBracket t_opn;
		c_EX_Tuple t_tup;
		// Nesting depth is shared parser state. Dropping below zero means an unmatched close: the
		// error is reported, the count is restored and the stray bracket is removed so parsing
		// goes on.
		c_Phrase.m_nestDepth--;
		if(c_Phrase.m_nestDepth<0){
			c_Language.m_ParseError("Too many close braces ')'");
			c_Phrase.m_nestDepth++;
			node=t_e.p_NextNode();
			t_e.p_Remove2();
			c_Phrase.m_phraseChanged=true;
			return node;
		}
		// walk back over the completed parameters to the matching open bracket
		t_source=t_e.p_PrevNode();
		t_ct=0;
		while(t_source!=null) {
			// The first incomplete item reached should be the opener. Any other incomplete item
			// ends this collapse and resumes after the close.
			if(!t_source.p_Value().p_Complete()){
				t_opn=bb_std_lang.as(c_EX_OpenBracket.class,t_source.p_Value());
				if(t_opn!=null) {
					c_Phrase.m_phraseChanged=true;
					t_tup=bb_std_lang.as(c_EX_Tuple.class,t_opn);
					t_adjn=t_source.p_PrevNode();
					// t_ct counts the complete items passed, so for (a,b) both items move into the
					// tuple's contents in order and leave the list. A plain bracket is simply
					// removed.
					if(t_tup!=null) {
						t_tup.m_contents=c_Instance155.m_Allocate();
						for(int t_i=0;t_i<t_ct;t_i=t_i+1){
							t_tup.m_contents.p_AddLast3(t_source.p_NextNode().p_Value());
							t_source.p_NextNode().p_Remove2();
						}
					}else {
						t_source.p_Remove2();
					}
					t_nxt=t_e.p_NextNode();
					t_e.p_Remove2();
					// Resume at the node before the opener if it takes parameters, such as a
					// function name, so it can take the result. Otherwise resume after the close.
					return t_adjn!=null && t_adjn.p_Value().p_ParamsAfter()>0 ? t_adjn :
						t_nxt;
				}else {
					return t_e.p_NextNode();
				}
			}else {
				t_source=t_source.p_PrevNode();
				t_ct=t_ct+1;
			}
		}
		return t_e.p_NextNode();
	}
}
