/*
 * Story page instance that shows one realia graphic, chosen by the name in constructor argument
 * args[8], with matching localized text. The layout check accepts only y equal to 80, and then
 * sets the height to 960; any other y returns an issue. Setup puts the "page" layout on top of the
 * shell if it isn't already there, clones the RealiaUpta template under the Parent gadget and
 * shows the named sub-gadget.
 */
package uk.seltedor.freestory;

class c_BespokeUptaInstance extends c_BaseInstance {

	/* Fields: */
	String m_uptaRef = "";
	
	/* Methods: */
	public final c_BespokeUptaInstance m_BespokeUptaInstance_new(String[] args) {
		super.m_BaseInstance_new(args , 6 , false , 0);
		// args needs at least nine entries; this value names the sub-gadget shown in p_Setup4.
		m_uptaRef = args[8];
		return this;
	}
	
	public final c_BespokeUptaInstance m_BespokeUptaInstance_new2() {
		super.m_BaseInstance_new2();
		return this;
	}
	
	@Override
	public final c_InstanceIssue p_CheckForIssue2(int y , int dir , String shell , int prevInstType , int nextInstType) {
		c_InstanceIssue instanceIssue = null;
		if (y != 80) {
			instanceIssue = new c_InstanceIssue().m_InstanceIssue_new(this , true , true , 0 , -1);
		} else {
			m_height = 960;
		}
		return instanceIssue;
	}
	
	@Override
	public final void p_Setup4(int y , int dir , String shell) {
		// ensure page is active
		if (c_GShell.m_shellMap.p_Get(shell).p_Length2() == 0 || c_GShell.m_shellMap.p_Get(shell).p_Top().m_name.compareTo("page") != 0) {
			c_GShell.m_SetActive(shell , "page" , false , true);
		}
		// get the realia
		c_GGadget uptabaseGadg = c_GTemplate.m_CreateDisposable2(shell , "RealiaUpta" , 0 , 0).p_CloneDisposable();
		c_GGadget parentGadg = c_GGadget.m_CreateDisposable2(shell , "Parent" , 0 , 0);
		uptabaseGadg.p_SetParent2(parentGadg);
		c_GGadget uptaGadg = uptabaseGadg.p_CreateDisposableSubGadget(m_uptaRef , 0 , 0);
		uptaGadg.p_Show();
		// setup text
		String text = "";
		// Only "UptaWingRun" and "UptaCorner" have text; any other ref leaves the UptaText gadget
		// with an empty string.
		if (m_uptaRef.compareTo("UptaWingRun") == 0) {
			text = bb_locale.g_GetLocaleText("Upta_WingRun");
		} else {
			if (m_uptaRef.compareTo("UptaCorner") == 0) {
				text = bb_locale.g_GetLocaleText("Upta_Cross");
			}
		}
		uptaGadg.p_CreateDisposableSubGadget("UptaText" , 0 , 0).p_SetText(c_StoryManager.m_ReplaceTokens(text));
		return;
	}
	
}
