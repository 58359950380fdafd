/*
 * A training cone that draws one of three striped templates. m_Randomize must run first, because
 * its static m_ref picks the style for every cone built afterwards. On a hit, the cone adds a
 * direction-specific hit template as a child and hides its first original child.
 */
package uk.seltedor.freestory;

class c_ACone implements c_ATrainingObject
{
	c_GGadget m_gadget;
	static String m_ref;
	
	public static int m_Randomize()
	{
		int value;
		// The cast truncates the random float, so ranges [0,1), [1,2) and [2,3) select the three
		// styles.
		value = (int)bb_random.g_Rnd2(0.0f, 3.0f);
		
		if (value == 0)
		{
			c_ACone.m_ref = "ConeOneStripe";
		}
		else if (value == 1)
		{
			c_ACone.m_ref = "ConeTwoStripes";
		}
		else if (value == 2)
		{
			c_ACone.m_ref = "ConeHollow";
		}
		
		return 0;
	}
	
	public c_ACone m_ACone_new(c_TTrainingObject d , c_GScreen scrn)
	{
		d.m_aitem = this;
		this.m_gadget = c_GTemplate.m_CreateDisposable(scrn, c_ACone.m_ref, 0, 0).p_CloneDurable();
		this.m_gadget.m_root.p_SetParent(scrn.m_root);
		this.m_gadget.p_SetPosition2(d.m_x, d.m_y, true);
		return this;
	}
	
	public c_ACone m_ACone_new2()
	{
		return this;
	}
	
	@Override
	public int p_Hit()
	{
		String dir;
		dir = c_ABall.m_GetBallDir();
		
		// Cardinal directions are folded onto diagonals, so only the four diagonal hit templates
		// are needed. NORTH and EAST both become N_EAST; the later checks cannot re-match a
		// diagonal.
		if (dir.compareTo(c_AnimController.m_CDIR_NORTH) == 0)
		{
			dir = c_AnimController.m_CDIR_N_EAST;
		}
		
		if (dir.compareTo(c_AnimController.m_CDIR_SOUTH) == 0)
		{
			dir = c_AnimController.m_CDIR_S_WEST;
		}
		
		if (dir.compareTo(c_AnimController.m_CDIR_WEST) == 0)
		{
			dir = c_AnimController.m_CDIR_N_WEST;
		}
		
		if (dir.compareTo(c_AnimController.m_CDIR_EAST) == 0)
		{
			dir = c_AnimController.m_CDIR_N_EAST;
		}
		
		String hitRef;
		hitRef = c_ACone.m_ref + "Hit" + dir;
		c_GGadget gadget2;
		gadget2 = c_GTemplate.m_CreateDisposable3(hitRef, 0, 0).p_CloneDurable();
		gadget2.m_root.p_SetParent(this.m_gadget.m_root);
		gadget2.p_SetPosition2(0.0f, 0.0f, true);
		this.m_gadget.m_root.p_Child(0).p_Hide();
		return 0;
	}
	
	@Override
	public int p_Release()
	{
		this.m_gadget = null;
		return 0;
	}
}
