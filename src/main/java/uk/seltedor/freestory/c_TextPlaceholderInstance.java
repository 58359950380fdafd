/*
 * Shows text whose tokens are replaced through the story manager, in its own template gadget, with
 * type code 13. Parsing resolves the text once, and setup places it at the given y as plain text.
 */
package uk.seltedor.freestory;

class c_TextPlaceholderInstance extends c_BaseTextInstance{
	public final c_TextPlaceholderInstance m_TextPlaceholderInstance_new(String[] t_args,int t_outcomePos,boolean t_inst){
		super.m_BaseTextInstance_new(t_args,t_outcomePos,t_inst,"TextPlaceholderTemplate",13);
		return this;
	}
	public final c_TextPlaceholderInstance m_TextPlaceholderInstance_new2(){
		super.m_BaseTextInstance_new2();
		return this;
	}
	@Override public final boolean p_CanProgress(int t_dir){
		return true;
	}
	@Override public final c_InstanceIssue p_CheckForIssue2(int t_y,int t_dir,String t_shell,int t_prevInstType,int t_nextInstType){
		return super.p_CheckForIssueTextBase(t_y,t_dir,t_shell);
	}
	@Override public final c_BaseTextInstance p_Clone(){
		c_TextPlaceholderInstance t_inst=new c_TextPlaceholderInstance().m_TextPlaceholderInstance_new(bb_std_lang.stringArray(0),-1,this.m_instant);
		t_inst.m_id=this.m_id;
		t_inst.m_outcomeId=this.m_outcomeId;
		t_inst.m_saveable=this.m_saveable;
		t_inst.m_text=this.m_text;
		return t_inst;
	}
	@Override public final void p_Parse2(String[] t_args){
		super.p_Parse2(t_args);
		// When parsing leaves the text empty, argument 2 is used instead; tokens are replaced in
		// either case, so the stored text is already resolved.
		if(this.m_text.compareTo("")==0){
			this.m_text=c_StoryManager.m_ReplaceTokens(t_args[2]);
		}else{
			this.m_text=c_StoryManager.m_ReplaceTokens(this.m_text);
		}
	}
	/**
	 * Sets the text and moves the gadget to the given y, keeping its x; nothing is animated.
	 */
	@Override public final void p_Setup4(int t_y,int t_dir,String t_shell){
		super.p_SetupTextBase(t_dir,t_shell);
		this.m_textGadg.p_SetText(this.m_text);
		this.m_textGadg.p_SetPosition2(this.m_textGadg.p_X(),t_y,true);
	}
}
