/*
 * Doodad that reads two tweak references from one parameter tuple and appends itself to the
 * current doodad gel. Each update copies the source tweak's value into the destination.
 */
package uk.seltedor.freestory;

class c_CloneTweak extends c_Doodad {
  public final c_CloneTweak m_CloneTweak_new() {
    super.m_Doodad_new();
    return this;
  }

  static c_CloneTweak m__pool;

  @Override
  public final c_Instantiatable p__Pool() {
    return c_CloneTweak.m__pool;
  }

  @Override
  public final c_Instantiatable p__Fact() {
    return new c_CloneTweak().m_CloneTweak_new();
  }

  c_TweakValue m_src = null;
  c_TweakValue m_dst = null;

  @Override
  public final int p_ImprintInstance() {
    super.p_ImprintInstance();
    c_CloneTweak t_myInstance = bb_std_lang.as(c_CloneTweak.class, this.m_instance);
    t_myInstance.m_src = this.m_src;
    t_myInstance.m_dst = this.m_dst;
    return 0;
  }

  @Override
  public final int p_Shelve() {
    super.p_Shelve();
    this.m_src = null;
    this.m_dst = null;
    return 0;
  }

  @Override
  public final int p_Parse(String t_word) {
    c_Phrase t_params = c_Phrase.m_ParseFromBuffer((c_BufferParsable)null, 0).p_PopTupleContents();
    c_CloneTweak t_cc = c_Instance107.m_Allocate();
    t_cc.m_flags = c_Language.m_Flags;
    // Both reads take from the same tuple, so the source parameters must come before the
    // destination parameters.
    t_cc.m_src = bb_stringutils.g_GetTweakUsingParameters(t_params);
    t_cc.m_dst = bb_stringutils.g_GetTweakUsingParameters(t_params);
    c_Doodad.m_gelForDoodads().p_AppendDoodad(t_cc);
    t_cc.p_ParseCaveats();
    t_params.p_Shelve();
    return 0;
  }

  @Override
  public final int p_Update2(c_Gel t_ge) {
    this.m_dst.p_SetFrom(this.m_src);
    return 0;
  }
}
