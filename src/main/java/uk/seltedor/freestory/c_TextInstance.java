/*
 * Shows a block of text in a template gadget with no animation and registers it with type code 13.
 * On setup the base gadget is prepared, the text is set and the gadget is moved to the given y,
 * keeping its x.
 */
package uk.seltedor.freestory;

class c_TextInstance extends c_BaseTextInstance{
	public final c_TextInstance m_TextInstance_new(String[] t_args,int t_outcomePos,boolean t_inst,String t_gName){
		super.m_BaseTextInstance_new(t_args,t_outcomePos,t_inst,t_gName,13);
		return this;
	}
	public final c_TextInstance m_TextInstance_new2(){
		super.m_BaseTextInstance_new2();
		return this;
	}
	@Override public final boolean p_CanProgress(int t_dir){
		return true;
	}
	/**
	 * Defers to the base text check using the given y unchanged.
	 */
	@Override public final c_InstanceIssue p_CheckForIssue2(int t_y,int t_dir,String t_shell,int t_prevInstType,int t_nextInstType){
		return super.p_CheckForIssueTextBase(t_y,t_dir,t_shell);
	}
	/**
	 * Created with empty arguments and an outcome position of -1, then given the original's id,
	 * outcome, saveable flag and text.
	 */
	@Override public final c_BaseTextInstance p_Clone(){
		c_TextInstance t_inst=new c_TextInstance().m_TextInstance_new(bb_std_lang.stringArray(0),-1,this.m_instant,this.m_gadgName);
		t_inst.m_id=this.m_id;
		t_inst.m_outcomeId=this.m_outcomeId;
		t_inst.m_saveable=this.m_saveable;
		t_inst.m_text=this.m_text;
		return t_inst;
	}
	@Override public void p_Parse2(String[] t_args){
		super.p_Parse2(t_args);
	}
	@Override public final void p_Setup4(int t_y,int t_dir,String t_shell){
		super.p_SetupTextBase(t_dir,t_shell);
		this.m_textGadg.p_SetText(this.m_text);
		this.m_textGadg.p_SetPosition2(this.m_textGadg.p_X(),t_y,true);
	}
}
