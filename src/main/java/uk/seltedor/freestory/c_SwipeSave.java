/*
 * Holds a timer together with a swipe direction and distance; m_SwipeSave_new2 sets all three, and
 * p_SetDirDist updates only the direction and distance.
 */
package uk.seltedor.freestory;

class c_SwipeSave
{
	int m_timer;
	float m_direction;
	float m_distance;
	
	public c_SwipeSave()
	{
		this.m_timer = 0;
		this.m_direction = 0;
		this.m_distance = 0;
	}
	public final c_SwipeSave m_SwipeSave_new()
	{
		// Resets only the timer, so the direction and distance keep their previous values.
		this.m_timer = 0;
		return this;
	}
	public final c_SwipeSave m_SwipeSave_new2(int tTimer,float tDir,float tDist)
	{
		this.m_timer = tTimer;
		this.m_direction = tDir;
		this.m_distance = tDist;
		return this;
	}
	public final void p_SetDirDist(float tDir,float tDist)
	{
		this.m_direction = tDir;
		this.m_distance = tDist;
	}
	
}
