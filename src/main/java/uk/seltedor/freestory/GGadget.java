/*
 * Groups graphical elements (c_Gel objects) that share reference tags into one gadget, so they can
 * be shown, hidden, masked, moved, coloured, relabelled, enabled or disabled together. Factories
 * collect elements either from a screen, by comma-separated tags, or from this gadget's root
 * hierarchy, and return null when nothing matches. Durable gadgets take sequential uids from
 * m_nextuid, while disposable ones share m_disposableuid and have m_durable false. Copies go
 * through p_SetInstance, p_ImprintInstance and m_FinaliseInstantiation, and p_ResolveLinks
 * replaces held element references with what c_Instance2.m_Of returns. Per-element methods address
 * elements by their position in m_graphicalElements.
 */
package uk.seltedor.freestory;

class c_GGadget extends c_Instantiatable
{
	/**
	 * Durable gadgets keep the sequential value set in the constructor; disposable factories and
	 * p_CloneDisposable overwrite it with m_disposableuid, so all disposables share one uid.
	 */
	int m_uid=0;
	static int m_disposableuid;
	static int m_nextuid=0;
	
	/**
	 * Positions in this list are the element indices used by every per-element method, and they
	 * follow the order in which elements were collected.
	 */
	c_ListWithIndex2 m_graphicalElements = null;
	c_Gel m_hotzone = null; 
	c_Gel m_root = null; 
	/**
	 * Bit i (value 2 to the power i) decides whether element i is visible; -1 sets every bit, so
	 * all elements show.
	 */
	int m_elementMask=-1;
	c_GelText m_text = null; 
	
	/**
	 * Used as a flag: any non-zero value makes p_Draw flag every element hidden, whatever the mask
	 * says.
	 */
	int m_hidden=0;
	boolean m_disabled=false; 
	boolean m_durable=true; 
	
	public final c_GGadget m_GGadget_new()
	{
		super.m_Instantiatable_new();
		// Read before the increment, so the first gadget created gets uid 0.
		m_uid = m_nextuid;
		m_nextuid = m_nextuid + 1;
		
		return this;
	}
	public final int p_SetupGraphicalElements(c_GScreen scrn, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		// The list is rebuilt on each call, so earlier elements are dropped even when the
		// bitstring is empty.
		m_graphicalElements = new c_ListWithIndex2().m_ListWithIndex_new();
		// With an empty bitstring the list stays empty and hotzone, root and text are untouched;
		// the factories then log the failure and return null.
		if (bitstring.length()!=0)
		{
			//Split the string
			String[] gerefs = bb_std_lang.split(bitstring, ",");
			//Populate with elements that have matching references
			
			if (scrn!=null)
			{
				// Matches are appended tag by tag, so for "a,b" the elements tagged a take the
				// lower indices.
				for (String geref : gerefs)
				{
					scrn.p_GetGraphicalElements(m_graphicalElements, geref);
				}
			}
			//Set controlling hotzone and root
			if (hotzoneIndex>=0)
				m_hotzone = m_graphicalElements.p_Get2(hotzoneIndex); 
			// A negative index leaves the field as it was, which is null on a freshly constructed
			// gadget.
			if (parentElementsTo>=0)
				m_root = m_graphicalElements.p_Get2(parentElementsTo); 
			m_elementMask = -1;
			
			//Use the first text element found; if there is none, text ends up null
			c_Enumerator en = m_graphicalElements.p_ObjectEnumerator();
			while (en.p_HasNext())
			{
				c_Gel e = en.p_NextObject();
				// The cast yields null for non-text elements, so m_text ends as null when no text
				// element exists.
				m_text = bb_std_lang.as(c_GelText.class, e);
				if (m_text!=null)
					break;
			}
			
		}	
		return 0; 
	}

	/**
	 * Callers must handle a null result, because a gadget with no elements is discarded after
	 * logging.
	 */
	public static c_GGadget m_CreateDurable(c_GScreen scrn, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		c_GGadget ag = new c_GGadget().m_GGadget_new();
		ag.p_SetupGraphicalElements(scrn, bitstring, hotzoneIndex, parentElementsTo);
		if (ag.m_graphicalElements.p_Count()==0)
		{
			if (scrn==null)
				bb_disclog.g_DiscLog("Failed to find graphical elements tagged "+bitstring+". "+"Screen is Null");
			else 
				bb_disclog.g_DiscLog("Failed to find graphical elements tagged: "+bitstring+" in screen "+scrn.m_name);
			ag = null;
		}
		return ag; 
	}
	public static c_GGadget m_CreateDurable2(String shell, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		// Resolves the named shell and builds the gadget on that shell's top screen.
		return m_CreateDurable(c_GShell.m_shellMap.p_Get(shell).p_Top(),bitstring,hotzoneIndex,parentElementsTo);
	}
	public static c_GGadget m_CreateDurable3(String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		return m_CreateDurable(c_GShell.m_shellMap.p_Get(c_GShell.m_defaultGShell).p_Top(),bitstring,hotzoneIndex,parentElementsTo);
	}
	public @Override int p_ImprintInstance()
	{
		// Requires p_SetInstance to have run first, because m_instance is the gadget being filled
		// in.
		c_GGadget myInstance = bb_std_lang.as(c_GGadget.class, m_instance);
		if (myInstance.m_graphicalElements==null)
			myInstance.m_graphicalElements = new c_ListWithIndex2().m_ListWithIndex_new(); 
		for (c_Node30 ge=m_graphicalElements.p_FirstNode();ge!=null;ge=ge.p_NextNode())
		{
			// Each element is instantiated before being added; until p_ResolveLinks runs, the
			// copy's list still holds this gadget's own element objects.
			ge.p_Value().p_InstantiateOnce();
			myInstance.m_graphicalElements.p_AddLast12(ge.p_Value());
		}
		// m_uid and m_durable are not copied, so values set by the clone methods before imprinting
		// survive.
		myInstance.m_hidden=m_hidden;
		myInstance.m_disabled=m_disabled;
		myInstance.m_elementMask=m_elementMask;
		// These still point at this gadget's elements here; p_ResolveLinks remaps them afterwards.
		myInstance.m_root=m_root;
		myInstance.m_hotzone=m_hotzone; 
		myInstance.m_text=m_text; 
		return 0;
	}
	public final c_GGadget p_CloneDurable()
	{
		// This order is required because p_ImprintInstance reads m_instance, which is only set by
		// p_SetInstance.
		p_SetInstance(new c_GGadget().m_GGadget_new());
		c_GGadget result = bb_std_lang.as(c_GGadget.class, m_instance);
		p_ImprintInstance();
		m_FinaliseInstantiation();
		return result;
	}
	public @Override final int p_Shelve()
	{
						
		return 0;
	}	
	/**
	 * Passing null detaches the root; either way m_root must be non-null.
	 */
	public final int p_SetParent2(c_GGadget p)
	{
		if (p==null)
			m_root.p_SetParent(null);
		else 
			m_root.p_SetParent(p.m_root);
		return 0; 
	}
	public final int p_Hide()
	{
		// The flag is set before p_Draw so that the redraw applies it to every element.
		m_hidden=1;
		p_Draw();	
		return 0;
	}	
	public final int p_Show()
	{
		m_hidden=0;
		p_Draw();	
		return 0;
	}
	public final int p_SetElementAlpha(int el, float a)
	{
		c_Gel gel = m_graphicalElements.p_Get2(el);
		if (gel!=null)
			gel.p_SetAlpha(a);
		return 0; 
	}
	public final int p_SetElementPosition(int el,float x,float y)
	{
		m_graphicalElements.p_Get2(el).p_SetPosition(x, y); 
		return 0; 
	}
	public final c_Point p_GetElementPosition(int el)
	{
		c_GTransform t = m_graphicalElements.p_Get2(el).m_trans; 
		// The int cast truncates toward zero, so x 3.7 becomes 3 and -2.5 becomes -2.
		return new c_Point().m_Point_new((int)t.m_x,(int)t.m_y);
	}
	public final int p_SetElementScale(int el,float sx,float sy)
	{
		c_Gel gel = m_graphicalElements.p_Get2(el);
		if (gel!=null)
			gel.m_trans.p_SetScale(sx, sy); 
		return 0; 
	}	
	public final int p_SetElementScale2(int el,float s)
	{
		p_SetElementScale(el, s, s);
		return 0; 
	}	
	public final int p_SetElementHidden(int el,int h)
	{
		if (h!=0)
			m_graphicalElements.p_Get2(el).p_Hide();
		else 
			m_graphicalElements.p_Get2(el).p_Show();
		return 0; 
	}
	public final int p_SetElementX(int el,float x)
	{
		c_GTransform t = m_graphicalElements.p_Get2(el).m_trans;
		// Writes x straight onto the transform instead of going through p_SetPosition.
		t.m_x = x; 
		return 0; 
	}
	public final int p_SetElementAngle(int el,float a)
	{
		c_GTransform t = m_graphicalElements.p_Get2(el).m_trans;
		t.p_SetAngle(a);
		return 0; 
	}
	/**
	 * For example, mask 5 (binary 101) over three elements leaves element 0 visible, hides element
	 * 1 and shows element 2.
	 */
	public final int p_SetElementMask(int mask)
	{
		m_elementMask=mask;
		int el=1; 
		c_Enumerator en = m_graphicalElements.p_ObjectEnumerator();
		while (en.p_HasNext())
		{
			c_Gel ge = en.p_NextObject();
			// Bit 1 of m_flags marks an element hidden; this loop repeats p_Draw's logic, and
			// p_Draw is then called anyway.
			if (m_hidden!=0 | (m_elementMask&el)==0) 
				ge.m_flags |= 1;
			else
				ge.m_flags &= ~1;
			// Because el doubles as an int, it reaches 0 after 32 elements, so from the 33rd
			// element on the mask test always hides them.
			el=el+el; 
		}
		p_Draw();
		return 0; 
	}
	public final int p_SetElementColour(int el,String c)
	{
		c_Gel gel = m_graphicalElements.p_Get2(el);
		if (gel!=null)
			gel.p_SetColour(c);
		return 0; 
	}
	public final int p_SetElementColour2(int el,c_GColour c)
	{
		c_Gel gel = m_graphicalElements.p_Get2(el);
		if (gel!=null)
			gel.p_SetColour2(c);
		return 0; 
	}
	public final int p_SetElementText(int el,String t)
	{
		// Non-text elements cast to null and are left unchanged.
		c_GelText gt = bb_std_lang.as(c_GelText.class,m_graphicalElements.p_Get2(el));
		if (gt!=null)
			gt.p_SetText(t);
		return 0; 
	}
	public final int p_SetElementSize(int el,float w, float h)
	{
		c_Gel age= m_graphicalElements.p_Get2(el);
		age.p_SetWidth(w);
		age.p_SetHeight(h);
		return 0; 
	}
	public final int p_SetElementWidth(int el,float w)
	{
		m_graphicalElements.p_Get2(el).p_SetWidth(w); 
		return 0; 
	}
	public final int p_SetElementHeight(int el,float h)
	{
		m_graphicalElements.p_Get2(el).p_SetHeight(h); 
		return 0; 
	}
	public final void p_Disable()
	{
		m_disabled=true; 
		c_Enumerator en = m_graphicalElements.p_ObjectEnumerator();
		while (en.p_HasNext())
		{
			c_Gel ge = en.p_NextObject();
			ge.p_Disable(); 
		}
	}
	public final float p_GetElementHeight(int el)
	{
		return m_graphicalElements.p_Get2(el).p_Height();
		
	}
	public final void p_Enable()
	{
		m_disabled=false;
		c_Enumerator en = m_graphicalElements.p_ObjectEnumerator();
		while (en.p_HasNext())
		{
			c_Gel ge = en.p_NextObject();
			ge.p_Enable(); 
		}
	}
	public final c_Doodad p_GetElementDoodadByIndex(int el,int doodad)
	{
		return m_graphicalElements.p_Get2(el).p_GetDoodadByIndex(doodad); 
	}
	public final c_Doodad p_GetElementDoodadByRef(int el,String m_ref)
	{
		return m_graphicalElements.p_Get2(el).p_GetDoodad(m_ref);
	}
	public final c_Gel p_GetElement(int el)
	{
		return m_graphicalElements.p_Get2(el);
	}
	/**
	 * Nothing happens unless both gadgets have a root.
	 */
	public final int p_AddChild2(c_GGadget c)
	{
		if (c.m_root!=null && m_root!=null)
			m_root.p_AddChild(c.m_root);
		return 0; 
	}
	
	public final c_GelAnimation p_Anim(int i)
	{
		return bb_std_lang.as(c_GelAnimation.class,m_graphicalElements.p_Get2(i));
	}
	public final c_GelAnimInstance p_AnimInst(int i)
	{
		return bb_std_lang.as(c_GelAnimInstance.class,m_graphicalElements.p_Get2(i));
	}
	public static c_GGadget m_CreateDisposable(c_GScreen scrn, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		c_GGadget ag = new c_GGadget().m_GGadget_new();
		ag.m_uid=m_disposableuid;
		// Set before setup so that the failure path and the returned gadget both carry the
		// disposable state.
		ag.m_durable=false;
		ag.p_SetupGraphicalElements(scrn, bitstring, hotzoneIndex, parentElementsTo);
		if (ag.m_graphicalElements.p_Count()==0)
		{
			if (scrn==null)
				bb_disclog.g_DiscLog("Failed to find graphical elements tagged "+bitstring+". "+"Screen is Null");
			else 
				bb_disclog.g_DiscLog("Failed to find graphical elements tagged: "+bitstring+" in screen "+scrn.m_name);
			ag = null;
		}
		return ag; 
	}
	public static c_GGadget m_CreateDisposable2(String shell, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		return m_CreateDisposable(c_GShell.m_shellMap.p_Get(shell).p_Top(),bitstring,hotzoneIndex,parentElementsTo);
	}
	public static c_GGadget m_CreateDisposable3(String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		return m_CreateDisposable(c_GShell.m_shellMap.p_Get(c_GShell.m_defaultGShell).p_Top(),bitstring,hotzoneIndex,parentElementsTo);
	}
	public final c_GGadget p_CloneDisposable()
	{
		p_SetInstance(new c_GGadget().m_GGadget_new());
		c_GGadget result = bb_std_lang.as(c_GGadget.class, m_instance);
		// Set before imprinting, which does not overwrite uid or durability.
		result.m_uid=m_disposableuid;
		result.m_durable=false; 
		p_ImprintInstance();
		m_FinaliseInstantiation();
		return result;
	}
	public @Override c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	static c_GGadget m__pool;
	public @Override c_Instantiatable p__Fact(){return new c_GGadget().m_GGadget_new();}
	public @Override final c_Instantiatable p_Clone()
	{
		// Gadgets are copied only through p_CloneDurable or p_CloneDisposable, which decide the
		// uid and durability.
		bb_disclog.g_DiscLogError("You cannot clone a gadget without specifying whether the clone is durable or disposable.");
		return null; 
	}
	public @Override int p_ResolveLinks()
	{
		m_root = c_Instance2.m_Of(m_root);
		m_hotzone = c_Instance2.m_Of(m_hotzone);
		m_text = bb_std_lang.as(c_GelText.class,c_Instance2.m_Of(m_text));
		for (c_Node30 c=m_graphicalElements.p_FirstNode();c!=null;c=c.p_NextNode())
			c.m__data=(c_Instance2.m_Of(c.p_Value()));
		return 0; 
	}
	
	public @Override int p_Draw()
	{
		//Flag elements as hidden when the gadget is hidden or they are masked out
		int el=1; 
		c_Enumerator en = m_graphicalElements.p_ObjectEnumerator();
		while (en.p_HasNext())
		{
			c_Gel ge = en.p_NextObject();
			if (m_hidden!=0 | (m_elementMask&el)==0) 
				ge.m_flags |= 1;
			else
				ge.m_flags &= ~1;
			el=el+el; 
		}
		
		return 0; 
	}
	public final void p_AddLocalChild2(c_GGadget c)
	{
		if (c.m_root!=null && m_root!=null)
			m_root.p_AddLocalChild(c.m_root);
	}
	
	public final c_GGadget p_CreateDurableSubGadget(String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		c_GGadget ag = new c_GGadget().m_GGadget_new();
				
		return p_CreateSubGadget(ag,bitstring,hotzoneIndex,parentElementsTo);
	}
	/**
	 * Walks depth-first and adds r before its descendants, so a matching parent gets a lower index
	 * than its matching children.
	 */
	public final int p_AddElementsFromHierarchy(c_Gel r,String matchRef)
	{
		if (r.m_ref.compareTo(matchRef)==0)
			m_graphicalElements.p_AddLast12(r); 
		c_Gel c = (c_Gel)r.m_child;
		while (c!=null)
		{
			p_AddElementsFromHierarchy(c,matchRef);
			// Siblings form a ring, so the walk stops when it returns to the first child, and also
			// stops at null.
			c = (c_Gel)c.m_rsib;
			if (c==r.m_child)
				break; 
		}
		
		return 0; 
	}
	public final c_GGadget p_CreateDisposableSubGadget(String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		c_GGadget ag = new c_GGadget().m_GGadget_new();
		ag.m_durable=false;
		ag.m_uid=m_disposableuid;
		return p_CreateSubGadget(ag,bitstring,hotzoneIndex,parentElementsTo);
	}

	public final c_GGadget p_CreateSubGadget(c_GGadget ag, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		ag.m_graphicalElements = new c_ListWithIndex2().m_ListWithIndex_new();
		// Matching starts from this gadget's root, which must be non-null, and the whole bitstring
		// is hashed as one reference rather than split on commas.
		ag.p_AddElementsFromHierarchy(m_root,bb_gel.g_HashRef(bitstring));
		if (ag.m_graphicalElements.p_Count()==0)
		{
			// Dont make a gadget with no elements
			ag=null; 
		}
		else 
		{
			// Unlike p_SetupGraphicalElements, negative indices are not skipped here but passed
			// straight to p_Get2.
			ag.m_hotzone = ag.m_graphicalElements.p_Get2(hotzoneIndex); 
			ag.m_root = ag.m_graphicalElements.p_Get2(parentElementsTo); 
			ag.m_elementMask = -1;
			//Use the first text element found; if there is none, text ends up null
			c_Enumerator en = ag.m_graphicalElements.p_ObjectEnumerator();
			while (en.p_HasNext())
			{
				c_Gel e = en.p_NextObject();
				ag.m_text = bb_std_lang.as(c_GelText.class, e);
				if (ag.m_text!=null)
					break;
			}		
		}
		
		return ag; 
	}
	public final int p_ShelveRoot()
	{
		// After this call, p_Move and p_SetPosition2 do nothing, and p_SetParent2 would fail on
		// the null root.
		m_root.p_Shelve();	
		m_root=null;
		return 0; 
	}
	public final int p_Move(float stepX,float stepY,boolean instant)
	{
		if (m_root!=null)
		{
			// Only the root's transform changes, and the offsets are added to its current
			// position.
			m_root.m_trans.m_x += stepX;
			m_root.m_trans.m_y += stepY;
		}
		return 0; 
	}
	public final int p_SetPosition2(float lx, float ly, boolean instant)
	{
		if (m_root!=null)
		{ 
			m_root.m_trans.m_x = lx;
			m_root.m_trans.m_y = ly;
		}
		return 0; 
	}
	public final int p_X()
	{
		// Position and size come from the hotzone and are 0 when the gadget has none.
		return m_hotzone==null?0:(int)m_hotzone.m_trans.m_x;
	}
	public final int p_Y()
	{
		return m_hotzone==null?0:(int)m_hotzone.m_trans.m_y;
	}
	public final int p_W()
	{
		return m_hotzone==null?0:m_hotzone.p_Width();
	}
	public final int p_H()
	{
		return m_hotzone==null?0:m_hotzone.p_Height();
	}

	public final int p_SetText(String t)
	{
		if (m_text!=null)
		{
			m_text.p_SetText(t);
		}
		return 0; 
	}
}
