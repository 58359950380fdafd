/*
 * Base for doodads that move two float values towards a target on each update, at a rate that
 * itself eases towards a maximum. The target comes either from literal numbers or from tweak
 * values. m_direction picks p_Configure_To or p_Configure_From, which subclasses implement to
 * offset the target or swap it with the gel's current state. p_Configure6 reads a string array and
 * p_Configure7 reads the parse buffer; both attach the new doodad to the current gel and set the
 * rate defaults.
 */
package uk.seltedor.freestory;

//Converges a 2D value towards a target, configured either to or from it
abstract class c_Converge2D extends c_Doodad{
	/**
	 * A value of 0 selects p_Configure_To; any other value selects p_Configure_From.
	 */
	int m_direction=0;
	float m_x=0.0f;
	float m_y=0.0f;
	/**
	 * m_rate starts at m_startRate and, in the subclass updates, eases towards m_maxRate by
	 * m_accel on each frame.
	 */
	float m_startRate=0.0f;
	float m_rate=0.0f;
	float m_maxRate=0.0f;
	float m_accel=0.0f;
	/**
	 * When set, a tweak overrides m_x or m_y and is read again on each update until p_BakeTweaks
	 * fixes its value.
	 */
	c_TweakValueFloat m_xTweak=null;
	c_TweakValueFloat m_yTweak=null;
	public final c_Converge2D m_Converge2D_new(int t_dir){
		super.m_Doodad_new();
		m_direction=t_dir;
		return this;
	}
	public final c_Converge2D m_Converge2D_new2(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Converge2D t_myInstance=bb_std_lang.as(c_Converge2D.class,m_instance);
		t_myInstance.m_x=m_x;
		t_myInstance.m_y=m_y;
		t_myInstance.m_startRate=m_startRate;
		t_myInstance.m_rate=m_rate;
		t_myInstance.m_maxRate=m_maxRate;
		t_myInstance.m_accel=m_accel;
		// Only the references are assigned here, so the instance reads the same tweak objects as
		// this one.
		t_myInstance.m_xTweak=m_xTweak;
		t_myInstance.m_yTweak=m_yTweak;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		m_xTweak=null;
		m_yTweak=null;
		super.p_Shelve();
		return 0;
	}
	public final int p_Configure6(String[] t_params,c_Converge2D t_c){
		t_c.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_c);
		int t_py=1;
		// A parameter is treated as a literal when its first character is a digit, '-', '[' or
		// '@'. Anything else names a tweak, which takes up two entries.
		int t_char=t_params[0].charAt(0);
		if((t_char>=48 && t_char<=57) || t_char==45 || t_char==91 || t_char==64){
			t_c.m_x=c_MathUtils.m_EvalFloat2(t_params[0],0);
		}else{
			t_c.m_xTweak=c_TweakValueFloat.m_Get(t_params[0],t_params[1]);
			// t_py holds the index of the last entry read for y, so any speed options start at
			// t_py+1. For ["10","20","Soft"], x is 10, y is 20, t_py is 1 and "Soft" is read from
			// index 2.
			t_py=2;
		}
		t_char=t_params[t_py].charAt(0);
		if((t_char>=48 && t_char<=57) || t_char==45 || t_char==91 || t_char==64){
			t_c.m_y=c_MathUtils.m_EvalFloat2(t_params[t_py],0);
		}else{
			t_c.m_yTweak=c_TweakValueFloat.m_Get(t_params[t_py],t_params[t_py+1]);
			t_py=t_py+1;
		}
		if(m_direction==0){
			t_c.p_Configure_To();
		}else{
			t_c.p_Configure_From();
		}
		// The default is a constant rate of 0.2 with no acceleration.
		t_c.m_maxRate=0.2f;
		t_c.m_startRate=t_c.m_maxRate;
		t_c.m_accel=0.0f;
		// "Soft" starts at rate 0 and accelerates by 0.05 towards 0.2, and "Instant" uses rate 1.
		// Any other word is taken as the first of three numbers: start rate, max rate and
		// acceleration.
		if(bb_std_lang.length(t_params)>t_py+1){
			if(t_params[t_py+1].compareTo("Soft")==0){
				t_c.m_startRate=0.0f;
				t_c.m_accel=0.05f;
			}else{
				if(t_params[t_py+1].compareTo("Instant")==0){
					t_c.m_startRate=1.0f;
					t_c.m_accel=0.0f;
				}else{
					t_c.m_startRate=c_MathUtils.m_EvalFloat2(t_params[t_py+1],0);
					t_c.m_maxRate=c_MathUtils.m_EvalFloat2(t_params[t_py+2],0);
					t_c.m_accel=c_MathUtils.m_EvalFloat2(t_params[t_py+3],0);
				}
			}
		}
		t_c.m_rate=t_c.m_startRate;
		t_c.m_ref=bb_gel.g_HashRef(c_Language.m_got_ref);
		return 0;
	}
	public final int p_Configure7(c_Converge2D t_c){
		t_c.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_c);
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		t_c.m_xTweak=bb_std_lang.as(c_TweakValueFloat.class,bb_stringutils.g_GetTweakUsingParameters(t_params));
		// A null result means no tweak was given, so the value is read as a plain float with a
		// default of 0.
		if(t_c.m_xTweak==null){
			t_c.m_x=t_params.p_PopFloat(0.0f);
		}
		t_c.m_yTweak=bb_std_lang.as(c_TweakValueFloat.class,bb_stringutils.g_GetTweakUsingParameters(t_params));
		if(t_c.m_yTweak==null){
			t_c.m_y=t_params.p_PopFloat(0.0f);
		}
		if(m_direction==0){
			t_c.p_Configure_To();
		}else{
			t_c.p_Configure_From();
		}
		t_c.m_maxRate=0.2f;
		t_c.m_startRate=t_c.m_maxRate;
		t_c.m_accel=0.0f;
		c_EX_TempExp t_str=bb_std_lang.as(c_EX_TempExp.class,t_params.p_GetParameter());
		// When there is no next parameter or it looks numeric, up to three floats are read,
		// defaulting to 0.2, 0.2 and 0. A word selects "Soft" or "Instant", and any other word
		// keeps the 0.2 default.
		if(t_str==null || t_str.m_likelyFloat){
			t_c.m_startRate=t_params.p_PopFloat(t_c.m_maxRate);
			t_c.m_maxRate=t_params.p_PopFloat(0.2f);
			t_c.m_accel=t_params.p_PopFloat(0.0f);
		}else{
			if(t_str.p_CompareString("Soft")==0){
				t_c.m_startRate=0.0f;
				t_c.m_accel=0.05f;
			}else{
				if(t_str.p_CompareString("Instant")==0){
					t_c.m_startRate=1.0f;
					t_c.m_accel=0.0f;
				}
			}
		}
		t_c.m_rate=t_c.m_startRate;
		t_c.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	/**
	 * Replaces each tweak with its current output and drops the tweak, so later updates use a
	 * fixed value. The subclasses' p_Configure_From calls this before swapping values.
	 */
	public final int p_BakeTweaks(){
		if(m_xTweak!=null){
			m_x=m_xTweak.p_Output();
			m_xTweak=null;
		}
		if(m_yTweak!=null){
			m_y=m_yTweak.p_Output();
			m_yTweak=null;
		}
		return 0;
	}
	public abstract int p_Configure_To();
	public abstract int p_Configure_From();
}
