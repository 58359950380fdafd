/*
 * Text instance that fits its text into the space left below a y position and moves any overflow
 * into a clone. CheckForIssueTextBase cuts m_text to the lines that fit and sets m_height.
 * SetupTextBase makes a durable copy of the named template gadget under the shell's Parent gadget.
 * Both methods first make the shell's page layer active if it is not already on top.
 */
package uk.seltedor.freestory;

class c_BaseTextInstance extends c_BaseInstance {
	String m_gadgName = "";
	String m_text = "";
	c_GGadget m_textGadg = null;

public c_BaseTextInstance() {
}

public final c_BaseTextInstance m_BaseTextInstance_new(String[] t_args,int t_outcomePos,boolean t_inst,String t_gName,int t_type) {
	super.m_BaseInstance_new(t_args,t_outcomePos,t_inst,t_type);
	m_gadgName = t_gName;
	return this;
}


public final c_BaseTextInstance m_BaseTextInstance_new2() {
	super.m_BaseInstance_new2();
	return this;
}

public final c_InstanceIssue p_CheckForIssueTextBase(int t_y,int t_dir,String t_shell) {
	if (c_GShell.m_shellMap.p_Get(t_shell).p_Length2()==0 || c_GShell.m_shellMap.p_Get(t_shell).p_Top().m_name.compareTo("page")!=0) {
		c_GShell.m_SetActive(t_shell,"page",false,true);
	}
	c_GTemplate t_template = c_GTemplate.m_CreateDisposable2(t_shell,m_gadgName,0,0);
	float t_bottomBuffer = c_VirtualDisplay.m_Display.m_device_ss_Height- 180.0f;
	int t_textHeight = (int)(c_FontManagerFR.m_GetFR().p_GetFontHeight(t_template.m_text.m_fntsize)*t_template.m_text.m_yscale);
	float t_lineSpacingScale = bb_std_lang.as(c_GelTextBoxFR.class,t_template.m_text).m_lineSpacingScale;
	// The line count is the space between y and a bottom buffer 180 units above the display
	// height, divided by the line step, plus one. For example, height 1280, y 400 and step 50 give
	// (1100-400)/50+1 = 15 lines.
	int t_lineCount = (int)((t_bottomBuffer-(float)t_y)/((float)(t_textHeight)*t_lineSpacingScale)+1.0f);
	String t_truncatedLine;
	if (t_lineCount<=0) {
		t_truncatedLine = "";
		t_template.m_text.m_truncateLineCount = 0;
		m_height = 0;
	} else {
		t_truncatedLine = t_template.m_text.p_Truncate(m_text,t_lineCount);
		// The height covers the truncated lines at the scaled line step, plus half a line.
		m_height = (int)(t_template.m_text.m_truncateLineCount*t_textHeight*t_lineSpacingScale+t_textHeight*0.5f);
	}
	if (t_truncatedLine.length()!=m_text.length()) {
		String t_textCopy = m_text;
		t_textCopy = bb_std_lang.slice(t_textCopy,t_truncatedLine.length());
		String t_truncateCheck = t_template.m_text.p_Truncate(t_textCopy,1);
		// If the remainder fits on one more line, the text stays whole and one line step is added
		// to the height instead of splitting.
		if ((m_height)!=0 && t_truncateCheck.length()==t_textCopy.length()) {
			m_height = (int)((float)(m_height)+(float)(t_textHeight)*t_lineSpacingScale);
		} else {
			// Otherwise a non-saveable clone takes the trimmed remainder and is returned as an
			// issue. This instance keeps only the part that fit, with one bar removed at the
			// split.
			c_BaseTextInstance t_inst = p_Clone();
			t_inst.m_saveable = false;
			m_text = bb_std_lang.slice(m_text,0,t_truncatedLine.length());
			if (m_text.endsWith("|")) {
				m_text = bb_std_lang.slice(m_text,0,(int)((m_text.length()-1)));
			}
			if (t_textCopy.startsWith("|")) {
				t_textCopy = bb_std_lang.slice(t_textCopy,1);
			}
			t_inst.m_text = t_textCopy.trim();
			return (new c_InstanceIssue()).m_InstanceIssue_new(t_inst,false,true,0,-1);
		}
	}
	return null;
}

public c_BaseTextInstance p_Clone() {
	c_BaseTextInstance t_inst = (new c_BaseTextInstance()).m_BaseTextInstance_new(bb_std_lang.stringArray(0),-1,m_instant,m_gadgName,13);
	t_inst.m_id = m_id;
	t_inst.m_outcomeId = m_outcomeId;
	t_inst.m_saveable = m_saveable;
	t_inst.m_text = m_text;
	return t_inst;
}

public final void p_SetupTextBase(int t_dir,String t_shell) {
	if (c_GShell.m_shellMap.p_Get(t_shell).p_Length2()==0 || c_GShell.m_shellMap.p_Get(t_shell).p_Top().m_name.compareTo("page")!=0) {
		c_GShell.m_SetActive(t_shell,"page",false,true);
	}
	c_GGadget t_parentGadg = c_GGadget.m_CreateDisposable2(t_shell,"Parent",0,0);
	m_textGadg = c_GTemplate.m_CreateDisposable2(t_shell,m_gadgName,0,0).p_CloneDurable();
	m_textGadg.p_SetParent2(t_parentGadg);
}

public void p_Parse2(String[] t_args) {
	if (m_text.compareTo("")==0) {
		m_text = t_args[2];
	}
	m_text = c_StoryManager.m_ReplaceTokens(m_text);
}

}
