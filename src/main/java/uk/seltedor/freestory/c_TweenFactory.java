/*
 * Builds a generic tween as an assignment expression attached to the factory's current gel. The
 * first parameter is the assignment target. The value is a lerp node over the next two parameters,
 * driven by a nonlinear tween node when both optional powers are given, or otherwise by the shared
 * c_EX_Tween instance.
 */
package uk.seltedor.freestory;

class c_TweenFactory extends c_SceneFactory implements c_BufferParsable{
	public final c_TweenFactory m_TweenFactory_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		// The parse result is read back through c_Phrase.m_parsed rather than from this call's
		// return value.
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Assign t_s=c_Instance133.m_Allocate();
		(t_s).m_flags=c_Language.m_Flags;
		(c_SceneFactory.m_gelForDoodads).p_AppendDoodad(t_s);
		c_Phrase t_params=(c_Phrase.m_parsed).p_PopTupleContents();
		t_s.m_exps=new c_Expression[2];
		(t_s).m_exps[0]=(t_params).p_PopParameter(null);
		c_Expression t_f=t_params.p_PopParameter(null);
		c_Expression t_t=t_params.p_PopParameter(null);
		c_Expression t_pi=t_params.p_PopParameter(null);
		c_Expression t_po=t_params.p_PopParameter(null);
		c_EX_Lerp t_l=c_Instance135.m_Allocate();
		(t_s).m_exps[1]=(t_l);
		(t_l).m_children=new c_Expression[3];
		(t_l).m_children[0]=(t_f);
		(t_l).m_children[1]=(t_t);
		// Both optional parameters must be present; if only one is given, the default tween is
		// used and that lone value is ignored.
		if(t_pi!=null && t_po!=null){
			c_EX_NLTween t_nl=c_Instance144.m_Allocate();
			(t_nl).m_children=new c_Expression[2];
			(t_nl).m_children[0]=(t_pi);
			(t_nl).m_children[1]=(t_po);
			(t_l).m_children[2]=(t_nl);
		}else{
			(t_l).m_children[2]=(c_EX_Tween.m_inst);
		}
		(t_params).p_Shelve();
		(t_s).p_ParseCaveats();
		return 0;
	}
}
