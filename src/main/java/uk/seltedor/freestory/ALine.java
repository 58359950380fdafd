package uk.seltedor.freestory;

class ALine implements ATrainingObject
{
	c_GGadget gadget;
	
	public ALine init(TTrainingObject d, GScreen scrn)
	{
		d.aitem = this;
		String ref;
		TTrainingLine ld;
		ref = "Line";
		ld = bb_std_lang.as(TTrainingLine.class, d);
		
		if (!ld.finishline)
		{
			ref = "HoloLine";
		}
		
		// tall overrides the finishline choice.
		if (ld.tall)
		{
			ref = "HoloLineTall";
		}
		
		this.gadget = GTemplate.createDisposable(scrn, ref, 0, 0).cloneDurable();
		this.gadget.root.setParent(scrn.root);
		this.gadget.setPosition2(ld.x, ld.y, true);
		float size;
		// size ends up as x - x2 with its sign, e.g. x 100 and x2 40 give 60. The negative x scale
		// flips the line.
		size = bb_math2.g_Abs2(ld.x - ld.x2);
		if ((ld.x - ld.x2) < 0.0f) size = -size;
		this.gadget.root.trans.setScale(-size, 1.0f);
		float angle;
		// Slope from the end point: a run of 60 with no rise gives atan2 90, angle 0 and no iy
		// shift.
		angle = (float)(Math.atan2(ld.x2 - ld.x, ld.y2 - ld.y) * bb_std_lang.R2D) - 90.0f;
		this.gadget.graphicalElements.get2(0).trans.iy += (float)Math.tan(bb_std_lang.D2R * angle) * size;
		return this;
	}
	
	public ALine initBlank()
	{
		return this;
	}
	
	@Override
	public int hit()
	{
		this.gadget.hide();
		return 0;
	}
	
	@Override
	public int release()
	{
		this.gadget = null;
		return 0;
	}
}
