/*
 * Shared static state for building scenes from scripts. It keeps a stack of origin transforms with
 * panel rectangles, a stack of parent gels opened by braces, and the gel that later doodads attach
 * to. Every reset, push or pop of a panel rewrites the script's panel variables from the innermost
 * entry, so expressions always measure against the current panel. Pushes and pops must pair up,
 * and unmatched pops are reported as parse errors.
 */
package uk.seltedor.freestory;

class c_SceneFactory{

	static c_GTransform m_workTrans = null;
	static c_Gel m_gelForDoodads = null;
	public c_SceneFactory m_SceneFactory_new(){
		return this;
	}

	static c_Gel[] m_taggedGels = null;
	static c_GTransform[] m_origin = null;
	static float[] m_panell = null;
	static float[] m_panelr = null;
	static float[] m_panelt = null;
	static float[] m_panelb = null;
	static int m_originstack = 0;
	/**
	 * Entry 0 is the full device screen, and PopOrigin returns to it. For example, left 0 and
	 * width 640 give right 640 and a centre of 320.
	 */
	public static int m_ResetPanel(){
		m_panell[0] = c_VirtualDisplay.m_Display.m_device_ss_LeftEdge;
		m_panelt[0] = c_VirtualDisplay.m_Display.m_device_ss_TopEdge;
		m_panelr[0] = (c_VirtualDisplay.m_Display.m_device_ss_LeftEdge + c_VirtualDisplay.m_Display.m_device_ss_Width);
		m_panelb[0] = (c_VirtualDisplay.m_Display.m_device_ss_TopEdge + c_VirtualDisplay.m_Display.m_device_ss_Height);
		// Panel extents exposed to scripts as the variables W, H, L, T, R, B, C and M
		c_MathUtils.m_SimpleVars[87] = m_panelr[0] - m_panell[0];
		c_MathUtils.m_SimpleVars[72] = m_panelb[0] - m_panelt[0];
		c_MathUtils.m_SimpleVars[76] = m_panell[0];
		c_MathUtils.m_SimpleVars[84] = m_panelt[0];
		c_MathUtils.m_SimpleVars[82] = m_panelr[0];
		c_MathUtils.m_SimpleVars[66] = m_panelb[0];
		c_MathUtils.m_SimpleVars[67] = (m_panell[0] + m_panelr[0]) * .5f;
		c_MathUtils.m_SimpleVars[77] = (m_panelt[0] + m_panelb[0]) * .5f;
		return 0;
	}
	public static int m_PushOriginAbsolute(float x, float y, float left, float top, float right, float bottom, float angle){
		m_originstack += 1;
		// Each stack slot gets a transform the first time it is used, and later pushes reuse that
		// transform.
		if(c_SceneFactory.m_origin[m_originstack] == null){
			c_SceneFactory.m_origin[m_originstack] = (new c_GTransform()).m_GTransform_new();
		}
		c_SceneFactory.m_origin[m_originstack].m_x = x;
		c_SceneFactory.m_origin[m_originstack].m_y = y;
		c_SceneFactory.m_origin[m_originstack].p_SetAngle(angle);
		c_SceneFactory.m_panell[m_originstack] = left;
		c_SceneFactory.m_panelr[m_originstack] = right;
		c_SceneFactory.m_panelt[m_originstack] = top;
		c_SceneFactory.m_panelb[m_originstack] = bottom;
		c_MathUtils.m_SimpleVars[87] = right - left;
		c_MathUtils.m_SimpleVars[72] = bottom - top;
		c_MathUtils.m_SimpleVars[76] = left;
		c_MathUtils.m_SimpleVars[84] = top;
		c_MathUtils.m_SimpleVars[82] = right;
		c_MathUtils.m_SimpleVars[66] = bottom;
		c_MathUtils.m_SimpleVars[67] = (left + right) * 0.5f;
		c_MathUtils.m_SimpleVars[77] = (top + bottom) * 0.5f;
		return 0;
	}
	public static int m_PushOrigin(float x, float y, float left, float top, float right, float bottom, float angle){
		c_SceneFactory.m_PushOriginAbsolute(x, y, left, top, right, bottom, angle);
		// Combines the new transform with the entry below through InvConcat, so the origin is
		// relative to the enclosing one. PushOriginAbsolute leaves it unchanged.
		c_SceneFactory.m_origin[m_originstack].p_InvConcat(c_SceneFactory.m_origin[m_originstack - 1]);
		return 0;
	}
	public static int m_PopOrigin(){
		m_originstack -= 1;
		// On too many pops it reports the error and clamps to 0, so the panel variables fall back
		// to the base screen panel.
		if(m_originstack < 0){
			c_Language.m_ParseError("Encountered PopOrigin without a matching PushOrigin!");
			m_originstack = 0;
		}
		c_MathUtils.m_SimpleVars[87] = m_panelr[m_originstack] - m_panell[m_originstack];
		c_MathUtils.m_SimpleVars[72] = m_panelb[m_originstack] - m_panelt[m_originstack];
		c_MathUtils.m_SimpleVars[76] = m_panell[m_originstack];
		c_MathUtils.m_SimpleVars[84] = m_panelt[m_originstack];
		c_MathUtils.m_SimpleVars[82] = m_panelr[m_originstack];
		c_MathUtils.m_SimpleVars[66] = m_panelb[m_originstack];
		c_MathUtils.m_SimpleVars[67] = (m_panell[m_originstack] + m_panelr[m_originstack]) * 0.5f;
		c_MathUtils.m_SimpleVars[77] = (m_panelt[m_originstack] + m_panelb[m_originstack]) * 0.5f;
		return 0;
	}
	static int m_rootStackTop = 0;
	static c_Gel[] m_rootStack = null;
	/**
	 * The first push uses slot 1, and slot 0 is never written here. A null scope entry is appended
	 * only when the last entry is non-null, so repeated levels without variables share one entry.
	 */
	public static int m_PushParent(c_Gel ge){
		m_rootStackTop += 1;
		m_rootStack[m_rootStackTop] = ge;
		if(c_EX_VarDecl.m_currentVars.p_Last() != null){
			c_EX_VarDecl.m_currentVars.p_AddLast10(null);
		}
		return 0;
	}
	public static int m_PopParent(){
		if(m_rootStackTop == 0){
			c_Language.m_ParseError("Encountered a closing brace } without a matching open brace {");
		} else{
			// After a closing brace, the parent gel receives doodads again. Its scope entry is
			// cleared when it has no variables and removed when it has them.
			m_gelForDoodads = m_rootStack[m_rootStackTop];
			m_rootStack[m_rootStackTop] = null;
			m_rootStackTop -= 1;
			if(m_gelForDoodads.m_variables == null){
				c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue3(null);
			} else{
				c_EX_VarDecl.m_currentVars.p_RemoveLast();
			}
		}
		return 0;
	}
	public static int m_SetGelForDoodads(c_Gel g){
		m_gelForDoodads = g;
		// The innermost scope entry now points at this gel's variables. This needs at least one
		// entry to exist in the list.
		c_EX_VarDecl.m_currentVars.p_LastNode().p_SetValue3(g.m_variables);
		return 0;
	}
	/**
	 * Parents the gel to the innermost open brace (m_rootStack[0] at top level). The gel then
	 * becomes the target for following doodads.
	 */
	public static int m_AppendToScreen(c_Gel gel){
		if(m_rootStackTop >= 0){
			gel.p_SetParent(m_rootStack[m_rootStackTop]);
		}
		// Caveats are parsed after parenting and before the gel joins the loading screen's
		// content.
		gel.p_ParseCaveats();
		c_GScreen.m_loading.m_content.p_AddLast5(gel);
		m_gelForDoodads = gel;
		return 0;
	}
}
