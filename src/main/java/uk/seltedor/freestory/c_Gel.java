/*
 * Defines a drawable tree node with a local transform, a baked world matrix, an optional colour,
 * flag bits and a chain of doodads. Children form a circular ring through m_rsib that starts at
 * m_child, so each walk stops when it returns to m_child. p_Draw runs p_PreDraw, which bakes
 * against the static transform stack and pushes the colour. It then runs p_Render and p_PostDraw,
 * which draws the children and pops the colour. Static ten-slot arrays record which gel is hit,
 * down, pressed or grabbed, and m_PumpHit moves them forward each frame. Gels are reset by
 * p_Shelve for pooling and copied from templates by p_ImprintInstance.
 */
package uk.seltedor.freestory;

class c_Gel extends c_InstantiatableNode {
	c_GTransform m_trans = new c_GTransform().m_GTransform_new();
	c_GMatrix m_bakedTrans = new c_GMatrix().m_GMatrix_new();
	// bit 1: hidden, bit 2: disabled
	int m_flags = 0;
	c_GColour m_colour = null;
	c_Doodad m_doodad = null;
	String m_ref = "";
	int m_layer = -1;
	c_StringMap14 m_variables = null;
	float m_hx = 0;
	float m_hy = 0;
	/**
	 * p_Shelve restores this same default depth.
	 */
	int m_depth = 134217728;
	public final c_Gel m_Gel_new() {
		super.m_InstantiatableNode_new();
		return this;
	}
	public final c_Gel p_ParentGE() {
		return bb_std_lang.as(c_Gel.class, m_parent);
	}
	/**
	 * Re-bakes every ancestor up to the root on each call. It returns m_bakedTrans itself, so a
	 * caller's reference changes on the next bake.
	 */
	public c_GMatrix p_Bake() {
		if (m_parent != null) {
			c_GMatrix pbake = p_ParentGE().p_Bake();
			m_bakedTrans.p_Concat(pbake, m_trans);
		} else {
			m_bakedTrans.p_Clone2(m_trans);
		}
		return m_bakedTrans;
	}
	/**
	 * Rewrites the local transform so the world placement stays the same under newParent. With
	 * null, the world matrix becomes the local one.
	 */
	public final int p_RebasePosition(c_Gel newParent) {
		p_Bake();
		if (newParent != null) {		
			c_GMatrix pbake = newParent.p_Bake();
			m_trans.p_GetLocal(pbake, m_bakedTrans);
		} else {
			m_trans.p_Clone2(m_bakedTrans);
		}
		return 0;
	}
	public final int p_SetParent(c_Gel newParent) {
		// Does nothing when newParent is this gel or the current parent. The rebase must come
		// before detaching, because p_Bake still reads the old parent.
		if (newParent != this && newParent != m_parent) {
			p_RebasePosition(newParent);
			if (m_parent != null) {
				m_parent.p_RemoveChildNode(this);
			}
			if (newParent != null) {
				newParent.p_AddChildNode(this);
			}
		}
		return 0;
	}
	public int p_StateRequirements(int[] r) {
		return -1;
	}
	static c_GMatrix m_transtack, m_identityMatrix;
	/**
	 * m_identityMatrix and all seven touch arrays must already be allocated; every one of their
	 * ten slots is cleared.
	 */
	public static int m_ScreenChanged() {
		m_identityMatrix.p_SetIdentity();
		for (int i = 0; i < 10; i++) {
			m_buttonHit[i] = null;
			m_swipeHit[i] = null;
			m_buttonDown[i] = null;
			m_swipeDown[i] = null;
			m_pressed[i] = null;
			m_grabbed[i] = null;
			m_grabbing[i] = null;
		}
		return 0;
	}
	public int p_SetWidth(float w) {
		return 0;
	}
	static c_GTransform m_identityTrans;
	/**
	 * Keeps the child's world position. p_AddLocalChild keeps its local transform instead, so the
	 * child moves with its new parent.
	 */
	public final int p_AddChild(c_Gel c) {
		c.p_RebasePosition(this);
		if (c.m_parent != null) {
			c.m_parent.p_RemoveChildNode(c);
		}
		p_AddChildNode(c);
		return 0;
	}
	public final void p_Enable() {
		m_flags &= ~2;
	}
	static c_GColourStack m_colstack;
	public final void p_SetColour(String s) {
		if (m_colour == null) {
			m_colour = new c_GColour().m_GColour_new(s);
		} else {
			m_colour.p_SetFromString(s);
		}
	}
	public final void p_SetColour2(c_GColour c) {
		if (m_colour == null) {
			m_colour = new c_GColour().m_GColour_new4(c);
		} else {
			m_colour.p_Clone4(c);
		}
	}
	public final void p_Disable() {
		m_flags |= 2;
	}
	public final c_Doodad p_GetDoodad(String ref) {
		String n = bb_gel.g_HashRef(ref);
		return m_doodad.p_Find3(n);
	}
	/**
	 * With no colour yet, the gel becomes white at alpha a.
	 */
	public void p_SetAlpha(float a) {
		if (m_colour == null) {
			m_colour = new c_GColour().m_GColour_new3(255.0F,255.0F,255.0F,a);
		} else {
			m_colour.m_a = a;
		}
	}
	public int p_Height() {
		return 0;
	}
	/**
	 * Index 0 is m_doodad itself; index 2 follows two m_chain links.
	 */
	public final c_Doodad p_GetDoodadByIndex(int doodadN) {
		int i = 0;
		c_Doodad doodado = m_doodad;
		// An index past the end of the chain leaves no doodad, which is reported below.
		while (doodado != null && i < doodadN) {
			doodado = doodado.m_chain;
			i += 1;
		}
		if (doodado == null) {
			bb_std_lang.error("Unable to find doodad at index: " + String.valueOf(doodadN));
		}
		return doodado;
	}
	public final void p_Hide() {
		m_flags |= 1;
	}
	public final void p_Show() {
		m_flags &= ~1;
	}
	public final int p_AddLocalChild(c_Gel c) {
		if (c.m_parent != null) {
			c.m_parent.p_RemoveChildNode(c);
		}
		p_AddChildNode(c);
		return 0;
	}
	public int p_SetPosition(float x, float y) {
		m_trans.m_x = x;
		m_trans.m_y = y;
		return 0;
	}
	public int p_Width() {
		return 0;
	}
	@Override
	public int p_Shelve() {
		if (m_doodad != null) {
			m_doodad.p_Shelve();
		}
		m_colour = null;
		m_doodad = null;
		m_variables = null;
		m_trans.p_SetIdentity();
		m_bakedTrans.p_SetIdentity();
		m_flags = 0;
		m_hx = 0;
		m_hy = 0;
		m_layer = -1;
		m_depth = 134217728;
		m_ref = bb_gui_consts.g_emptyString;
		super.p_Shelve();
		return 0;
	}
	/**
	 * Bakes against m_transtack, the parent's baked matrix, rather than calling p_Bake. This gel's
	 * matrix then becomes the top of the stack for its children.
	 */
	public int p_PreDraw() {
		m_bakedTrans.p_Concat(m_transtack,m_trans);
		m_colstack.p_PushMix(m_colour);
		m_transtack = m_bakedTrans;
		return 0;
	}
	public int p_Render() {
		return 0;
	}
	public int p_PostDraw() {
		c_Mat4 prevTrans3D = c_Gel3D.m_transtack3D;
		int i = 0;
		c_InstantiatableNode c = m_child;
		while (c != null) {
			// Reset before each child because that child's p_PreDraw overwrites both stacks.
			m_transtack = m_bakedTrans;
			c_Gel3D.m_transtack3D = prevTrans3D;
			c.p_Draw();
			i += 1;
			c = c.m_rsib;
			if (c == m_child) {
				break;
			}
		}
		m_colstack.p_Pop();
		return 0;
	}
	@Override
	public int p_Draw() {
		c_GStrata.m_current.p_PushLayerDepth(m_layer, m_depth);
		c_Doodad.m_PreDrawUpdate(this);
		// A hidden gel skips itself and its whole subtree, but its layer depth is still pushed and
		// popped and its doodads still get the pre-draw update.
		if (((m_flags & 1) != 0)) {
		} else {
			p_PreDraw();
			p_Render();
			p_PostDraw();
		}
		c_GStrata.m_current.p_PopLayerDepth();
		return 0;
	}
	public int p_MouseOver() {
		return 0;
	}
	public int p_MouseOver2(float x, float y, float w, float h) {
		return 0;
	}
	public final boolean p_IsAncestor(c_Gel ge) {
		c_Gel gp = bb_std_lang.as(c_Gel.class, m_parent);
		// Walks up the parent chain and is false at the root; a gel is never its own ancestor.
		return (bb_std_lang.as(c_Gel.class, m_parent) == ge ? true : gp != null ? gp.p_IsAncestor(ge) : false);
	}
	static c_Gel m_grabbed[];
	static c_Gel m_grabbing[];
	static c_Gel m_swipeDown[];
	static c_Gel m_swipeHit[];
	static c_Gel m_buttonDown[];
	static c_Gel m_buttonHit[];
	static c_Gel m_pressed[];
	/**
	 * Per slot, buttonDown ends equal to the hit from the frame just drawn, and buttonHit is
	 * cleared. A new swipe hit survives one extra pump: hit A with down null sets down to A, and
	 * the next pump clears hit. Only touch 0 is read. Releasing it clears pressed in every slot,
	 * and grabbed is cleared only when there is also no hit.
	 */
	public static int m_PumpHit() {
		boolean gtd = bb_touch.g_GTouchDown2(0,0);
		boolean gth = bb_touch.g_GTouchHit2(0,0);
		for (int i = 0; i < 10; i += 1) {
			if (m_buttonDown[i] != m_buttonHit[i]) {
				m_buttonDown[i] = m_buttonHit[i];
			}
			m_buttonHit[i] = null;
			if (m_swipeDown[i] == m_swipeHit[i]) {
				m_swipeHit[i] = null;
			} else {
				m_swipeDown[i] = m_swipeHit[i];
			}
			if (!gtd) {
				m_pressed[i] = null;
				if (!gth) {
					m_grabbed[i] = null;
				}
			}
		}
		return 0;
	}
	static c_Gel m__pool;
	@Override
	public c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public c_Instantiatable p__Fact() {
		return new c_Gel().m_Gel_new();
	}
	/**
	 * Recurses through the left and right subtrees, replacing each value with its instance. The
	 * recursion depth equals the height of the tree.
	 */
	public static int m_ImprintVar(c_Node17 var) {
		var.p_Value().p_InstantiateOnce();
		var.p_SetValue2(bb_std_lang.as(c_Expression.class, var.p_Value().m_instance));
		if (var.m_left != null) {
			m_ImprintVar(var.m_left);
		}
		if (var.m_right != null) {
			m_ImprintVar(var.m_right);
		}
		return 0;
	}
	/**
	 * Copies this template's state into m_instance. The colour is a fresh copy, and the doodad
	 * goes through p_InstantiateOnce. The variables map is cloned and each value is then swapped
	 * for its instance.
	 */
	@Override
	public int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_Gel myInstance = bb_std_lang.as(c_Gel.class, m_instance);		
		myInstance.m_trans.p_Clone2(m_trans);
		myInstance.m_bakedTrans.p_Clone2(m_bakedTrans);
		myInstance.m_flags = m_flags;
		if (m_colour != null) {
			myInstance.m_colour = new c_GColour().m_GColour_new4(m_colour);
		}
		if (m_doodad != null) {
			m_doodad.p_InstantiateOnce();
			myInstance.m_doodad = bb_std_lang.as(c_Doodad.class, m_doodad.m_instance);
		}
		if (m_variables != null) {
			myInstance.m_variables = new c_StringMap14().m_StringMap_new();
			myInstance.m_variables.p_Clone3(m_variables);
			c_Node17 root = myInstance.m_variables.m_root;
			if (root != null) {
				m_ImprintVar(root);
			}
		}
		myInstance.m_ref = m_ref;
		myInstance.m_depth = m_depth;
		myInstance.m_layer = m_layer;
		myInstance.m_hx = m_hx;
		myInstance.m_hy = m_hy;
		return 0;
	}
	public final int p_ParseCaveats() {
		// Optional markers are consumed in a fixed order: a hide marker only counts if it comes
		// before a ref marker.
		if (c_Phrase.m_parsed.p_GetParameter() == c_EX_Hide.m_inst) {
			m_flags |= 1;
			c_Phrase.m_parsed.p_PopParameter(null);
		}
		if (c_Phrase.m_parsed.p_GetParameter() == c_EX_Ref.m_inst) {
			c_Phrase.m_parsed.p_PopParameter(null);
			c_EX_TempExp s = bb_std_lang.as(c_EX_TempExp.class, c_Phrase.m_parsed.p_PopTempParameter(null));
			if (s != null) {
				c_GScreen.m_loading.p_AddReferencedGel(s, this);
				s.p_Shelve();
			}
		}
		return 0;
	}
	/**
	 * Depth-first: this gel's doodad handles the event before any child does. Each child must be a
	 * c_Gel.
	 */
	public final int p_BroadcastEvent(int evt, float a) {
		if (m_doodad != null) {
			m_doodad.p_HandleEvent(evt, a);
		}
		c_InstantiatableNode c = m_child;
		while (c != null) {
			c_Gel ge = (c_Gel)c;
			ge.p_BroadcastEvent(evt, a);
			c = c.m_rsib;
			if (c == m_child) {
				break;
			}
		}
		return 0;
	}
	public int p_SetHeight(float h) {
		return 0;
	}
	public int p_SetAngle(float a) {
		m_trans.p_SetAngle(a);
		return 0;
	}
	public int p_SetHandle(float hx, float hy) {
		this.m_hx = hx;
		this.m_hy = hy;
		return 0;
	}
	/**
	 * Walks to the end of the chain. If the last doodad is a singleton, the append is reported as
	 * a parse error unless image usage data is being generated.
	 */
	public final int p_AppendDoodad(c_Doodad d) {
		if (m_doodad == null) {
			m_doodad = d;
		} else {
			c_Doodad last = m_doodad;
			while (last.m_chain != null) {
				last = last.m_chain;
			}
			if (bb_std_lang.as(c_SingletonDoodad.class, last) != null && !c_ImageUsageDepot.m_generateImageUsageData) {
				c_Language.m_ParseError("Singleton doodads MUST be the last in a chain.");
				bb_std_lang.error("Singleton doodads MUST be the last in a chain.");
			}
			last.m_chain = d;
		}
		return 0;
	}
	public int p_PointOver(float x, float y, float buffer) {
		return 0;
	}
	public c_GMatrix p_ExposedBakedTrans() {
		return m_bakedTrans;
	}
	/**
	 * Works opposite to p_Bake, deriving the local transform from the baked matrix. Unless
	 * parentDirty is set, the parent's last baked matrix is used as it stands.
	 */
	public final int p_Unbake(boolean parentDirty) {
		if (m_parent != null) {
			if (parentDirty) {
				p_ParentGE().p_Bake();
			}
			m_trans.p_GetLocal(p_ParentGE().p_ExposedBakedTrans(), m_bakedTrans);
		} else {
			m_trans.p_Clone2(m_bakedTrans);
		}
		return 0;
	}
	public static int m_ClearAllButtonDownHit() {
		for (int i = 0; i < 10; i += 1) {
			m_buttonDown[i] = null;
			m_buttonHit[i] = null;
		}
		return 0;
	}
	public final int p_IsHidden() {
		// Tests only bit 1, the hidden bit.
		return (m_flags & 1) == 1 ? 1 : 0;
	}
	/**
	 * With ibelieve true, the gel's own hidden bit counts; with false, only its ancestors are
	 * checked. Any hidden gel in the chain gives 0.
	 */
	public final int p_IsVisible(boolean ibelieve) {
		c_Gel gel;
		if (!ibelieve) {
			gel = (c_Gel)m_parent;
		} else {
			gel = this;
		}
		while (gel != null) {
			if (gel.p_IsHidden() == 1) {
				return 0;
			}
			gel = (c_Gel)gel.m_parent;
		}
		return 1;
	}
	/**
	 * With three children, c=3 wraps back to m_child and gives null. A negative c returns the
	 * first child.
	 */
	public final c_Gel p_Child(int c) {
		if (m_child != null) {
			c_InstantiatableNode node = m_child;
			while (c > 0) {
				node = node.m_rsib;
				if (node == m_child) {
					return null;
				}
				c -= 1;
			}
			return (c_Gel)node;
		}
		return null;
	}
	/**
	 * Searches in pre-order, checking this gel before its children, and returns the first match.
	 */
	public final c_Gel p_Find3(String ref) {
		c_Gel result = this;
		if (bb_gel.g_RefsEqual(ref, this.m_ref)) {
			return result;
		}
		c_InstantiatableNode c = m_child;
		while (c != null) {
			result = ((c_Gel)c).p_Find3(ref);
			if (result != null) {
				return result;
			}
			c = c.m_rsib;
			if (c == m_child) {
				break;
			}
		}
		return null;
	}
	public final float p_GetHandleX() {
		return m_hx;
	}
	public final float p_GetHandleY() {
		return m_hy;
	}
}
