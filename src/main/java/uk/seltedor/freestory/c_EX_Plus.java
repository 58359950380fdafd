/*
 * Addition of two float operands, plus the collapse rule that decides whether a "+" stays as a
 * binary operator or is dropped.
 */
package uk.seltedor.freestory;

class c_EX_Plus extends c_EX_InlineFloatOp{
	public final c_EX_Plus m_EX_Plus_new(){
		super.m_EX_InlineFloatOp_new();
		return this;
	}
	static c_EX_Plus m__pool;
	static c_EX_Plus m_inst;

	@Override
	public final String p_token(){
		return "+";
	}

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_EX_Plus().m_EX_Plus_new();
	}

	@Override
	public final float p_AsFloat(){
		return m_children[0].p_AsFloat()+m_children[1].p_AsFloat();
	}

	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += this.p_token().length();
		return c_Instance137.m_Allocate();
	}

	@Override
	public final c_PooledNode2 p_Collapse(final c_PooledNode2 t_e){
		c_PooledNode2 t_p;
		if(p_Complete()){
			t_p=t_e.p_NextNode();//keep tracer at fixed point
		}else{
			t_p=t_e.p_NextNode();
			boolean t_block=false;
			// The plus is dropped when the next node blocks on its left or is another unfinished
			// plus or minus, as the first "+" in "3 + + 4", or when the previous node blocks on
			// its right, as after "(" in "(+4".
			if(t_p!=null){
				if(t_p.p_Value().p_BlockLeft()){
					t_block=true;
				}
				if(!t_p.p_Value().p_Complete()){
					if(bb_std_lang.as(c_EX_Minus.class,t_p.p_Value())!=null){
						t_block=true;
					}else{
						if(bb_std_lang.as(c_EX_Plus.class,t_p.p_Value())!=null){
							t_block=true;
						}
					}
				}
			}
			final c_PooledNode2 t_p2=t_e.p_PrevNode();
			if(t_p2!=null){
				if(t_p2.p_Value().p_BlockRight()){
					t_block=true;
				}
			}
			if(t_block){
				c_Phrase.m_phraseChanged=true;
				t_e.p_Remove2();
				return t_p;
			}
			// Otherwise the superclass collapse runs and, if that completes the plus, it is baked
			// at this node.
			super.p_Collapse(t_e);
			if(p_Complete()){
				p_Bake2(t_e);
			}
			return t_e.p_NextNode();//forward tracer
		}
		return t_p;
	}

}
