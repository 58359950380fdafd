/*
 * Applies a tally change whose size comes from another tally, and can reverse it later. The
 * constructor stores a multiplier in m_dir. p_Parse2 reads the source tally named by
 * args[8]/args[10] and multiplies it by m_dir. Unless p_Load5 ran first, it also adds that amount
 * to the target tally args[4]/args[6] for the current chapter and appends a record to the player's
 * save string. p_Undo applies the negated stored amount and appends a matching record.
 */
package uk.seltedor.freestory;

class c_ModifyTallyByTallyInstance extends c_BaseInstance
{
	String m_tallyName="";
	String m_tallyValue="";
	int m_amount=0;
	boolean m_loaded=false;
	int m_dir=0;
	public final c_ModifyTallyByTallyInstance m_ModifyTallyByTallyInstance_new(String[] t_args,int t_outcomePos,int t_dir,boolean t_inst){
		super.m_BaseInstance_new(t_args,t_outcomePos,t_inst,14);
		m_loaded=false;
		m_dir=t_dir;
		return this;
	}
	public final c_ModifyTallyByTallyInstance m_ModifyTallyByTallyInstance_new2(){
		super.m_BaseInstance_new2();
		return this;
	}
	@Override
	public final void p_Load5(String[] t_data){
		super.p_Load5(t_data);
		m_loaded=true;
	}
	@Override
	public final void p_Parse2(String[] t_args){
		// After p_Load5 has run, only the amount is recomputed, and neither the target tally nor
		// the save string is touched again.
		if(!!m_loaded){
			m_amount=FreeStoryGlobals.g_player.p_GetTallyValue(t_args[8],t_args[10])*m_dir;
		}else{
			int t_amt=FreeStoryGlobals.g_player.p_GetTallyValue(t_args[8],t_args[10])*m_dir;
			m_amount=t_amt;
			FreeStoryGlobals.g_player.p_ModifyTallyByAmount(t_args[4],t_args[6],FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo,t_amt);
			// Each record has the form name/value/chapter/amount followed by '#'. For example,
			// target "gold"/"coins" in chapter 3 with amount -5 appends "gold/coins/3/-5#".
			FreeStoryGlobals.g_player.m_storyTallySaveString=FreeStoryGlobals.g_player.m_storyTallySaveString+t_args[4]+"/"+t_args[6]+"/"+String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo)+"/"+String.valueOf(t_amt)+"#";
		}
		m_tallyName=t_args[4];
		m_tallyValue=t_args[6];
	}
	public final void p_Undo(){
		// The undo record uses the chapter current at undo time. Its amount is the stored one,
		// which after a load is the source value as it was re-read in p_Parse2.
		FreeStoryGlobals.g_player.p_ModifyTallyByAmount(m_tallyName,m_tallyValue,FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo,-m_amount);
		FreeStoryGlobals.g_player.m_storyTallySaveString=FreeStoryGlobals.g_player.m_storyTallySaveString+m_tallyName+"/"+m_tallyValue+"/"+String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo)+"/"+String.valueOf(-m_amount)+"#";
	}
}
