/*
 * Maps a single child value onto a float tweak range. Reading interpolates the child value across
 * the range. Writing changes the range's minimum, maximum or both, depending on the child value.
 * Instances made by imprinting share the same range object as their template.
 */
package uk.seltedor.freestory;

class c_EX_FloatTweakRange extends c_Expression{
	/**
	 * Keeps a reference to the given range rather than a copy, then calls c_Phrase.m_RequestTuple.
	 */
	public final c_EX_FloatTweakRange m_EX_FloatTweakRange_new(c_TweakValueFloatRange t){
		super.m_Expression_new();
		m_tvfr=t;
		c_Phrase.m_RequestTuple();
		return this;
	}
	public final c_EX_FloatTweakRange m_EX_FloatTweakRange_new2(){
		super.m_Expression_new();
		return this;
	}
	c_TweakValueFloatRange m_tvfr=null;

	public final boolean p_AsBool(){
		// The float is truncated toward zero before the test, so 0.9 gives false and 1.2 gives
		// true.
		return (((int)(p_AsFloat()))!=0);
	}
	public final float p_AsFloat(){
		float which=m_children[0].p_AsFloat();
		// The child value is passed to LerpRange to pick a point within the range.
		return m_tvfr.p_LerpRange(which);
	}
	public final String p_AsString(){
		return bb_stringutils.g_StringIntOrFloat(p_AsFloat());
	}
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
	public final int p_ImprintInstance(){
		// The range reference is copied before the base imprint runs, so the instance reads and
		// writes the template's range object.
		c_EX_FloatTweakRange t_myInstance=bb_std_lang.as(c_EX_FloatTweakRange.class,m_instance);
		t_myInstance.m_tvfr=m_tvfr;
		super.p_ImprintInstance();
		return 0;
	}
	public final boolean p_IsConst(){
		return false;
	}
	public final int p_ParamsAfter(){
		return 1;
	}
	public final int p_Set16(c_Expression t_from){
		// below 1 sets the minimum, above 0 sets the maximum
		float which=m_children[0].p_AsFloat();
		float val=t_from.p_AsFloat();
		// For example, a child value of 0.5 sets both ends, 0 sets only the minimum, and 1 sets
		// only the maximum.
		if(which< 1.0f){
			m_tvfr.m_minvalue=val;
		}
		if(which> 0.0f){
			m_tvfr.m_maxvalue=val;
		}
		return 0;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_FloatTweakRange().m_EX_FloatTweakRange_new2();
	}
	public final c_Instantiatable p__Pool(){
		return c_EX_FloatTweakRange.m__pool;
	}
	static c_EX_FloatTweakRange m__pool;
}
