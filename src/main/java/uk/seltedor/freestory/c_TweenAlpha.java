/*
 * Fades a gel's colour alpha from its value at parse time to a parsed target. p_Parse allocates
 * the tween from its pool and attaches it to the current doodad gel. p_Update2 writes the
 * interpolated alpha on each update, and p_ImprintInstance copies both endpoints onto the
 * instance.
 */
package uk.seltedor.freestory;

class c_TweenAlpha extends c_Tweener{
	float m_fa=0.0f;
	float m_ta=0.0f;
	public final c_TweenAlpha m_TweenAlpha_new(){
		super.m_Tweener_new();
		return this;
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_TweenAlpha.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return (new c_TweenAlpha()).m_TweenAlpha_new();
	}
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_TweenAlpha t_myInstance=bb_std_lang.as(c_TweenAlpha.class,m_instance);
		(t_myInstance).m_fa=this.m_fa;
		(t_myInstance).m_ta=this.m_ta;
		return 0;
	}
	@Override public final int p_Parse(String t_word){
		c_TweenAlpha t_twc=c_Instance99.m_Allocate();
		(t_twc).m_flags=c_Language.m_Flags;
		(c_Doodad.m_gelForDoodads()).p_AppendDoodad(t_twc);
		c_Phrase t_params=(c_Phrase.m_ParseFromBuffer(null,0)).p_PopTupleContents();
		// Gives the gel a colour if it has none, so a start alpha can be read here and p_Update2
		// has a colour to write into.
		if(c_Doodad.m_gelForDoodads().m_colour==null){
			c_Doodad.m_gelForDoodads().m_colour=(new c_GColour()).m_GColour_new5();
		}
		(t_twc).m_fa=(c_Doodad.m_gelForDoodads().m_colour).m_a;
		(t_twc).m_ta=t_params.p_PopFloat(0.0f);
		(t_twc).p_ParsePowers2(t_params);
		(t_twc).p_ParseCaveats();
		(t_params).p_Shelve();
		return 0;
	}
	@Override public final int p_Update2(c_Gel t_ge){
		float t_l=p_GetLerp();
		(t_ge.m_colour).m_a=bb_functions.g_Lerp(m_fa,m_ta,t_l);
		return 0;
	}
	static c_TweenAlpha m__pool;
}
