package uk.seltedor.freestory;

class ADummy implements ATrainingObject
{
	c_GGadget gadget;
	
	public ADummy init(TTrainingObject d, GScreen scrn)
	{
		d.aitem = this;
		String ref;
		ref = "Dummy";
		this.gadget = GTemplate.createDisposable(scrn, ref, 0, 0).cloneDurable();
		this.gadget.root.setParent(scrn.root);
		this.gadget.setPosition2(d.x, d.y, true);
		return this;
	}
	
	public ADummy initBlank()
	{
		return this;
	}
	
	@Override
	public int hit()
	{
		c_GColour col;
		
		// Only training 6 counts a dummy hit as positive, setting result 1 and the positive
		// colour. Any other mode sets result 5.
		if (c_TMatch.m_training == 6)
		{
			col = TweakValueColour.get("Training", "ColHittedDummyPositive").col;
			c_TMatch.m_chanceResult = 1;
		}
		else
		{
			col = TweakValueColour.get("Training", "ColHittedDummyNegative").col;
			c_TMatch.m_chanceResult = 5;
		}
		
		this.gadget.createDisposableSubGadget("DummyColour", 0, 0).setElementColour2(0, col);
		return 0;
	}
	
	@Override
	public int release()
	{
		this.gadget = null;
		return 0;
	}
}
