/*
 * Shows a timed quick message that fades in and out. p_InitAlert picks an icon from the type
 * string, sets the start and finish times and builds a text label and an icon label. p_InitBanner
 * instead sets a centred text position, a font size and a white colour. p_Draw runs each frame:
 * the alpha rises over the first quarter of the duration and falls over the last quarter, then
 * either the labels are drawn or the plain message slides in from the left and out to the right
 * over a backing image.
 */
package uk.seltedor.freestory;

class c_ClassicQuickMessage extends c_TQuickMessage {
  /**
   * May point at one of the shared global icons or at an image loaded just for this message;
   * p_Draw discards only the second kind.
   */
  c_ImageAsset m_img = null;
  c_TLabel m_lbl1 = null;
  c_TLabel m_lbl2 = null;
  /**
   * Fade level, clamped to 0..1 before use.
   */
  float m_alfa = 0.0f;
  int m_x = 0;
  int m_fntsize = 0;
  int m_y = 0;
  String m_colour = "";
  float m_imgScale = 0.0f;

  public final c_ClassicQuickMessage m_ClassicQuickMessage_new() {
    super.m_TQuickMessage_new();
    return this;
  }

  @Override
  public final boolean p_Draw() {
    // All drawing depends on the superclass p_Draw returning true; this method always returns
    // false.
    if (super.p_Draw()) {
      // Once the finish time has passed, a per-message icon is discarded and both labels are
      // dropped, so later frames take the plain-text path with alpha clamped to 0.
      if (bb_app.g_Millisecs() > this.m_finishtime) {
        if (this.m_img != null) {
          // The null test on the energy-drink array keeps the index from running on a missing
          // array.
          if (this.m_img != FreeStoryGlobals.g_imgAchievement && this.m_img != FreeStoryGlobals.g_imgHeart && this.m_img != FreeStoryGlobals.g_imgCash && this.m_img != FreeStoryGlobals.g_imgBallIcon && (FreeStoryGlobals.g_imgNRGDrink == null || this.m_img != FreeStoryGlobals.g_imgNRGDrink[0])) {
            this.m_img.p_Discard();
          }
          this.m_img = null;
        }
        if (this.m_lbl1 != null) {
          this.m_lbl1 = null;
        }
        if (this.m_lbl2 != null) {
          this.m_lbl2 = null;
        }
      }
      // One hundredth of the duration; a 2000 ms message gives a step of 20, so each fade lasts 25
      // steps, or 500 ms.
      float t_alphastep = (this.m_finishtime - this.m_starttime) / 100;
      // A zero step would divide by zero in the alpha formulas below.
      if (t_alphastep == 0.0f) {
        t_alphastep = 1.0f;
      }
      // Fade-in: with a step of 20, a time 250 ms after the start gives 250/20/25 = 0.5.
      if (bb_app.g_Millisecs() < this.m_starttime + t_alphastep * 25.0f) {
        this.m_alfa = (bb_app.g_Millisecs() - this.m_starttime) / t_alphastep / 25.0f;
      }
      // Fade-out: 250 ms before the finish gives 0.5. In the middle half the alpha keeps the value
      // it reached during the fade-in.
      if (bb_app.g_Millisecs() > this.m_starttime + t_alphastep * 75.0f) {
        this.m_alfa = (this.m_finishtime - bb_app.g_Millisecs()) / t_alphastep / 25.0f;
      }
      this.m_alfa = bb_various.g_ValidateMinMaxFloat(this.m_alfa, 0.0f, 1.0f);
      if (this.m_lbl1 != null) {
        this.m_lbl1.p_SetAlph(this.m_alfa, this.m_alfa, 1.0f);
        this.m_lbl1.p_Draw();
        if (this.m_lbl2 != null) {
          this.m_lbl2.p_SetAlph(this.m_alfa, this.m_alfa, 1.0f);
          this.m_lbl2.p_Draw();
        }
      } else {
        if (this.m_message.length() != 0) {
          // The text is centred on m_x, then moved off-screen to the left by a device width scaled
          // by (1 - alpha) while fading in, or to the right while fading out.
          int t_tx = this.m_x - c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(this.m_message) / 2;
          if (bb_app.g_Millisecs() < this.m_starttime + t_alphastep * 25.0f) {
            t_tx = (int)(t_tx - bb_app.g_DeviceWidth() * (1.0f - this.m_alfa));
          } else {
            if (bb_app.g_Millisecs() > this.m_starttime + t_alphastep * 75.0f) {
              t_tx = (int)(t_tx + (bb_app.g_DeviceWidth() - bb_app.g_DeviceWidth() * this.m_alfa));
            }
          }
          float t_fh = c_TScreen.m_myfont[this.m_fntsize].p_GetFontHeight2();
          int t_ty = this.m_y;
          bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
          bb_graphics.g_SetAlpha(0.75f * this.m_alfa, 0);
          // The backing image's vertical scale grows with the alpha; half the computed height
          // centres it on m_y.
          float t_height = 1.5f * t_fh * this.m_alfa;
          bb_graphics.g_DrawImage2(FreeStoryGlobals.g_imgMessageBg.p_GetAsset(), -c_VirtualDisplay.m_Display.m_vxoff, this.m_y - 5 - 0.5f * t_height, 0.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl * this.m_alfa, 0);
          // Font sizes 0 and 1 are moved down by a third of the font height.
          if (this.m_fntsize < 2) {
            c_TScreen.m_DrawMyText(this.m_message, t_tx, (float)t_ty + 0.33f * t_fh, 1, 8, this.m_colour, this.m_alfa, this.m_fntsize);
          } else {
            c_TScreen.m_DrawMyText(this.m_message, t_tx, (float)t_ty, 1, 8, this.m_colour, this.m_alfa, this.m_fntsize);
          }
          if (this.m_img != null) {
            // The icon sits directly to the left of the text's start.
            float t_ix = (float)t_tx - this.m_img.p_Width();
            float t_iy = (float)t_ty;
            bb_graphics.g_DrawImage(this.m_img.p_GetAsset(), t_ix, t_iy, 0);
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int p_InitAlert(String t_txt, String t_type, int t_delaytime) {
    super.p_InitAlert(t_txt, t_type, t_delaytime);
    String t_typeCopy = t_type;
    // Types not listed leave m_img unchanged. Boss, team, fans, sponsors and kong icons are loaded
    // fresh, which is why p_Draw discards them; the other types reuse shared globals.
    if ((t_typeCopy.compareTo("bottommessageachievement") == 0)) {
      this.m_img = FreeStoryGlobals.g_imgAchievement;
    } else {
      if ((t_typeCopy.compareTo("bottommessageenergy") == 0)) {
        this.m_img = FreeStoryGlobals.g_imgHeart;
      } else {
        if ((t_typeCopy.compareTo("bottommessageenergypromo") == 0)) {
          this.m_img = FreeStoryGlobals.g_imgNRGDrink[0];
        } else {
          if ((t_typeCopy.compareTo("bottommessagecash") == 0)) {
            this.m_img = FreeStoryGlobals.g_imgCash;
          } else {
            if ((t_typeCopy.compareTo("bottommessagerecord") == 0)) {
              this.m_img = FreeStoryGlobals.g_imgBallIcon;
            } else {
              if ((t_typeCopy.compareTo("bottommessageboss") == 0)) {
                this.m_img = new c_ImageAsset().m_ImageAsset_new2(bb_various.g_LoadMyImage("Images/Icons/Boss.png", 1, c_Image.m_DefaultFlags, false, 2));
              } else {
                if ((t_typeCopy.compareTo("bottommessageteam") == 0)) {
                  this.m_img = new c_ImageAsset().m_ImageAsset_new2(bb_various.g_LoadMyImage("Images/Icons/Team.png", 1, c_Image.m_DefaultFlags, false, 2));
                } else {
                  if ((t_typeCopy.compareTo("bottommessagefans") == 0)) {
                    this.m_img = new c_ImageAsset().m_ImageAsset_new2(bb_various.g_LoadMyImage("Images/Icons/Fans.png", 1, c_Image.m_DefaultFlags, false, 2));
                  } else {
                    if ((t_typeCopy.compareTo("bottommessagesponsors") == 0)) {
                      this.m_img = new c_ImageAsset().m_ImageAsset_new2(bb_various.g_LoadMyImage("Images/Icons/Sponsors.png", 1, c_Image.m_DefaultFlags, false, 2));
                    } else {
                      if ((t_typeCopy.compareTo("bottommessagekong") == 0)) {
                        this.m_img = new c_ImageAsset().m_ImageAsset_new2(bb_various.g_LoadMyImage("Images/Icons/Kong.png", 1, c_Image.m_DefaultFlags, false, 2));
                      } else {
                        if ((t_typeCopy.compareTo("bottommessagepurchase") == 0)) {
                          this.m_img = FreeStoryGlobals.g_imgCash;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The finish time is the delay after now, so a delay of 0 gives a zero alpha step, which
    // p_Draw replaces with 1.
    this.m_starttime = bb_app.g_Millisecs();
    this.m_finishtime = bb_app.g_Millisecs() + t_delaytime;
    this.m_alfa = 0.0f;
    // The text label and the icon label share the row at 816; the second carries the chosen icon.
    this.m_lbl1 = c_TLabel.m_CreateLabel("alert", t_txt, 160, 816, 64 * 7+16, 128, "666666", "FFFFFF", 0, 1, 1, 2, (c_ImageAsset)null, 0.0f, 0, 0, 0, 0, 0.0f);
    this.m_lbl2 = c_TLabel.m_CreateLabel("alertimg", "", 16, 816, 128, 128, "666666", "FFFFFF", 0, 1, 1, 2, this.m_img, 1.0f, 0, 0, 0, 1, 0.0f);
    return 0;
  }

  @Override
  public final int p_InitBanner(String t_txt, String t_type, int t_delaytime) {
    super.p_InitBanner(t_txt, t_type, t_delaytime);
    int t_fntsz = 2;
    // Size 2 drops to 1 when the language index is above 9 or the draw scale is 2.
    if (t_fntsz == 2 && c_TPlayer.m_opLanguage > 9) {
      t_fntsz = 1;
    }
    if (FreeStoryGlobals.g_drawscl == 2.0f) {
      t_fntsz = 1;
    }
    this.m_x = 64 * 5;
    this.m_y = 480;
    this.m_alfa = 1.0f;
    this.m_fntsize = t_fntsz;
    this.m_img = null;
    this.m_imgScale = 1.0f;
    this.m_colour = "FFFFFF";
    return 0;
  }
}
