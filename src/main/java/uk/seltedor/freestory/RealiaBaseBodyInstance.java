package uk.seltedor.freestory;

/**
 * Shared body logic. It measures the text against the page and stretches the header's Background
 * by the text height.
 */
class RealiaBaseBodyInstance extends BaseInstance {

  BaseTextInstance textInst = null;

  public final RealiaBaseBodyInstance initRealiaBaseBodyInstance(String[] args2, int outcomePos2, boolean inst, int type) {
    super.initBaseInstance(args2, outcomePos2, inst, type);
    return this;
  }
  public final RealiaBaseBodyInstance initRealiaBaseBodyInstanceEmpty() {
    super.initBaseInstanceEmpty();
    return this;
  }

  @Override
  public final boolean canProgress(int dir) {
    // With no text instance, the body never blocks progress.
    return textInst != null ? textInst.canProgress(dir) : true;
  }

  public final InstanceIssue checkForIssueBody(int y, int dir, String shell, int prevInstType, int nextInstType, int buffer, int headerType) {
    // surely messy, trying to check that we're still cloning onto the page?
    if( GShell.shellMap.get(shell).size() == 0 || GShell.shellMap.get(shell).top().name.compareTo("page") != 0 )
      GShell.setActive(shell, "page", false, true);
    // The height is rebuilt from zero on each check and counts only the text. textInst must
    // already be set by parse.
    height = 0;
    // The text check may use up text, so a copy is kept to put back if the body does not fit.
    String  textCache = textInst.text;
    InstanceIssue h1 = textInst.checkForIssue(y - buffer, dir, shell, prevInstType, nextInstType);
    height += textInst.height;
    InstanceIssue hh = null;
    if( h1 != null ) {
      // restore text cache -- we'll need all that again
      textInst.text = textCache;
      boolean  preparePageTooSmall = true;
      boolean  alwaysStartFresh = false;
      // The issue carries no instance and passes on the headerType given by the subclass.
      hh = new InstanceIssue().initInstanceIssue(null, alwaysStartFresh, preparePageTooSmall, 0, headerType);
    }
    return hh;
  }

  @Override
  public final boolean hasUpdateFinished(float holdCounter) {
    super.hasUpdateFinished(holdCounter);
    return textInst != null ? textInst.hasUpdateFinished(holdCounter) : true;
  }

  public final void setupBaseBody(int y, int dir, String shell, c_GGadget clonedGadg, int yAdj) {
    // surely messy, trying to check that we're still cloning onto the page?
    if( GShell.shellMap.get(shell).size() == 0 || GShell.shellMap.get(shell).top().name.compareTo("page") != 0 )
      GShell.setActive(shell, "page", false, true);
    int  i = y + yAdj;
    textInst.setup(i, dir, shell);

    c_GGadget  boxGadg = clonedGadg.createDisposableSubGadget("Background", 0, 0);
    // Every Background element grows by the height measured in checkForIssueBody, so that check
    // has to run first.
    for( int j=0; j<=boxGadg.graphicalElements.count()-1; j++ ) {
      boxGadg.setElementHeight(j, boxGadg.getElementHeight(j) + height);
    }
  }

}
