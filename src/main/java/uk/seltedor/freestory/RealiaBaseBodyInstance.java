/*
 * Shared base for a text block drawn inside a header's cloned gadget on the "page" shell. It
 * delegates progress and update checks to an inner text instance, and falls back to true when that
 * instance is null. checkForIssueBody measures the text and sets m_height. setupBaseBody then
 * places the text and stretches the header's Background elements by that height, so the check has
 * to run before setup. Both methods dereference textInst, which subclasses create in p_Parse2.
 */
package uk.seltedor.freestory;

class RealiaBaseBodyInstance extends c_BaseInstance {

  c_BaseTextInstance textInst = null;

  public final RealiaBaseBodyInstance initRealiaBaseBodyInstance(String[] args2, int outcomePos2, boolean inst, int type) {
    super.m_BaseInstance_new(args2, outcomePos2, inst, type);
    return this;
  }
  public final RealiaBaseBodyInstance initRealiaBaseBodyInstanceEmpty() {
    super.m_BaseInstance_new2();
    return this;
  }

  @Override
  public final boolean p_CanProgress(int dir) {
    return textInst != null ? textInst.p_CanProgress(dir) : true;
  }

  public final c_InstanceIssue checkForIssueBody(int y, int dir, String shell, int prevInstType, int nextInstType, int buffer, int headerType) {
    // surely messy, trying to check that we're still cloning onto the page?
    if( c_GShell.m_shellMap.p_Get(shell).p_Length2() == 0 || c_GShell.m_shellMap.p_Get(shell).p_Top().m_name.compareTo("page") != 0 )
      c_GShell.m_SetActive(shell, "page", false, true);
    m_height = 0;
    // The overflow check on the text instance can change m_text, so the text is saved here.
    String  textCache = textInst.m_text;
    c_InstanceIssue h1 = textInst.p_CheckForIssue2(y - buffer, dir, shell, prevInstType, nextInstType);
    m_height += textInst.m_height;
    c_InstanceIssue hh = null;
    if( h1 != null ) {
      // restore text cache -- we'll need all that again
      textInst.m_text = textCache;
      boolean  preparePageTooSmall = true;
      boolean  alwaysStartFresh = false;
      // The issue carries no instance and does not start fresh. It is marked page-too-small and
      // passes headerType on, so paging treats the header and body together.
      hh = new c_InstanceIssue().m_InstanceIssue_new(null, alwaysStartFresh, preparePageTooSmall, 0, headerType);
    }
    return hh;
  }

  @Override
  public final boolean p_HasUpdateFinished(float holdCounter) {
    super.p_HasUpdateFinished(holdCounter);
    return textInst != null ? textInst.p_HasUpdateFinished(holdCounter) : true;
  }

  public final void setupBaseBody(int y, int dir, String shell, c_GGadget clonedGadg, int yAdj) {
    // surely messy, trying to check that we're still cloning onto the page?
    if( c_GShell.m_shellMap.p_Get(shell).p_Length2() == 0 || c_GShell.m_shellMap.p_Get(shell).p_Top().m_name.compareTo("page") != 0 )
      c_GShell.m_SetActive(shell, "page", false, true);
    int  i = y + yAdj;
    // The text is laid out at y plus the subclass's yAdj offset.
    textInst.p_Setup4(i, dir, shell);

    c_GGadget  boxGadg = clonedGadg.p_CreateDisposableSubGadget("Background", 0, 0);
    // Each graphical element of the header's Background grows by the body height that
    // checkForIssueBody measured.
    for( int j=0; j<=boxGadg.m_graphicalElements.p_Count()-1; j++ ) {
      boxGadg.p_SetElementHeight(j, boxGadg.p_GetElementHeight(j) + m_height);
    }
  }

}
