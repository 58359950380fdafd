package uk.seltedor.freestory;

class SaveDataInstance extends BaseInstance{

	boolean loaded = false;
	public final SaveDataInstance init(String[] args){
		super.init(args, 8, true, 14);
		this.loaded = false;
		return this;
	}
	public final SaveDataInstance init2(){
		super.init2();
		return this;
	}

	@Override public final void load5(String[] data){
		super.load5(data);
		this.loaded = true;
	}
	@Override public final void parse2(String[] args){
		// Skipped once load5 has run. Otherwise it stores args[4]=args[6] under the current
		// chapter, creating that chapter's map if needed. It also appends, for example,
		// "3/key/value#" to the save string.
		if(!this.loaded){
			if(!FreeStoryGlobals.g_player.m_storySaveData.contains2(FreeStoryGlobals.g_player.m_storyPath.currentChapterNo)){
				FreeStoryGlobals.g_player.m_storySaveData.add39(FreeStoryGlobals.g_player.m_storyPath.currentChapterNo, new c_StringMap6().init());
			}
			FreeStoryGlobals.g_player.m_storySaveData.get2(FreeStoryGlobals.g_player.m_storyPath.currentChapterNo).set9(args[4], args[6]);
			FreeStoryGlobals.g_player.m_storySaveDataString = FreeStoryGlobals.g_player.m_storySaveDataString + String.valueOf(FreeStoryGlobals.g_player.m_storyPath.currentChapterNo) + "/" + args[4] + "/" + args[6] + "#";
		}
	}
}
