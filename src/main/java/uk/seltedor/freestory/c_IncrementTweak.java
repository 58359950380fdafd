/*
 * Pooled doodad that adds one to a float tweak value on each update and wraps it back to a minimum
 * once it passes a maximum. Parse reads four comma-separated parameters: tweak group, tweak name,
 * minimum and maximum. It configures a newly allocated doodad that is appended to the doodad gel.
 * ImprintInstance copies the range and tweak onto the instance, and Shelve clears the tweak before
 * the base shelving.
 */
package uk.seltedor.freestory;

class c_IncrementTweak extends c_Doodad{
	static c_IncrementTweak m__pool;
	float m_min;
	float m_max;
	c_TweakValueFloat m_tweak;
	public c_IncrementTweak() {
		m_min=0.0f;
		m_max=0.0f;
		m_tweak=null;
	}
	public final c_IncrementTweak m_IncrementTweak_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_IncrementTweak().m_IncrementTweak_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_IncrementTweak myInstance=bb_std_lang.as(c_IncrementTweak.class, this.m_instance);
		myInstance.m_min=this.m_min;
		myInstance.m_max=this.m_max;
		myInstance.m_tweak=this.m_tweak;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		this.m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	public final int p_Configure5(String[] paramBlock){
		// Configures a freshly allocated doodad rather than this one.
		c_IncrementTweak doodad=c_Instance79.m_Allocate();
		doodad.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(doodad);
		doodad.m_tweak=c_TweakValueFloat.m_Get(paramBlock[0],paramBlock[1]);
		doodad.m_min=c_MathUtils.m_EvalFloat2(paramBlock[2],0);
		doodad.m_max=c_MathUtils.m_EvalFloat2(paramBlock[3],0);
		doodad.m_ref=bb_gel.g_HashRef(c_Language.m_got_ref);
		return 0;
	}
	@Override
	public final int p_Parse(String str){
		String[] params=c_Language.m_ParseParamsFromBuffer(4, 2, ",");
		p_Configure5(params);
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel g){
		// A doodad with no tweak does nothing on update.
		if(this.m_tweak!=null){
			this.m_tweak.m_value=(float)(this.m_tweak.m_value+(float)(1));
			// The wrap test comes after the increment, so the value can equal max. For example,
			// min 0 and max 3 gives 0, 1, 2, 3, 0.
			if(this.m_tweak.m_value>this.m_max){
				this.m_tweak.m_value=this.m_min;
			}
		}
		return 0;
	}
}
