package uk.seltedor.freestory;

class ParseNest extends SceneFactory  implements BufferParsable {
	public ParseNest m_ParseNest_new () {
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		int nextchar;
		boolean useActualOrigin;
		ParseBranch.m_PendingBranch = null;
		if (word.charAt(0) == '{') {
			useActualOrigin = false;
			nextchar = ParseBuffer.m_NextCharOnSourceLine();
			// "{{" also pushes an origin from the gel's actual transform, but only when it is
			// neither embedded nor cached.
			if (nextchar == '{') {
				useActualOrigin = true;
				nextchar = ParseBuffer.m_NextCharOnSourceLine();
			}
			// an optional digit after the brace selects a tagged gel
			nextchar -= '0';
			// A non-digit falls outside this range, so the current gel stays in use.
			if (nextchar >= 0 && nextchar < bb_std_lang.length(SceneFactory.m_taggedGels)) {
				SceneFactory.m_gelForDoodads = SceneFactory.m_taggedGels[nextchar];
			}
			SceneFactory.m_PushParent(SceneFactory.m_gelForDoodads);
			
			GelEmbed isEmbed = bb_std_lang.as(GelEmbed.class,SceneFactory.m_gelForDoodads);
			GelDrawCached isCached = bb_std_lang.as(GelDrawCached.class, SceneFactory.m_gelForDoodads);
			GelSheet sheet = bb_std_lang.as(GelSheet.class, SceneFactory.m_gelForDoodads);
			
			if (isEmbed != null) {
				// Embedded gels get the whole device screen as their origin rectangle.
				SceneFactory.m_PushOriginAbsolute(0, 0, VirtualDisplay.m_Display.m_device_ss_LeftEdge, VirtualDisplay.m_Display.m_device_ss_TopEdge, VirtualDisplay.m_Display.m_device_ss_Width + VirtualDisplay.m_Display.m_device_ss_LeftEdge, VirtualDisplay.m_Display.m_device_ss_Height + VirtualDisplay.m_Display.m_device_ss_TopEdge, 0);
			} else {
				if (isCached != null) {
					SceneFactory.m_PushOriginAbsolute(0, 0,0,0, isCached.m_subSurfaceArray.m_cellVirtualWidth, isCached.m_subSurfaceArray.m_cellVirtualHeight, 0);
				} else {
					if (useActualOrigin) {
						
						GMatrix bake = SceneFactory.m_gelForDoodads.p_Bake();
						
						// The extents run from the hotspot to the far edges, scaled by the local
						// transform.
						SceneFactory.m_workTrans.p_GetLocal(SceneFactory.m_origin[SceneFactory.m_originstack], bake);
						SceneFactory.m_PushOrigin(SceneFactory.m_workTrans.m_x, SceneFactory.m_workTrans.m_y, -SceneFactory.m_gelForDoodads.m_hx * SceneFactory.m_workTrans.m_si , -SceneFactory.m_gelForDoodads.m_hy * SceneFactory.m_workTrans.m_sj , (SceneFactory.m_gelForDoodads.p_Width() - SceneFactory.m_gelForDoodads.m_hx) * SceneFactory.m_workTrans.m_si , (SceneFactory.m_gelForDoodads.p_Height() - SceneFactory.m_gelForDoodads.m_hy) * SceneFactory.m_workTrans.m_sj , SceneFactory.m_workTrans.m_angle);
					}
				}
			}
			
		} else {
			
			if (word.charAt(0) == '}') {
				
				nextchar = ParseBuffer.m_NextCharOnSourceLine();
				// "}}" pops the origin pushed by a matching "{{".
				if (nextchar == '}') {
					SceneFactory.m_PopOrigin();
					nextchar = ParseBuffer.m_NextCharOnSourceLine();
				}
				ParseBuffer.m_Trim();
				int match = ParseBuffer.m_CompareAt("Template");
				// "} Template" detaches the current root from its parent.
				if (match == 0) {
					SceneFactory.m_rootStack[SceneFactory.m_rootStackTop].p_SetParent(null);
				}
				
				SceneFactory.m_PopParent();
				
				
				nextchar -= '0';
				if (nextchar >= 0 && nextchar < bb_std_lang.length(SceneFactory.m_taggedGels)) {
					// A digit after the closing brace stores the gel in that tagged slot, for a
					// later "{n" to reuse.
					SceneFactory.m_taggedGels[nextchar] = SceneFactory.m_gelForDoodads;
				}
				
				GelEmbed isEmbed = bb_std_lang.as(GelEmbed.class,SceneFactory.m_gelForDoodads);
				GelDrawCached isCached = bb_std_lang.as(GelDrawCached.class, SceneFactory.m_gelForDoodads);
				// This matches the origin pushed on open for embedded and cached gels.
				if (isEmbed != null || isCached != null) {
					SceneFactory.m_PopOrigin();
				}
			}
			
		}
		ParseBuffer.m_NextLine();
		return 0;
	}
}
