package uk.seltedor.freestory;

class ChapterEndInstance extends BaseInstance {
	int nextChapterNo;

	ChapterEndInstance(String[] args,int outcomePos,boolean inst) {
		super(args, outcomePos, inst, 0);
		nextChapterNo=0;
	}

	ChapterEndInstance(){
		super();
		nextChapterNo=0;
	}

	@Override
	public final boolean canProgress(int dir) {
		// Forward is blocked until an outcome id is set. Backward or zero always proceeds.
		return outcomeId.compareTo("")!=0 || dir <= 0;
	}
	
	
	@Override
	public final InstanceIssue checkForIssue2(int y, int dir,String shell, int prevInstType, int nextInstType) {
		// A chapter end with an outcome is flagged unless y is exactly 80.
		if ((outcomeId.compareTo("")!=0) && (y != 80)) {
			return new InstanceIssue(this, true, true, 0, -1);
		}
		return null;
	}
	
	
	@Override
	public final String save() {
		
		if (nextChapterNo==0) {
			
			return super.save();
			
		} else {
			
			// The next chapter number is appended only when nonzero, e.g. 12 gives "/#12".
			return super.save()+"/#"+String.valueOf(nextChapterNo);
			
		} 
	}
	
	
	@Override
	public final void setup4(int y, int dir,String shell) {
		if(dir>0 && (outcomeId.compareTo("")!=0)) {
			FreeStoryGlobals.g_player.m_storyPath.createInitialPathForChapter(outcomeId);
			FreeStoryGlobals.g_player.m_storyPath.forwardPLPathPoint=-1;
			// Read after the path for the outcome is built, so it reflects the new chapter.
			nextChapterNo=FreeStoryGlobals.g_player.m_storyPath.forwardPLChapterNo;
		}
	}
}
