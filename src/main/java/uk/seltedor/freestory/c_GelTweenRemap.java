package uk.seltedor.freestory;

//remaps the tween value between m_f and m_t for all children
class c_GelTweenRemap extends c_Gel
{
	//constructor
	public final c_GelTweenRemap m_GelTweenRemap_new(){
		super.m_Gel_new();

	return this;
	}
	
	float m_f = 0.0f;
	float m_t = 0.0f;

	@Override
	public final int p_Draw(){
		
		//save old value
		float tweenBackup=c_Tweener.m_tween;
		// The tween value is mapped into the range m_f to m_t. For example, m_f 0.5, m_t 1 and
		// tween 0.2 give 0.6.
		c_Tweener.m_tween=bb_functions.g_Lerp(m_f,m_t,c_Tweener.m_tween);
		//do for each child
		c_GMatrix backupStack=c_Gel.m_transtack;
		c_InstantiatableNode c=m_child;
		while(c!=null){
			// Each child starts from the transform on entry, so one child's transform never
			// carries over to the next.
			c_Gel.m_transtack=backupStack;//let the gels start fresh
			c.p_Draw();
			c=c.m_rsib;
			// The siblings form a ring, so the loop stops on returning to the first child.
			if(c==m_child){
				break;
			}
		}
		c_Tweener.m_tween=tweenBackup;
		
		return 0;
	}

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		
		c_GelTweenRemap myInstance=bb_std_lang.as(c_GelTweenRemap.class, m_instance);
		
		myInstance.m_f=m_f;
		myInstance.m_t=m_t;
		return 0;
	}
	
	@Override
	public final c_Instantiatable p__Fact(){ return new c_GelTweenRemap().m_GelTweenRemap_new(); }
	static c_GelTweenRemap m__pool;
	@Override
	public final c_Instantiatable p__Pool(){ return m__pool; }
}
