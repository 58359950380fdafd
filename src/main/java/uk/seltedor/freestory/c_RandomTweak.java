/*
 * Doodad that sets a float tweak value to a random number between a parsed minimum and maximum on
 * every update. Parse reads the category, name, minimum and maximum from a tuple, allocates a
 * pooled instance and appends it to the current gel. ImprintInstance copies these settings to the
 * live instance, and Shelve drops the tweak reference.
 */
package uk.seltedor.freestory;

class c_RandomTweak extends c_Doodad{
	float m_min=.0f;
	float m_max=.0f;
	c_TweakValueFloat m_tweak=null;
	public final c_RandomTweak m_RandomTweak_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return c_RandomTweak.m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return (new c_RandomTweak()).m_RandomTweak_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_RandomTweak t_myInstance=bb_std_lang.as(c_RandomTweak.class,this.m_instance);
		t_myInstance.m_min=this.m_min;
		t_myInstance.m_max=this.m_max;
		t_myInstance.m_tweak=this.m_tweak;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_RandomTweak t_s=c_Instance80.m_Allocate();
		t_s.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_s);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		String t_cat=t_params.p_PopString("");
		String t_nme=t_params.p_PopString("");
		t_s.m_tweak=c_TweakValueFloat.m_Get(t_cat,t_nme);
		t_s.m_min=t_params.p_PopFloat(.0f);
		t_s.m_max=t_params.p_PopFloat(.0f);
		t_s.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		if(m_tweak!=null){
			// The random draw is truncated to an int before it is stored; for example, 3.7 becomes
			// 3.
			m_tweak.m_value=(int)(bb_random.g_Rnd2(m_min,m_max));
		}
		return 0;
	}
	static c_RandomTweak m__pool;
}
