/*
 * A layout instance that controls the player's ability to swerve the ball. Setup activates the
 * "swrvhint" element of the shell and, for a positive direction, turns swerving off, and later
 * updates turn it back on once m_firstUpdate is false.
 */
package uk.seltedor.freestory;

class c_SwrvHintInstance extends c_BaseInstance
{
	public c_SwrvHintInstance()
	{
		super();
	}
	public final c_SwrvHintInstance m_SwrvHintInstance_new(String[] pShells)
	{
		super.m_BaseInstance_new(pShells,6,false,0);
		return this;
	}
	public final c_SwrvHintInstance m_SwrvHintInstance_new2()
	{
		super.m_BaseInstance_new2();
		return this;
	}

	@Override
	public final c_InstanceIssue p_CheckForIssue2(int pY, int pDir, String pShell, int pPrevInstType, int pNextInstType)
	{
		c_InstanceIssue t_issue = null;
		// Only row 80 is accepted, and there the height becomes 960; any other row reports an
		// issue.
		if (pY != 80)
		{
			t_issue = new c_InstanceIssue().m_InstanceIssue_new(this, true, true, 0, -1);
		}
		else
		{
			this.m_height = 960;
		}
		return t_issue;
	}

	
	@Override
	public final boolean p_HasUpdateFinished(float pHoldCounter)
	{
		if (!m_firstUpdate)
		{
			FreeStoryGlobals.g_player.m_canSwerveBall = 1;
		}
		return super.p_HasUpdateFinished(pHoldCounter);
	}
	
	@Override
	public final void p_Setup4(int pY, int pDir, String pShell)
	{
		c_GShell.m_SetActive(pShell, "swrvhint", false, true);
		if (pDir > 0)
		{
			FreeStoryGlobals.g_player.m_canSwerveBall = 0;
		}
	}
}
