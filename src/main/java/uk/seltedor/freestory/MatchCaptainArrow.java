/*
 * Draws a direction arrow from a captain player toward the point the user is dragging a run to,
 * sized by how far the drag goes. init must run first, because hide, setPosition and update use
 * the gadget that init creates. release hides the gadget and drops it. On each update the arrow
 * moves to the captain and, while the touch is held and a run target is set, is shown, rotated and
 * stretched.
 */
package uk.seltedor.freestory;

class MatchCaptainArrow
{
	c_GGadget arrow;
	boolean validDir;
	float shortenAngle;
	float shortenFraction;
	/**
	 * Upper bound on the drawn length, taken from the captain's maximum run distance in init.
	 */
	float maxLength;
	float angle;
	/**
	 * Lower bound on the drawn length, so a short drag still shows a visible arrow.
	 */
	float minLength;

	public MatchCaptainArrow()
	{
		arrow = null;
		validDir = false;
		shortenAngle = 0;
		shortenFraction = 1.0f;
		maxLength = 100;
		angle = 0;
		minLength = 10;
	}

	public final MatchCaptainArrow create()
	{
		return this;
	}

	/**
	 * Method hide
	 * 
	 * @return int
	 */
	public final int hide()
	{
		arrow.p_Hide();
		return 0;
	}

	/**
	 * Method init
	 * 
	 * @param scrn
	 * @param captain
	 * @return int
	 */
	public final int init(c_GScreen scrn, c_TMatchPlayer captain)
	{
		arrow = c_GGadget.m_CreateDisposable(scrn, "TacticArrow", 0, 0).p_CloneDurable();
		validDir = false;
		shortenAngle = 0;
		shortenFraction = 1.0f;
		maxLength = captain.p_GetMakeRunMaxDist();
		return 0;
	}

	/**
	 * Method release
	 * 
	 * @return int
	 */
	public final int release()
	{
		if (arrow != null)
		{
			arrow.p_Hide();
		}
		arrow = null;
		return 0;
	}

	/**
	 * Method setPosition
	 * 
	 * @param x
	 * @param y
	 * @return int
	 */
	public final int setPosition(float x, float y)
	{
		arrow.p_SetPosition2(x, y, true);
		return 0;
	}

	/**
	 * Method update
	 * 
	 * @param captain
	 * @return int
	 */
	public final int update(c_TMatchPlayer captain)
	{
		setPosition(captain.m_x, captain.m_y);

		float dx = captain.m_makerunx - captain.m_x;
		float dy = captain.m_makeruny - captain.m_y;
		if (captain.m_makerunPosSet)
		{
			// This is the squared distance; it is square-rooted below only after being divided by
			// maxLength.
			float dist = (dx * dx) + (dy * dy);
			// A squared distance under 1 means the target sits on the captain, and no angle can be
			// taken from that.
			if (dist >= 1 && bb_touch.g_gtouchdown)
			{

				arrow.p_Show();

				validDir = true;
				// Mixes a squared term and a linear term. For dx=30, dy=40 and maxLength=100:
				// 0.3*(2500/100+50)=22.5, and after the 1.3 scale below it becomes 29.25.
				dist = 0.3f * ((dist / maxLength) + (float)Math.sqrt(dist));

				angle = bb_various.g_GetAngle(dx, dy);
				// Only directions with a positive cosine give a weight above 0, so only those are
				// pulled toward the shortened maximum; the rest keep maxLength.
				float angleDiff = bb_math2.g_Max2(0, (float)Math.cos(angle * bb_std_lang.D2R));
				float max = bb_functions.g_Lerp(maxLength, maxLength * shortenFraction, angleDiff);

				arrow.m_root.m_trans.p_SetAngle(angle);
				dist = 1.3f * dist;
				dist = bb_math2.g_Clamp2(dist, minLength, max);
				// Element 1 is widened by a fixed 20 plus the clamped length, so the example above
				// gives 49.25.
				arrow.p_SetElementWidth(1, 20 + dist);
			}
		}
		return 0;
	}

}
