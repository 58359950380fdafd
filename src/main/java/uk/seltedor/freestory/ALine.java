/*
 * A training line drawn between (x, y) and (x2, y2). The template depends on the data flags, with
 * tall overriding the finish-line check, so a tall line is always HoloLineTall. The root is scaled
 * horizontally across the x span and the first element is shifted vertically to reach y2. A hit
 * hides the line.
 */
package uk.seltedor.freestory;

class c_ALine implements c_ATrainingObject
{
	c_GGadget m_gadget;
	
	public c_ALine m_ALine_new(c_TTrainingObject d, c_GScreen scrn)
	{
		d.m_aitem = this;
		String ref;
		c_TTrainingLine ld;
		ref = "Line";
		ld = bb_std_lang.as(c_TTrainingLine.class, d);
		
		if (!ld.m_finishline)
		{
			ref = "HoloLine";
		}
		
		if (ld.m_tall)
		{
			ref = "HoloLineTall";
		}
		
		this.m_gadget = c_GTemplate.m_CreateDisposable(scrn, ref, 0, 0).p_CloneDurable();
		this.m_gadget.m_root.p_SetParent(scrn.m_root);
		this.m_gadget.p_SetPosition2(ld.m_x, ld.m_y, true);
		float size;
		// The abs-then-negate pair leaves size equal to x - x2, so the scale of -size equals x2 -
		// x. With x 100 and x2 160, size is -60 and the scale is 60.
		size = bb_math2.g_Abs2(ld.m_x - ld.m_x2);
		if ((ld.m_x - ld.m_x2) < 0.0f) size = -size;
		this.m_gadget.m_root.m_trans.p_SetScale(-size, 1.0f);
		float angle;
		// The vertical shift is tan(angle) * size. For dx 60 and dy 30, atan2 gives 63.43 degrees,
		// so the angle is -26.57 and its tangent is -0.5; times size -60 this gives +30, which
		// equals dy.
		angle = (float)(Math.atan2(ld.m_x2 - ld.m_x, ld.m_y2 - ld.m_y) * bb_std_lang.R2D) - 90.0f;
		this.m_gadget.m_graphicalElements.p_Get2(0).m_trans.m_iy += (float)Math.tan(bb_std_lang.D2R * angle) * size;
		return this;
	}
	
	public c_ALine m_ALine_new2()
	{
		return this;
	}
	
	@Override
	public int p_Hit()
	{
		this.m_gadget.p_Hide();
		return 0;
	}
	
	@Override
	public int p_Release()
	{
		this.m_gadget = null;
		return 0;
	}
}
