package uk.seltedor.freestory;

/**
 * Implements 'curve' with three arguments after the token: an input x and two shaping values b and
 * c, combined into a cubic in x.
 */
class c_EX_Curve extends c_Expression{
	static c_EX_Curve m_inst;
	static c_EX_Curve m__pool;
	public final c_EX_Curve m_EX_Curve_new(){
		super.m_Expression_new();
		return this;
	}
	public final String p_token(){
		return "curve";
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_EX_Curve().m_EX_Curve_new());
	}
	public final float p_AsFloat(){
		float t_x=m_children[0].p_AsFloat();
		float t_invx=1.0f-t_x;
		// Computes (1-x)^2*x*(b+1) + ((1-c)(1-x)+1)*x^2, which gives 0 at x=0 and 1 at x=1 for any
		// b and c. With x=0.5 and b=c=0 it gives 0.125+0.375=0.5.
		return t_invx*t_invx*t_x*(m_children[1].p_AsFloat()+1.0f)+((1.0f-m_children[2].p_AsFloat())*t_invx+1.0f)*t_x*t_x;
	}
	public final boolean p_AsBool(){
		// Truncates toward zero, so a curve output below 1 reads as false.
		return ((int)(p_AsFloat()))!=0;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		return c_Instance172.m_Allocate();
	}
	public final int p_ParamsAfter(){
		return 3;
	}
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
	c_EX_Curve(){
	}
}
