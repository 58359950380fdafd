package uk.seltedor.freestory;

class StoryPageIssue
{
	/**
	 * Null unless checkForIssue split the page; it then holds the new page.
	 */
	StoryPage createdPage=null;
	
	public StoryPageIssue init()
	{
		return this;
	}
}
