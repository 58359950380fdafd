package uk.seltedor.freestory;

class ACone implements ATrainingObject
{
	c_GGadget gadget;
	/**
	 * Shared by every cone. randomize() must set it before init() or hit() uses it to build gadget
	 * names.
	 */
	static String ref;
	
	public static int randomize()
	{
		int value;
		value = (int)bb_random.g_Rnd2(0.0f, 2.0f);
		
		if (value == 0)
		{
			ACone.ref = "ConeOneStripe";
		}
		else if (value == 1)
		{
			ACone.ref = "ConeTwoStripes";
		}
		else if (value == 2)
		{
			ACone.ref = "ConeHollow";
		}
		
		return 0;
	}
	
	public ACone init(TTrainingObject d , GScreen scrn)
	{
		d.aitem = this;
		this.gadget = GTemplate.createDisposable(scrn, ACone.ref, 0, 0).cloneDurable();
		this.gadget.root.setParent(scrn.root);
		this.gadget.setPosition2(d.x, d.y, true);
		return this;
	}
	
	public ACone initBlank()
	{
		return this;
	}
	
	@Override
	public int hit()
	{
		String dir;
		dir = ABall.getBallDir();
		
		if (dir.compareTo(AnimController.cdirNorth) == 0)
		{
			dir = AnimController.cdirNEast;
		}
		
		if (dir.compareTo(AnimController.cdirSouth) == 0)
		{
			dir = AnimController.cdirSWest;
		}
		
		if (dir.compareTo(AnimController.cdirWest) == 0)
		{
			dir = AnimController.cdirNWest;
		}
		
		if (dir.compareTo(AnimController.cdirEast) == 0)
		{
			dir = AnimController.cdirNEast;
		}
		
		String hitRef;
		hitRef = ACone.ref + "Hit" + dir;
		c_GGadget gadget2;
		gadget2 = GTemplate.createDisposable3(hitRef, 0, 0).cloneDurable();
		gadget2.root.setParent(this.gadget.root);
		gadget2.setPosition2(0.0f, 0.0f, true);
		// Hides the original cone art under the hit gadget.
		this.gadget.root.child(0).hide();
		return 0;
	}
	
	@Override
	public int release()
	{
		this.gadget = null;
		return 0;
	}
}
