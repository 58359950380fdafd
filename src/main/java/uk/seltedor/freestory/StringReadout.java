package uk.seltedor.freestory;

import static uk.seltedor.freestory.bb_std_lang.as;

/**
 * Displays a TweakValueString. The readout holds a reference to the source value rather than a
 * copy, so edits made elsewhere appear on the next update.
 */
class c_StringReadout extends c_Doodad
{		
	// This a doodad wrapper than renders a TweakValueString
	// Like TweakValueString it can be bound to a source string
	// that is modified elsewhere such as when a user inpits new text
	
	public final c_StringReadout m_StringReadout_new(){ 
		super.m_Doodad_new();
		return this; 
	}
	
	c_TweakValueString src = null;
	
	@Override
	public final c_Instantiatable p__Pool(){ return m__pool; }
	@Override
	public final c_Instantiatable p__Fact(){ return new c_StringReadout().m_StringReadout_new(); }
	
	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// The copy shares the same source reference, so every instance built from this template
		// reads the same string.
		c_StringReadout si = as(c_StringReadout.class, m_instance);
		si.src = src;
		return 0;
	}

	@Override
	public final int p_Parse( String line )
	{
		// copy the StringReadout template into a fresh copy
		// to be added to the world and rendered as required
		
		c_StringReadout gt = c_Instance110.m_Allocate();
		gt.m_flags = c_Language.m_Flags;
		c_StringReadout.m_gelForDoodads().p_AppendDoodad( gt );
		
		// The parameters are a tuple: the category of the source string,
		// then its name
		
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		// A missing field becomes an empty category or name.
		String cat = p.p_PopString("");
		String tname = p.p_PopString("");
		c_TweakValueString v = c_TweakValueString.m_Get( cat, tname );
		gt.src = v;
		gt.p_ParseCaveats();
		p.p_Shelve();
		return 0;
	}
	
	@Override
	public final int p_Update2( c_Gel ge )
	{
		c_GelText gt = as(c_GelText.class,  ge );
		// The text is re-read every update, so changes to the bound string appear one frame later
		// at most.
		gt.p_SetText( src.p_OutputString() );
				
		return 0;
	}
	
	@Override
	public final int p_Shelve()
	{
		// Clear the reference before the base shelve so a shelved readout no longer points at the
		// old string.
		src = null;
		super.p_Shelve();
		return 0;
	}
	
	// Local objpools, if we really want them
	
	static c_StringReadout m__pool; 
}
