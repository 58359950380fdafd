/*
 * Rotates a gel from the angle its transform holds at parse time to a parsed target angle.
 * p_Update2 sets the interpolated angle through p_SetAngle on each update, and p_ImprintInstance
 * carries both endpoints over to the instance.
 */
package uk.seltedor.freestory;

class c_TweenAngle extends c_Tweener{
	float m_fa=0.0f;
	float m_ta=0.0f;
	public final c_TweenAngle m_TweenAngle_new(){
		super.m_Tweener_new();
		return this;
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_TweenAngle.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return (new c_TweenAngle()).m_TweenAngle_new();
	}
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_TweenAngle t_myInstance=bb_std_lang.as(c_TweenAngle.class,m_instance);
		(t_myInstance).m_fa=this.m_fa;
		(t_myInstance).m_ta=this.m_ta;
		return 0;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_params=(c_Phrase.m_ParseFromBuffer(null,0)).p_PopTupleContents();
		c_TweenAngle t_twa=c_Instance100.m_Allocate();
		(t_twa).m_flags=c_Language.m_Flags;
		(c_Doodad.m_gelForDoodads()).p_AppendDoodad(t_twa);
		(t_twa).m_fa=c_Doodad.m_gelForDoodads().m_trans.m_angle;
		(t_twa).m_ta=t_params.p_PopFloat(0.0f);
		(t_twa).p_ParsePowers2(t_params);
		(t_twa).p_ParseCaveats();
		return 0;
	}
	@Override public final int p_Update2(c_Gel t_ge){
		float t_l=p_GetLerp();
		// The angle goes through p_SetAngle rather than a field write, so the transform's setter
		// handles any work that follows from a new angle.
		t_ge.m_trans.p_SetAngle(bb_functions.g_Lerp(m_fa,m_ta,t_l));
		return 0;
	}
	static c_TweenAngle m__pool;
}
