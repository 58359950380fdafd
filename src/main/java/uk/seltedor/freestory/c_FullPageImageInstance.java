/*
 * Image instance that accepts only one line value. When the line argument is 80, p_CheckForIssue2
 * fixes the height at 960 and returns null, which means no issue. Any other line gets a new issue
 * for this instance.
 */
package uk.seltedor.freestory;

class c_FullPageImageInstance extends c_ImageInstance
{
	// ***** Constructor *****

	public final c_FullPageImageInstance m_FullPageImageInstance_new( String[] args, int pos, boolean short_)
	{
		super.m_ImageInstance_new( args, pos, short_ );
		return this;
	}

	public final c_FullPageImageInstance m_FullPageImageInstance_new2( )
	{
		super.m_ImageInstance_new2();
		return this;
	}

	@Override
	public final c_InstanceIssue p_CheckForIssue2( int line, int lastFlags, String shellNum, int lastInst, int nextInst )
	{
		c_InstanceIssue issue = null;

		if( line == 80 )
		{
		  	m_height = 960;	
		}
	  	else
	  	{
			issue = new c_InstanceIssue().m_InstanceIssue_new( this,true, true, 0, -1);
	  	}	
	  
		return issue;
	  	
	}
}
