/*
 * Parses a During(start, stop, modifiers) phrase into a pooled during gel and records its range.
 * The gel is then added to the loading screen under the current root, if one is on the stack.
 */
package uk.seltedor.freestory;

class c_During_Factory extends c_SceneFactory implements c_BufferParsable {
  public final c_During_Factory m_During_Factory_new() {
    super.m_SceneFactory_new();
    return this;
  }

  // During(start,stop,modifiers)
  @Override
  public final int p_Parse(String t_word) {
    c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
    c_GelDuring t_d = c_Instance25.m_Allocate();
    t_d.m_first = t_params.p_PopFloat(0.0f);
    t_d.m_last = t_params.p_PopFloat(0.0f);
    t_d.m_tfirst = t_d.m_first;
    t_d.m_tlength = t_d.m_last - t_d.m_first;
    String t_modifier = t_params.p_PopString("");
    // "o" lengthens the range by one. "i" moves the start back one and also lengthens it by one,
    // so During(2,5,"io") gives a start of 1 and a length of 5.
    if (t_modifier.indexOf("o") != -1) {
      t_d.m_tlength += 1.0f;
    }
    if (t_modifier.indexOf("i") != -1) {
      t_d.m_tfirst -= 1.0f;
      t_d.m_tlength += 1.0f;
    }
    if (c_SceneFactory.m_rootStackTop >= 0) {
      t_d.p_SetParent(c_SceneFactory.m_rootStack[c_SceneFactory.m_rootStackTop]);
    }
    c_GScreen.m_loading.m_content.p_AddLast5(t_d);
    c_SceneFactory.m_SetGelForDoodads(t_d);
    t_d.p_ParseCaveats();
    t_params.p_Shelve();
    return 0;
  }
}
