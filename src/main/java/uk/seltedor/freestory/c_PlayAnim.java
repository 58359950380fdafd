package uk.seltedor.freestory;

/**
 * Plays an animation, by id, on the gel it is attached to (a spine or an animation instance), or
 * else on the anim interface being drawn, when updated: (id, speed, looping). The animation is
 * started again only when another one is set or it has stopped, so an armed doodad that updates
 * every frame doesn't hold it at its first frame.
 */
class c_PlayAnim extends c_Doodad{
	static c_PlayAnim m__pool;
	String m_anim="";
	float m_speed=1.0f;
	boolean m_looping=false;
	public final c_PlayAnim m_PlayAnim_new2(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_PlayAnim().m_PlayAnim_new2();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_PlayAnim t_myInstance=bb_std_lang.as(c_PlayAnim.class,m_instance);
		t_myInstance.m_anim=m_anim;
		t_myInstance.m_speed=m_speed;
		t_myInstance.m_looping=m_looping;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		m_anim="";
		m_speed=1.0f;
		m_looping=false;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		c_PlayAnim t_d=c_Instance122.m_Allocate();
		t_d.m_flags=c_Language.m_Flags;
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		t_d.m_anim=t_params.p_PopString("");
		t_d.m_speed=t_params.p_PopFloat(1.0f);
		t_d.m_looping=t_params.p_PopBool(false);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_d);
		t_d.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		c_AnimInterface t_ai=bb_std_lang.as(c_AnimInterface.class,t_ge);
		if(t_ai==null){
			t_ai=bb_animinterface.g_currentAnimInterface;
		}
		if(t_ai!=null && (!t_ai.p_IsAnimationRunning() || t_ai.p_GetAnimation2().compareTo(m_anim)!=0)){
			t_ai.p_SetAnimation(m_anim);
			t_ai.p_SetSpeed(m_speed);
			t_ai.p_SetLooping(m_looping);
			t_ai.p_ResetReferenceTime();
		}
		return 0;
	}
}
