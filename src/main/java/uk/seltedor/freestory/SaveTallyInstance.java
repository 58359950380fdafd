/*
 * Script instance that adds 1 to the tally value args[6] under the name args[4] for the current
 * chapter. It logs each change to the player's tally save string as name/value/chapter/amount#.
 * Load5 marks the instance as restored, and Parse2 then skips the change. undo subtracts 1 and
 * appends a matching "-1" record.
 */
package uk.seltedor.freestory;

class SaveTallyInstance extends c_BaseInstance{

	String tallyName = "";
	String tallyValue = "";
	boolean loaded = false;
	public final SaveTallyInstance init(String[] args, int outcomePos, boolean inst){
		super.m_BaseInstance_new(args, outcomePos, inst, 14);
		this.loaded = false;
		return this;
	}
	public final SaveTallyInstance init2(){
		super.m_BaseInstance_new2();
		return this;
	}

	@Override public final void p_Load5(String[] data){
		super.p_Load5(data);
		this.loaded = true;
	}
	@Override public final void p_Parse2(String[] args){
		if(!this.loaded){
			FreeStoryGlobals.g_player.p_ModifyTallyByAmount(args[4], args[6], FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo, 1);
			FreeStoryGlobals.g_player.m_storyTallySaveString = FreeStoryGlobals.g_player.m_storyTallySaveString + args[4] + "/" + args[6] + "/" + String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo) + "/1" + "#";
		}
		// Name and value are stored even on a restored instance, so undo still has them after a
		// load.
		this.tallyName = args[4];
		this.tallyValue = args[6];
	}
	/**
	 * The chapter used is the one current when undo runs, not the one current at parse time. The
	 * earlier "+1" record stays in the string, and a "-1" record is added after it.
	 */
	public final void undo(){
		FreeStoryGlobals.g_player.p_ModifyTallyByAmount(this.tallyName, this.tallyValue, FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo, -1);
		FreeStoryGlobals.g_player.m_storyTallySaveString = FreeStoryGlobals.g_player.m_storyTallySaveString + this.tallyName + "/" + this.tallyValue + "/" + String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo) + "/-1" + "#";
	}
}
