/*
 * Runs a pairs card screen of sixteen card buttons, keeping its state in static arrays shared by
 * every instance. On activation it reads four tint colours, creates the sixteen card gadgets with
 * a random tint each, records each gadget's starting position and writes that position into the
 * card's X/Y tweak values. m_Init then gives each card's element-2 animation an icon from
 * c_TPair_Icon.m_glist. m_Shuffle deals the recorded positions out again in random order, and the
 * flip and reveal methods play frames of that same animation. p_Shelve clears the shared arrays.
 */
package uk.seltedor.freestory;

class c_AScreen_Pairs extends c_GScreen
{
	static c_AScreen_Pairs m__pool;
	
	/**
	 * Slots 0 to 15 hold cards 1 to 16, so the flip and move methods subtract 1 from their card
	 * number.
	 */
	static c_GGadget[] m_items;
	static c_CardAnimations m_animations;
	static c_Point[] m_positions;
	static c_GColour[] m_tintColours;
	
	//CONSTRUCTOR 
	public final c_AScreen_Pairs m_AScreen_Pairs_new()
	{
		super.m_GScreen_new();
		return this;
	}

	//FUNCTIONS
	
	public static int m_FlipCardDown(int cardNumber)  { 
		
		c_GGadget button = m_items[cardNumber - 1];
		c_GelAnimInstance item = button.p_AnimInst(2);
		
		// Cards at frame 40 or later are left as they are; 40 is the frame where m_RevealCard
		// starts playback.
		if (item.m_frame < 40.0F)
			item.p_Play3(0, 1); 
		
		return 0; 
	}
	
	public static int m_FlipCardsDown()  { 
		for (int i = 1; i <= 16; i++)
		{
			m_FlipCardDown(i);
		}
		
		return 0; 
	}
	
	public static int m_MoveCardToPosition(int cardNumber, c_Point position)
	{
		c_TweakValueFloat stat;
		
		// Card numbers are 1-based in the tweak keys, so card 3 writes "Button3_X" and "Button3_Y"
		// in the "Pairs" group.
		stat = c_TweakValueFloat.m_Get("Pairs", "Button" + String.valueOf(cardNumber) + "_X");
		stat.m_value = position.m_x;
		stat = c_TweakValueFloat.m_Get("Pairs", "Button" + String.valueOf(cardNumber) + "_Y");
		stat.m_value = position.m_y;
		return 0;
	}
	
	public static int m_Shuffle()  { 
		
		int i;

		c_ArrayList23 list = new c_ArrayList23().m_ArrayList_new();
		for (i = 0; i <= 15; i++)
		{
			list.p_AddLast44(m_positions[i]);
		}

		c_ShuffleComparator comparator = new c_ShuffleComparator().m_ShuffleComparator_new();
		// Sorting with the shuffle comparator puts the sixteen recorded positions in random order;
		// the loop below then moves card i+1 to the i-th entry.
		list.p_Comparator2(comparator);
		list.p_Sort3(false, null);
	
		for (i = 0; i <= 15; i++)
		{
			m_MoveCardToPosition(i + 1, list.p_Get2(i));
		}
		
		return 0; 
	}
	
	@Override
	final public c_Instantiatable p__Pool()
	{
		return m__pool;
	}
	
	@Override
	final public c_Instantiatable p__Fact()
	{
		c_AScreen_Pairs object = new c_AScreen_Pairs().m_AScreen_Pairs_new();
		return object;
	}
	
	public static int m_LoadColors()  { 
		
		int i;
		
		// Reads "CardColour1" to "CardColour4" into slots 0 to 3.
		for (i = 0; i <= 3; i++)
			m_tintColours[i] = c_TweakValueColour.m_Get("Pairs", "CardColour" + String.valueOf((i + 1))).m_col;
		
		return 0; 
	}
	
	public static int m_LoadItems(c_GScreen screen)  { 
		
		int i;
		
		for (i = 1; i <= 16; i++)
		{
			m_items[i - 1] = c_GGadget.m_CreateDurable(screen, "Button" + String.valueOf(i), 0, 0);
			m_items[i - 1].p_SetElementColour2(2, m_tintColours[bb_various.g_Rand2(0, 3)]); //pick a tint colour at random
			m_positions[i - 1] = m_items[i - 1].p_GetElementPosition(0);
			m_MoveCardToPosition(i, m_positions[i - 1]);
		}
		
		return 0; 
	}
	
	@Override
	final public int p_OnActive()
	{
		// Colours must load first, because m_LoadItems picks each card's tint from m_tintColours.
		m_LoadColors();
		m_LoadItems(this);
	
		return 0;
	}
	
	@Override
	final public int p_Shelve()
	{
		// m_animations is only set by m_Init, so it can still be null when the screen is shelved.
		if (m_animations != null)
			m_animations.p_Shelve();
		
		m_animations = null;
		
		for (int i = 0; i <= 15; i++)
		{
			m_items[i] = null;
			m_positions[i] = null;
		}

		super.p_Shelve();
		return 0;
	}
	
	public static int m_Init(int relationship)  { 
				
		m_animations = c_CardAnimations.m_Load(c_GShell.m_GetCurrent2(), relationship);
		int i = 0;
		
		c_TPair_Icon iter;
		c_IDepEnumerator20 iterator = c_TPair_Icon.m_glist.p_ObjectEnumerator();
		while (iterator.p_HasNext())
		{
			iter = iterator.p_NextObject();
			// The icons are taken in list order, so the first icon drives card 1, the second
			// drives card 2, and so on; each animation is reset to frame 0.
			c_GelAnimInstance item = m_items[i].p_AnimInst(2);
			item.p_SetAnim2(m_animations.p_Get2(iter.m_imgId));
			item.p_SetFrame(0.0f);
			i++;
		}
		
		return 0; 
	}
	
	//BEHAVIOURS
	
	public static int m_RevealCard(int cardNumber)  { 
		
		// Here the argument is used directly as the index into m_items.
		m_items[cardNumber].p_AnimInst(2).p_Play3(40, -1);
		return 0; 
	}
}
