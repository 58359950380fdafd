/*
 * Marks the end of a chapter. When it has an outcome id and is entered moving forward, it builds
 * the initial story path for the chapter that id names. It then keeps that path's chapter number,
 * which p_Save appends after "/#". A number of 0 leaves the saved text unchanged.
 */
package uk.seltedor.freestory;

class ChapterEndInstance extends c_BaseInstance {
	int nextChapterNo;

	ChapterEndInstance(String[] args,int outcomePos,boolean inst) {
		m_BaseInstance_new(args, outcomePos, inst, 0);
		nextChapterNo=0;
	}

	ChapterEndInstance(){
		super();
		nextChapterNo=0;
	}

	@Override
	public final boolean p_CanProgress(int dir) {
		// Forward progress needs a non-empty outcome id, while a dir of 0 or less is always
		// allowed.
		return m_outcomeId.compareTo("")!=0 || dir <= 0;
	}
	
	
	@Override
	public final c_InstanceIssue p_CheckForIssue2(int y, int dir,String shell, int prevInstType, int nextInstType) {
		// An issue is raised only when there is an outcome id and y is not 80.
		if ((m_outcomeId.compareTo("")!=0) && (y != 80)) {
			return new c_InstanceIssue().m_InstanceIssue_new(this, true, true, 0, -1);
		}
		return null;
	}
	
	
	@Override
	public final String p_Save() {
		
		if (nextChapterNo==0) {
			
			return super.p_Save();
			
		} else {
			
			return super.p_Save()+"/#"+String.valueOf(nextChapterNo);
			
		} 
	}
	
	
	@Override
	public final void p_Setup4(int y, int dir,String shell) {
		if(dir>0 && (m_outcomeId.compareTo("")!=0)) {
			FreeStoryGlobals.g_player.m_storyPath.p_CreateInitialPathForChapter(m_outcomeId);
			FreeStoryGlobals.g_player.m_storyPath.m_forwardPLPathPoint=-1;
			// m_forwardPLChapterNo is also written by ChapterStartInstance.p_Setup4 with that
			// chapter's number. This reads it after the path for the outcome chapter has been
			// created.
			nextChapterNo=FreeStoryGlobals.g_player.m_storyPath.m_forwardPLChapterNo;
		}
	}
}
