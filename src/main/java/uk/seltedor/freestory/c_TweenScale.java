/*
 * Scales a gel from its transform's scale at parse time to a parsed target width and height scale.
 * p_Parse allocates the tween from its pool and attaches it to the current doodad gel. p_Update2
 * interpolates both axes with the same lerp factor and sets them together, and p_ImprintInstance
 * copies all four values onto the instance.
 */
package uk.seltedor.freestory;

class c_TweenScale extends c_Tweener{
	float m_fw=0.0f;
	float m_fh=0.0f;
	float m_tw=0.0f;
	float m_th=0.0f;
	public final c_TweenScale m_TweenScale_new(){
		super.m_Tweener_new();
		return this;
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_TweenScale.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return (new c_TweenScale()).m_TweenScale_new();
	}
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_TweenScale t_myInstance=bb_std_lang.as(c_TweenScale.class,m_instance);
		(t_myInstance).m_fw=this.m_fw;
		(t_myInstance).m_fh=this.m_fh;
		(t_myInstance).m_tw=this.m_tw;
		(t_myInstance).m_th=this.m_th;
		return 0;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_params=(c_Phrase.m_ParseFromBuffer(null,0)).p_PopTupleContents();
		c_TweenScale t_ts=c_Instance101.m_Allocate();
		(t_ts).m_flags=c_Language.m_Flags;
		(c_Doodad.m_gelForDoodads()).p_AppendDoodad(t_ts);
		(t_ts).m_fw=c_Doodad.m_gelForDoodads().m_trans.m_si;
		(t_ts).m_fh=c_Doodad.m_gelForDoodads().m_trans.m_sj;
		(t_ts).m_tw=t_params.p_PopFloat(0.0f);
		(t_ts).m_th=t_params.p_PopFloat(0.0f);
		(t_ts).p_ParsePowers2(t_params);
		(t_params).p_Shelve();
		(t_ts).p_ParseCaveats();
		return 0;
	}
	@Override public final int p_Update2(c_Gel t_ge){
		float t_l=p_GetLerp();
		(t_ge.m_trans).p_SetScale(bb_functions.g_Lerp(m_fw,m_tw,t_l),bb_functions.g_Lerp(m_fh,m_th,t_l));
		return 0;
	}
	static c_TweenScale m__pool;
}
