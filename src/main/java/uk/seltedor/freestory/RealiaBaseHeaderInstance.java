/*
 * Shared base for a header gadget built from a named template on the "page" shell.
 * checkForIssueHeader compares the template's Background height, plus spacing, against maxheight.
 * It either records m_height or returns an issue that moves this header to the next page.
 * setupBaseHeader clones the template durably and positions it, using the same spacing rule as the
 * check.
 */
package uk.seltedor.freestory;

class RealiaBaseHeaderInstance extends c_BaseInstance {

  public final RealiaBaseHeaderInstance initRealiaBaseHeaderInstance(String[] args2, int outcomePos2, boolean inst, int type) {
    super.m_BaseInstance_new(args2, outcomePos2, inst, type);
    return this;
  }
  public final RealiaBaseHeaderInstance initRealiaBaseHeaderInstanceEmpty() {
    super.m_BaseInstance_new2();
    return this;
  }

  public final c_InstanceIssue checkForIssueHeader(int y, int dir, String shell, int prevInstType, int nextInstType, String gadgName, int buffer, float maxheight) {
    // surely messy, trying to check that we're still cloning onto the page?
    if( c_GShell.m_shellMap.p_Get(shell).p_Length2() == 0 || c_GShell.m_shellMap.p_Get(shell).p_Top().m_name.compareTo("page") != 0 )
      c_GShell.m_SetActive(shell, "page", false, true);
    c_GTemplate  gt = c_GTemplate.m_CreateDisposable2(shell, gadgName, 0, 0);
    // The Background sub-gadget's height is used as the header's height.
    int  ht = gt.p_CreateDisposableSubGadget("Background", 0, 0).p_H();
    c_InstanceIssue  issue = null;
    m_height = 0;
    if( y != 80 ) { // so we ignore the first time
      y += buffer;
      m_height += buffer;
    }
    // Overflow test. For y=500 and buffer 20, y becomes 520. With a template Y of 0 and ht of 300,
    // 820 ≤ 960 fits, and m_height becomes 20+300+20=340.
    if( y + (gt.p_Y() + ht) > maxheight ) {
      // overflowed; we'll need to pick up on the next page
      boolean  preparePageTooSmall = true;
      boolean  alwaysStartFresh = true;
      // The issue carries this header, so it is redone on a fresh page.
      issue = new c_InstanceIssue().m_InstanceIssue_new(this, alwaysStartFresh, preparePageTooSmall, 0, -1);
    } else {
      m_height += ht + buffer;
    }
    return issue;
  }

  public final c_GGadget setupBaseHeader(int y, int dir, String shell, String gadgName, int buffer) {
    if( c_GShell.m_shellMap.p_Get(shell).p_Length2() == 0 || c_GShell.m_shellMap.p_Get(shell).p_Top().m_name.compareTo("page") != 0 )
      c_GShell.m_SetActive(shell, "page", false, true);
    int  i = y;
    // The same spacing rule as checkForIssueHeader: no buffer when y equals 80.
    if( y != 80 ) i += buffer;
    c_GGadget  gadg = c_GTemplate.m_CreateDisposable2(shell, gadgName, 0, 0).p_CloneDurable();
    gadg.p_SetParent2(c_GGadget.m_CreateDisposable2(shell, "Parent", 0, 0));
    // The vertical position is shifted by the display's top edge.
    gadg.p_SetPosition2(gadg.p_X(), i + c_VirtualDisplay.m_Display.m_device_ss_TopEdge, true);

    return gadg;
  }

}
