/*
 * The result of a story page's issue check, holding the new page split off from the checked one.
 */
package uk.seltedor.freestory;

class StoryPageIssue
{
	c_StoryPage createdPage=null;
	
	public StoryPageIssue init()
	{
		return this;
	}
}
