/*
 * Decides whether a gel is hidden by testing a float tweak's output against an inclusive range and
 * writing the result to bit 0 of the gel's flags. p_ImprintInstance copies the range and tweak
 * onto the instance, and p_Shelve drops the tweak reference.
 */
package uk.seltedor.freestory;

class c_ShowIfFloat extends c_ShowIf{
	float m_min=.0f;
	float m_max=.0f;
	c_TweakValueFloat m_tweak=null;
	public c_ShowIfFloat m_ShowIfFloat_new(){
		super.m_ShowIf_new(false,false,true);
		return this;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ShowIfFloat t_myInstance=bb_std_lang.as(c_ShowIfFloat.class,m_instance);
		t_myInstance.m_tweak=m_tweak;
		t_myInstance.m_min=m_min;
		t_myInstance.m_max=m_max;
		return 0;
	}
	public int p_Shelve(){
		m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	public int p_Update2(c_Gel t_ge){
		int t_hidden=(t_ge.m_flags & 1);
		float t_v=m_tweak.p_Output();
		// A value outside [m_min, m_max] hides the gel. For example, with min 0 and max 3, an
		// output of 5 gives t_hidden 1, while 3 itself shows.
		if(t_v<m_min || t_v>m_max){
			t_hidden|=1;
		}else{
			t_hidden&=-2;
		}
		if(!m_value){
			t_hidden=1-t_hidden;
		}
		// And-mode sets bit 0 if either test hides. Or-mode keeps bit 0 only if both tests hide.
		// Otherwise this test replaces bit 0.
		if(m_andPrevious){
			t_ge.m_flags|=t_hidden;
		}else{
			if(m_orPrevious){
				t_ge.m_flags=(t_ge.m_flags&t_hidden)|(t_ge.m_flags&-2);
			}else{
				t_ge.m_flags=(t_ge.m_flags&-2)|t_hidden;
			}
		}
		return 0;
	}
	public c_ShowIfFloat(){
	}
	public c_Instantiatable p__Fact(){
		return new c_ShowIfFloat().m_ShowIfFloat_new();
	}
	static c_ShowIfFloat m__pool;
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
}
