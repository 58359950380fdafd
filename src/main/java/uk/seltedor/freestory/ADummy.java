/*
 * A training dummy placed from the "Dummy" template at the data object's position. On a hit it
 * recolours its DummyColour sub-gadget from training tweaks and writes chance result 1 when
 * training mode is 6, and 5 otherwise.
 */
package uk.seltedor.freestory;

class c_ADummy implements c_ATrainingObject
{
	c_GGadget m_gadget;
	
	public c_ADummy m_ADummy_new(c_TTrainingObject d, c_GScreen scrn)
	{
		d.m_aitem = this;
		String ref;
		ref = "Dummy";
		this.m_gadget = c_GTemplate.m_CreateDisposable(scrn, ref, 0, 0).p_CloneDurable();
		this.m_gadget.m_root.p_SetParent(scrn.m_root);
		this.m_gadget.p_SetPosition2(d.m_x, d.m_y, true);
		return this;
	}
	
	public c_ADummy m_ADummy_new2()
	{
		return this;
	}
	
	@Override
	public int p_Hit()
	{
		c_GColour col;
		
		if (c_TMatch.m_training == 6)
		{
			col = c_TweakValueColour.m_Get("Training", "ColHittedDummyPositive").m_col;
			c_TMatch.m_chanceResult = 1;
		}
		else
		{
			col = c_TweakValueColour.m_Get("Training", "ColHittedDummyNegative").m_col;
			c_TMatch.m_chanceResult = 5;
		}
		
		this.m_gadget.p_CreateDisposableSubGadget("DummyColour", 0, 0).p_SetElementColour2(0, col);
		return 0;
	}
	
	@Override
	public int p_Release()
	{
		this.m_gadget = null;
		return 0;
	}
}
