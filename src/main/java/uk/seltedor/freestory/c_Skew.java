/*
 * Doodad that skews a gel. p_Parse reads two floats from a tuple, each defaulting to 0, and
 * p_Update2 writes them into the off-diagonal terms jx and iy of the gel's transform.
 */
package uk.seltedor.freestory;

class c_Skew extends c_Doodad{
	float m_ox=.0f;
	float m_oy=.0f;
	public c_Skew m_Skew_new(){
		super.m_Doodad_new();
		return this;
	}
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
	public c_Instantiatable p__Fact(){
		return new c_Skew().m_Skew_new();
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Skew t_myInstance=bb_std_lang.as(c_Skew.class,m_instance);
		t_myInstance.m_ox=m_ox;
		t_myInstance.m_oy=m_oy;
		return 0;
	}
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Skew t_d=c_Instance75.m_Allocate();
		t_d.m_flags=c_Language.m_Flags|2;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_d);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		t_d.m_ox=t_params.p_PopFloat(0);
		t_d.m_oy=t_params.p_PopFloat(0);
		t_d.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	public int p_Update2(c_Gel t_ge){
		// A gel without children keeps its transform unchanged.
		if(t_ge.m_child!=null){
			t_ge.m_trans.m_jx=m_ox;
			t_ge.m_trans.m_iy=m_oy;
		}
		return 0;
	}
	static c_Skew m__pool;
}
