/*
 * Captures two expressions. Each update looks both category names up again and copies the category
 * named by the first into the one named by the second.
 */
package uk.seltedor.freestory;

class c_CloneCategory extends c_Doodad {
  public final c_CloneCategory m_CloneCategory_new() {
    super.m_Doodad_new();
    return this;
  }

  static c_CloneCategory m__pool;

  @Override
  public final c_Instantiatable p__Pool() {
    return c_CloneCategory.m__pool;
  }

  @Override
  public final c_Instantiatable p__Fact() {
    return new c_CloneCategory().m_CloneCategory_new();
  }

  @Override
  public final int p_Parse(String t_word) {
    c_Phrase.m_ParseFromBuffer((c_BufferParsable)null, 0);
    c_Instance108.m_Allocate().p_CaptureExps(2);
    return 0;
  }

  @Override
  public final int p_Update2(c_Gel t_ge) {
    c_Tweaks.m_GetCategory(this.m_exps[1].p_AsString()).p_CloneFrom(c_Tweaks.m_GetCategory(this.m_exps[0].p_AsString()));
    return 0;
  }
}
