/*
 * Draws a label gadget: an optional tinted background, an optional arrow on one edge, then either
 * icon and text or scrolling text, then its children on top. m_CreateLabel copies its arguments
 * into the fields that p_Draw and p_Update read. The background is drawn one of three ways:
 * through the legacy image for style 1, through the gadget image with an optional border inset for
 * other styles, or not at all for style 6. p_Update eases the label toward its destination and
 * moves scrolling text, and p_Hit ignores taps. c_THelpBox uses this class, with m_pointer and
 * m_pointerxoff aiming its arrow at a gadget.
 */
package uk.seltedor.freestory;

class c_TLabel extends c_TGadget {
    int m_style;
    int m_border;
    /**
     * A single arrow image shared by every label. It is drawn rotated to whichever side m_pointer
     * names.
     */
    static c_Image m_imgPointer;
    int m_pointer;
    int m_pointerxoff;
    int m_pointeryoff;
    /**
     * Pixels added to m_scrollx on each update; zero means the text is drawn normally, without
     * scrolling.
     */
    float m_scrolltext;
    /**
     * The current x position where the scrolling text is drawn, in screen coordinates.
     */
    float m_scrollx;

    public c_TLabel() {
        this.m_style = 0;
        this.m_border = 0;
        this.m_pointer = 0;
        this.m_pointerxoff = 0;
        this.m_pointeryoff = 0;
        this.m_scrolltext = 0.0f;
        this.m_scrollx = 0.0f;
    }

    public final c_TLabel m_TLabel_new() {
        super.m_TGadget_new();
        return this;
    }

    public static c_TLabel m_CreateLabel(String n, String txt, int x, int y, int w, int h, String col, String txtcol, float alph, int style, int border, int txtalignx, c_ImageAsset icon, float txtalph, int pointer, int pointerxoff, int pointeryoff, int fntsize, float scrolltext) {
        c_TLabel r_l = new c_TLabel().m_TLabel_new();
        r_l.m_name = n;
        r_l.m_x = (float) x;
        r_l.m_desx = (float) x;
        r_l.m_y = (float) y;
        r_l.m_desy = (float) y;
        r_l.m_w = (float) w;
        r_l.m_h = (float) h;
        r_l.m_alph = alph;
        r_l.m_txtalph = txtalph;
        r_l.m_colour = col;
        // fntsize is clamped to a valid m_myfont index, because p_Draw and p_Update index that
        // array with it.
        r_l.m_fntsize = bb_various.g_ValidateMinMax(fntsize, 0, bb_std_lang.length(c_TScreen.m_myfont) - 1);
        r_l.p_SetText2(txt, txtcol, txtalignx, -1, 1.0f);
        r_l.m_style = style;
        r_l.m_border = border;
        r_l.m_pointer = pointer;
        r_l.m_pointerxoff = pointerxoff;
        r_l.m_pointeryoff = pointeryoff;
        r_l.m_scrolltext = scrolltext;
        // Scrolling text starts at the label's right edge. For example, x 100 and w 200 gives a
        // start of 300.
        r_l.m_scrollx = (float) (x + w);
        // At creation m_useDefaultImg is false only for style 1, and only then can p_Draw take the
        // legacy-image branch.
        if (style != 1) {
            r_l.m_useDefaultImg = true;
        }
        if (icon != null) {
            r_l.p_SetIcon(icon, txtalignx, 2, "FFFFFF", 1.0f);
        }
        return r_l;
    }

    @Override
    public final void p_Draw() {
        if (this.m_hidden == 0) {
            int x = (int) (this.m_x + this.m_xoff);
            int y = (int) (this.m_y + this.m_yoff);
            if (!(x + this.m_w < 0.0f) && !(x > 640.0f)) {
                // Style 1 is drawn through the old UI strata, using the legacy label image scaled
                // by g_drawscl and the label colour with m_alph as its alpha. The packet is drawn
                // at once, so it sits under the pointer and text drawn after it.
                if (!this.m_useDefaultImg && this.m_style == 1 && c_TScreen.m_legacyLabelImage != null) {
                    bb_various.g_SetHexColour(this.m_colour);
                    bb_graphics.g_SetAlpha(this.m_alph, 0);
                    c_GColour gCol = new c_GColour().m_GColour_new(this.m_colour);
                    gCol.m_a = this.m_alph;
                    c_TScreen.m_AddToOldStrata(c_TScreen.m_legacyLabelImage, (float) x, (float) y, this.m_w * FreeStoryGlobals.g_drawscl, this.m_h * FreeStoryGlobals.g_drawscl, 0.0f, 0.0f, gCol, 1, 771);
                    c_TScreen.m_oldUIStrata.p_GetLayerPacket().p_DrawLastPacket();
                } else if (this.m_style != 6) {
                    // With a border, the full rectangle is drawn darkened by 64 first. A
                    // half-alpha panel in the label colour is then drawn over it, inset so the
                    // dark edge shows as a frame.
                    if (this.m_border != 0) {
                        bb_graphics.g_SetAlpha(this.m_alph, 0);
                        bb_various.g_SetHexColourBrighten(this.m_colour, -64);
                        bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(), (float) x, (float) y, 0, 0, c_TGadget.m_imgGadget.p_Width(), c_TGadget.m_imgGadget.p_Height(), 0.0f, this.m_w / ((float) c_TGadget.m_imgGadget.p_Width()), this.m_h / ((float) c_TGadget.m_imgGadget.p_Height()), 0);
                        bb_graphics.g_SetAlpha(this.m_alph * 0.5f, 0);
                        bb_various.g_SetHexColour(this.m_colour);
                        int i = this.m_style;
                        // Style 3 insets only left and right, so the frame shows on the sides
                        // only. Style 5 insets only top and bottom. Styles 2 and 4, and every
                        // other style, inset 2 pixels on all sides.
                        if (i == 2) {
                            bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(), (float) (x + 2), (float) (y + 2), 0, 0, c_TGadget.m_imgGadget.p_Width(), c_TGadget.m_imgGadget.p_Height(), 0.0f, (this.m_w - 4.0f) / ((float) c_TGadget.m_imgGadget.p_Width()), (this.m_h - 4.0f) / ((float) c_TGadget.m_imgGadget.p_Height()), 0);
                        } else if (i == 3) {
                            bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(), (float) (x + 2), (float) y, 0, 0, c_TGadget.m_imgGadget.p_Width(), c_TGadget.m_imgGadget.p_Height(), 0.0f, (this.m_w - 4.0f) / ((float) c_TGadget.m_imgGadget.p_Width()), this.m_h / ((float) c_TGadget.m_imgGadget.p_Height()), 0);
                        } else if (i == 4) {
                            bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(), (float) (x + 2), (float) (y + 2), 0, 0, c_TGadget.m_imgGadget.p_Width(), c_TGadget.m_imgGadget.p_Height(), 0.0f, (this.m_w - 4.0f) / ((float) c_TGadget.m_imgGadget.p_Width()), (this.m_h - 4.0f) / ((float) c_TGadget.m_imgGadget.p_Height()), 0);
                        } else if (i == 5) {
                            bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(), (float) x, (float) (y + 2), 0, 0, c_TGadget.m_imgGadget.p_Width(), c_TGadget.m_imgGadget.p_Height(), 0.0f, this.m_w / ((float) c_TGadget.m_imgGadget.p_Width()), (this.m_h - 4.0f) / ((float) c_TGadget.m_imgGadget.p_Height()), 0);
                        } else {
                            bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(), (float) (x + 2), (float) (y + 2), 0, 0, c_TGadget.m_imgGadget.p_Width(), c_TGadget.m_imgGadget.p_Height(), 0.0f, (this.m_w - 4.0f) / ((float) c_TGadget.m_imgGadget.p_Width()), (this.m_h - 4.0f) / ((float) c_TGadget.m_imgGadget.p_Height()), 0);
                        }
                    } else {
                        // Without a border, the gadget image is stretched over the whole label in
                        // its colour. For example, a 64-pixel image on a 200-wide label is scaled
                        // by 3.125.
                        bb_various.g_SetHexColour(this.m_colour);
                        bb_graphics.g_SetAlpha(this.m_alph, 0);
                        bb_graphics.g_DrawImageRect2(c_TGadget.m_imgGadget.p_GetAsset(), (float) x, (float) y, 0, 0, c_TGadget.m_imgGadget.p_Width(), c_TGadget.m_imgGadget.p_Height(), 0.0f, this.m_w / ((float) c_TGadget.m_imgGadget.p_Width()), this.m_h / ((float) c_TGadget.m_imgGadget.p_Height()), 0);
                    }
                }
                // The arrow is anchored at the middle of an edge: 1 is the top, 2 the bottom, 3
                // the left and 4 the right. Without a border it keeps the colour left by the
                // background drawing; values outside 1 to 4 draw nothing.
                if (this.m_pointer > 0) {
                    bb_graphics.g_SetAlpha(this.m_alph, 0);
                    if (this.m_border != 0) {
                        bb_various.g_SetHexColourBrighten(this.m_colour, -64);
                    }
                    int px = 0;
                    int py = 0;
                    int i2 = this.m_pointer;
                    if (i2 == 1) {
                        px = (int) (((float) x) + (this.m_w / 2.0f));
                        py = y;
                    } else if (i2 == 2) {
                        px = (int) (((float) x) + (this.m_w / 2.0f));
                        py = (int) (((float) y) + this.m_h);
                    } else if (i2 == 3) {
                        px = x;
                        py = (int) (((float) y) + (this.m_h / 2.0f));
                    } else if (i2 == 4) {
                        px = (int) (((float) x) + this.m_w);
                        py = (int) (((float) y) + (this.m_h / 2.0f));
                    }
                    // These offsets move the arrow along the edge. A help box pushed back inside
                    // the screen uses them to keep pointing at its gadget.
                    if (this.m_pointerxoff != 0) {
                        px += this.m_pointerxoff;
                    }
                    if (this.m_pointeryoff != 0) {
                        py += this.m_pointeryoff;
                    }
                    // The image is rotated 0, 180, 90 or 270 degrees so the arrow points out of
                    // its edge, matching the anchor chosen above.
                    int i3 = this.m_pointer;
                    if (i3 == 1) {
                        bb_graphics.g_DrawImage2(m_imgPointer, (float) px, (float) py, 0.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl, 0);
                    } else if (i3 == 2) {
                        bb_graphics.g_DrawImage2(m_imgPointer, (float) px, (float) py, 180.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl, 0);
                    } else if (i3 == 3) {
                        bb_graphics.g_DrawImage2(m_imgPointer, (float) px, (float) py, 90.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl, 0);
                    } else if (i3 == 4) {
                        bb_graphics.g_DrawImage2(m_imgPointer, (float) px, (float) py, 270.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl, 0);
                    }
                }
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
                // An icon takes priority. When an icon is set, the text is drawn by the icon
                // routine and not by either text path below.
                if (this.m_icon != null) {
                    p_DrawGadgetIconAndText();
                } else if (this.m_txt.length() != 0) {
                    if (this.m_scrolltext != 0.0f) {
                        // Scrolling text is clipped to the label's inside, inset 4 pixels on each
                        // side, so it cannot draw past the edges as it moves.
                        c_VirtualDisplay.m_Display.p_SetVScissor(x + 4, y + 4, this.m_w - 8.0f, this.m_h - 8.0f);
                        c_TScreen.m_DrawMyText(this.m_txt, this.m_scrollx, ((float) y) + (this.m_h / 2.0f), 1, 2, this.m_txtcolour, this.m_txtalph, this.m_fntsize);
                        c_VirtualDisplay.m_Display.p_UnsetVScissor();
                    } else {
                        p_DrawGadgetText(0);
                    }
                }
                // Alpha returns to 1 before the children are drawn, and they are drawn after
                // everything else so they appear on top of this label.
                bb_graphics.g_SetAlpha(1.0f, 0);
                c_Enumerator7 it = this.m_children.p_ObjectEnumerator();
                while (it.p_HasNext()) {
                    it.p_NextObject().p_Draw();
                }
            }
        }
    }

    @Override
    public final void p_Update() {
        // Position eases 10% of the remaining distance toward the destination on each update, the
        // same way as the input box.
        if (this.m_desx != this.m_x) {
            this.m_x += (this.m_desx - this.m_x) * 0.1f;
        }
        if (this.m_desy != this.m_y) {
            this.m_y += (this.m_desy - this.m_y) * 0.1f;
        }
        if (this.m_hidden == 0 && !FreeStoryGlobals.g_IsAppearanceNew()) {
            // Example: with text 300 wide, a step of -2 and a start of 300, the text passes the
            // test after 300 updates and restarts at x plus w. This step does not run while the
            // new appearance is active.
            this.m_scrollx += this.m_scrolltext;
            // Restart the scroll from the right edge once the text has fully left
            if (this.m_scrollx + c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(this.m_txt) < 1.0f) {
                this.m_scrollx = this.m_x + this.m_w;
            }
        }
    }

    /**
     * Labels ignore taps and always report 0.
     */
    @Override
    public final int p_Hit() {
        return 0;
    }
}
