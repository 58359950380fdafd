/*
 * Script doodad that plays a sound on each update. p_Parse reads the parameter tuple from the
 * buffer, and p_Configure4 fills a newly allocated instance rather than this one. That instance
 * holds five expressions: sound name, volume, loop, pan and pitch. Any expression left out falls
 * back to m_exfOne, c_EX_False.m_inst or m_exfZero. The instance is then appended to the doodad
 * gel.
 */
package uk.seltedor.freestory;

class c_PlaySnd extends c_Doodad
{

	public final c_PlaySnd m_PlaySnd_new(){
		super.m_Doodad_new();
		m_exps = new c_Expression[5];
		return this;
	}
	
	static c_PlaySnd m__pool;
	@Override public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override public final c_Instantiatable p__Fact(){
		return new c_PlaySnd().m_PlaySnd_new();
	}

	static c_EX_Float m_exfOne;
	static c_EX_Float m_exfZero;


	
	public final int p_Configure4(){
		final c_PlaySnd pd=c_Instance116.m_Allocate();
		final c_Phrase parms=c_Phrase.m_parsed.p_PopTupleContents();
		pd.m_flags=c_Language.m_Flags;
		pd.m_exps[0]=parms.p_PopParameter(null);
		pd.m_exps[1]=parms.p_PopParameter(m_exfOne);//vol
		pd.m_exps[2]=parms.p_PopParameter(c_EX_False.m_inst);//loop
		pd.m_exps[3]=parms.p_PopParameter(m_exfZero);//pan
		pd.m_exps[4]=parms.p_PopParameter(m_exfOne);//pitch

		c_Doodad.m_gelForDoodads().p_AppendDoodad(pd);
		pd.p_ParseCaveats();
		parms.p_Shelve();
		return 0;
	}
	
	@Override public final int p_Parse( final String with ){
		c_Phrase.m_ParseFromBuffer( null,0 );
		return p_Configure4();
	}	
	
	@Override public final int p_Update2( final c_Gel ge ){
		// A looping sound uses only name and volume plus a fixed 24; pan and pitch reach only the
		// one-shot p_Play call.
		if (m_exps[2].p_AsBool()) c_AudioManager.m_Get().p_PlayLoop(m_exps[0].p_AsString(), m_exps[1].p_AsFloat(), 24,true);
		else c_AudioManager.m_Get().p_Play(m_exps[0].p_AsString(), m_exps[1].p_AsFloat(), m_exps[3].p_AsFloat(), -1,true, m_exps[4].p_AsFloat());
		return 0;
	}
	
}
