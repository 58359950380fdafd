package uk.seltedor.freestory;

class GGadget extends Instantiatable
{
	int uid=0;
	static int disposableUid;
	static int nextUid=0;
	
	GelListWithIndex graphicalElements = null;
	Gel hotzone = null; 
	Gel root = null; 
	int elementMask=-1;
	GelText text = null; 
	
	int hidden=0;
	boolean disabled=false; 
	boolean durable=true; 
	
	public final GGadget init()
	{
		super.init();
		uid = nextUid;
		nextUid = nextUid + 1;
		
		return this;
	}
	public final int setupGraphicalElements(GScreen scrn, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		graphicalElements = new GelListWithIndex().init();
		if (bitstring.length()!=0)
		{
			//Split the string
			String[] gerefs = bb_std_lang.split(bitstring, ",");
			//Populate with elements that have matching references
			
			if (scrn!=null)
			{
				// Elements are appended in the order the refs are listed, and that order fixes the
				// indices used by the other methods.
				for (String geref : gerefs)
				{
					scrn.getGraphicalElements(graphicalElements, geref);
				}
			}
			//Set controlling hotzone and root
			if (hotzoneIndex>=0)
				hotzone = graphicalElements.get(hotzoneIndex); 
			// A negative index leaves the field null. A null hotzone makes x, y, width and height
			// return 0, and a null root makes move and setPosition do nothing.
			if (parentElementsTo>=0)
				root = graphicalElements.get(parentElementsTo); 
			elementMask = -1;
			
			//Use the first text element found; if there is none, text ends up null
			Enumerator en = graphicalElements.objectEnumerator();
			while (en.hasNext())
			{
				Gel e = en.nextObject();
				text = bb_std_lang.as(GelText.class, e);
				if (text!=null)
					break;
			}
			
		}	
		return 0; 
	}

	public static GGadget createDurable(GScreen scrn, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		GGadget ag = new GGadget().init();
		ag.setupGraphicalElements(scrn, bitstring, hotzoneIndex, parentElementsTo);
		// An empty bitstring, a null screen or an unmatched ref all leave the list empty. Callers
		// must handle the null result.
		if (ag.graphicalElements.count()==0)
		{
			if (scrn==null)
				bb_disclog.g_DiscLog("Failed to find graphical elements tagged "+bitstring+". "+"Screen is Null");
			else 
				bb_disclog.g_DiscLog("Failed to find graphical elements tagged: "+bitstring+" in screen "+scrn.name);
			ag = null;
		}
		return ag; 
	}
	public static GGadget createDurableInShell(String shell, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		return createDurable(GShell.shellMap.get(shell).top(),bitstring,hotzoneIndex,parentElementsTo);
	}
	public static GGadget createDurableInDefault(String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		return createDurable(GShell.shellMap.get(GShell.defaultGShell).top(),bitstring,hotzoneIndex,parentElementsTo);
	}
	public @Override int imprintInstance()
	{
		GGadget myInstance = bb_std_lang.as(GGadget.class, instance);
		if (myInstance.graphicalElements==null)
			myInstance.graphicalElements = new GelListWithIndex().init(); 
		// The clone gets the same element list order, so indices stay valid. Each element is
		// instantiated only once, even when it is shared.
		for (GelListNode ge=graphicalElements.firstNode();ge!=null;ge=ge.nextNode())
		{
			ge.value().instantiateOnce();
			myInstance.graphicalElements.addLast(ge.value());
		}
		myInstance.hidden=hidden;
		myInstance.disabled=disabled;
		myInstance.elementMask=elementMask;
		// These still point at the source elements. resolveLinks maps them, and each list entry,
		// through GelInstance.of when it runs on the clone.
		myInstance.root=root;
		myInstance.hotzone=hotzone; 
		myInstance.text=text; 
		return 0;
	}
	public final GGadget cloneDurable()
	{
		// The instance must be set before imprintInstance, because that method reads it.
		setInstance(new GGadget().init());
		GGadget result = bb_std_lang.as(GGadget.class, instance);
		imprintInstance();
		finaliseInstantiation();
		return result;
	}
	public @Override final int shelve()
	{
						
		return 0;
	}	
	/**
	 * root must be non-null here, unlike in move and setPosition.
	 */
	public final int setParentGadget(GGadget p)
	{
		if (p==null)
			root.setParent(null);
		else 
			root.setParent(p.root);
		return 0; 
	}
	public final int hide()
	{
		hidden=1;
		draw();	
		return 0;
	}	
	public final int show()
	{
		hidden=0;
		draw();	
		return 0;
	}
	public final int setElementAlpha(int el, float a)
	{
		Gel gel = graphicalElements.get(el);
		if (gel!=null)
			gel.setAlpha(a);
		return 0; 
	}
	public final int setElementPosition(int el,float x,float y)
	{
		// el must name an existing element. Unlike setElementAlpha, there is no null check.
		graphicalElements.get(el).setPosition(x, y); 
		return 0; 
	}
	public final Point getElementPosition(int el)
	{
		GTransform t = graphicalElements.get(el).trans; 
		// The coordinates are truncated to whole numbers.
		return new Point().init((int)t.x,(int)t.y);
	}
	public final int setElementScale(int el,float sx,float sy)
	{
		Gel gel = graphicalElements.get(el);
		if (gel!=null)
			gel.trans.setScale(sx, sy); 
		return 0; 
	}	
	public final int setElementScaleUniform(int el,float s)
	{
		setElementScale(el, s, s);
		return 0; 
	}	
	public final int setElementHidden(int el,int h)
	{
		if (h!=0)
			graphicalElements.get(el).hide();
		else 
			graphicalElements.get(el).show();
		return 0; 
	}
	public final int setElementX(int el,float x)
	{
		GTransform t = graphicalElements.get(el).trans;
		t.x = x; 
		return 0; 
	}
	public final int setElementAngle(int el,float a)
	{
		GTransform t = graphicalElements.get(el).trans;
		t.setAngle(a);
		return 0; 
	}
	public final int setElementMask(int mask)
	{
		elementMask=mask;
		// This follows the same bit-per-element rule as draw. Element 0 is tested against bit 1.
		int el=1; 
		Enumerator en = graphicalElements.objectEnumerator();
		while (en.hasNext())
		{
			Gel ge = en.nextObject();
			// The flags are set here, and draw is then called to apply them again.
			if (hidden!=0 | (elementMask&el)==0) 
				ge.flags |= 1;
			else
				ge.flags &= ~1;
			el=el+el; 
		}
		draw();
		return 0; 
	}
	public final int setElementColour(int el,String c)
	{
		Gel gel = graphicalElements.get(el);
		if (gel!=null)
			gel.setColour(c);
		return 0; 
	}
	public final int setElementColour(int el,c_GColour c)
	{
		Gel gel = graphicalElements.get(el);
		if (gel!=null)
			gel.setColour(c);
		return 0; 
	}
	public final int setElementText(int el,String t)
	{
		GelText gt = bb_std_lang.as(GelText.class,graphicalElements.get(el));
		if (gt!=null)
			gt.setText(t);
		return 0; 
	}
	public final int setElementSize(int el,float w, float h)
	{
		Gel age= graphicalElements.get(el);
		age.setWidth(w);
		age.setHeight(h);
		return 0; 
	}
	public final int setElementWidth(int el,float w)
	{
		graphicalElements.get(el).setWidth(w); 
		return 0; 
	}
	public final int setElementHeight(int el,float h)
	{
		graphicalElements.get(el).setHeight(h); 
		return 0; 
	}
	public final void disable()
	{
		disabled=true; 
		Enumerator en = graphicalElements.objectEnumerator();
		while (en.hasNext())
		{
			Gel ge = en.nextObject();
			ge.disable(); 
		}
	}
	public final float getElementHeight(int el)
	{
		return graphicalElements.get(el).height();
		
	}
	public final void enable()
	{
		disabled=false;
		Enumerator en = graphicalElements.objectEnumerator();
		while (en.hasNext())
		{
			Gel ge = en.nextObject();
			ge.enable(); 
		}
	}
	public final Doodad getElementDoodadByIndex(int el,int doodad)
	{
		return graphicalElements.get(el).getDoodadByIndex(doodad); 
	}
	public final Doodad getElementDoodadByRef(int el,String ref)
	{
		return graphicalElements.get(el).getDoodad(ref);
	}
	public final Gel getElement(int el)
	{
		return graphicalElements.get(el);
	}
	public final int addChildGadget(GGadget c)
	{
		// If either root is null, the child is silently not attached.
		if (c.root!=null && root!=null)
			root.addChild(c.root);
		return 0; 
	}
	
	public final GelAnimation getAnimation(int i)
	{
		return bb_std_lang.as(GelAnimation.class,graphicalElements.get(i));
	}
	public final GelAnimInstance getAnimInstance(int i)
	{
		return bb_std_lang.as(GelAnimInstance.class,graphicalElements.get(i));
	}
	public static GGadget createDisposable(GScreen scrn, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		GGadget ag = new GGadget().init();
		// Every disposable gadget shares this uid, so it is not unique. The value from nextUid is
		// still used up by init.
		ag.uid=disposableUid;
		ag.durable=false;
		ag.setupGraphicalElements(scrn, bitstring, hotzoneIndex, parentElementsTo);
		if (ag.graphicalElements.count()==0)
		{
			if (scrn==null)
				bb_disclog.g_DiscLog("Failed to find graphical elements tagged "+bitstring+". "+"Screen is Null");
			else 
				bb_disclog.g_DiscLog("Failed to find graphical elements tagged: "+bitstring+" in screen "+scrn.name);
			ag = null;
		}
		return ag; 
	}
	public static GGadget createDisposableInShell(String shell, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		return createDisposable(GShell.shellMap.get(shell).top(),bitstring,hotzoneIndex,parentElementsTo);
	}
	public static GGadget createDisposableInDefault(String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		return createDisposable(GShell.shellMap.get(GShell.defaultGShell).top(),bitstring,hotzoneIndex,parentElementsTo);
	}
	public final GGadget cloneDisposable()
	{
		setInstance(new GGadget().init());
		GGadget result = bb_std_lang.as(GGadget.class, instance);
		// imprintInstance does not copy uid or durable, so the clone's values are set here.
		result.uid=disposableUid;
		result.durable=false; 
		imprintInstance();
		finaliseInstantiation();
		return result;
	}
	public @Override Instantiatable getPool()
	{
		return pool;
	}
	static GGadget pool;
	public @Override Instantiatable createInstance(){return new GGadget().init();}
	public @Override final Instantiatable cloneInstance()
	{
		// Use cloneDurable or cloneDisposable instead. This always returns null.
		bb_disclog.g_DiscLogError("You cannot clone a gadget without specifying whether the clone is durable or disposable.");
		return null; 
	}
	public @Override int resolveLinks()
	{
		root = GelInstance.of(root);
		hotzone = GelInstance.of(hotzone);
		text = GelTextInstance.of(text);
		for (GelListNode c=graphicalElements.firstNode();c!=null;c=c.nextNode())
			c.setValue(GelInstance.of(c.value()));
		return 0; 
	}
	
	public @Override int draw()
	{
		//Flag elements as hidden when the gadget is hidden or they are masked out
		int el=1; 
		Enumerator en = graphicalElements.objectEnumerator();
		while (en.hasNext())
		{
			Gel ge = en.nextObject();
			if (hidden!=0 | (elementMask&el)==0) 
				ge.flags |= 1;
			else
				ge.flags &= ~1;
			// After 32 doublings el becomes 0, so every element after the 32nd is always flagged
			// hidden.
			el=el+el; 
		}
		
		return 0; 
	}
	public final void addLocalChildGadget(GGadget c)
	{
		if (c.root!=null && root!=null)
			root.addLocalChild(c.root);
	}
	
	public final GGadget createDurableSubGadget(String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		GGadget ag = new GGadget().init();
				
		return createSubGadget(ag,bitstring,hotzoneIndex,parentElementsTo);
	}
	public final int addElementsFromHierarchy(Gel r,String matchRef)
	{
		if (r.ref.compareTo(matchRef)==0)
			graphicalElements.addLast(r); 
		// Children form a circular sibling list, so the walk stops when it returns to the first
		// child. Matches are appended depth-first in pre-order, and that order fixes the element
		// indices.
		Gel c = (Gel)r.child;
		while (c!=null)
		{
			addElementsFromHierarchy(c,matchRef);
			c = (Gel)c.rsib;
			if (c==r.child)
				break; 
		}
		
		return 0; 
	}
	public final GGadget createDisposableSubGadget(String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		GGadget ag = new GGadget().init();
		ag.durable=false;
		ag.uid=disposableUid;
		return createSubGadget(ag,bitstring,hotzoneIndex,parentElementsTo);
	}

	public final GGadget createSubGadget(GGadget ag, String bitstring, int hotzoneIndex, int parentElementsTo)
	{
		ag.graphicalElements = new GelListWithIndex().init();
		// Element refs are compared against the hashed bitstring, so the whole string is treated
		// as one ref. It is not split on commas here.
		ag.addElementsFromHierarchy(root,bb_gel.g_HashRef(bitstring));
		if (ag.graphicalElements.count()==0)
		{
			// Dont make a gadget with no elements
			ag=null; 
		}
		else 
		{
			// These indices are not checked for being negative, unlike in setupGraphicalElements.
			ag.hotzone = ag.graphicalElements.get(hotzoneIndex); 
			ag.root = ag.graphicalElements.get(parentElementsTo); 
			elementMask = -1;
			//Use the first text element found; if there is none, text ends up null
			Enumerator en = ag.graphicalElements.objectEnumerator();
			while (en.hasNext())
			{
				Gel e = en.nextObject();
				ag.text = bb_std_lang.as(GelText.class, e);
				if (ag.text!=null)
					break;
			}		
		}
		
		return ag; 
	}
	public final int shelveRoot()
	{
		root.shelve();	
		// After this call, move, setPosition and the child-gadget methods do nothing, and
		// setParentGadget fails.
		root=null;
		return 0; 
	}
	public final int move(float stepX,float stepY,boolean instant)
	{
		if (root!=null)
		{
			root.trans.x += stepX;
			root.trans.y += stepY;
		}
		return 0; 
	}
	public final int setPosition(float lx, float ly, boolean instant)
	{
		if (root!=null)
		{ 
			root.trans.x = lx;
			root.trans.y = ly;
		}
		return 0; 
	}
	public final int x()
	{
		return hotzone==null?0:(int)hotzone.trans.x;
	}
	public final int y()
	{
		return hotzone==null?0:(int)hotzone.trans.y;
	}
	public final int width()
	{
		return hotzone==null?0:hotzone.width();
	}
	public final int height()
	{
		return hotzone==null?0:hotzone.height();
	}

	public final int setText(String t)
	{
		if (text!=null)
		{
			text.setText(t);
		}
		return 0; 
	}
}
