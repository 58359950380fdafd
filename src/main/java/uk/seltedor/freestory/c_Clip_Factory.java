/*
 * Reads x, y, width, height and a colour from one tuple, builds a clip gel at that position
 * relative to the current origin, and attaches it to the scene being loaded.
 */
package uk.seltedor.freestory;

/**
 * Parses a clip gel from its position, size and colour
 */
class c_Clip_Factory extends c_SceneFactory implements c_BufferParsable {
  int m_fmt = 0;

  public final c_Clip_Factory m_Clip_Factory_new(int t_f) {
    super.m_SceneFactory_new();
    this.m_fmt = t_f;
    return this;
  }

  public final c_Clip_Factory m_Clip_Factory_new2() {
    super.m_SceneFactory_new();
    return this;
  }

  @Override
  public final int p_Parse(String t_word) {
    c_Phrase t_params = c_Phrase.m_ParseFromBuffer((c_BufferParsable)null, 0).p_PopTupleContents();
    c_SceneFactory.m_workTrans.p_SetIdentity();
    c_SceneFactory.m_workTrans.m_x = t_params.p_PopFloat(0.0f);
    c_SceneFactory.m_workTrans.m_y = t_params.p_PopFloat(0.0f);
    float t_w = t_params.p_PopFloat(0.0f);
    float t_h = t_params.p_PopFloat(0.0f);
    // In format 1 the second pair is a far corner: x 10, y 20 and a corner of 110, 70 give a width
    // of 100 and a height of 50.
    if (this.m_fmt == 1) {
      t_w -= c_SceneFactory.m_workTrans.m_x;
      t_h -= c_SceneFactory.m_workTrans.m_y;
    }
    // Makes the position relative to the origin on top of the origin stack.
    c_SceneFactory.m_workTrans.p_InvConcat(c_SceneFactory.m_origin[c_SceneFactory.m_originstack]);
    c_GelClip t_ac = c_Instance33.m_Allocate();
    t_ac.m_trans.p_Clone2(c_SceneFactory.m_workTrans);
    t_ac.m_w = t_w;
    t_ac.m_h = t_h;
    t_ac.m_colour = t_params.p_PopColour(null);
    // Parented to the top root and added to the loading content, it then becomes the target gel
    // for doodads that follow.
    t_ac.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
    t_ac.p_ParseCaveats();
    c_GScreen.m_loading.m_content.p_AddLast5(t_ac);
    c_SceneFactory.m_SetGelForDoodads(t_ac);
    t_params.p_Shelve();
    return 0;
  }
}
