/*
 * Hides or shows a gel by comparing a string tweak's output with m_str. It writes the outcome to
 * bit 0 of the gel's flags and combines it with earlier tests in the same way as c_ShowIfFloat.
 */
package uk.seltedor.freestory;

class c_ShowIfString extends c_ShowIf{
	String m_str="";
	c_TweakValueString m_tweak=null;
	public c_ShowIfString m_ShowIfString_new(){
		super.m_ShowIf_new(false,false,true);
		return this;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ShowIfString t_myInstance=bb_std_lang.as(c_ShowIfString.class,m_instance);
		t_myInstance.m_tweak=m_tweak;
		t_myInstance.m_str=m_str;
		return 0;
	}
	public int p_Shelve(){
		m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	public int p_Update2(c_Gel t_ge){
		int t_hidden=(t_ge.m_flags & 1);
		// Any difference hides the gel, including a difference only in letter case; an exact match
		// shows it.
		if(m_tweak.p_OutputString().compareTo(m_str)!=0){
			t_hidden|=1;
		}else{
			t_hidden&=-2;
		}
		// t_hidden can only be 0 or 1 here, so 1-t_hidden inverts the test when m_value is false.
		if(!m_value){
			t_hidden=1-t_hidden;
		}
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
	public c_ShowIfString(){
	}
	public c_Instantiatable p__Fact(){
		return new c_ShowIfString().m_ShowIfString_new();
	}
	static c_ShowIfString m__pool;
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
}
