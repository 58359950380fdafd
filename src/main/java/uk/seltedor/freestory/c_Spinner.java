/*
 * Doodad that rotates its gel by m_spin on each update and then multiplies m_spin by
 * m_angularDrag, so the rotation decays geometrically. When a tweak is set its output replaces the
 * spin at the start of each update. ImprintInstance copies all three settings onto the pooled
 * instance.
 */
package uk.seltedor.freestory;

class c_Spinner extends c_Doodad
{
	static c_Spinner m__pool;
	float m_spin;
	float m_angularDrag;
	c_TweakValueFloat m_tweak;
	public c_Spinner()
	{
		m_spin=.0f;
		m_angularDrag=.0f;
		m_tweak=null;
	}
	public final c_Spinner m_Spinner_new()
	{
		super.m_Doodad_new();
		return this;
	}
	@Override
	public c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public c_Instantiatable p__Fact()
	{
		return new c_Spinner().m_Spinner_new();
	}
	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// m_instance is filled by the base call and cast to a spinner to receive the copied
		// fields.
		c_Spinner t_myInstance=bb_std_lang.as(c_Spinner.class,m_instance);
		t_myInstance.m_spin=m_spin;
		t_myInstance.m_angularDrag=m_angularDrag;
		t_myInstance.m_tweak=m_tweak;
		return 0;
	}
	@Override
	public int p_Parse(String t_word)
	{
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_Spinner t_s=c_Instance48.m_Allocate();
		t_s.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_s);
		t_s.m_spin=t_params.p_PopFloat(0.0f);
		// The default drag of 1.0 keeps the spin constant forever.
		t_s.m_angularDrag=t_params.p_PopFloat(1.0f);
		// The tweak is stored on the allocated t_s.
		t_s.m_tweak=bb_std_lang.as(c_TweakValueFloat.class,bb_stringutils.g_GetTweakUsingParameters(t_params));
		t_params.p_Shelve();
		t_s.p_ParseCaveats();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge)
	{
		if(m_tweak!=null){
			// With a tweak, its output overwrites the decayed spin each frame, so the drag has no
			// lasting effect.
			m_spin=m_tweak.p_Output();
		}
		t_ge.m_trans.p_Rotate(m_spin);
		// Example: spin 10 with drag 0.9 rotates by 10, then 9, then 8.1.
		m_spin*=m_angularDrag;
		return 0;
	}
}
