/*
 * Builds the text body of an SMS, creating type-9 instances that must follow the type-8 SMS
 * header. Its text template depends on RealiaSMSHeaderInstance.lastSide, and it draws into that
 * header's static clonedGadg. Because of this, the header's parse and setup must run before this
 * body's.
 */
package uk.seltedor.freestory;

class RealiaSMSBodyInstance extends RealiaBaseBodyInstance {

  public final RealiaSMSBodyInstance initRealiaSMSBodyInstance(String[] args2) {
    // Text starts at column 6. The instance flag is true unless column 25 is "Yes".
    super.initRealiaBaseBodyInstance(args2, 6, args2[25].compareTo("Yes") != 0, 9);
    return this;
  }

  public final RealiaSMSBodyInstance initRealiaSMSBodyInstanceEmpty() {
    super.initRealiaBaseBodyInstanceEmpty();
    return this;
  }

  @Override
  public final c_InstanceIssue p_CheckForIssue2(int y, int dir, String shell, int prevInstType, int nextInstType) {
    int  buffer = 20;
    int  headerType = 8; // can only be preceded by a header

    c_InstanceIssue  issue = super.checkForIssueBody(y, dir, shell, prevInstType, nextInstType, buffer, headerType);

    return issue;
  }

  @Override
  public final void p_Parse2(String[] args) {
    super.p_Parse2(args);

    int    textStartPos;
    textStartPos = 6;
    // Column 31 selects typewriter and takes precedence over column 33, which selects fade-in.
    // Otherwise the text is fixed.
    if( args[31].compareTo("Yes") == 0 ) {
      // typewriter
      textInst = new c_TextTypewriterInstance().m_TextTypewriterInstance_new(args, 6, true, "RealiaSMSText" + RealiaSMSHeaderInstance.lastSide);
    } else if( args[33].compareTo("Yes") == 0 ) {
      // fade in
      textInst = new c_TextFadingInstance().m_TextFadingInstance_new(args, textStartPos, true, false, false, true, "RealiaSMSText" + RealiaSMSHeaderInstance.lastSide, 0, 1);
    } else {
      // fixed
      textInst = new c_TextInstance().m_TextInstance_new(args, textStartPos, true, "RealiaSMSText" + RealiaSMSHeaderInstance.lastSide);
    }
    // The chosen text instance parses the same row.
    textInst.p_Parse2(args);

  }

  @Override
  public final void p_Setup4(int y, int dir, String shell) {
    int  yAdj = -50;
    // The body is drawn 50 units above the given y, inside the gadget that the last SMS header
    // cloned.
    super.setupBaseBody(y, dir, shell, RealiaSMSHeaderInstance.clonedGadg, yAdj);
  }

}
