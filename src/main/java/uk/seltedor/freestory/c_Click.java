/*
 * Branch doodad with three expressions: a click message, a parameter and a button index. While a
 * touch is down or hit inside the clip, it queues a type-1 touch packet with the current and start
 * touch points. On a frame with neither, if this gel is the one recorded as down for that index,
 * it pumps the true chain, then sends the message and parameter to the GUI interface.
 */
package uk.seltedor.freestory;

/**
 * Doodad that activates a feature when they're clicked
 */
class c_Click extends c_Branch {
  public final c_Click m_Click_new() {
    super.m_Branch_new();
    return this;
  }

  /**
   * The old parameter expression is shelved before it is replaced.
   */
  public final int p_SetParam(String t_p) {
    if (this.m_exps[1] != null) {
      this.m_exps[1].p_Shelve();
    }
    this.m_exps[1] = (new c_EX_String().m_EX_String_new(t_p));
    return 0;
  }

  static c_Click m__pool;

  @Override
  public final c_Instantiatable p__Pool() {
    return c_Click.m__pool;
  }

  @Override
  public final c_Instantiatable p__Fact() {
    return new c_Click().m_Click_new();
  }

  @Override
  public final int p_Parse(String t_word) {
    c_Phrase.m_ParseFromBuffer((c_BufferParsable)null, 0);
    // Captures three expressions and publishes the allocated object as the pending branch.
    c_ParseBranch.m_PendingBranch = bb_std_lang.as(c_Branch.class, c_Instance63.m_Allocate().p_CaptureExps(3));
    return 0;
  }

  @Override
  public final int p_Update2(c_Gel t_ge) {
    // Gels with flag bit 1 set get no click handling at all.
    if ((t_ge.m_flags & 1) == 0) {
      if (bb_touch.g_GTouchDownIgnoreDebugPanel() != 0 || bb_touch.g_GTouchHitIgnoreDebugPanel() != 0) {
        if (bb_touch.g_GTouchWithinClip()) {
          c_TouchPacket t_tp = c_RenderPool2.m_AllocateAndQueue();
          t_tp.m_gel = t_ge;
          t_tp.m_tx = c_GelSheet.m_touch[0];
          t_tp.m_ty = c_GelSheet.m_touch[1];
          t_tp.m_tsx = c_GelSheet.m_touchStart[0];
          t_tp.m_tsy = c_GelSheet.m_touchStart[1];
          t_tp.m_type = 1;
          // The button index is the third expression truncated to an int.
          t_tp.m_index = (int)(this.m_exps[2].p_AsFloat());
        }
      } else {
        if (c_Gel.m_buttonDown[(int)(this.m_exps[2].p_AsFloat())] == t_ge) {
          if (this.m_trueChain != null) {
            this.m_trueChain.p_Pump2(t_ge);
            this.m_trueChain.p_Rearm(t_ge);
          }
          // The last-click tweak values are set and the hit is sent between the push and the pop
          // of the render-time volatiles.
          bb_gui_frameworks.g_PushRenderTimeVolatiles();
          bb_tweak_framework.g_tSystem_LastClickMessage.m_value = this.m_exps[0].p_AsString();
          bb_tweak_framework.g_tSystem_LastClickMessageParam.m_value = this.m_exps[1].p_AsString();
          c_GUIInterface.m_Get().p_HitGadget(bb_tweak_framework.g_tSystem_LastClickMessage.m_value, bb_tweak_framework.g_tSystem_LastClickMessageParam.m_value);
          bb_gui_frameworks.g_PopRenderTimeVolatiles();
        }
      }
    }
    return 0;
  }
}
