/*
 * Doodad that ties a gel's colour to a colour tweak: at parse time it reads the tweak and attaches
 * to the current gel, and each update copies the tweak's colour into the gel's colour.
 */
package uk.seltedor.freestory;

/**
 * Colour readouts
 */
class c_ColReadout extends c_Doodad {
  public final c_ColReadout m_ColReadout_new() {
    super.m_Doodad_new();
    return this;
  }

  static c_ColReadout m__pool;

  @Override
  public final c_Instantiatable p__Pool() {
    return c_ColReadout.m__pool;
  }

  @Override
  public final c_Instantiatable p__Fact() {
    return new c_ColReadout().m_ColReadout_new();
  }

  c_TweakValueColour m_src = null;

  @Override
  public final int p_ImprintInstance() {
    super.p_ImprintInstance();
    c_ColReadout t_myInstance = bb_std_lang.as(c_ColReadout.class, this.m_instance);
    t_myInstance.m_src = this.m_src;
    return 0;
  }

  @Override
  public final int p_Shelve() {
    super.p_Shelve();
    this.m_src = null;
    return 0;
  }

  @Override
  public final int p_Parse(String t_word) {
    c_Phrase t_params = c_Phrase.m_ParseFromBuffer((c_BufferParsable)null, 0).p_PopTupleContents();
    c_ColReadout t_cc = c_Instance109.m_Allocate();
    t_cc.m_flags = c_Language.m_Flags;
    t_cc.m_src = bb_std_lang.as(c_TweakValueColour.class, bb_stringutils.g_GetTweakUsingParameters(t_params));
    // Creates a colour object when the gel has none, so the copy in p_Update2 has a target.
    if (c_Doodad.m_gelForDoodads().m_colour == null) {
      c_Doodad.m_gelForDoodads().m_colour = new c_GColour().m_GColour_new5();
    }
    c_Doodad.m_gelForDoodads().p_AppendDoodad(t_cc);
    t_cc.p_ParseCaveats();
    t_params.p_Shelve();
    return 0;
  }

  @Override
  public final int p_Update2(c_Gel t_ge) {
    // Depends on the colour object created at parse time.
    t_ge.m_colour.p_Clone4(this.m_src.m_col);
    return 0;
  }
}
