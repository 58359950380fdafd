/*
 * Opens and closes nested scene blocks marked by braces, keeping the scene factory's parent and
 * origin stacks balanced between them. An opening brace pushes the current doodad gel as parent,
 * and it also pushes an origin for embedded or cached gels or a doubled brace. The closing brace
 * pops the parent and whichever origin was pushed. A digit after either brace reads or writes a
 * slot in m_taggedGels.
 */
package uk.seltedor.freestory;

class c_ParseNest extends c_SceneFactory  implements c_BufferParsable {
	public c_ParseNest m_ParseNest_new () {
		super.m_SceneFactory_new();
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		int nextchar;
		boolean useActualOrigin;
		c_ParseBranch.m_PendingBranch = null;
		if (word.charAt(0) == '{') {
			useActualOrigin = false;
			nextchar = c_ParseBuffer.m_NextCharOnSourceLine();
			if (nextchar == '{') {
				useActualOrigin = true;
				nextchar = c_ParseBuffer.m_NextCharOnSourceLine();
			}
			// an optional digit after the brace selects a tagged gel
			nextchar -= '0';
			// Subtracting '0' maps '3' to 3. A space or other low character goes negative, and
			// anything past the array length is ignored, so m_gelForDoodads stays as it was.
			if (nextchar >= 0 && nextchar < bb_std_lang.length(c_SceneFactory.m_taggedGels)) {
				c_SceneFactory.m_gelForDoodads = c_SceneFactory.m_taggedGels[nextchar];
			}
			c_SceneFactory.m_PushParent(c_SceneFactory.m_gelForDoodads);
			
			c_GelEmbed isEmbed = bb_std_lang.as(c_GelEmbed.class,c_SceneFactory.m_gelForDoodads);
			c_GelDrawCached isCached = bb_std_lang.as(c_GelDrawCached.class, c_SceneFactory.m_gelForDoodads);
			c_GelSheet sheet = bb_std_lang.as(c_GelSheet.class, c_SceneFactory.m_gelForDoodads);
			
			if (isEmbed != null) {
				// An embedded gel gets an absolute origin that spans the device screen area, from
				// its left and top edges to those edges plus width and height.
				c_SceneFactory.m_PushOriginAbsolute(0, 0, c_VirtualDisplay.m_Display.m_device_ss_LeftEdge, c_VirtualDisplay.m_Display.m_device_ss_TopEdge, c_VirtualDisplay.m_Display.m_device_ss_Width + c_VirtualDisplay.m_Display.m_device_ss_LeftEdge, c_VirtualDisplay.m_Display.m_device_ss_Height + c_VirtualDisplay.m_Display.m_device_ss_TopEdge, 0);
			} else {
				if (isCached != null) {
					c_SceneFactory.m_PushOriginAbsolute(0, 0,0,0, isCached.m_subSurfaceArray.m_cellVirtualWidth, isCached.m_subSurfaceArray.m_cellVirtualHeight, 0);
				} else {
					if (useActualOrigin) {
						
						c_GMatrix bake = c_SceneFactory.m_gelForDoodads.p_Bake();
						
						c_SceneFactory.m_workTrans.p_GetLocal(c_SceneFactory.m_origin[c_SceneFactory.m_originstack], bake);
						// The origin sits at the gel's local position and spans its scaled size
						// about the handle; width 100, handle 50 and scale 2 give a span from -100
						// to 100.
						c_SceneFactory.m_PushOrigin(c_SceneFactory.m_workTrans.m_x, c_SceneFactory.m_workTrans.m_y, -c_SceneFactory.m_gelForDoodads.m_hx * c_SceneFactory.m_workTrans.m_si , -c_SceneFactory.m_gelForDoodads.m_hy * c_SceneFactory.m_workTrans.m_sj , (c_SceneFactory.m_gelForDoodads.p_Width() - c_SceneFactory.m_gelForDoodads.m_hx) * c_SceneFactory.m_workTrans.m_si , (c_SceneFactory.m_gelForDoodads.p_Height() - c_SceneFactory.m_gelForDoodads.m_hy) * c_SceneFactory.m_workTrans.m_sj , c_SceneFactory.m_workTrans.m_angle);
					}
				}
			}
			
		} else {
			
			if (word.charAt(0) == '}') {
				
				nextchar = c_ParseBuffer.m_NextCharOnSourceLine();
				boolean poppedOrigin = false;
				if (nextchar == '}') {
					c_SceneFactory.m_PopOrigin();
					poppedOrigin = true;
					nextchar = c_ParseBuffer.m_NextCharOnSourceLine();
				}
				c_ParseBuffer.m_Trim();
				// A closing line that names "Template" detaches the root at the top of the root
				// stack from its parent.
				int match = c_ParseBuffer.m_CompareAt("Template");
				if (match == 0) {
					c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop].p_SetParent(null);
				}
				
				c_SceneFactory.m_PopParent();
				
				
				// Here the digit stores into the tagged slot whichever gel is current after the
				// parent pop.
				nextchar -= '0';
				if (nextchar >= 0 && nextchar < bb_std_lang.length(c_SceneFactory.m_taggedGels)) {
					c_SceneFactory.m_taggedGels[nextchar] = c_SceneFactory.m_gelForDoodads;
				}
				
				c_GelEmbed isEmbed = bb_std_lang.as(c_GelEmbed.class,c_SceneFactory.m_gelForDoodads);
				c_GelDrawCached isCached = bb_std_lang.as(c_GelDrawCached.class, c_SceneFactory.m_gelForDoodads);
				// Pops the origin pushed for an embedded or cached block, unless "}}" has already
				// popped it.
				if (!poppedOrigin && (isEmbed != null || isCached != null)) {
					c_SceneFactory.m_PopOrigin();
				}
			}
			
		}
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
