/*
 * Builds the header of an SMS bubble: the sender's name, which side of the screen the bubble is
 * on, and an optional background colour. The static last* fields are shared with
 * RealiaSMSBodyInstance, which reads lastSide to choose its text template. clonedGadg holds the
 * gadget that the next body draws into. Parse, a successful check and setup all refresh these
 * statics from this instance.
 */
package uk.seltedor.freestory;

class RealiaSMSHeaderInstance extends RealiaBaseHeaderInstance {

  static  c_GGadget  clonedGadg;
  static  String lastBackgroundCol = null;
  static  String  lastSenderName = null;
  /**
   * Either "Left" or "Right", used as a suffix on the SMS template names.
   */
  static  String  lastSide = null;

  String  senderName = "";
  String  side = "";
  String  backgroundCol = "";

  public final RealiaSMSHeaderInstance initRealiaSMSHeaderInstance(String[] args) {
    super.initRealiaBaseHeaderInstance(args, 6, true, 8);
    return this;
  }

  public final RealiaSMSHeaderInstance initRealiaSMSHeaderInstanceEmpty() {
    super.initRealiaBaseHeaderInstanceEmpty();
    return this;
  }

  @Override
  public final c_InstanceIssue p_CheckForIssue2(int y, int dir, String shell, int prevInstType, int nextInstType) {
    c_InstanceIssue  issue = null;
    int  buffer = 20;
    // The template name is "RealiaSMS" plus the side, checked against a maximum height of 960.
    issue = super.checkForIssueHeader(y, dir, shell, prevInstType, nextInstType, "RealiaSMS" + side, buffer, 960);
    if( issue == null ) {
      // can still add the header...
      lastSide = this.side;
      lastSenderName = this.senderName;
      lastBackgroundCol = this.backgroundCol;
      issue = null;
    }
    return issue;
  }

  @Override
  public final void p_Parse2( String[] args ) {
    this.senderName = c_StoryManager.m_ReplaceTokens(args[2]);

    // The bubble goes on the right only when column 27 is exactly "No". Any other value gives
    // left.
    if( args[27].compareTo("No") == 0 ) {
      this.side = "Right";
    } else {
      this.side = "Left";
    }

    // backgroundCol
    this.backgroundCol = args[29];

    // done
    RealiaSMSHeaderInstance.lastSide = this.side;
    RealiaSMSHeaderInstance.lastSenderName = this.senderName;
    RealiaSMSHeaderInstance.lastBackgroundCol = this.backgroundCol;

  }

  @Override
  public final void p_Setup4(int y, int dir, String shell) {
    // The clone is kept in a static field so the following body instance can draw into it.
    clonedGadg = super.setupBaseHeader(y, dir, shell, "RealiaSMS" + side, 20);

    // sender name
    c_GGadget typedGadg = clonedGadg.p_CreateDisposableSubGadget("SenderName", 0, 0);
    typedGadg.p_SetText(senderName);

    // background
    if( backgroundCol.length() > 0 ) {
      c_GGadget  backGadg = clonedGadg.p_CreateDisposableSubGadget("Background", 0, 0);
      // Only colour element 1 of the Background is changed, and only when a colour was given.
      backGadg.p_SetElementColour(1, backgroundCol);
    }

    RealiaSMSHeaderInstance.lastSide = this.side;
    RealiaSMSHeaderInstance.lastSenderName = this.senderName;
    RealiaSMSHeaderInstance.lastBackgroundCol = this.backgroundCol;

  }
}
