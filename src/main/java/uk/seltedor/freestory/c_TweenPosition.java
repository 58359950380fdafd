/*
 * Moves a gel from its local position at parse time to a parsed target point. The target is worked
 * out in a shared scratch transform: it is combined with the top of the origin stack, then made
 * local to the parent's baked transform. p_Update2 interpolates the local x and y and rebuilds the
 * baked transform on each update.
 */
package uk.seltedor.freestory;

class c_TweenPosition extends c_Tweener{
	float m_fx=0.0f;
	float m_fy=0.0f;
	float m_tx=0.0f;
	float m_ty=0.0f;
	public final c_TweenPosition m_TweenPosition_new(){
		super.m_Tweener_new();
		return this;
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_TweenPosition.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return (new c_TweenPosition()).m_TweenPosition_new();
	}
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_TweenPosition t_myInstance=bb_std_lang.as(c_TweenPosition.class,m_instance);
		(t_myInstance).m_fx=this.m_fx;
		(t_myInstance).m_fy=this.m_fy;
		(t_myInstance).m_tx=this.m_tx;
		(t_myInstance).m_ty=this.m_ty;
		return 0;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_params=(c_Phrase.m_ParseFromBuffer(null,0)).p_PopTupleContents();
		c_TweenPosition t_tp=c_Instance96.m_Allocate();
		(t_tp).m_flags=c_Language.m_Flags;
		(c_Doodad.m_gelForDoodads()).p_AppendDoodad(t_tp);
		// The scratch transform is shared, so it is reset to identity before the parsed
		// coordinates go in.
		c_GTransform t_wt=c_Doodad.m_workTrans();
		(t_wt).p_SetIdentity();
		(t_wt).m_x=t_params.p_PopFloat(0.0f);
		(t_wt).m_y=t_params.p_PopFloat(0.0f);
		(t_wt).p_InvConcat(c_Doodad.m_origin()[c_Doodad.m_originstack()]);
		(t_tp).m_fx=c_Doodad.m_gelForDoodads().m_trans.m_x;
		(t_tp).m_fy=c_Doodad.m_gelForDoodads().m_trans.m_y;
		(c_Doodad.m_gelForDoodads()).p_Bake();
		// Target position converted into the parent's local space
		(t_wt).p_GetLocal(bb_std_lang.as(c_Gel.class,c_Doodad.m_gelForDoodads().m_parent).m_bakedTrans,t_wt);
		(t_tp).m_tx=t_wt.m_x;
		(t_tp).m_ty=t_wt.m_y;
		(t_tp).p_ParsePowers2(t_params);
		(t_params).p_Shelve();
		(t_tp).p_ParseCaveats();
		return 0;
	}
	@Override public final int p_Update2(c_Gel t_ge){
		float t_l=p_GetLerp();
		t_ge.m_trans.m_x=bb_functions.g_Lerp(m_fx,m_tx,t_l);
		t_ge.m_trans.m_y=bb_functions.g_Lerp(m_fy,m_ty,t_l);
		// Rebuilding the baked transform from c_Gel.m_transtack and the new local transform makes
		// the moved position take effect on the same update.
		t_ge.m_bakedTrans.p_Concat(c_Gel.m_transtack,t_ge.m_trans);
		return 0;
	}
	static c_TweenPosition m__pool;
}
