/*
 * Drives one shared arrow gadget that, while a kick is pending, turns and stretches with the
 * touch's offset from the arrow's position and shifts colour from ArrowColor1 to ArrowColor2 as it
 * lengthens. All state is static: m_Init must run before m_SetPosition or m_Update, which use
 * m_arrow without a null check, and m_Release hides and drops the gadget. m_validDir is true only
 * while the arrow is shown for a drag.
 */
package uk.seltedor.freestory;

class c_MatchArrow
{
	static c_GGadget m_arrow;
	static c_GColour m_colour;
	static c_GColour m_fromColour;
	static c_GColour m_toColour;
	static float m_shortenFraction;
	static float m_shortenAngle;
	static boolean m_validDir;
	static float m_minLength;
	static float m_maxLength;
	static float m_angle;
	
	public static int m_Init(c_GScreen screen)
	{
		m_arrow = c_GGadget.m_CreateDurable(screen, "Arrow", 0, 0);
		m_colour = new c_GColour().m_GColour_new("FFFFFFFF");
		m_fromColour = c_TweakValueColour.m_Get("Minigames", "ArrowColor1").m_col;
		m_toColour = c_TweakValueColour.m_Get("Minigames", "ArrowColor2").m_col;
		m_validDir = false;
		m_shortenAngle = 0.0F;
		m_shortenFraction = 1.0F;
		return 0;
	}

	public static int m_Release()
	{
		if (c_MatchArrow.m_arrow != null)
		{
			c_MatchArrow.m_arrow.p_Hide();
		}
		c_MatchArrow.m_arrow = null;
		return 0;
	}

	public static int m_SetPosition(float x, float y)
	{
		c_MatchArrow.m_arrow.p_SetPosition2(x, y, true);
		return 0;
	}

	public static int m_Update()
	{
		if (c_TBall.m_kicking != 0
			&& c_TBall.m_kickcount <= 0
			&& !c_TMatch.m_loadedChance)
		{
			float draggedX = c_MatchArrow.m_arrow.m_root.m_trans.m_x - c_TScreen.m_mx;
			float draggedY = c_MatchArrow.m_arrow.m_root.m_trans.m_y - c_TScreen.m_my;
			float draggedDistanceSqr = draggedX * draggedX + draggedY * draggedY;
			if (draggedDistanceSqr >= 1.0F
				&& bb_touch.g_gtouchdown)
			{
				c_MatchArrow.m_arrow.p_Show();
				c_MatchArrow.m_validDir = true;
				// Averages d²/maxLength and d, so short drags grow more slowly than the finger and
				// reach maxLength exactly at d = maxLength; for example maxLength 100 and d 50
				// give 37.5, which is scaled by 1.3 to 48.75 before clamping.
				float draggedDistance = (draggedDistanceSqr / c_MatchArrow.m_maxLength + (float)Math.sqrt(draggedDistanceSqr)) * 0.5F;
				c_MatchArrow.m_angle = bb_various.g_GetAngle(draggedX, draggedY);
				float differenceFromShortenAngle = c_MatchArrow.m_angle - c_MatchArrow.m_shortenAngle;
				if (differenceFromShortenAngle > 180.0F)
				{
					differenceFromShortenAngle -= 360.0F;
				}
				else if (differenceFromShortenAngle < -180.0F)
				{
					differenceFromShortenAngle += 360.0F;
				}
				// The difference is wrapped into -180 to 180 and its cosine is floored at 0, so
				// only directions within 90 degrees of m_shortenAngle lose length, down to
				// maxLength times m_shortenFraction head-on; the default fraction of 1 shortens
				// nothing.
				float cosDiff = bb_math2.g_Max2(0.0F, (float)Math.cos(bb_std_lang.D2R * differenceFromShortenAngle));
				float shortenedMax = bb_functions.g_Lerp(c_MatchArrow.m_maxLength, c_MatchArrow.m_maxLength * c_MatchArrow.m_shortenFraction, cosDiff);
				c_MatchArrow.m_arrow.m_root.m_trans.p_SetAngle(c_MatchArrow.m_angle);
				draggedDistance = bb_math2.g_Clamp2(draggedDistance * 1.3F, c_MatchArrow.m_minLength, shortenedMax);
				c_MatchArrow.m_colour.p_LerpCol(c_MatchArrow.m_fromColour, c_MatchArrow.m_toColour, draggedDistance / c_MatchArrow.m_maxLength);
				c_MatchArrow.m_arrow.p_SetElementWidth(1, 20.0F + draggedDistance);
				c_MatchArrow.m_arrow.p_SetElementColour2(1, c_MatchArrow.m_colour);
			}
			else if (c_MatchArrow.m_arrow.m_hidden == 0)
			{
				c_MatchArrow.m_arrow.p_Hide();
				c_MatchArrow.m_validDir = false;
			}
		}
		return 0;
	}
}
