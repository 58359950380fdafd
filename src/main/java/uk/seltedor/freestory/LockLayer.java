/*
 * A doodad whose parse step allocates a pooled lock layer, copies the current language flags into
 * it, appends it to the doodad gel and reads its caveats. On each update it calls p_LockLayer on
 * the current strata.
 */
package uk.seltedor.freestory;

class c_LockLayer extends c_Doodad
{
	static c_LockLayer m__pool;
	
	public final c_LockLayer m_LockLayer_new()
	{
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_LockLayer().m_LockLayer_new();
	}
	
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null,0);
		
		c_LockLayer t_l=c_Instance46.m_Allocate();
		t_l.m_flags=c_Language.m_Flags;		
		
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_l);
		// The parsed tuple is popped and shelved without its contents being read, and this happens
		// before the caveats are parsed.
		c_Phrase.m_parsed.p_PopTuple().p_Shelve();
		t_l.p_ParseCaveats();
		
		return 0;
	}
	
	@Override
	public final int p_Update2(c_Gel t_ge)
	{
		c_GStrata.m_current.p_LockLayer();
		return 0;
	}	
	
}
