package uk.seltedor.freestory;

class RealiaSMSBodyInstance extends RealiaBaseBodyInstance {

  public final RealiaSMSBodyInstance initRealiaSMSBodyInstance(String[] args2) {
    // Text starts at argument 6 and the type is 9. "Yes" in args2[25] makes inst false.
    super.initRealiaBaseBodyInstance(args2, 6, args2[25].compareTo("Yes") != 0, 9);
    return this;
  }

  public final RealiaSMSBodyInstance initRealiaSMSBodyInstanceEmpty() {
    super.initRealiaBaseBodyInstanceEmpty();
    return this;
  }

  @Override
  public final InstanceIssue checkForIssue(int y, int dir, String shell, int prevInstType, int nextInstType) {
    int  buffer = 20;
    int  headerType = 8; // can only be preceded by a header

    InstanceIssue  issue = super.checkForIssueBody(y, dir, shell, prevInstType, nextInstType, buffer, headerType);

    return issue;
  }

  @Override
  public final void parse(String[] args) {
    super.parse(args);

    int    textStartPos;
    textStartPos = 6;
    // args[31] is tested before args[33], so typewriter wins when both are "Yes".
    if( args[31].compareTo("Yes") == 0 ) {
      // typewriter
      textInst = new TextTypewriterInstance().initTextTypewriterInstance(args, 6, true, "RealiaSMSText" + RealiaSMSHeaderInstance.lastSide);
    } else if( args[33].compareTo("Yes") == 0 ) {
      // fade in
      textInst = new TextFadingInstance().initTextFadingInstance(args, textStartPos, true, false, false, true, "RealiaSMSText" + RealiaSMSHeaderInstance.lastSide, 0, 1);
    } else {
      // fixed
      textInst = new TextInstance().initTextInstance(args, textStartPos, true, "RealiaSMSText" + RealiaSMSHeaderInstance.lastSide);
    }
    textInst.parse(args);

  }

  @Override
  public final void setup(int y, int dir, String shell) {
    // Moves the text 50 up from y.
    int  yAdj = -50;
    super.setupBaseBody(y, dir, shell, RealiaSMSHeaderInstance.clonedGadg, yAdj);
  }

}
