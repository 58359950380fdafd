/*
 * Script instance that writes one key/value pair into the player's story save data for the current
 * chapter. The write is skipped when the instance was restored through Load5, so loading a save
 * does not record the pair a second time.
 */
package uk.seltedor.freestory;

class SaveDataInstance extends c_BaseInstance{

	boolean loaded = false;
	public final SaveDataInstance init(String[] args){
		super.m_BaseInstance_new(args, 8, true, 14);
		this.loaded = false;
		return this;
	}
	public final SaveDataInstance init2(){
		super.m_BaseInstance_new2();
		return this;
	}

	@Override public final void p_Load5(String[] data){
		super.p_Load5(data);
		this.loaded = true;
	}
	@Override public final void p_Parse2(String[] args){
		if(!this.loaded){
			// The chapter's map is created the first time that chapter stores a value.
			if(!FreeStoryGlobals.g_player.m_storySaveData.p_Contains2(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo)){
				FreeStoryGlobals.g_player.m_storySaveData.p_Add39(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo, new c_StringMap6().m_StringMap_new());
			}
			FreeStoryGlobals.g_player.m_storySaveData.p_Get2(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo).p_Set9(args[4], args[6]);
			// Appends a record of the form chapter/key/value#. For example, chapter 3 with key
			// "met" and value "yes" appends "3/met/yes#".
			FreeStoryGlobals.g_player.m_storySaveDataString = FreeStoryGlobals.g_player.m_storySaveDataString + String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo) + "/" + args[4] + "/" + args[6] + "#";
		}
	}
}
