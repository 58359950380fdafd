/*
 * Doodad that sets the visibility value of a named shell setting. p_Parse builds a pooled instance
 * from a tuple holding a shell name and a number, and p_Update2 writes that number into the
 * matching entry of c_GShell.m_shellSettings.
 */
package uk.seltedor.freestory;

class c_ShowShell extends c_Doodad{
	String m_shell="";
	int m_val=0;
	public c_ShowShell m_ShowShell_new(){
		super.m_Doodad_new();
		return this;
	}
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
	public c_Instantiatable p__Fact(){
		return new c_ShowShell().m_ShowShell_new();
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ShowShell t_myInstance=bb_std_lang.as(c_ShowShell.class,m_instance);
		t_myInstance.m_shell=m_shell;
		t_myInstance.m_val=m_val;
		return 0;
	}
	public int p_Shelve(){
		m_shell="";
		m_val=0;
		super.p_Shelve();
		return 0;
	}
	public int p_Parse(String t_word){
		c_ShowShell t_s=c_Instance120.m_Allocate();
		t_s.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_s);
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		t_s.m_shell=t_params.p_PopString("");
		// The float is cast to int, which truncates toward zero, so 1.7 becomes 1; a missing value
		// defaults to 0.
		t_s.m_val=(int)t_params.p_PopFloat(0);
		t_s.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	public int p_Update2(c_Gel t_ge){
		c_GShell.m_shellSettings.p_Get(m_shell).m_Visible=m_val;
		return 0;
	}
	static c_ShowShell m__pool;
}
