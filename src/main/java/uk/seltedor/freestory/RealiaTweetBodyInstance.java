/*
 * Builds the text body of a tweet, creating type-11 instances that must follow the type-10 tweet
 * header. It draws into RealiaTweetHeaderInstance's static clonedGadg, so the header's setup must
 * run first. After placing the text, it moves the header's Footer down by the body height.
 */
package uk.seltedor.freestory;

class RealiaTweetBodyInstance extends RealiaBaseBodyInstance {

  /**
   * Set only when the text is typewriter style; it forces the header's counts to zero during
   * setup.
   */
  boolean  overrideRetweetFavs = false;

  public final RealiaTweetBodyInstance initRealiaTweetBodyInstance(String[] args2) {
    super.initRealiaBaseBodyInstance(args2, 6, args2[25].compareTo("Yes") != 0, 11);
    return this;
  }

  public final RealiaTweetBodyInstance initRealiaTweetBodyInstanceEmpty() {
    super.initRealiaBaseBodyInstanceEmpty();
    return this;
  }

  @Override
  public final c_InstanceIssue p_CheckForIssue2(int y, int dir, String shell, int prevInstType, int nextInstType) {
    int  buffer = 20;
    int  headerType = 10; // can only be preceded by a header

    c_InstanceIssue  issue = super.checkForIssueBody(y, dir, shell, prevInstType, nextInstType, buffer, headerType);

    return issue;
  }

  @Override
  public final void p_Parse2(String[] args) {
    // Reset on every parse so that a re-parse without typewriter style clears the flag.
    overrideRetweetFavs = false;
    // Column 31 selects typewriter and takes precedence over column 33, which selects fade-in.
    // Otherwise the text is fixed.
    if( args[31].compareTo("Yes") == 0 ) {
      // typewriter
      textInst = new c_TextTypewriterInstance().m_TextTypewriterInstance_new(args, 6, true, "RealiaTweetText");

      // typed-out tweets show zero retweets and likes
      overrideRetweetFavs = true;
    } else if( args[33].compareTo("Yes") == 0 ) {
      // fade in
      textInst = new c_TextFadingInstance().m_TextFadingInstance_new(args, 6, true, false, false, true, "RealiaTweetText", 0, 1);
    } else {
      // fixed
      textInst = new c_TextInstance().m_TextInstance_new(args, 6, true, "RealiaTweetText");
    }
    textInst.p_Parse2(args);

  }

  @Override
  public final void p_Setup4(int y, int dir, String shell) {

    int  yAdj = -135;
    super.setupBaseBody(y, dir, shell, RealiaTweetHeaderInstance.clonedGadg, yAdj);

    // footer
    c_GGadget  footerGadg = RealiaTweetHeaderInstance.clonedGadg.p_CreateDisposableSubGadget("Footer", 0, 0);
    // The Footer is pushed down by m_height, which checkForIssueBody set.
    footerGadg.p_SetPosition2(footerGadg.p_X(), footerGadg.p_Y() + this.m_height, true);

    if( overrideRetweetFavs ) {
      RealiaTweetHeaderInstance.setRetweetFavs("0", "0");
    }

  }

}
