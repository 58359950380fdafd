package uk.seltedor.freestory;

/**
 * Shared scene-building state. The origin and panel arrays are indexed by originstack, and slot 0
 * is the full display set by resetPanel.
 */
class SceneFactory{

	static GTransform workTrans = null;
	static Gel gelForDoodads = null;
	public SceneFactory init(){
		return this;
	}

	static Gel[] taggedGels = null;
	static GTransform[] origin = null;
	static float[] panell = null;
	static float[] panelr = null;
	static float[] panelt = null;
	static float[] panelb = null;
	static int originstack = 0;
	/**
	 * Resets slot 0 and republishes it to scripts. For example, left 10 and width 300 give a right
	 * edge of 310 and a centre of 160.
	 */
	public static int resetPanel(){
		panell[0] = VirtualDisplay.Display.device_ss_LeftEdge;
		panelt[0] = VirtualDisplay.Display.device_ss_TopEdge;
		panelr[0] = (VirtualDisplay.Display.device_ss_LeftEdge + VirtualDisplay.Display.device_ss_Width);
		panelb[0] = (VirtualDisplay.Display.device_ss_TopEdge + VirtualDisplay.Display.device_ss_Height);
		// Panel extents exposed to scripts as the variables W, H, L, T, R, B, C and M
		MathUtils.SimpleVars[87] = panelr[0] - panell[0];
		MathUtils.SimpleVars[72] = panelb[0] - panelt[0];
		MathUtils.SimpleVars[76] = panell[0];
		MathUtils.SimpleVars[84] = panelt[0];
		MathUtils.SimpleVars[82] = panelr[0];
		MathUtils.SimpleVars[66] = panelb[0];
		MathUtils.SimpleVars[67] = (panell[0] + panelr[0]) * .5f;
		MathUtils.SimpleVars[77] = (panelt[0] + panelb[0]) * .5f;
		return 0;
	}
	/**
	 * Reuses an existing transform at the new slot instead of reallocating it. Script panel
	 * variables now describe this panel until the matching pop.
	 */
	public static int pushOriginAbsolute(float x, float y, float left, float top, float right, float bottom, float angle){
		originstack += 1;
		if(SceneFactory.origin[originstack] == null){
			SceneFactory.origin[originstack] = (new GTransform()).init();
		}
		SceneFactory.origin[originstack].x = x;
		SceneFactory.origin[originstack].y = y;
		SceneFactory.origin[originstack].setAngle(angle);
		SceneFactory.panell[originstack] = left;
		SceneFactory.panelr[originstack] = right;
		SceneFactory.panelt[originstack] = top;
		SceneFactory.panelb[originstack] = bottom;
		MathUtils.SimpleVars[87] = right - left;
		MathUtils.SimpleVars[72] = bottom - top;
		MathUtils.SimpleVars[76] = left;
		MathUtils.SimpleVars[84] = top;
		MathUtils.SimpleVars[82] = right;
		MathUtils.SimpleVars[66] = bottom;
		MathUtils.SimpleVars[67] = (left + right) * 0.5f;
		MathUtils.SimpleVars[77] = (top + bottom) * 0.5f;
		return 0;
	}
	/**
	 * Pushes first, so originstack - 1 is the enclosing origin that invConcat combines with.
	 */
	public static int pushOrigin(float x, float y, float left, float top, float right, float bottom, float angle){
		SceneFactory.pushOriginAbsolute(x, y, left, top, right, bottom, angle);
		SceneFactory.origin[originstack].invConcat(SceneFactory.origin[originstack - 1]);
		return 0;
	}
	/**
	 * An unmatched pop reports a parse error and clamps at slot 0. Script panel variables then
	 * revert to the enclosing panel's values.
	 */
	public static int popOrigin(){
		originstack -= 1;
		if(originstack < 0){
			Language.parseError("Encountered PopOrigin without a matching PushOrigin!");
			originstack = 0;
		}
		MathUtils.SimpleVars[87] = panelr[originstack] - panell[originstack];
		MathUtils.SimpleVars[72] = panelb[originstack] - panelt[originstack];
		MathUtils.SimpleVars[76] = panell[originstack];
		MathUtils.SimpleVars[84] = panelt[originstack];
		MathUtils.SimpleVars[82] = panelr[originstack];
		MathUtils.SimpleVars[66] = panelb[originstack];
		MathUtils.SimpleVars[67] = (panell[originstack] + panelr[originstack]) * 0.5f;
		MathUtils.SimpleVars[77] = (panelt[originstack] + panelb[originstack]) * 0.5f;
		return 0;
	}
	static int rootStackTop = 0;
	static Gel[] rootStack = null;
	/**
	 * Opens a brace scope. A null variable-scope entry is added unless the last entry is already
	 * null.
	 */
	public static int pushParent(Gel ge){
		rootStackTop += 1;
		rootStack[rootStackTop] = ge;
		if(EX_VarDecl.currentVars.last() != null){
			EX_VarDecl.currentVars.addLast10(null);
		}
		return 0;
	}
	/**
	 * Restores the gel for doodads to the one saved by the matching open brace. Without variables,
	 * only the last scope entry is cleared; otherwise that entry is removed.
	 */
	public static int popParent(){
		if(rootStackTop == 0){
			Language.parseError("Encountered a closing brace } without a matching open brace {");
		} else{
			gelForDoodads = rootStack[rootStackTop];
			rootStack[rootStackTop] = null;
			rootStackTop -= 1;
			if(gelForDoodads.variables == null){
				EX_VarDecl.currentVars.lastNode().setValue3(null);
			} else{
				EX_VarDecl.currentVars.removeLast();
			}
		}
		return 0;
	}
	public static int setGelForDoodads(Gel g){
		gelForDoodads = g;
		EX_VarDecl.currentVars.lastNode().setValue3(g.variables);
		return 0;
	}
	/**
	 * Parents the gel to the innermost open brace (rootStack[0] at top level). The gel then
	 * becomes the target for following doodads.
	 */
	public static int appendToScreen(Gel gel){
		if(rootStackTop >= 0){
			gel.setParent(rootStack[rootStackTop]);
		}
		gel.parseCaveats();
		GScreen.loading.content.addLast5(gel);
		gelForDoodads = gel;
		return 0;
	}
}
