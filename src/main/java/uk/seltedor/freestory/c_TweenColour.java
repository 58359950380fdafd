/*
 * Blends a gel's colour from the colour it has at parse time to a parsed target colour. A gel
 * without a colour is given a new one first, so there is always a start point and a colour for
 * p_Update2 to write into. Each update blends into that colour object by the current lerp factor.
 */
package uk.seltedor.freestory;

class c_TweenColour extends c_Tweener{
	c_GColour m_fc=null;
	c_GColour m_tc=null;
	public final c_TweenColour m_TweenColour_new(){
		super.m_Tweener_new();
		return this;
	}
	@Override public final c_Instantiatable p__Pool(){
		return c_TweenColour.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return (new c_TweenColour()).m_TweenColour_new();
	}
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_TweenColour t_myInstance=bb_std_lang.as(c_TweenColour.class,m_instance);
		(t_myInstance).m_fc=this.m_fc;
		(t_myInstance).m_tc=this.m_tc;
		return 0;
	}
	@Override public final int p_Parse(String t_word){
		c_Phrase t_params=(c_Phrase.m_ParseFromBuffer(null,0)).p_PopTupleContents();
		c_TweenColour t_twc=c_Instance98.m_Allocate();
		(t_twc).m_flags=c_Language.m_Flags;
		(c_Doodad.m_gelForDoodads()).p_AppendDoodad(t_twc);
		if(c_Doodad.m_gelForDoodads().m_colour==null){
			c_Doodad.m_gelForDoodads().m_colour=(new c_GColour()).m_GColour_new5();
		}
		(t_twc).m_fc=(new c_GColour()).m_GColour_new4(c_Doodad.m_gelForDoodads().m_colour);
		(t_twc).m_tc=t_params.p_PopColour(null);
		(t_twc).p_ParsePowers2(t_params);
		(t_params).p_Shelve();
		(t_twc).p_ParseCaveats();
		return 0;
	}
	@Override public final int p_Update2(c_Gel t_ge){
		float t_l=p_GetLerp();
		(t_ge.m_colour).p_LerpCol(m_fc,m_tc,t_l);
		return 0;
	}
	static c_TweenColour m__pool;
}
