package uk.seltedor.freestory;

class MatchArrow
{
	static c_GGadget arrow;
	static c_GColour colour;
	static c_GColour fromColour;
	static c_GColour toColour;
	static float shortenFraction;
	static float shortenAngle;
	static boolean validDir;
	static float minLength;
	static float maxLength;
	static float angle;
	
	/**
	 * Must run before update or setPosition, and again after release.
	 */
	public static int init(GScreen screen)
	{
		arrow = c_GGadget.m_CreateDurable(screen, "Arrow", 0, 0);
		colour = new c_GColour().m_GColour_new("FFFFFFFF");
		fromColour = TweakValueColour.get("Minigames", "ArrowColor1").col;
		toColour = TweakValueColour.get("Minigames", "ArrowColor2").col;
		validDir = false;
		shortenAngle = 0.0F;
		shortenFraction = 1.0F;
		return 0;
	}

	public static int release()
	{
		if (MatchArrow.arrow != null)
		{
			MatchArrow.arrow.hide();
		}
		MatchArrow.arrow = null;
		return 0;
	}

	public static int setPosition(float x, float y)
	{
		MatchArrow.arrow.setPosition(x, y, true);
		return 0;
	}

	/**
	 * Acts only while a kick is pending with kickcount at or below 0 and no chance loaded.
	 */
	public static int update()
	{
		if (c_TBall.m_kicking != 0
			&& c_TBall.m_kickcount <= 0
			&& !c_TMatch.m_loadedChance)
		{
			float draggedX = MatchArrow.arrow.root.trans.x - c_TScreen.m_mx;
			float draggedY = MatchArrow.arrow.root.trans.y - c_TScreen.m_my;
			float draggedDistanceSqr = draggedX * draggedX + draggedY * draggedY;
			// Needs at least 1 unit of drag with a touch held; otherwise a shown arrow is hidden.
			if (draggedDistanceSqr >= 1.0F
				&& bb_touch.g_gtouchdown)
			{
				MatchArrow.arrow.show();
				MatchArrow.validDir = true;
				// Average of d squared over maxLength and d. Example: max 100, d 50 gives (25 +
				// 50) / 2 = 37.5.
				float draggedDistance = (draggedDistanceSqr / MatchArrow.maxLength + (float)Math.sqrt(draggedDistanceSqr)) * 0.5F;
				MatchArrow.angle = bb_various.g_GetAngle(draggedX, draggedY);
				// Wrapped into -180..180 so the cosine uses the shorter way round.
				float differenceFromShortenAngle = MatchArrow.angle - MatchArrow.shortenAngle;
				if (differenceFromShortenAngle > 180.0F)
				{
					differenceFromShortenAngle -= 360.0F;
				}
				else if (differenceFromShortenAngle < -180.0F)
				{
					differenceFromShortenAngle += 360.0F;
				}
				// Shortening applies only within 90 degrees of shortenAngle and is strongest along
				// it.
				float cosDiff = bb_math2.g_Max2(0.0F, (float)Math.cos(bb_std_lang.D2R * differenceFromShortenAngle));
				float shortenedMax = bb_functions.g_Lerp(MatchArrow.maxLength, MatchArrow.maxLength * MatchArrow.shortenFraction, cosDiff);
				MatchArrow.arrow.root.trans.setAngle(MatchArrow.angle);
				draggedDistance = bb_math2.g_Clamp2(draggedDistance * 1.3F, MatchArrow.minLength, shortenedMax);
				MatchArrow.colour.p_LerpCol(MatchArrow.fromColour, MatchArrow.toColour, draggedDistance / MatchArrow.maxLength);
				MatchArrow.arrow.setElementWidth(1, 20.0F + draggedDistance);
				MatchArrow.arrow.setElementColour(1, MatchArrow.colour);
			}
			else if (MatchArrow.arrow.hidden == 0)
			{
				MatchArrow.arrow.hide();
				MatchArrow.validDir = false;
			}
		}
		return 0;
	}
}
