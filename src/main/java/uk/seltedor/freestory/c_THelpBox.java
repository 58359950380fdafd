/*
 * Builds a help box: a text label placed next to a named gadget, with a pointer arrow aimed at it.
 * m_Create finds the gadget by name and sets the box size. It picks a side for the box and clamps
 * the box inside a 640 by 960 area with a 12-pixel margin. It then passes the final position, the
 * pointer side and the pointer offset to c_TLabel.m_CreateLabel. If no gadget has that name, the
 * box is centred on the screen with no pointer.
 */
package uk.seltedor.freestory;

class c_THelpBox {
    c_TLabel m_lbl_Help1;
    String m_gdgname;
    boolean m_show;

    public c_THelpBox() {
        this.m_lbl_Help1 = null;
        this.m_gdgname = "";
        this.m_show = false;
    }

    public final c_THelpBox m_THelpBox_new() {
        return this;
    }

    /**
     * r_bx and r_by are used only when a gadget is found and r_pointer is not 1 to 4. In that case
     * the box sits at that exact spot before clamping.
     */
    public static c_THelpBox m_Create(String r_gdgname, int r_bx, int r_by, int r_bw, int r_bh, String r_txt, int r_pointer, int r_fntsize) {
        int r_pointerxoff = 0;
        int r_bx2;
        int r_by2;
        c_THelpBox r_hb = new c_THelpBox().m_THelpBox_new();
        r_hb.m_gdgname = r_gdgname;
        // A zero width or height means the default size of 500 by 320.
        if (r_bw == 0) {
            r_bw = 500;
        }
        if (r_bh == 0) {
            r_bh = 320;
        }
        c_TGadget r_gdg = c_TGadget.m_GetGadgetByName(r_gdgname);
        if (r_gdg != null) {
            // Pointer 0 means choose automatically. A gadget in the top half (y below 480) gets
            // the box underneath it (side 1), and any other gadget gets the box above it (side 2).
            if (r_pointer == 0) {
                if (r_gdg.m_y < 480.0f) {
                    r_pointer = 1;
                } else {
                    r_pointer = 2;
                }
            }
            // Wrap the gadget's x position back onto the first 640-wide screen
            int r_gx = (int) r_gdg.m_x;
            while (r_gx > 640.0f) {
                r_gx = (int) (((float) r_gx) - 640.0f);
            }
            // Sides 1 and 2 centre the box horizontally on the gadget, 12 pixels below or above
            // it. Sides 3 and 4 centre it vertically, 12 pixels to the right or left.
            switch (r_pointer) {
                case 1:
                    r_bx2 = (int) ((((float) r_gx) + (r_gdg.m_w / 2.0f)) - ((float) (r_bw / 2)));
                    r_by2 = (int) ((r_gdg.m_y + r_gdg.m_h) + 12.0f);
                    break;
                case 2:
                    r_bx2 = (int) ((((float) r_gx) + (r_gdg.m_w / 2.0f)) - ((float) (r_bw / 2)));
                    r_by2 = (int) ((r_gdg.m_y - ((float) r_bh)) - 12.0f);
                    break;
                case 3:
                    r_bx2 = (int) ((((float) r_gx) + r_gdg.m_w) + 12.0f);
                    r_by2 = (int) ((r_gdg.m_y + (r_gdg.m_h / 2.0f)) - ((float) (r_bh / 2)));
                    break;
                case 4:
                    r_bx2 = (int) ((((float) r_gx) - ((float) r_bw)) - 12.0f);
                    r_by2 = (int) ((r_gdg.m_y + (r_gdg.m_h / 2.0f)) - ((float) (r_bh / 2)));
                    break;
                default:
                    r_bx2 = r_bx;
                    r_by2 = r_by;
                    break;
            }
            // When the box is pushed back inside the margin, the shift is stored in r_pointerxoff
            // so the arrow still lines up with the gadget. Example: with bw 500, gx 500 and a
            // gadget 100 wide, bx2 is 300 and the overflow is 172, so bx2 becomes 128. The label
            // then draws its arrow at 128+250+172 = 550, which is the gadget's centre.
            if (((float) (r_bx2 + r_bw)) > 628.0f) {
                r_pointerxoff = (int) (((float) (r_bx2 + r_bw)) - 628.0f);
                r_bx2 = (int) ((640.0f - ((float) r_bw)) - 12.0f);
            }
            if (r_bx2 < 12) {
                r_pointerxoff = r_bx2 - 12;
                r_bx2 = 12;
            }
            // Vertical clamping keeps the box between 12 and 948 but records no offset, because
            // sides 1 and 2 only shift the arrow horizontally.
            if (((float) (r_by2 + r_bh)) > 948.0f) {
                r_by2 = (int) ((960.0f - ((float) r_bh)) - 12.0f);
            }
            if (r_by2 < 12) {
                r_by2 = 12;
            }
            r_hb.m_lbl_Help1 = c_TLabel.m_CreateLabel("lbl_Help1", r_txt, r_bx2, r_by2, r_bw, r_bh, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, r_pointer, r_pointerxoff, 0, r_fntsize, 0.0f);
        } else {
            // Without a gadget, the box is centred on the point (320, 480) and pointer 0 means no
            // arrow is drawn.
            r_hb.m_lbl_Help1 = c_TLabel.m_CreateLabel("lbl_Help1", r_txt, (int) (320.0f - ((float) (r_bw / 2))), (int) (480.0f - ((float) (r_bh / 2))), r_bw, r_bh, "666666", "FFFFFF", 1.0f, 1, 1, 2, null, 1.0f, 0, 0, 0, r_fntsize, 0.0f);
        }
        return r_hb;
    }
}
