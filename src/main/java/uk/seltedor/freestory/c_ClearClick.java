/*
 * Doodad that captures no arguments at parse time and, on every update, clears the button-down and
 * hit state held for all gels, ending any press in progress.
 */
package uk.seltedor.freestory;

/**
 * Instruction that terminates any button use
 */
class c_ClearClick extends c_Doodad {
  public final c_ClearClick m_ClearClick_new() {
    super.m_Doodad_new();
    return this;
  }

  static c_ClearClick m__pool;

  @Override
  public final c_Instantiatable p__Pool() {
    return c_ClearClick.m__pool;
  }

  @Override
  public final c_Instantiatable p__Fact() {
    return new c_ClearClick().m_ClearClick_new();
  }

  @Override
  public final int p_Parse(String t_word) {
    c_Phrase.m_ParseFromBuffer((c_BufferParsable)null, 0);
    c_Instance64.m_Allocate().p_CaptureExps(-1);
    return 0;
  }

  @Override
  public final int p_Update2(c_Gel t_ge) {
    c_Gel.m_ClearAllButtonDownHit();
    return 0;
  }
}
