package uk.seltedor.freestory;

/**
 * Positions come back as Point, while the down, hit and released queries return int.
 */
interface TouchInterface
{
	public void update();
	public Point getTouchPosition();
	public Point getTouchStartPosition();
	
	public int getTouchDown();
	public int getTouchHit();
	public int getTouchReleased();
};
