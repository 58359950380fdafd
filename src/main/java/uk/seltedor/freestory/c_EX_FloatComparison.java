/*
 * Base for inline float comparisons that rewrites chained comparisons during collapse. When an
 * incomplete comparison sits beside a complete one, it reuses that comparison's shared operand and
 * puts an And between the two; otherwise it falls back to the inherited collapse.
 */
package uk.seltedor.freestory;

class c_EX_FloatComparison extends c_EX_BoolInlineOp{
	static c_EX_FloatComparison m__pool;
	public final c_EX_FloatComparison m_EX_FloatComparison_new(){
		super.m_EX_BoolInlineOp_new();
		return this;
	}
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
	public c_Instantiatable p__Fact(){
		return (new c_EX_FloatComparison().m_EX_FloatComparison_new());
	}
	// Splits a chained comparison such as a<b<c into (a<b) And (b<c)
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e){
		c_EX_FloatComparison t_fc=null;
		c_EX_And t_a=null;
		c_PooledNode2 t_n=null;
		c_PooledNode2 t_p=null;
		c_EX_FloatComparison t_fc2=null;
		if(!p_Complete()){
			t_p=t_e.p_PrevNode();
			if(t_p!=null){
				t_fc=bb_std_lang.as(c_EX_FloatComparison.class,t_p.p_Value());
				// The left neighbour is a finished comparison, so this node may continue a chain.
				if(t_fc!=null && t_fc.p_Complete()){
					t_n=t_e.p_NextNode();
					if(t_n!=null && t_n.p_Value().p_Complete()){
						c_Phrase.m_phraseChanged=true;
						t_a=c_Instance156.m_Allocate();
						// For a<b followed by this < and c, the children become b and c, this node
						// moves into c's slot, and an And takes this node's old slot.
						m_children=new c_Expression[2];
						m_children[0]=t_fc.m_children[1];
						m_children[1]=t_n.p_Value();
						t_n.p_SetValue2(this);
						t_e.p_SetValue2(t_a);
						return t_e;
					}
					// The neighbour comparison is complete but the operand after it is not, so the
					// node is left as it is and the walk moves on.
					t_e=t_e.p_NextNode();
					return t_e;
				}
			}
			t_n=t_e.p_NextNode();
			if(t_n!=null){
				t_fc2=bb_std_lang.as(c_EX_FloatComparison.class,t_n.p_Value());
				if(t_fc2!=null && t_fc2.p_Complete()){
					t_p=t_e.p_PrevNode();
					if(t_p!=null && t_p.p_Value().p_Complete()){
						c_Phrase.m_phraseChanged=true;
						t_a=c_Instance156.m_Allocate();
						// Mirror case with the complete comparison on the right: the children
						// become the previous value and that comparison's left operand.
						m_children=new c_Expression[2];
						m_children[1]=t_fc2.m_children[0];
						m_children[0]=t_p.p_Value();
						t_p.p_SetValue2(this);
						t_e.p_SetValue2(t_a);
						return t_e;
					}
					t_e=t_e.p_NextNode();
					return t_e;
				}
			}
			t_e=super.p_Collapse(t_e);
		}else{
			// An already complete comparison needs no rewriting.
			t_e=t_e.p_NextNode();
		}
		return t_e;
	}
	c_EX_FloatComparison(){
	}
}
