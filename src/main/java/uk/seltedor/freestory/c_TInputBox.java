/*
 * Implements a text-entry gadget. A hit toggles m_gettinginput and turns the keyboard on or off
 * with a whoosh sound. When the language needs the game's own keyboard, a hit opens KeyboardScreen
 * for this box instead. While input is active, p_Update drains the pending characters each frame:
 * it edits m_txt, plays alternating key-clack sounds, and ends input on Escape or Enter. p_Draw
 * tints the box with a pulsing green while it takes input and blinks a caret after the centred
 * text. p_ShowKeyboard and p_HideKeyboard set the state directly and do not notify the GUI
 * interface.
 */
package uk.seltedor.freestory;

class c_TInputBox extends c_TGadget {
    c_Sound m_sndWhooshIn;
    c_Sound m_sndWhooshOut;
    c_Sound m_sndClack1;
    c_Sound m_sndClack2;
    int m_limitchars;
    int m_hideinput;
    String m_keyboardTitle;
    /**
     * Holds 1 while the box takes keyboard input and 0 otherwise. Drawing, updating and the show,
     * hide and hit methods all read it.
     */
    int m_gettinginput;
    /**
     * Remembers the sound channel of the last clack (1 or 2), so the next clack uses the other
     * channel.
     */
    int m_lastchan;

    public c_TInputBox() {
        this.m_sndWhooshIn = null;
        this.m_sndWhooshOut = null;
        this.m_sndClack1 = null;
        this.m_sndClack2 = null;
        this.m_limitchars = 0;
        this.m_hideinput = 0;
        this.m_keyboardTitle = "";
        this.m_gettinginput = 0;
        this.m_lastchan = 0;
    }

    /**
     * When the shared active gadget is an input box, its p_Hit runs (toggling its input state and
     * notifying the GUI) and the active gadget is cleared. For any other gadget type, nothing
     * happens.
     */
    public static int m_ClearActiveInputBox() {
        if (bb_std_lang.as(c_TInputBox.class, c_TGadget.m_activegadget) != null) {
            c_TGadget.m_activegadget.p_Hit();
            c_TGadget.m_activegadget = null;
        }
        return 0;
    }

    /**
     * The destination coordinates start equal to the position, so the box does not slide at first.
     * fntsize is clamped to a valid index into c_TScreen.m_myfont, because p_Draw and p_Update
     * index that array with it.
     */
    public static c_TInputBox m_CreateInputBox(String n, int x, int y, int w, int h, int alive, int fntsize, String col, String txtcol, int limitchrs, float alph, int hideinput, String keyboardTitle) {
        c_TInputBox i = new c_TInputBox().m_TInputBox_new();
        i.m_sndWhooshIn = bb_various.g_LoadMySound("Sounds/Keyboard_Whoosh_On." + FreeStoryGlobals.g_fmt);
        i.m_sndWhooshOut = bb_various.g_LoadMySound("Sounds/Keyboard_Whoosh_Off." + FreeStoryGlobals.g_fmt);
        i.m_sndClack1 = bb_various.g_LoadMySound("Sounds/Keyboard_Type_1." + FreeStoryGlobals.g_fmt);
        i.m_sndClack2 = bb_various.g_LoadMySound("Sounds/Keyboard_Type_2." + FreeStoryGlobals.g_fmt);
        i.m_limitchars = limitchrs;
        i.m_name = n;
        i.m_x = (float) x;
        i.m_desx = (float) x;
        i.m_y = (float) y;
        i.m_desy = (float) y;
        i.m_w = (float) w;
        i.m_h = (float) h;
        i.m_alive = alive;
        i.m_fntsize = bb_various.g_ValidateMinMax(fntsize, 0, bb_std_lang.length(c_TScreen.m_myfont) - 1);
        i.m_colour = col;
        i.m_txtcolour = txtcol;
        i.m_alph = alph;
        i.m_hideinput = hideinput;
        i.m_keyboardTitle = keyboardTitle;
        // The background image name comes from the size. For example, w 200 and h 40 gives
        // "inp_200x40.png". If no image is loaded, p_Draw falls back to two drawn rectangles.
        i.m_image = i.p_LoadGadgetImage("Images/Interface/Buttons/inp_" + String.valueOf(w) + "x" + String.valueOf(h) + ".png");
        return i;
    }

    public final c_TInputBox m_TInputBox_new() {
        super.m_TGadget_new();
        return this;
    }

    /**
     * Works the same as p_Hit, except that when the system keyboard is enabled the caller chooses
     * auto-capitalisation; p_Hit always passes false.
     */
    public final int p_CapitaliseHit(boolean autocap) {
        if (c_TLocale.m_RequiresMyKeyboard(c_TPlayer.m_opLanguage)) {
            KeyboardScreen.setUpScreen(this);
        } else {
            boolean z = this.m_gettinginput == 0;
            this.m_gettinginput = z ? 1 : 0;
            if (z) {
                bb_input.g_EnableKeyboard(autocap);
                bb_various.g_PlayMySound(this.m_sndWhooshIn, 1, 0, 1.0f, 1.0f, true);
            } else {
                bb_various.g_PlayMySound(this.m_sndWhooshOut, 1, 0, 1.0f, 1.0f, true);
                bb_input.g_DisableKeyboard();
            }
            c_GUIInterface.m_Get().p_HitGadget(this.m_name, "");
        }
        return 0;
    }

    @Override
    public final void p_Draw() {
        if (this.m_hidden == 0) {
            int x = (int) (this.m_x + this.m_xoff);
            int y = (int) (this.m_y + this.m_yoff);
            if (!(x + this.m_w < 0.0f) && !(x > 640.0f)) {
                int bx = x;
                int by = y;
                bb_graphics.g_SetAlpha(this.m_alph, 0);
                if (this.m_image != null) {
                    if (this.m_gettinginput != 0) {
                        // Pulse the red and blue channels while the box takes input
                        int c = (bb_app.g_Millisecs() / 4) % 512;
                        // The triangle wave runs from 256 down to 0 and back every 2048 ms. At 0
                        // ms c is 256 (near white); at 1024 ms c is 0, so only green shows.
                        c = bb_math2.g_Abs(c - 256);
                        bb_graphics.g_SetColor((float) c, 255.0f, (float) c, 0);
                    } else {
                        bb_various.g_SetHexColour(this.m_colour);
                    }
                    bb_graphics.g_DrawImage2(this.m_image.p_GetAsset(), (float) x, (float) y, 0.0f, FreeStoryGlobals.g_drawscl, FreeStoryGlobals.g_drawscl, 0);
                } else {
                    bb_various.g_SetHexColour("000000");
                    bb_graphics.g_DrawRect((float) bx, (float) by, this.m_w, this.m_h);
                    bb_various.g_SetHexColour(this.m_colour);
                    bb_graphics.g_DrawRect((float) (bx + 2), (float) (by + 2), this.m_w - 4.0f, this.m_h - 4.0f);
                }
                if (this.m_txt.length() != 0) {
                    p_DrawGadgetText(this.m_hideinput);
                }
                // The caret shows during the first 500 ms of each second. It is placed 8 pixels
                // left of the right end of the text, measured as if the text were centred in the
                // box.
                if (this.m_gettinginput != 0 && bb_app.g_Millisecs() % 1000 < 500) {
                    bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f, 0);
                    float tw = c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(this.m_txt);
                    float th = c_TScreen.m_myfont[this.m_fntsize].p_GetFontHeight2();
                    float tx = x + (this.m_w / 2.0f) + (tw / 2.0f);
                    float ty = y + (this.m_h / 2.0f) - (th / 2.0f);
                    bb_graphics.g_DrawRect(tx - 8.0f, 2.0f + ty, 4.0f, th - 4.0f);
                }
                // The colour is reset to white so later drawing is not tinted. The alpha set above
                // is left as it is.
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f, 0);
            }
        }
    }

    /**
     * Unlike the other handlers this method is not final, so a subclass can give Enter its own
     * action. By default Enter toggles the box like a tap.
     */
    public void p_EnterHit() {
        p_Hit();
    }

    /**
     * Does nothing if input is already off, so it can be called repeatedly. Unlike p_Hit it does
     * not call p_HitGadget.
     */
    public final int p_HideKeyboard() {
        if (this.m_gettinginput != 0) {
            this.m_gettinginput = 0;
            bb_various.g_PlayMySound(this.m_sndWhooshOut, 1, 0, 1.0f, 1.0f, true);
            bb_input.g_DisableKeyboard();
        }
        return 0;
    }

    @Override
    public final int p_Hit() {
        if (c_TLocale.m_RequiresMyKeyboard(c_TPlayer.m_opLanguage)) {
            KeyboardScreen.setUpScreen(this);
        } else {
            boolean z = this.m_gettinginput == 0;
            this.m_gettinginput = z ? 1 : 0;
            if (z) {
                bb_input.g_EnableKeyboard(false);
                bb_various.g_PlayMySound(this.m_sndWhooshIn, 1, 0, 1.0f, 1.0f, true);
            } else {
                bb_various.g_PlayMySound(this.m_sndWhooshOut, 1, 0, 1.0f, 1.0f, true);
                bb_input.g_DisableKeyboard();
            }
            c_GUIInterface.m_Get().p_HitGadget(this.m_name, "");
        }
        return 0;
    }

    /**
     * Only turns input on when it is off. It skips the locale check and the GUI notification that
     * p_Hit performs.
     */
    public final int p_ShowKeyboard(boolean autocap) {
        if (this.m_gettinginput == 0) {
            this.m_gettinginput = 1;
            bb_input.g_EnableKeyboard(autocap);
            bb_various.g_PlayMySound(this.m_sndWhooshIn, 1, 0, 1.0f, 1.0f, true);
        }
        return 0;
    }

    @Override
    public final void p_Update() {
        int r_mychn;
        super.p_Update();
        // Each frame moves 10% of the remaining distance. For example, x 0 heading to 100 goes 10,
        // 19, 27.1 and so on, slowing as it nears the target.
        if (this.m_desx != this.m_x) {
            this.m_x += (this.m_desx - this.m_x) * 0.1f;
        }
        if (this.m_desy != this.m_y) {
            this.m_y += (this.m_desy - this.m_y) * 0.1f;
        }
        // GetChar is called until it returns 0, so every character queued since the last frame is
        // handled in this single update.
        if (this.m_hidden == 0 && this.m_alive != 0 && this.m_gettinginput != 0) {
            int r_k;
            do {
                r_k = bb_input.g_GetChar();
                // Every positive code clacks, including Escape, Enter, backspace and characters
                // that are then rejected.
                if (r_k > 0) {
                    bb_various.g_Applog(String.valueOf(r_k));
                    // Alternate sound channels so consecutive key clacks overlap
                    if (this.m_lastchan == 1) {
                        r_mychn = 2;
                    } else {
                        r_mychn = 1;
                    }
                    this.m_lastchan = r_mychn;
                    int rnd = bb_various.g_Rand(2);
                    if (rnd == 1) {
                        bb_various.g_PlayMySound(this.m_sndClack1, r_mychn, 0, 1.0f, 1.0f, true);
                    } else if (rnd == 2) {
                        bb_various.g_PlayMySound(this.m_sndClack2, r_mychn, 0, 1.0f, 1.0f, true);
                    }
                }
                // 27 (Escape) and 13 (carriage return) both leave the update at once. Escape
                // toggles through p_Hit, and Enter goes through p_EnterHit.
                if (r_k == 27) {
                    p_Hit();
                    return;
                } else if (r_k == 13) {
                    p_EnterHit();
                    return;
                } else if (r_k == 8) {
                    if (this.m_txt.length() > 0) {
                        this.m_txt = bb_std_lang.slice(this.m_txt, 0, this.m_txt.length() - 1);
                    }
                } else if (r_k != 127 && r_k != 46 && r_k != 9 && r_k != 0) {
                    if (this.m_limitchars > 0) {
                        // Once the limit is reached the method returns, so no more characters are
                        // read in this call.
                        if (this.m_txt.length() >= this.m_limitchars) {
                            return;
                        }
                        this.m_txt += String.valueOf((char) r_k);
                    } else if (c_TScreen.m_myfont[this.m_fntsize].p_GetTxtWidth(this.m_txt) < this.m_w - 32.0f) {
                        this.m_txt += String.valueOf((char) r_k);
                    }
                }
            } while (r_k != 0);
        }
    }
}
