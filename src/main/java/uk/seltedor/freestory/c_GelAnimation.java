/*
 * Holds the length, type and loop start that c_GelAnimInstance reads to time a play, and when
 * drawn it draws each child in its circular sibling ring.
 */
package uk.seltedor.freestory;

class c_GelAnimation extends c_Gel{
	float m_length=0.0f;
	int m_type=0;
	float m_loopstart=0.0f;
	static c_GelAnimation m__pool;

	public final c_GelAnimation m_GelAnimation_new(){
		super.m_Gel_new();
		return this;
	}
	@Override
	public final int p_Draw(){
		c_GMatrix backupStack=m_transtack;
		c_InstantiatableNode c=m_child;
		while(c!=null){
			// Each child starts from the 2D stack value on entry, so one child's transform does
			// not compound onto the next.
			m_transtack=backupStack;
			c.p_Draw();
			c=c.m_rsib;
			if(c==m_child){break;}
		}
		return 0;
	}

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelAnimation myInstance=bb_std_lang.as(c_GelAnimation.class, m_instance);
		myInstance.m_length=this.m_length;
		myInstance.m_type=this.m_type;
		myInstance.m_loopstart=this.m_loopstart;
		return 0;
	}

	@Override
	public final int p_Shelve(){
		m_loopstart=0.0f;
		super.p_Shelve();
		return 0;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GelAnimation().m_GelAnimation_new();
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
