/*
 * Builds the header of a tweet: the name, the handle, and retweet and like counts. The counts are
 * random when the row is parsed, and they are saved and loaded so they stay the same. The static
 * clonedGadg is shared with RealiaTweetBodyInstance, which draws into it and can reset the counts
 * through setRetweetFavs.
 */
package uk.seltedor.freestory;

class RealiaTweetHeaderInstance extends RealiaBaseHeaderInstance {

  static  c_GGadget  clonedGadg;
  String  name = "";
  String  handle = "";
  String  imageId = "";
  String  retweets = "";
  String  favs = "";

  /**
   * Does nothing until a header has been set up and clonedGadg exists. Each count is followed by a
   * localised label.
   */
  public static void setRetweetFavs(String retweets2, String favs2) {
    if( clonedGadg != null ) {
      c_GGadget retweetGadg = clonedGadg.p_CreateDisposableSubGadget("Retweet", 0, 0);
      retweetGadg.p_SetText("\u00AC#000000\u00AC" + retweets2 + "\u00ACs\u00AC " + bb_locale.g_GetLocaleText("RETWEETS"));
      c_GGadget favGadg = clonedGadg.p_CreateDisposableSubGadget("Fav", 0, 0);
      favGadg.p_SetText("\u00AC#000000\u00AC" + favs2 + "\u00ACs\u00AC " + bb_locale.g_GetLocaleText("LIKES"));
    }
  }

  public final RealiaTweetHeaderInstance initRealiaTweetHeaderInstance(String[] args) {
    super.initRealiaBaseHeaderInstance(args, 6, true, 10);
    return this;
  }

  public final RealiaTweetHeaderInstance initRealiaTweetHeaderInstanceEmpty() {
    super.initRealiaBaseHeaderInstanceEmpty();
    return this;
  }

  @Override
  public final c_InstanceIssue p_CheckForIssue2(int y, int dir, String shell, int prevInstType, int nextInstType) {
    int  buffer = 20;
    c_InstanceIssue  issue = super.checkForIssueHeader(y, dir, shell, prevInstType, nextInstType, "RealiaTweet", buffer, 960);
    return issue;
  }

  @Override
  public final void p_Load5(String[] data) {
    super.p_Load5(data);

    // The two counts are read from data indices 2 and 3, after the base fields are loaded.
    retweets = data[2];
    favs = data[3];
  }

  @Override
  public final void p_Parse2(String[] args) {
    name= c_StoryManager.m_ReplaceTokens(args[10]);
    handle = c_StoryManager.m_ReplaceTokens(args[2]);
    // When column 8 is empty, the image comes from the story manager, looked up by the raw handle
    // in column 2.
    imageId = args[8];
    if( imageId.compareTo("") == 0 ) {
      imageId = c_StoryManager.m_Get().p_GetTwitterImage(args[2]);
    }

    // fiddle for retweet / like counts
    retweets = String.valueOf(bb_various.g_Rand2(1,10));
    favs = String.valueOf(bb_various.g_Rand2(1,10));
  }

  @Override
  public final String p_Save() {
    // The two counts are appended after the base save data, each followed by a comma.
    return super.p_Save() + retweets + "," + favs + ",";
  }

  @Override
  public final void p_Setup4(int y, int dir, String shell) {

    clonedGadg = super.setupBaseHeader(y, dir, shell, "RealiaTweet", 20);

    // name
    c_GGadget  nameGadg = clonedGadg.p_CreateDisposableSubGadget("Name", 0, 0);
    nameGadg.p_SetText(name);

    // handle
    c_GGadget  handleGadg = clonedGadg.p_CreateDisposableSubGadget("Handle", 0, 0);
    handleGadg.p_SetText(handle);

    setRetweetFavs(retweets, favs);

    if( imageId.compareTo("") != 0 && imageId.startsWith("#") ) {
    }

  }

}
