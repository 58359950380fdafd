/*
 * Doodad that sets the width of a rectangle gel to show a value as a bar. Parse reads a tuple of
 * tweak names and numbers, allocates a bar and appends it to the current doodad gel.
 * ImprintInstance copies the settings onto an instance. Update2 then sets the rectangle's width on
 * each call, using either the source tweak or a fixed value. Shelve clears the tweak links before
 * the base shelve runs.
 */
package uk.seltedor.freestory;

class c_ProgressBar extends c_Doodad{
	c_TweakValueFloat m_sourceTweak=null;
	float m_maxInput=.0F;
	float m_fullSize=.0F;
	/**
	 * Width used at the bottom of the range; Parse sets it from the tuple, defaulting to 4.
	 */
	float m_emptySize=4.0F;
	float m_minInput=.0F;
	c_TweakValueFloat m_wrapTweak=null;
	/**
	 * When set, its output replaces maxInput on every update.
	 */
	c_TweakValueFloat m_totalTweak=null;
	/**
	 * When above zero it takes priority over the source tweak; Parse always sets it to 0.
	 */
	float m_fixedVal=.0F;
	
	public final c_ProgressBar m_ProgressBar_new(){
		super.m_Doodad_new();
		return this;
	}
	/**
	 * If either name is empty, the existing tweak link is left unchanged.
	 */
	public final int p_SetSourceTweakValue(String t_tvc,String t_tv){
		if(t_tvc.length()>0 && t_tv.length()>0){
			m_sourceTweak=c_TweakValueFloat.m_Get(t_tvc,t_tv);
		}
		return 0;
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return (new c_ProgressBar()).m_ProgressBar_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		// All eight settings are copied so the instance is sized exactly like its template.
		c_ProgressBar t_myInstance=bb_std_lang.as(c_ProgressBar.class,m_instance);
		t_myInstance.m_fullSize=m_fullSize;
		t_myInstance.m_emptySize=m_emptySize;
		t_myInstance.m_minInput=m_minInput;
		t_myInstance.m_maxInput=m_maxInput;
		t_myInstance.m_sourceTweak=m_sourceTweak;
		t_myInstance.m_wrapTweak=m_wrapTweak;
		t_myInstance.m_totalTweak=m_totalTweak;
		t_myInstance.m_fixedVal=m_fixedVal;
		return 0;
	}
	public final int p_SetTotalTweakValue(String t_tvc,String t_tv){
		if(t_tvc.length()>0 && t_tv.length()>0){
			m_totalTweak=c_TweakValueFloat.m_Get(t_tvc,t_tv);
		}
		return 0;
	}
	public final int p_SetWrapTweakValue(String t_tvc,String t_tv){
		if(t_tvc.length()>0 && t_tv.length()>0){
			m_wrapTweak=c_TweakValueFloat.m_Get(t_tvc,t_tv);
		}
		return 0;
	}
	@Override
	public final int p_Parse(String t_word){
		// Tuple order is: source tweak category and name, min (default 0), max (default 100),
		// empty size (default 4), then the total tweak pair and the wrap tweak pair.
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		c_ProgressBar t_pb=c_ProgressBarInstance.m_Allocate();
		String t_tvc=t_params.p_PopString("");
		String t_tv=t_params.p_PopString("");
		t_pb.p_SetSourceTweakValue(t_tvc,t_tv);
		// The full size is taken from the current doodad gel's width when parsing and is not
		// recomputed later.
		t_pb.m_fullSize=c_Doodad.m_gelForDoodads().p_Width();
		t_pb.m_minInput=t_params.p_PopFloat(.0F);
		t_pb.m_maxInput=t_params.p_PopFloat(100.0F);
		t_pb.m_emptySize=t_params.p_PopFloat(4.0F);
		t_tvc=t_params.p_PopString("");
		t_tv=t_params.p_PopString("");
		t_pb.p_SetTotalTweakValue(t_tvc,t_tv);
		t_tvc=t_params.p_PopString("");
		t_tv=t_params.p_PopString("");
		t_pb.p_SetWrapTweakValue(t_tvc,t_tv);
		t_pb.m_fixedVal=.0F;
		// Copies the current language flags onto the bar.
		t_pb.m_flags=c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad((t_pb));
		t_pb.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	// Scales the rect width between the empty and full size by the input's position in its range
	@Override
	public final int p_Update2(c_Gel t_ge){
		float t_val=0.0F;
		// Fixed value 25 with a range of 0 to 100 gives 0.25, so with empty 4 and full 200 the
		// width is 4 + 196 * 0.25 = 53.
		if(m_fixedVal>0.0){
			(bb_std_lang.as(c_GelRect.class,t_ge)).m_w=bb_functions.g_Lerp(m_emptySize,m_fullSize,m_fixedVal/(m_maxInput-m_minInput));
		}else{
			if(m_totalTweak!=null){
				m_maxInput=m_totalTweak.p_Output();
			}
			if(m_sourceTweak!=null && t_ge!=null){
				// The source output is capped at maxInput before min is subtracted. With min 0 and
				// max 100, an output of 150 gives a fraction of 1 and a full-width bar; an output
				// below min gives a negative fraction. When the source tweak or the gel is null,
				// the width is left unchanged.
				t_val=bb_math2.g_Min2(m_maxInput,m_sourceTweak.p_Output())-m_minInput;
				(bb_std_lang.as(c_GelRect.class,t_ge)).m_w=bb_functions.g_Lerp(m_emptySize,m_fullSize,t_val/(m_maxInput-m_minInput));
			}
		}
		return 0;
	}
	@Override
	public final int p_Shelve(){
		// Drops the tweak links so a shelved bar keeps no tweak references.
		m_sourceTweak=null;
		m_wrapTweak=null;
		m_totalTweak=null;
		super.p_Shelve();
		return 0;
	}
	static c_ProgressBar m__pool;
}
