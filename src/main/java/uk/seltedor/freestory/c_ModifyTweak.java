/*
 * Doodad that adds a fixed amount to a named float tweak value on every update. p_Parse allocates
 * a pooled instance, appends it to the current gel, and reads the tweak's category and name, then
 * the amount, from the parsed tuple. p_ImprintInstance copies the amount and the tweak reference
 * to the live instance. p_Shelve drops the reference before the object returns to its pool.
 */
package uk.seltedor.freestory;

class c_ModifyTweak extends c_Doodad
{
	float m_amount=0.0f;
	c_TweakValueFloat m_tweak=null;
	public final c_ModifyTweak m_ModifyTweak_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return c_ModifyTweak.m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ModifyTweak().m_ModifyTweak_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ModifyTweak t_myInstance=bb_std_lang.as(c_ModifyTweak.class,this.m_instance);
		t_myInstance.m_amount=m_amount;
		// The instance receives the same tweak object, so every imprinted copy changes one shared
		// value.
		t_myInstance.m_tweak=m_tweak;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		// Clearing the reference first stops a shelved object from keeping a tweak reachable.
		m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_ModifyTweak t_s=c_Instance81.m_Allocate();
		t_s.m_flags=c_Language.m_Flags;
		(c_Doodad.m_gelForDoodads()).p_AppendDoodad(t_s);
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=(c_Phrase.m_parsed.p_PopTupleContents());
		String t_cat=t_params.p_PopString("");
		String t_nme=t_params.p_PopString("");
		t_s.m_tweak=c_TweakValueFloat.m_Get(t_cat,t_nme);
		// A missing amount defaults to 0, which leaves the tweak unchanged on each update.
		t_s.m_amount=t_params.p_PopFloat(0.0f);
		t_s.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		if(this.m_tweak!=null){
			// The change adds up per update. An amount of 0.5 over 10 updates raises the value by
			// 5.
			m_tweak.m_value+=m_amount;
		}
		return 0;
	}
	static c_ModifyTweak m__pool;
}
