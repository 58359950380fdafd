package uk.seltedor.freestory;

/**
 * Positions come back as Point, while the down, hit and released queries return int.
 */
interface c_ITouchInterface
{
	public void p_Update();
	public c_Point p_GetTouchPosition();
	public c_Point p_GetTouchStartPosition();
	
	public int p_GetTouchDown();
	public int p_GetTouchHit();
	public int p_GetTouchReleased();
};
