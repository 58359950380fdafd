/*
 * Render packet that applies the scissor and sheet for the current 2D or 3D mode, then clears to
 * m_col.
 */
package uk.seltedor.freestory;

/**
 * Clears whatever's currently drawn
 */
class c_ClsPacket extends c_RenderPacket {
  static c_ClsPacket m_pool;

  public final c_ClsPacket m_ClsPacket_new() {
    super.m_RenderPacket_new();
    return this;
  }

  c_GColour m_col = new c_GColour().m_GColour_new5();

  @Override
  public final int p_Draw() {
    this.p_ScissorAndSheet(c_RenderPacket.m_is3D);
    bb_graphics.g_Cls(this.m_col.m_r, this.m_col.m_g, this.m_col.m_b);
    return 0;
  }
}
