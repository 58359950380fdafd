/*
 * Paragraph break entry whose issue check makes sure the shell's top layer is "page", then sets
 * its height to one line of the shell's ParaTemplate text. It always returns null, so it never
 * reports an issue.
 */
package uk.seltedor.freestory;

class ParagraphBreakInstance extends c_BaseInstance{
	public ParagraphBreakInstance(){
	}
	public final ParagraphBreakInstance init(String[] args,int outcomePos,boolean inst){
		super.m_BaseInstance_new(args,outcomePos,inst,14);
		return this;
	}
	public final ParagraphBreakInstance init2(){
		super.m_BaseInstance_new2();
		return this;
	}
	@Override public final c_InstanceIssue p_CheckForIssue2( int y,int dir,String shell,int prevInstType,int nextInstType){
		// Also true when the stack is empty.
		if(c_GShell.m_shellMap.p_Get(shell).p_Length2()==0 || c_GShell.m_shellMap.p_Get(shell).p_Top().m_name.compareTo("page")!=0){
			c_GShell.m_SetActive(shell,"page",false,true);
		}
		final c_GTemplate template=c_GTemplate.m_CreateDisposable2(shell,"ParaTemplate",0,0);
		
		final int textHeight=(int)(c_FontManagerFR.m_GetFR().p_GetFontHeight(template.m_text.m_fntsize) * template.m_text.m_yscale);
		final float lineSpacingScale=(bb_std_lang.as(c_GelTextBoxFR.class,template.m_text)).m_lineSpacingScale;
		// A font height of 20, yscale 1.0 and spacing 1.5 give 30; both casts truncate.
		this.m_height=(int)(textHeight * lineSpacingScale);
		return null;
	}
}
