/*
 * Doodad that resizes a rectangle gel so its far corner reaches a target point. p_Parse turns the
 * script parameters into either fixed coordinates or float tweaks, and p_Update2 derives the width
 * and height from them on each update.
 */
package uk.seltedor.freestory;

class c_SizeToFit extends c_Doodad{
	float m_x=.0f;
	float m_y=.0f;
	c_TweakValueFloat m_xTweak=null;
	c_TweakValueFloat m_yTweak=null;
	public c_SizeToFit m_SizeToFit_new(){
		super.m_Doodad_new();
		return this;
	}
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
	public c_Instantiatable p__Fact(){
		return new c_SizeToFit().m_SizeToFit_new();
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_SizeToFit t_myInstance=bb_std_lang.as(c_SizeToFit.class,m_instance);
		t_myInstance.m_x=m_x;
		t_myInstance.m_y=m_y;
		t_myInstance.m_xTweak=m_xTweak;
		t_myInstance.m_yTweak=m_yTweak;
		return 0;
	}
	public int p_Shelve(){
		super.p_Shelve();
		m_x=-1.0f;
		m_y=-1.0f;
		m_xTweak=null;
		m_yTweak=null;
		return 0;
	}
	public int p_Parse(String t_word){
		String[] t_params=c_Language.m_ParseParamsFromBuffer(2,2,",");
		c_SizeToFit t_stf=c_Instance52.m_Allocate();
		t_stf.m_flags=c_Language.m_Flags;
		int t_py=1;
		int t_char;
		c_GTransform t_wt=c_Doodad.m_workTrans();
		t_wt.p_SetIdentity();
		t_char=t_params[0].charAt(0);
		// Characters 48 to 57 are the digits and 45 is '-', so a number literal is evaluated.
		// Anything else names a tweak that uses two parameters, which moves y's parameters to
		// index 2.
		if((t_char>=48 && t_char<=57) || t_char==45){
			t_wt.m_x=c_MathUtils.m_EvalFloat2(t_params[0],0);
		}else{
			t_stf.m_xTweak=c_TweakValueFloat.m_Get(t_params[0],t_params[1]);
			t_py=2;
		}
		t_char=t_params[t_py].charAt(0);
		if((t_char>=48 && t_char<=57) || t_char==45){
			t_wt.m_y=c_MathUtils.m_EvalFloat2(t_params[t_py],0)+c_Doodad.m_gelForDoodads().m_trans.m_y;
		}else{
			t_stf.m_yTweak=c_TweakValueFloat.m_Get(t_params[t_py],t_params[t_py+1]);
		}
		// Combines the point with the inverse of the origin on top of the origin stack before it
		// is stored in m_x and m_y.
		t_wt.p_InvConcat(c_Doodad.m_origin()[c_Doodad.m_originstack()]);
		t_stf.m_x=t_wt.m_x;
		t_stf.m_y=t_wt.m_y;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_stf);
		t_stf.m_ref=bb_gel.g_HashRef(c_Language.m_got_ref);
		return 0;
	}
	public int p_Update2(c_Gel t_ge){
		c_GelRect t_gr=bb_std_lang.as(c_GelRect.class,t_ge);
		if(t_gr!=null){
			if(m_xTweak!=null){
				// Width is the target minus the rect's own x. For example, a target of 300 and an
				// x of 100 give a width of 200.
				t_gr.m_w=m_xTweak.p_Output()-t_gr.m_trans.m_x;
			}else{
				t_gr.m_w=m_x-t_gr.m_trans.m_x;
			}
			if(m_yTweak!=null){
				t_gr.m_h=m_yTweak.p_Output()-t_gr.m_trans.m_y;
			}else{
				t_gr.m_h=m_y-t_gr.m_trans.m_y;
			}
		}
		return 0;
	}
	static c_SizeToFit m__pool;
}
