/*
 * A doodad that stops an audio channel each time it updates. Parsing allocates a pooled instance,
 * takes the channel from the first tuple value, and appends the instance to the current doodad
 * gel.
 */
package uk.seltedor.freestory;

class c_PauseSnd extends c_Doodad {
	
	int channel;
	static c_PauseSnd m__pool;
	
	public c_PauseSnd () {
		channel = 0;
	}
	
	public c_PauseSnd m_PauseSnd_new () {
		super.m_Doodad_new();
		return this;
	}
	
	@Override
	public c_Instantiatable p__Pool () {
		return m__pool;
	}
	
	@Override
	public c_Instantiatable p__Fact () {
		return (new c_PauseSnd ()).m_PauseSnd_new();
	}
	
	@Override
	public int p_ImprintInstance () {
		super.p_ImprintInstance();
		
		c_PauseSnd myInstance = bb_std_lang.as(c_PauseSnd.class, m_instance);
		
		// Copies the channel so the instance stops the same channel as this template.
		myInstance.channel = channel;
		
		return 0;
	}
	
	@Override
	public int p_Parse (String word) {
		c_PauseSnd d = c_Instance117.m_Allocate();
		d.m_flags = c_Language.m_Flags;
		
		c_Phrase everything = c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase visitor = everything.p_PopTupleContents();
		
		c_EX_TempExp ex = bb_std_lang.as(c_EX_TempExp.class, visitor.p_GetParameter());
		// The word "Loop" selects channel 24, other words leave the channel unset, and a number
		// sets it directly.
		if (ex != null && (ex.m_likelyFloat == false)  ) {
			if (ex.p_CompareString("Loop") == 0) {
				d.channel = 24;
			}
		} else {
			d.channel = visitor.p_PopInt(0);
		}
		visitor.p_Shelve();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);
		d.p_ParseCaveats();
		
		return 0;
	}

	@Override
	public int p_Update2 (c_Gel ge) {
		bb_audio.g_StopChannel(channel);
		return 0;
	}
}
