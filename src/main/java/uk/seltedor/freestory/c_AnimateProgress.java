/*
 * Runs a bar animation from three linked tweak values: the target, the value the bar shows now,
 * and the value the next pass starts from. When the target changes, Update2 works out start and
 * finish x positions and then steps through three phases: an initial wait, a delay in which the
 * highlight and overlay appear, and a lerp that moves the shown value to the target. The animation
 * ends with a burst and hides both gadgets. A nonzero wrap value splits one change into two
 * passes: first to the end of the range, then on from the opposite end. Configure9 builds
 * instances from parsed parameters, ImprintInstance copies that setup into a new instance, and
 * Shelve resets everything for reuse.
 */
package uk.seltedor.freestory;

//Animates a bar between the previous and the current value of a TweakValueFloat:
//an overlay (red when the value drops, green when it rises) fades in, the displayed value
//is lerped towards the target while a highlight fades out, and a burst is shown at the end
class c_AnimateProgress extends c_Doodad {
	/**
	 * Target value; m_sourceDisplayed is what the bar currently shows, and m_sourceBefore is where
	 * the next pass starts.
	 */
	c_TweakValueFloat m_source = null;
	c_TweakValueFloat m_sourceDisplayed = null;
	c_TweakValueFloat m_sourceBefore = null;
	/**
	 * May be null; it is read as an int when a pass starts, and is zeroed once the overlay reaches
	 * the finish.
	 */
	c_TweakValueFloat m_sourceWrap = null;
	String m_overlayRef = "";
	String m_highlightRef = "";
	String m_burstRef = "";
	/**
	 * Bar x positions that m_min and m_max map onto.
	 */
	float m_emptySize = 0.0f;
	float m_fullSize = 0.0f;
	float m_delay = 100.0f;
	/**
	 * Frames to wait after a change before anything is shown.
	 */
	float m_initDelay = 0.0f;
	int m_highlightPadding = 0;
	int m_min = 0;
	int m_max = 0;
	c_GGadget m_overlay = null;
	c_GGadget m_highlight = null;
	c_GGadget m_burst = null;
	float m_progress = 0.0f;
	float m_currentDelay = 0.0f;
	/**
	 * Counts down m_initDelay, then is set to -1 once the line and overlay exist, so they are
	 * built once per pass.
	 */
	float m_currentInitDelay = 0.0f;
	int m_wrap = 0;
	float m_finishPosX = 0.0f;
	float m_finishPosY = 0.0f;
	float m_startPosX = 0.0f;
	c_GColour m_highlighColour = null;
	c_GColour m_overlayColour = null;
	public final c_AnimateProgress m_AnimateProgress_new(){
		super.m_Doodad_new();
		return this;
	}
	/**
	 * Looks up the target and its _Displayed, _Before and _Wrap companions in one category. Error
	 * reporting is switched off only around the _Wrap lookup and then restored, and later code
	 * checks m_sourceWrap for null.
	 */
	public final int p_SetTweakValue(String t_valueTweakCat, String t_valueTweak){
		m_source = c_TweakValueFloat.m_Get(t_valueTweakCat, t_valueTweak);
		m_sourceDisplayed = c_TweakValueFloat.m_Get(t_valueTweakCat, t_valueTweak + "_Displayed");
		m_sourceBefore = c_TweakValueFloat.m_Get(t_valueTweakCat, t_valueTweak + "_Before");
		boolean t_se = c_Language.m_suppressErrors;
		c_Language.m_suppressErrors = true;
		m_sourceWrap = c_TweakValueFloat.m_Get(t_valueTweakCat, t_valueTweak + "_Wrap");
		c_Language.m_suppressErrors = t_se;
		return 0;
	}
	static c_AnimateProgress m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_AnimateProgress().m_AnimateProgress_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_AnimateProgress t_myInstance = bb_std_lang.as(c_AnimateProgress.class, m_instance);
		t_myInstance.m_overlayRef = m_overlayRef;
		t_myInstance.m_highlightRef = m_highlightRef;
		t_myInstance.m_burstRef = m_burstRef;
		t_myInstance.m_emptySize = m_emptySize;
		t_myInstance.m_fullSize = m_fullSize;
		t_myInstance.m_delay = m_delay;
		t_myInstance.m_initDelay = m_initDelay;
		t_myInstance.m_source = m_source;
		t_myInstance.m_sourceDisplayed = m_sourceDisplayed;
		t_myInstance.m_sourceBefore = m_sourceBefore;
		t_myInstance.m_sourceWrap = m_sourceWrap;
		t_myInstance.m_highlightPadding = m_highlightPadding;
		t_myInstance.m_min = m_min;
		t_myInstance.m_max = m_max;
		t_myInstance.m_overlay = null;
		t_myInstance.m_highlight = null;
		t_myInstance.m_burst = null;
		t_myInstance.m_progress = 0.0f;
		t_myInstance.m_currentDelay = 0.0f;
		t_myInstance.m_currentInitDelay = 0.0f;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		// Syncing _Before and _Displayed to the target leaves no pending change for the next user;
		// defaults are restored after, including a delay of 100.
		if(m_source != null && m_sourceBefore != null && m_sourceDisplayed != null){
			m_sourceBefore.m_value = m_source.m_value;
			m_sourceDisplayed.m_value = m_source.m_value;
		}
		if(m_overlay != null){
			m_overlay.p_ShelveRoot();
			m_overlay = null;
		}
		if(m_highlight != null){
			m_highlight.p_ShelveRoot();
			m_highlight = null;
		}
		if(m_burst != null){
			m_burst.p_ShelveRoot();
			m_burst = null;
		}
		m_source = null;
		m_sourceBefore = null;
		m_sourceDisplayed = null;
		m_sourceWrap = null;
		m_wrap = 0;
		m_progress = 0.0f;
		m_currentDelay = 0.0f;
		m_currentInitDelay = 0.0f;
		m_initDelay = 0.0f;
		m_finishPosX = 0.0f;
		m_finishPosY = 0.0f;
		m_emptySize = 0.0f;
		m_fullSize = 0.0f;
		m_delay = 100.0f;
		return 0;
	}
	/**
	 * Pops, in order: category, tweak name, highlight, overlay and burst refs, empty and full
	 * size, delay, initial delay, padding, then min and max. It fills and returns a freshly
	 * allocated object, not this.
	 */
	public final c_AnimateProgress p_Configure9(c_Phrase t_params){
		c_AnimateProgress t_d = c_Instance121.m_Allocate();
		String t_valueTweakCat = t_params.p_PopString("");
		String t_valueTweak = t_params.p_PopString("");
		t_d.p_SetTweakValue(t_valueTweakCat, t_valueTweak);
		t_d.m_highlightRef = t_params.p_PopString("");
		t_d.m_overlayRef = t_params.p_PopString("");
		t_d.m_burstRef = t_params.p_PopString("");
		t_d.m_emptySize = t_params.p_PopFloat(0.0f);
		t_d.m_fullSize = t_params.p_PopFloat(0.0f);
		t_d.m_delay = t_params.p_PopFloat(0.0f);
		t_d.m_initDelay = t_params.p_PopFloat(0.0f);
		t_d.m_highlightPadding = (int)t_params.p_PopFloat(0.0f);
		// The range defaults to the target's own min and max, so the target lookup must have
		// succeeded by here.
		t_d.m_min = (int)t_params.p_PopFloat(t_d.m_source.m_min);
		t_d.m_max = (int)t_params.p_PopFloat(t_d.m_source.m_max);
		t_d.m_flags = c_Language.m_Flags;
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_d);
		t_d.p_ParseCaveats();
		t_params.p_Shelve();
		return t_d;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		p_Configure9(t_params);
		return 0;
	}
	public final int p_ShowLine(c_GelRect t_ge){
		// Builds a durable highlight under the bar, as tall as the bar less the padding at top and
		// bottom, placed at the finish x and opaque white so UpdateHighlight can fade it.
		m_highlight = c_GGadget.m_CreateDisposable3(m_highlightRef, 0, 0);
		if(m_highlight != null){
			m_highlight = m_highlight.p_CloneDurable();
			m_highlighColour = new c_GColour().m_GColour_new3(255.0f, 255.0f, 255.0f, 1.0f);
			t_ge.p_AddLocalChild(m_highlight.m_root);
			bb_std_lang.as(c_GelRect.class, m_highlight.m_graphicalElements.p_Get2(0)).m_h = t_ge.m_h - m_highlightPadding * 2;
			m_highlight.p_SetPosition2(m_finishPosX, m_finishPosY + m_highlightPadding, true);
			m_highlight.p_SetElementHidden(0, 0);
			m_highlighColour.p_Set21(255.0f, 255.0f, 255.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f);
			m_highlight.p_SetElementColour2(0, m_highlighColour);
		}
		return 0;
	}
	public final int p_UpdateOverlay(c_GelRect t_ge){
		if(m_overlay != null && m_overlayColour != null){
			// Maps the shown value from m_min..m_max onto m_emptySize..m_fullSize; with range 0 to
			// 100 and sizes 10 to 210, a shown value of 25 gives 10 + 0.25 * 200 = 60.
			float t_currentX = bb_functions.g_Lerp(m_emptySize, m_fullSize, (m_sourceDisplayed.m_value - m_min) / (m_max - m_min));
			if(t_currentX != m_finishPosX){
				m_overlay.p_SetPosition2(t_currentX, m_finishPosY, true);
			}else{
				m_overlay.p_SetPosition2(m_finishPosX, m_finishPosY, true);
				// Reaching the finish ends a wrap pass; clearing m_wrap and the wrap tweak lets
				// the next Update2 begin the second pass.
				if(m_wrap != 0){
					if(m_sourceWrap != null){
						m_sourceWrap.m_value = 0.0f;
					}
					m_wrap = 0;
				}
			}
			if(m_currentDelay > 0.0f){
				// Alpha rises as the delay counts down; with m_delay 100 and 75 frames left it is
				// 1 - 75/100 = 0.25.
				float t_a = 1.0f - m_currentDelay / m_delay;
				// Red when x lies beyond the finish, meaning the value is falling; green when it
				// is rising or at the finish.
				if(t_currentX > m_finishPosX){
					m_overlayColour.p_Set21(255.0f, 0.0f, 0.0f, t_a, 0.0f, 0.0f, 0.0f, 0.0f);
				}else{
					m_overlayColour.p_Set21(0.0f, 255.0f, 0.0f, t_a, 0.0f, 0.0f, 0.0f, 0.0f);
				}
				m_overlay.p_SetElementColour2(1, m_overlayColour);
			}else{
				// After the delay, the overlay's alpha follows the highlight's, so both fade out
				// together. Without a highlight colour the overlay stays opaque.
				float t_ha = m_highlighColour != null ? m_highlighColour.m_a : 1.0f;
				if(t_currentX > m_finishPosX){
					m_overlayColour.p_Set21(255.0f, 0.0f, 0.0f, t_ha, 0.0f, 0.0f, 0.0f, 0.0f);
				}else{
					m_overlayColour.p_Set21(0.0f, 255.0f, 0.0f, t_ha, 0.0f, 0.0f, 0.0f, 0.0f);
				}
				m_overlay.p_SetElementColour2(1, m_overlayColour);
			}
			// On a fall the width is the stretch back to the start x; otherwise it is the stretch
			// still to fill up to the finish x.
			if(t_currentX > m_finishPosX){
				bb_std_lang.as(c_GelRect.class, m_overlay.m_graphicalElements.p_Get2(0)).m_w = m_startPosX - t_currentX;
			}else{
				bb_std_lang.as(c_GelRect.class, m_overlay.m_graphicalElements.p_Get2(0)).m_w = m_finishPosX - t_currentX;
			}
		}
		return 0;
	}
	public final int p_ShowOverlay(c_GelRect t_ge){
		// Element 1 starts opaque red at full bar width, and UpdateOverlay runs at once so the
		// overlay is placed and tinted on its first frame.
		m_overlay = c_GGadget.m_CreateDisposable3(m_overlayRef, 0, 0);
		if(m_overlay != null){
			m_overlay = m_overlay.p_CloneDurable();
			m_overlayColour = new c_GColour().m_GColour_new3(255.0f, 0.0f, 0.0f, 1.0f);
			t_ge.p_AddLocalChild(m_overlay.m_root);
			bb_std_lang.as(c_GelRect.class, m_overlay.m_graphicalElements.p_Get2(0)).m_h = t_ge.m_h;
			m_overlay.p_SetElementHidden(0, 0);
			m_overlay.p_SetElementColour2(1, m_overlayColour);
			m_overlay.p_SetElementSize(1, m_fullSize, t_ge.m_h);
			p_UpdateOverlay(t_ge);
		}
		return 0;
	}
	public final int p_UpdateHighlight(){
		if(m_highlight != null && m_highlighColour != null){
			// Drops 0.04 per call, so an opaque highlight is gone after 25 lerp frames; the clamp
			// holds alpha at 0.
			m_highlighColour.m_a = bb_math2.g_Clamp2(m_highlighColour.m_a - 0.04f, 0.0f, 1.0f);
			m_highlight.p_SetElementColour2(0, m_highlighColour);
		}
		return 0;
	}
	public final int p_ShowBurst(c_GelRect t_ge){
		m_burst = c_GGadget.m_CreateDisposable3(m_burstRef, 0, 0);
		if(m_burst != null){
			// A disposable clone centred vertically at the finish x; the field is cleared right
			// after, so Shelve and the hide methods never touch it.
			m_burst = m_burst.p_CloneDisposable();
			t_ge.p_AddLocalChild(m_burst.m_root);
			m_burst.p_SetPosition2(m_finishPosX, m_finishPosY + t_ge.m_h * 0.5f, true);
			m_burst.p_SetElementHidden(0, 0);
			m_burst = null;
		}
		return 0;
	}
	public final int p_HideLine(){
		// Only makes the highlight transparent and drops the reference; the gadget is not shelved
		// here.
		if(m_highlight != null && m_highlighColour != null){
			m_highlighColour.m_a = 0.0f;
			m_highlight.p_SetElementColour2(0, m_highlighColour);
			m_highlight = null;
		}
		return 0;
	}
	public final int p_HideOverlay(){
		// Same as HideLine, for overlay element 1.
		if(m_overlay != null && m_overlayColour != null){
			m_overlayColour.m_a = 0.0f;
			m_overlay.p_SetElementColour2(1, m_overlayColour);
			m_overlay = null;
		}
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		if(m_sourceDisplayed != null && m_source != null && m_sourceBefore != null){
			// Works only while the shown value lags the target and bit 1 of the bar's flags is
			// clear; otherwise any leftover line or overlay is hidden.
			if(m_sourceDisplayed.m_value != m_source.m_value && (t_ge.m_flags & 1) == 0){
				c_GelRect t_gr = bb_std_lang.as(c_GelRect.class, t_ge);
				// A pass starts only when _Before differs from the target and no wrap is pending,
				// so a running pass is not restarted every frame.
				if(m_sourceBefore.m_value != m_source.m_value && m_wrap == 0){
					m_wrap = 0;
					if(m_sourceWrap != null){
						m_wrap = (int)m_sourceWrap.m_value;
					}
					// Drops gadgets left from an earlier pass before new ones are added.
					t_ge.p_ClearChildren();
					if(m_wrap > 0){
						m_finishPosX = m_fullSize;
					}else if(m_wrap < 0){
						m_finishPosX = m_emptySize;
					}else{
						m_finishPosX = bb_functions.g_Lerp(m_emptySize, m_fullSize, (m_source.m_value - m_min) / (m_max - m_min));
					}
					m_startPosX = bb_functions.g_Lerp(m_emptySize, m_fullSize, (m_sourceBefore.m_value - m_min) / (m_max - m_min));
					m_finishPosY = 0.0f;
					// The shown value restarts from the old value, while _Before becomes where the
					// next pass begins. With range 0 to 100, _Before 90, target 20 and wrap 1,
					// this pass runs 90 to 100 and the next runs 0 to 20.
					m_sourceDisplayed.m_value = m_sourceBefore.m_value;
					if(m_wrap > 0){
						m_sourceBefore.m_value = m_min;
					}else if(m_wrap < 0){
						m_sourceBefore.m_value = m_max;
					}else{
						m_sourceBefore.m_value = m_source.m_value;
					}
					m_progress = 0.0f;
					m_currentDelay = m_delay;
					m_currentInitDelay = m_initDelay;
				}
				// One step per call: first the initial wait counts down, then the delay phase
				// fades the overlay in, then the lerp phase moves the value.
				if(m_currentInitDelay > 0.0f){
					m_currentInitDelay -= 1.0f;
				}else if(m_currentDelay > 0.0f){
					// Zero marks the first delay frame, where the line and overlay are built.
					if(m_currentInitDelay == 0.0f){
						p_ShowLine(t_gr);
						p_ShowOverlay(t_gr);
						m_currentInitDelay = -1.0f;
					}
					p_UpdateOverlay(t_gr);
					m_currentDelay -= 1.0f;
				}else{
					// Progress grows by 0.01 per frame, capped at 1, and each frame moves the
					// shown value by that fraction of the remaining gap, so the steps start small
					// and grow.
					m_progress += 0.01f;
					if(m_progress > 1.0f){
						m_progress = 1.0f;
					}
					if(m_wrap > 0){
						m_sourceDisplayed.m_value = bb_functions.g_Lerp(m_sourceDisplayed.m_value, m_max, m_progress);
					}else if(m_wrap < 0){
						m_sourceDisplayed.m_value = bb_functions.g_Lerp(m_sourceDisplayed.m_value, m_min, m_progress);
					}else{
						m_sourceDisplayed.m_value = bb_functions.g_Lerp(m_sourceDisplayed.m_value, m_source.m_value, m_progress);
					}
					p_UpdateHighlight();
					p_UpdateOverlay(t_gr);
				}
				// Within 0.1 of the target the animation ends: the burst plays, the value snaps to
				// the target, and the highlight and overlay are hidden.
				if(bb_math2.g_Abs2(m_source.m_value - m_sourceDisplayed.m_value) < 0.1f){
					p_ShowBurst(t_gr);
					m_sourceDisplayed.m_value = m_source.m_value;
					p_HideLine();
					p_HideOverlay();
				}
			}else{
				if(m_highlight != null){
					p_HideLine();
				}
				if(m_overlay != null){
					p_HideOverlay();
				}
			}
		}
		return 0;
	}
}
