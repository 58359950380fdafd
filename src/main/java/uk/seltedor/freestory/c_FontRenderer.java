/*
 * Caches glyph metrics and glyph bitmaps for up to eight sized fonts in one shared texture, and
 * draws text from it as batches of textured quads. A character's data is created on its first
 * lookup through p_GetCharData, which then draws its bitmap into a slot found by m_slots. The
 * bitmap is drawn at once when a graphics device exists, or later through the static stacks that
 * p_FlushAddCharacterBitmapQueue empties. When another glyph takes over a slot, the previous
 * glyph's u and v are reset, so it is drawn again on its next use. Text is drawn directly by
 * p_Write, or laid out once by p_Cache into m_verts and m_cols and redrawn with a per-call offset
 * and clipping by the p_WriteFromCache methods, while the static m_ValidKey, raised on every
 * construction and setup, lets p_AllValid reject stale cached quads.
 */
package uk.seltedor.freestory;

class c_FontRenderer {

    //Shared state and queues for deferred glyph work
    static int m_ValidKey;
    /**
     * Holds the char data objects waiting for a bitmap, pushed in step with the font id and
     * character pairs in m_fontIdcharacterStack; both stacks are static, so every renderer
     * instance shares them, and p_Setup2 replaces them.
     */
    static c_Stack16 m_cDataStack;
    /**
     * Two ints per queued glyph: the font id is pushed first and the character second, so
     * p_FlushAddCharacterBitmapQueue must pop the character before the font id.
     */
    static c_IntStack m_fontIdcharacterStack;
    /**
     * Collects glyphs whose native metrics call or drawing call returned state 1; m_isMetrics
     * tells which of the two calls the entry came from.
     */
    static c_List8 m_pendingCharData;

    //Platform dependent methods are wrapped
    FontNative m_native = null;

    //Array of sized versions of faces
    c_SizedFont[] m_fonts = new c_SizedFont[0];

    //Manages open space for char bitmap data
    c_SlotManager m_slots = null;

    //Maps glyph keys to their char data
    c_IntMap2 m_charData = null;

    //Main image on which glyphs are drawn
    c_Image m_charImage = null;

    //Size of main image
    int m_imgW = 0;
    int m_imgH = 0;

    //Number of sized versions in use
    int m_fontsCount = 0;

    //List of preloaded icons
    c_List23 m_iconData = null;

    //Font metadata
    c_FontsMetadata m_fontsMeta = null;

    //Internal scratch arrays used when building quads
    float[] m_verts = new float[32000];
    /**
     * The 8000 colours are four per quad for the same 2000 quads that the 32000 floats of m_verts
     * hold at sixteen per quad; p_Write and p_Cache stop at that limit, and the 500-quad batches
     * of p_WriteFromCache fit well inside it.
     */
    int[] m_cols = new int[8000];

    //Render state monitoring info
    int m_vertCount = 0;
    /**
     * Set by p_Write to the floats and colours it produced for its last draw, sixteen and four per
     * drawn quad.
     */
    int m_colCount = 0;

    //State for measurement
    float m_countMaxWidth = 0.0F;
    /**
     * Index of the last measured character; p_StartTextMeasurement sets it one below the first
     * index, so the first increment in p_MeasureOneMoreChar lands on that first index.
     */
    int m_countIndex = 0;
    /**
     * Last index that may be measured; it is inclusive, and the text length also bounds it.
     */
    int m_countToChar = 0;
    String m_countText = "";
    int m_countFontId = 0;
    /**
     * Next free float in m_verts and next free entry in m_cols for p_Cache; p_StartCaching resets
     * both to 0, and each p_Cache call appends after the previous one.
     */
    int m_cachevindex = 0;
    int m_cachecindex = 0;


    /**
     * Bumps the shared m_ValidKey, so keys returned by p_Cache before a new renderer is created no
     * longer pass p_AllValid.
     */
    public final c_FontRenderer m_FontRenderer_new() {
        m_ValidKey += 1;
        return this;
    }

    //Draws the glyph into a free slot of the shared bitmap, evicting the slot's previous user
    public final void p_AddCharacterBitmap(int t_fontId, int t_character, c_CharData t_cData) {
        // With a dummy backend the glyph keeps the no-slot marker, so later lookups call back here
        // and get the same answer.
        if (m_native.IsDummy()) {
            t_cData.m_u = 65535;
            t_cData.m_v = 65535;
        } else {
            c_SizedFont t_sizedFont = m_fonts[t_fontId];
            bb_fontrenderer.g_FRPrint("Adding bitmap data [" + String.valueOf(t_character) + "] in font " + String.valueOf(t_fontId));
            // The slot is sized from the width and height that p_AddCharacterData stored, so
            // t_cData must already hold its metrics.
            c_SlotInfo t_info = m_slots.p_FindSlot(t_cData.m_width, t_cData.m_height);
            // On failure the glyph keeps the no-slot marker, which p_Write treats as nothing to
            // draw while still advancing the pen past it.
            if (!t_info.p_Valid()) {
                t_cData.m_u = 65535;
                t_cData.m_v = 65535;
                bb_std_lang.print("ERROR: Not enough space for character[" + String.valueOf(t_character) + "] in Bitmap. All character slots used this update.");
            } else {
                //Clean old use of slot if any
                int t_oldKey = m_slots.m_keys[t_info.m_index];
                if (t_oldKey != -1) {
                    c_CharData t_oldData = m_charData.p_Get2(t_oldKey);
                    t_oldData.m_u = 65535;//Mark that it has no slot
                    t_oldData.m_v = 65535;//Mark that it has no slot
                }
                int t_key = m_native.MakeKey(t_fontId, t_character);
                // The slot now belongs to this font and character key, so a later eviction can
                // find this char data through m_charData.
                m_slots.p_Reserve(t_info.m_index, t_key, false);
                t_cData.m_u = t_info.m_u;
                t_cData.m_v = t_info.m_v;
                // Stored so p_AllValid can refresh this exact slot later without a new search.
                t_cData.m_index = t_info.m_index;
                c_SlotRow row = m_slots.m_rows[t_info.m_row];
                int t_state = m_native.DrawCharToBitmap(t_sizedFont.m_faceId, t_sizedFont.m_sizeId, t_character, m_charImage.m_surface, t_cData.m_u, t_cData.m_v, t_cData.m_bearingX, t_cData.m_bearingY);
                t_cData.m_state = t_state;
                // State 1 keeps the slot assigned but records a pending entry; p_Write and p_Cache
                // draw only glyphs whose state is 0.
                if (t_cData.m_state == 1) {
                    c_PendingCharData t_pending = new c_PendingCharData().m_PendingCharData_new();
                    t_pending.m_faceId = t_sizedFont.m_faceId;
                    t_pending.m_sizeId = t_sizedFont.m_sizeId;
                    t_pending.m_fontId = t_fontId;
                    t_pending.m_character = t_character;
                    t_pending.m_isMetrics = false;
                    m_pendingCharData.p_AddLast9(t_pending);
                }
            }
        }
    }

    /**
     * Draws every glyph that p_QueueAddCharacterBitmap deferred while no graphics device existed,
     * until both stacks are empty. Each char data's queued flag is cleared first, so the glyph can
     * be queued again later. Glyphs that got a slot in the meantime, with u no longer 65535, are
     * skipped. Always returns 0.
     */
    public final int p_FlushAddCharacterBitmapQueue() {
        int t_character = 0;
        int t_fontId = 0;
        c_CharData t_cData = null;
        // The stacks are static and created in p_Setup2, so before any setup there is nothing to
        // flush.
        if (m_fontIdcharacterStack != null) {
            while (!m_fontIdcharacterStack.p_IsEmpty()) {
                // Popped in the reverse of the push order in p_QueueAddCharacterBitmap: the
                // character first, then the font id.
                t_character = m_fontIdcharacterStack.p_Pop();
                t_fontId = m_fontIdcharacterStack.p_Pop();
                t_cData = m_cDataStack.p_Pop();
                t_cData.m_isQueuedForBitmapData = false;
                if (t_cData.m_u == 65535) {
                    p_AddCharacterBitmap(t_fontId, t_character, t_cData);
                }
            }
        }
        return 0;
    }

    //Determines glyph metrics for the given character of a sized font
    //and stores them in the char data map.
    public final void p_AddCharacterData(int t_fontId, int t_character) {
        // The native getters below take no arguments, so they read whatever CalculateGlyphMetrics
        // just computed; they must follow it with no other metrics call in between.
        bb_fontrenderer.g_FRPrint("Adding char data [" + String.valueOf(t_character) + "] in font " + String.valueOf(t_fontId));
        c_SizedFont t_sizedFont = m_fonts[t_fontId];
        c_CharData t_cData = new c_CharData().m_CharData_new();
        int t_state = m_native.CalculateGlyphMetrics(t_sizedFont.m_faceId, t_sizedFont.m_sizeId, t_character);
        t_cData.m_state = t_state;
        t_cData.m_bearingX = m_native.GetGlyphBearingX();
        t_cData.m_bearingY = m_native.GetGlyphBearingY();
        t_cData.m_width = m_native.GetGlyphW();
        t_cData.m_height = m_native.GetGlyphH();
        t_cData.m_advance = m_native.GetGlyphAdvance();
        t_cData.m_u = 65535;//start without slot
        t_cData.m_v = 65535;//start without slot
        t_cData.m_isQueuedForBitmapData = false;//not queued yet
        int t_key = m_native.MakeKey(t_fontId, t_character);
        // An existing entry under the same key would be replaced; p_GetCharData calls here only
        // when the key is absent.
        m_charData.p_Set24(t_key, t_cData);
        // State 1 still stores the char data and adds a pending metrics entry, and
        // p_TryAddCharacterBitmap draws no bitmap for it while its state is not 0.
        if (t_cData.m_state == 1) {
            c_PendingCharData t_pending = new c_PendingCharData().m_PendingCharData_new();
            t_pending.m_faceId = t_sizedFont.m_faceId;
            t_pending.m_sizeId = t_sizedFont.m_sizeId;
            t_pending.m_fontId = t_fontId;
            t_pending.m_character = t_character;
            t_pending.m_isMetrics = true;
            m_pendingCharData.p_AddLast9(t_pending);
        }
    }

    /**
     * Every character code except 32 needs a bitmap; code 32 still gets metrics, so its advance
     * moves the pen.
     */
    public final boolean p_NeedsBitmap(int t_character) {
        return t_character != 32;
    }

    /**
     * Defers a bitmap for p_FlushAddCharacterBitmapQueue. The m_isQueuedForBitmapData flag stops a
     * glyph that is looked up many times before the flush from being pushed more than once. That
     * keeps the two int pushes and the one char data push per glyph in step across both stacks.
     */
    public final void p_QueueAddCharacterBitmap(int t_fontId, int t_character, c_CharData t_cData) {
        if (!t_cData.m_isQueuedForBitmapData) {
            t_cData.m_isQueuedForBitmapData = true;
            m_fontIdcharacterStack.p_Push19(t_fontId);
            m_fontIdcharacterStack.p_Push19(t_character);
            m_cDataStack.p_Push46(t_cData);
        }
    }

    /**
     * Asks for a bitmap only when the character needs one, has no slot yet and has metrics state
     * 0. Without a graphics device the work is queued; with one the bitmap is drawn at once, so
     * the texture can change in the middle of a p_Write or measuring call.
     */
    public final void p_TryAddCharacterBitmap(int t_fontId, int t_character, c_CharData t_cData) {
        if (p_NeedsBitmap(t_character)) {
            if (t_cData.m_u == 65535) {
                if (t_cData.m_state == 0) {
                    if (bb_graphics.g_GetGraphicsDevice() != null) {
                        p_AddCharacterBitmap(t_fontId, t_character, t_cData);
                    } else {
                        p_QueueAddCharacterBitmap(t_fontId, t_character, t_cData);
                    }
                }
            }
        }
    }

    /**
     * Looks a character up by its native key, creating its metrics on first use, and then tries to
     * give it a bitmap. Every measuring and drawing method goes through here, so measuring text
     * can also fill the texture and evict other glyphs.
     */
    public final c_CharData p_GetCharData(int t_fontId, int t_character) {
        int t_key = m_native.MakeKey(t_fontId, t_character);
        if (!m_charData.p_Contains2(t_key)) {
            p_AddCharacterData(t_fontId, t_character);
        }
        c_CharData t_cData = m_charData.p_Get2(t_key);
        p_TryAddCharacterBitmap(t_fontId, t_character, t_cData);
        return t_cData;
    }

    /**
     * Sums, for characters from t_first up to but not including t_last (-1 means the end), each
     * glyph's advance, its kerning with the next character and the font's extra spacing truncated
     * to an int. For example, advance 7, kerning -1 and m_kerningX 1.6 give 7 + (-1) + 1 = 7 per
     * glyph. Kerning with the following character is taken whenever one exists in the whole
     * string, even past t_last. Returns 0 for a dummy backend.
     */
    public final float p_GetTextWidth(int t_fontId, String t_text, int t_first, int t_last) {
        float t_drX;
        if (m_native.IsDummy()) {
            t_drX = 0.0F;
        } else {
            if (t_last == -1) {
                t_last = t_text.length();
            }
            float t_kerning = 0.0F;
            t_drX = 0.0F;

            c_SizedFont t_sizedFont = this.m_fonts[t_fontId];
            // The cast drops the fraction toward zero, so an m_kerningX of 0.9 adds nothing.
            int t_fontKernX = (int) t_sizedFont.m_kerningX;

            //Scroll through characters
            int t_l = t_text.length();
            for (int t_i = t_first; t_i < t_last; t_i++) {
                c_CharData t_cData = p_GetCharData(t_fontId, t_text.charAt(t_i));
                t_kerning = 0.0F;
                if (t_i + 1 < t_l) {
                    t_kerning = m_native.GetKerning(t_sizedFont.m_faceId, t_sizedFont.m_sizeId, t_text.charAt(t_i), t_text.charAt(t_i+1));
                }

                t_drX += t_cData.m_advance + t_kerning + t_fontKernX;

            }
        }
        return t_drX;
    }

    /**
     * The null check lets this run before p_Setup2 has created the backend.
     */
    public final void p_Shutdown() {
        if (m_native != null) {
            m_native.Shutdown();
        }
    }

    //Fills a rectangle of the image with a single colour
    public final void p_ClearBitmapRegionToColor(c_Image t_img, int t_x, int t_y, int t_w, int t_h, int t_color) {
        // Builds a w by h array filled with the colour and writes it in one call; a 1024 by 1024
        // texture means 1048576 ints held at once, and a zero width or height gives an empty
        // array.
        int t_imgSize = t_w * t_h;
        int[] t_imgPixels = new int[t_imgSize];
        for (int t_i = 0; t_i < t_imgSize; t_i++) {
            t_imgPixels[t_i] = t_color;
        }
        t_img.p_WritePixels(t_imgPixels, t_x, t_y, t_w, t_h, 0, 0);
    }

    /**
     * Creates the backend, the cleared glyph texture, eight empty sized font entries, the char
     * data map, the icon list, the slot manager, the metadata and the static bitmap queues; it
     * must run before any other method that uses them. Calling it again discards all fonts and
     * char data and bumps m_ValidKey, so every earlier cache key fails p_AllValid.
     */
    public final void p_Setup2(int t_textureW, int t_textureH) {
        m_ValidKey += 1;
        m_native = new FontNative();
        m_native.Setup();
        if (m_native.IsDummy()) {
            bb_fontrenderer.g_FRPrint("Warning: FontRenderer not suported in this platform. Using dummy behaviour");
        } else {
            bb_fontrenderer.g_FRPrint("FontRender setup started");
        }
        m_imgW = t_textureW;
        m_imgH = t_textureH;
        // The texture size given here also goes into the metadata and, through p_GenerateSlots,
        // into the slot layout.
        m_charImage = bb_graphics.g_CreateImage(m_imgW, m_imgH, 1, c_Image.m_DefaultFlags);
        p_ClearBitmapRegionToColor(m_charImage, 0, 0, m_imgW, m_imgH, 0);
        m_fontsCount = 0;
        // Eight entries are created up front; p_GetSizedFont fills them in order, and m_fontsCount
        // tells how many are in use.
        m_fonts = new c_SizedFont[8];
        for (int t_i = 0; t_i < 8; t_i++) {
            m_fonts[t_i] = new c_SizedFont().m_SizedFont_new();
        }
        m_charData = new c_IntMap2().m_IntMap_new();
        m_iconData = new c_List23().m_List_new();
        m_slots = new c_SlotManager().m_SlotManager_new();
        m_slots.p_Setup();
        m_fontsMeta = new c_FontsMetadata().m_FontsMetadata_new();
        m_fontsMeta.p_Setup();
        m_fontsMeta.p_SetVersion(1);
        m_fontsMeta.p_SetTextureSize(t_textureW, t_textureH);
        // These stacks are static, so setting up another renderer replaces the queues of the
        // first.
        m_cDataStack = new c_Stack16().m_Stack_new();
        m_fontIdcharacterStack = new c_IntStack().m_IntStack_new2();
    }

    /**
     * Only records the icon with its font and character code; nothing is drawn until
     * p_AddIconsAsGlyphs runs. Always returns 0.
     */
    public final int p_InsertIconData(int t_fontId, int t_charCode, c_IconData t_iData) {
        t_iData.m_fontId = t_fontId;
        t_iData.m_charCode = t_charCode;
        bb_fontrenderer.g_FRPrint("Injected icon: " + String.valueOf(t_charCode) + " - " + t_iData.m_imgPath);
        m_iconData.p_AddLast31(t_iData);
        return 0;
    }

    /**
     * Loads a face in the native backend and records its name in the metadata under the returned
     * id, which p_GetSizedFont then takes as t_faceId.
     */
    public final int p_LoadFace(String t_fontName) {
        int t_faceId = m_native.LoadFace(t_fontName);
        m_fontsMeta.p_AddName(t_faceId, t_fontName);
        bb_fontrenderer.g_FRPrint("Loaded face: " + t_fontName + " at Id :" + String.valueOf(t_faceId));
        return t_faceId;
    }

    /**
     * Adds a point size to a face in the native backend and, while fewer than eight sizes are in
     * use, fills the next m_fonts entry with its ids, extra spacing and max and min glyph sizes.
     * The returned font id is that entry's index, 0 to 7. When all eight are taken, the native
     * size is still added but 8 is returned, one past the last index of m_fonts, and no entry is
     * set up. A dummy backend returns 0.
     */
    public final int p_GetSizedFont(int t_faceId, float t_pointSize, float t_kerningX, float t_kerningY, float t_fallbackFontScale, float t_fallbackFontOffset, c_Image t_gradient, int t_gradientOffY) {
        int t_fontId = 0;
        if (m_native.IsDummy()) {
            t_fontId = 0;
        } else {
            gxtkSurface t_gradientSurf = null;
            // The gradient image is optional; without one the native call gets a null surface.
            if (t_gradient != null) {
                t_gradientSurf = t_gradient.m_surface;
            }

            int t_sizeId = m_native.AddSizeToFace(t_faceId, t_pointSize, t_fallbackFontScale, t_fallbackFontOffset, t_gradientSurf, t_gradientOffY);

            t_fontId = 8;
            if (m_fontsCount < 8) {
                t_fontId = m_fontsCount;
                c_SizedFont t_sizedFont = m_fonts[t_fontId];
                t_sizedFont.p_Setup2(t_faceId, t_sizeId);
                t_sizedFont.m_kerningX = t_kerningX;
                t_sizedFont.m_kerningY = t_kerningY;
                // The max, min and count getters read what CalculateFontMaxSize just computed for
                // this face and size, so they must follow it.
                m_native.CalculateFontMaxSize(t_faceId, t_sizeId);
                t_sizedFont.m_fontMaxWidth = m_native.GetFontMaxW();
                t_sizedFont.m_fontMaxHeight = m_native.GetFontMaxH();
                t_sizedFont.m_fontMinWidth = m_native.GetFontMinW();
                t_sizedFont.m_fontMinHeight = m_native.GetFontMinH();
                t_sizedFont.m_fontTotalChar = m_native.GetFontCharCount();
                bb_fontrenderer.g_FRPrint("Generated font: " + String.valueOf(t_fontId) + " - Face " + String.valueOf(t_faceId) + " Size " + String.valueOf(t_pointSize));
                m_fontsMeta.p_AddSize(t_faceId, t_pointSize);
                m_fontsCount += 1;
            }
        }
        return t_fontId;
    }

//        Initializes slots datatype
    public final void p_GenerateSlots(String t_fontsSlotsSavePath, int t_dummyFontW, int t_dummyFontH) {
        // The slot layout is prepared from the fonts registered so far through m_fontsCount, so
        // sizes added by p_GetSizedFont after this call are not part of it.
        m_slots.p_Prepare(m_fonts, m_fontsCount, m_native, m_imgW, m_imgH, m_fontsMeta, t_fontsSlotsSavePath, t_dummyFontW, t_dummyFontH);
    }

    /**
     * Loads each icon recorded by p_InsertIconData, reserves a slot of the image's size, copies
     * the image into the glyph texture and stores char data under the icon's font and character
     * key. Because that entry then exists, p_GetCharData returns it instead of computing native
     * metrics. While its u is set, no native bitmap is drawn over it. The first image that fails
     * to load or to fit ends the method with 0 and leaves later icons unprocessed, and each call
     * walks the whole list again.
     */
    public final int p_AddIconsAsGlyphs() {
        if (!m_native.IsDummy()) {
            c_IconData t_iData = null;
            c_Enumerator12 t_enumerator = m_iconData.p_ObjectEnumerator();
            while (t_enumerator.p_HasNext()) {
                t_iData = t_enumerator.p_NextObject();
                c_Image t_img = bb_graphics.g_LoadImage(t_iData.m_imgPath, 1, 8, false);
                if (t_img == null) {
                    bb_std_lang.print("ERROR: Could not load [" + t_iData.m_imgPath + "]");
                    return 0;
                } else {
                    ///'' Determine size and location of icon and reserve space.
                    int t_imgW = t_img.m_width;
                    int t_imgH = t_img.m_height;
                    c_SlotInfo t_info = m_slots.p_FindSlot(t_imgW, t_imgH);
                    if (!t_info.p_Valid()) {
                        bb_std_lang.print("ERROR: Not enough space for icon [" + t_iData.m_imgPath + "] in Bitmap (" + String.valueOf(t_imgW) + " x " + String.valueOf(t_imgH) + ")");
                        return 0;
                    } else {
                        int t_key = m_native.MakeKey(t_iData.m_fontId, t_iData.m_charCode);
                        // Reserved with the third argument true, unlike the false used for font
                        // glyphs in p_AddCharacterBitmap.
                        m_slots.p_Reserve(t_info.m_index, t_key, true);
                        ///'' Draw bitmap to the glyph.
                        m_native.DrawBitmapToBitmap(t_img.m_surface, t_info.m_u, t_info.m_v, t_imgW, t_imgH, m_charImage.m_surface);
                        ///'' Set character data for the bitmap.
                        c_CharData t_cData = new c_CharData().m_CharData_new();
                        t_cData.m_u = t_info.m_u;
                        t_cData.m_v = t_info.m_v;
                        t_cData.m_width = t_imgW;
                        t_cData.m_height = t_imgH;
                        t_cData.m_bearingX = t_iData.m_bearingX;
                        t_cData.m_bearingY = t_iData.m_bearingY;
                        t_cData.m_advance = t_iData.m_advance;
                        // The icon's flags are copied so that p_Write and p_Cache apply their
                        // colour and italic rules to it through t_flagmask.
                        t_cData.m_flags = t_iData.m_flags;
                        m_charData.p_Set24(t_key, t_cData);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Hands the path to the native backend and always returns 0; nothing is stored in this class
     * here.
     */
    public final int p_ReadGlyphsDataFromFile(String t_path) {
        m_native.ReadGlyphsDataFromFile(t_path);
        return 0;
    }

    /**
     * Forwards to the slot manager; the null check lets this run before p_Setup2.
     */
    public final void p_Update() {
        if (m_slots != null) {
            m_slots.p_Update();
        }
    }

    //Scales every 8-bit channel of a packed colour by alphamod
    public final int p_ModAlpha(int t_colint, float t_alphamod) {
        // For example, t_alphamod 0.5 gives t_a 128, and a channel of 200 becomes 200 * 128 >> 8 =
        // 100. The first mask keeps the lowest and third-lowest bytes, so both are multiplied in
        // one step without spilling into their neighbours. The other two bytes are shifted down,
        // multiplied and then masked with the high bytes of each 16-bit lane, which both divides
        // by 256 and puts them back in place.
        int t_a = (int) (256.0f * t_alphamod);
        int t_c1 = ((t_colint & 16711935) * t_a >> 8) & 16711935;
        int t_c2 = ((t_colint >> 8 & 16711935) * t_a) & -16711936;
        return t_c1 + t_c2;
    }

    //Builds one quad per visible glyph, fading glyphs cut by the clip edges, and draws them in one batch
    public final int p_Write(int t_fontId, String t_text, int t_x, int t_y, int t_first, int t_last, float t_italicise, float t_leftclip, float t_rightclip, int t_flagmask) {
        // Glyphs are laid out left to right from (t_x, t_y), where t_y is the line each glyph's
        // bearingY is measured up from. Each visible glyph becomes one 16-float quad in m_verts
        // and four corner colours in m_cols, all drawn in a single call at the end.
        if (!m_native.IsDummy()) {
            float t_drX = (float) t_x;
            float t_drY = (float) t_y;
            c_SizedFont t_sizedFont = this.m_fonts[t_fontId];

            int t_fontKernX = (int) t_sizedFont.m_kerningX;

            //Predefine scroll
            if (t_last == 0) {
                t_last = t_text.length();
            }
            //Check index
            if (t_last > t_text.length()) {
                t_last = t_text.length();
            }

            //Scroll through characters
            int t_i = 0;
            int t_vindex = 0;
            int t_cindex = 0;
            // t_colint is the current graphics colour; t_alphaOnlyInt is white carrying only the
            // context alpha, used for glyphs with flag value 1.
            int t_colint = bb_graphics.g_EncodeColourAsInt();
            int t_alphaOnlyInt = bb_graphics.g_EncodeColourAsInt2(255.0f, 255.0f, 255.0f, bb_graphics.g_GetGraphicsContext().m_alpha);
            for (t_i = t_first; t_i < t_last; t_i++) {
                c_CharData t_cData = p_GetCharData(t_fontId, t_text.charAt(t_i));
                //Check if available
                if (t_cData.m_u != 65535 && t_cData.m_state == 0) {
                    float t_w = (float) (t_cData.m_width + 2);//Gives 1 pixel each side to prevent clip-artefact
                    float t_h = (float) (t_cData.m_height + 2);//Gives 1 pixel each side to prevent clip-artefact
                    // Starting one pixel to the left, and one pixel higher at the y below, keeps
                    // the glyph inside the 1-pixel margin added to t_w and t_h; u and v are moved
                    // back by the same pixel.
                    float t_x2 = t_cData.m_bearingX + t_drX - 1.0f;

                    int t_charcolint;
                    float t_itoffset;
                    float t_amountclipped;
                    float t_clippedalpha;
                    t_charcolint = t_colint;
                    // A flag counts only when it is set both in the glyph and in t_flagmask; value
                    // 1 replaces the colour with white at the context alpha, and value 4 together
                    // with value 1 gives colour 0.
                    if (((t_cData.m_flags & t_flagmask) & 1) != 0) {
                        t_charcolint = t_alphaOnlyInt;
                        if (((t_cData.m_flags & t_flagmask) & 4) != 0) {
                            t_charcolint = 0;
                        }

                    }
                    //4 vertices to draw the character region
                    if (t_x2 > t_rightclip) {
                        break;
                    }
                    // Glyphs ending at or left of t_leftclip are skipped without using a quad.
                    if (t_x2 + t_w > t_leftclip) {
                        // m_verts holds 2000 quads (32000 / 16); text that needs more is cut off
                        // here with a printed error.
                        if (t_vindex >= bb_std_lang.length(this.m_verts)) {
                            bb_std_lang.print("ERROR: TEXT TOO LONG! " + t_text);
                            break;
                        }
                        // Quad layout: four corners as x, y, u, v in the order top-left,
                        // top-right, bottom-right, bottom-left, with u and v in pixels of
                        // m_charImage.
                        this.m_verts[t_vindex] = t_x2;
                        this.m_verts[t_vindex + 1] = t_drY - t_cData.m_bearingY - 1.0f;
                        this.m_verts[t_vindex + 2] = (float) (t_cData.m_u - 1);
                        this.m_verts[t_vindex + 3] = (float) (t_cData.m_v - 1);
                        this.m_verts[t_vindex + 4] = this.m_verts[t_vindex] + t_w;
                        this.m_verts[t_vindex + 5] = this.m_verts[t_vindex + 1];
                        this.m_verts[t_vindex + 6] = this.m_verts[t_vindex + 2] + t_w;
                        this.m_verts[t_vindex + 7] = this.m_verts[t_vindex + 3];
                        this.m_verts[t_vindex + 8] = this.m_verts[t_vindex + 4];
                        this.m_verts[t_vindex + 9] = this.m_verts[t_vindex + 1] + t_h;
                        this.m_verts[t_vindex + 10] = this.m_verts[t_vindex + 6];
                        this.m_verts[t_vindex + 11] = this.m_verts[t_vindex + 3] + t_h;
                        this.m_verts[t_vindex + 12] = this.m_verts[t_vindex];
                        this.m_verts[t_vindex + 13] = this.m_verts[t_vindex + 9];
                        this.m_verts[t_vindex + 14] = this.m_verts[t_vindex + 2];
                        this.m_verts[t_vindex + 15] = this.m_verts[t_vindex + 11];
                        // Bit 2 shifts all four corners by half the offset, which moves the glyph
                        // without shearing it. Otherwise only the top corners move, which shears
                        // the glyph. Both offsets scale with the y of the quad's top edge less
                        // t_y, so a line written lower, such as a shadow, slants the same.
                        if (((t_cData.m_flags & t_flagmask) & 2) != 0) {
                            t_itoffset = (this.m_verts[t_vindex + 1] - t_y) * t_italicise * 0.5f;
                            this.m_verts[t_vindex] += t_itoffset;
                            this.m_verts[t_vindex + 4] += t_itoffset;
                            this.m_verts[t_vindex + 8] += t_itoffset;
                            this.m_verts[t_vindex + 12] += t_itoffset;
                        } else {
                            // Example: bearingY 9 puts the top at t_y - 10, so t_italicise 0.2
                            // moves both top corners by -2 while the bottom corners stay in place.
                            this.m_verts[t_vindex] += (this.m_verts[t_vindex + 1] - t_y) * t_italicise;//top part
                            this.m_verts[t_vindex + 4] += (this.m_verts[t_vindex + 1] - t_y) * t_italicise;
                        }

                        //Control char colors so we do apply transparency modifier so to smooth clips edges
                        if (t_x2 < t_leftclip) {
                            //Unclipped right side
                            this.m_cols[t_cindex + 1] = t_charcolint;//top right
                            this.m_cols[t_cindex + 2] = t_charcolint;//bottom right

                            //Apply offset to vertices
                            t_amountclipped = t_leftclip - t_x2;//How much clipped
                            this.m_verts[t_vindex] += t_amountclipped;//Top-left x
                            this.m_verts[t_vindex + 12] += t_amountclipped;//Bottom-left x
                            this.m_verts[t_vindex + 2] += t_amountclipped;//Top-left u
                            this.m_verts[t_vindex + 14] += t_amountclipped;//Bottom-left u

                            //Calculate alpha size
                            t_clippedalpha = bb_math2.g_Max2(0.0f, 1.0f - 2.0f * t_amountclipped / t_w);

                            //Proceed to apply color with transparency mod, top-left is 0
                            this.m_cols[t_cindex] = p_ModAlpha(t_charcolint, t_clippedalpha);//Top left
                            this.m_cols[t_cindex + 3] = this.m_cols[t_cindex];//Bottom left
                        } else if (t_x2 + t_w > t_rightclip) {
                            //Unclipped left side
                            this.m_cols[t_cindex] = t_charcolint;//top left
                            this.m_cols[t_cindex + 3] = t_charcolint;//bottom left

                            //Apply offset to vertices
                            t_amountclipped = t_x2 + t_w - t_rightclip;//How much clipped
                            this.m_verts[t_vindex + 4] -= t_amountclipped;//Top-right x
                            this.m_verts[t_vindex + 8] -= t_amountclipped;//Bottom-right x
                            this.m_verts[t_vindex + 6] -= t_amountclipped;//Top-right u
                            this.m_verts[t_vindex + 10] -= t_amountclipped;//bottom-right u

                            //Calculate alpha size
                            t_clippedalpha = bb_math2.g_Max2(0.0f, 1.0f - 2.0f * t_amountclipped / t_w);
                            //Proceed to apply color with transparency mod
                            this.m_cols[t_cindex + 1] = p_ModAlpha(t_charcolint, t_clippedalpha);//Top right
                            this.m_cols[t_cindex + 2] = this.m_cols[t_cindex + 1];//Bottom right
                        } else {
                            this.m_cols[t_cindex] = t_charcolint;
                            this.m_cols[t_cindex + 1] = t_charcolint;
                            this.m_cols[t_cindex + 2] = t_charcolint;
                            this.m_cols[t_cindex + 3] = t_charcolint;
                        }
                        // Sixteen floats and four colours per quad, matching the count given to
                        // g_DrawSurfaceQuadsTransformed below.
                        t_vindex += 16;
                        t_cindex += 4;
                    }
                }

                // Kerning pairs the current character with the next one in the whole text, whether
                // or not that one is drawn.
                float t_kerning = 0.0f;
                int t_nextI = t_i + 1;
                if (t_nextI < t_text.length()) {
                    t_kerning = m_native.GetKerning(t_sizedFont.m_faceId, t_sizedFont.m_sizeId, t_text.charAt(t_i), t_text.charAt(t_i + 1));
                }
                t_drX += t_cData.m_advance + t_kerning + t_fontKernX;
            }
            // The count passed is the number of corner colours, four per quad; nothing is drawn
            // when every glyph was skipped.
            if (t_cindex > 0) {
                bb_graphics.g_DrawSurfaceQuadsTransformed(this.m_charImage, this.m_verts, this.m_cols, t_cindex);
            }
            m_vertCount = t_vindex;
            m_colCount = t_cindex;
        }
        return 0;
    }

    //Starts an incremental measurement; call p_MeasureOneMoreChar repeatedly until it returns -1
    public final int p_StartTextMeasurement(int t_fontId, String t_text, int t_fromChar, int t_toChar) {
        // Only records the range and resets the pen; no glyph is looked up until
        // p_MeasureOneMoreChar runs.
        m_countMaxWidth = 0.0f;
        m_countIndex = t_fromChar - 1;
        m_countToChar = t_toChar;
        m_countText = t_text;
        m_countFontId = t_fontId;
        return 0;
    }

    /**
     * Measures the whole text; t_toChar equal to the length is never reached, because
     * p_MeasureOneMoreChar also stops at the last index.
     */
    public final int p_StartTextMeasurement2(int t_fontId, String t_text) {
        p_StartTextMeasurement(t_fontId, t_text, 0, t_text.length());
        return 0;
    }

    /**
     * Moves to the next character and returns, as an int, the pen position plus that glyph's
     * bearingX and width, which is where its pixels end; the pen then moves on by the advance,
     * kerning and the font's truncated extra spacing. For example, pen 20, width 8 and bearingX 1
     * return 29. Returns -1 once the index passes t_toChar or the end of the text, and 0 on a
     * dummy backend without moving the index.
     */
    public final int p_MeasureOneMoreChar() {
        int t_result = -1;
        if (m_native.IsDummy()) {
            t_result = 0;
        } else {
            m_countIndex += 1;
            if (m_countIndex <= this.m_countToChar && m_countIndex < this.m_countText.length()) {
                c_SizedFont t_sizedFont = this.m_fonts[m_countFontId];
                int t_fontKernX = (int) t_sizedFont.m_kerningX;
                c_CharData t_cData = p_GetCharData(m_countFontId, m_countText.charAt(m_countIndex));
                float t_kerning = 0.0f;
                if (m_countIndex + 1 < m_countText.length()) {
                    t_kerning = m_native.GetKerning(t_sizedFont.m_faceId, t_sizedFont.m_sizeId, m_countText.charAt(m_countIndex), m_countText.charAt(m_countIndex + 1));
                }
                // The pen value used is the one from before this glyph's advance is added, so the
                // result covers the glyph but not the spacing after it.
                t_result = (int) (m_countMaxWidth + (t_cData.m_width + t_cData.m_bearingX));
                m_countMaxWidth += t_cData.m_advance + t_kerning + t_fontKernX;
            }
        }
        return t_result;
    }

    /**
     * Returns the largest glyph height recorded for the sized font by p_GetSizedFont, or 0 for a
     * dummy backend.
     */
    public final int p_GetFontHeight(int t_fontId) {
        int t_result = 0;
        if (m_native.IsDummy()) {
            t_result = 0;
        } else {
            c_SizedFont t_sizedFont = this.m_fonts[t_fontId];
            t_result = t_sizedFont.m_fontMaxHeight;
        }
        return t_result;
    }

    /**
     * Tells whether quads cached by p_Cache can still be drawn. The key must match the current
     * m_ValidKey, and every character from t_first up to t_last (-1 means the end) that needs a
     * bitmap must still have a slot. Looking each one up through p_GetCharData may give a glyph a
     * slot during the check itself.
     */
    public final boolean p_AllValid(int t_key, int t_fontId, String t_text, int t_first, int t_last) {
        boolean t_valid = false;
        if (t_key != m_ValidKey) {
            t_valid = false;
        } else {
            if (t_last == -1) {
                t_last = t_text.length();
            }
            c_SizedFont font = m_fonts[t_fontId];
            t_text.length();
            t_valid = true;
            //Scroll through characters
            for (int t_i = t_first; t_i < t_last; t_i++) {
                int t_c = t_text.charAt(t_i);
                if (p_NeedsBitmap(t_c)) {
                    c_CharData t_cData = p_GetCharData(t_fontId, t_c);
                    // The loop goes on after a miss, so the remaining glyphs still get their slots
                    // refreshed.
                    if (t_cData.m_u == 65535) {
                        t_valid = false;
                    } else {
                        //Keeps the slot marked as recently used
                        m_slots.p_Freshen(t_cData.m_index);
                    }
                }
            }
        }
        return t_valid;
    }

    /**
     * Starts a new cache run; the next p_Cache calls append from the start of m_verts and m_cols.
     */
    public final int p_StartCaching() {
        m_cachevindex = 0;
        m_cachecindex = 0;
        return 0;
    }

    /**
     * Lays out text as p_Write does, appending to m_verts and m_cols, but without clipping and
     * with one m_cols entry per quad: t_colindex, its negation for flag value 1, or 0 for values 1
     * and 4. Positions include t_x and t_y, and p_WriteFromCache adds its own offset on top.
     * p_Write and the p_WriteFromCache methods overwrite these shared arrays from index 0, so the
     * cached data must be copied out before any drawing. Returns the current m_ValidKey for later
     * p_AllValid checks, even from a dummy backend that caches nothing.
     */
    public final int p_Cache(int t_fontId, String t_text, float t_x, float t_y, int t_first, int t_last, float t_italicise, int t_flagmask, int t_colindex) {
        int m_ValidKey;
        if (m_native.IsDummy()) {
            m_ValidKey = c_FontRenderer.m_ValidKey;
        } else {
            float t_drX = t_x;
            float t_drY = t_y;
            c_SizedFont t_sizedFont = this.m_fonts[t_fontId];
            int t_fontKernX = (int) t_sizedFont.m_kerningX;


            //Predefine scroll
            if (t_last == 0) {
                t_last = t_text.length();
            }
            //Check index
            if (t_last > t_text.length()) {
                t_last = t_text.length();
            }

            //Scroll through characters
            int t_vindex = this.m_cachevindex;
            int t_cindex = this.m_cachecindex;
            bb_graphics.g_GetGraphicsContext();

            for (int t_i = t_first; t_i < t_last; t_i++) {
                c_CharData t_cData = p_GetCharData(t_fontId, t_text.charAt(t_i));
                //Check if available
                if (t_cData.m_u != 65535 && t_cData.m_state == 0) {
                    float t_w = (float) (t_cData.m_width + 2);//Gives 1 pixel each side to prevent clip-artefact
                    float t_h = (float) (t_cData.m_height + 2);//Gives 1 pixel each side to prevent clip-artefact
                    float t_x2 = t_cData.m_bearingX + t_drX - 1.0f;

                    int t_charcolint;
                    float t_itoffset;
                    t_charcolint = t_colindex;
                    if (((t_cData.m_flags & t_flagmask) & 1) != 0) {
                        //Negative index marks an alpha-only colour
                        t_charcolint = -t_colindex;
                        if (((t_cData.m_flags & t_flagmask) & 4) != 0) {
                            t_charcolint = 0;
                        }

                    }
                    //4 vertices to draw the character region
                    if (t_vindex >= bb_std_lang.length(m_verts)) {
                        bb_std_lang.print("ERROR: TEXT TOO LONG! " + t_text);
                        break;
                    }
                    this.m_verts[t_vindex] = t_x2;
                    this.m_verts[t_vindex + 1] = t_drY - t_cData.m_bearingY - 1.0f;
                    this.m_verts[t_vindex + 2] = (float) (t_cData.m_u - 1);
                    this.m_verts[t_vindex + 3] = (float) (t_cData.m_v - 1);
                    this.m_verts[t_vindex + 4] = this.m_verts[t_vindex] + t_w;
                    this.m_verts[t_vindex + 5] = this.m_verts[t_vindex + 1];
                    this.m_verts[t_vindex + 6] = this.m_verts[t_vindex + 2] + t_w;
                    this.m_verts[t_vindex + 7] = this.m_verts[t_vindex + 3];
                    this.m_verts[t_vindex + 8] = this.m_verts[t_vindex + 4];
                    this.m_verts[t_vindex + 9] = this.m_verts[t_vindex + 1] + t_h;
                    this.m_verts[t_vindex + 10] = this.m_verts[t_vindex + 6];
                    this.m_verts[t_vindex + 11] = this.m_verts[t_vindex + 3] + t_h;
                    this.m_verts[t_vindex + 12] = this.m_verts[t_vindex];
                    this.m_verts[t_vindex + 13] = this.m_verts[t_vindex + 9];
                    this.m_verts[t_vindex + 14] = this.m_verts[t_vindex + 2];
                    this.m_verts[t_vindex + 15] = this.m_verts[t_vindex + 11];
                    if (((t_cData.m_flags & t_flagmask) & 2) != 0) {
                        // As in p_Write, the offsets here are measured from t_y. Unlike p_Write,
                        // in the shear case the top and bottom corners each get their own offset.
                        t_itoffset = (this.m_verts[t_vindex + 1] - t_y) * t_italicise * 0.5f;
                        this.m_verts[t_vindex] += t_itoffset;
                        this.m_verts[t_vindex + 4] += t_itoffset;
                        this.m_verts[t_vindex + 8] += t_itoffset;
                        this.m_verts[t_vindex + 12] += t_itoffset;
                    } else {
                        t_itoffset = (this.m_verts[t_vindex + 1] - t_y) * t_italicise;//top part
                        this.m_verts[t_vindex] += t_itoffset;
                        this.m_verts[t_vindex + 4] += t_itoffset;
                        t_itoffset = (this.m_verts[t_vindex + 9] - t_y) * t_italicise;//bottom part
                        this.m_verts[t_vindex + 8] += t_itoffset;
                        this.m_verts[t_vindex + 12] += t_itoffset;
                    }

                    // One colour index per quad here, against four corner colours in p_Write;
                    // p_WriteFromCache expands it to four.
                    this.m_cols[t_cindex] = t_charcolint;
                    t_vindex += 16;
                    t_cindex += 1;
                }

                float t_kerning = 0.0f;
                int t_nextI = t_i + 1;
                if (t_nextI < t_text.length()) {
                    t_kerning = m_native.GetKerning(t_sizedFont.m_faceId, t_sizedFont.m_sizeId, t_text.charAt(t_i), t_text.charAt(t_i + 1));
                }

                t_drX += t_cData.m_advance + t_kerning + t_fontKernX;
            }
            // Saved so the next p_Cache call continues after these quads.
            this.m_cachevindex = t_vindex;
            this.m_cachecindex = t_cindex;
            m_ValidKey = c_FontRenderer.m_ValidKey;
        }
        return m_ValidKey;
    }

    /**
     * Redraws cached quads shifted by (t_x, t_y), resolving each quad's colour index through
     * t_ctable and skipping quads wholly left of t_leftclip. Edges across the clip lines are
     * clipped and faded as in p_Write. t_cs has one entry per quad, so its length is the quad
     * count, and t_vs must hold sixteen floats for each. Output goes into m_verts and m_cols from
     * index 0 in batches of at most 500 quads (8000 floats and 2000 colours), each drawn with its
     * own call.
     */
    public final int p_WriteFromCache(float[] t_vs, int[] t_cs, int[] t_ctable, int t_x, int t_y, float t_leftclip, float t_rightclip) {
        int t_count = bb_std_lang.length(t_cs);
        int t_cin = 0;
        int t_vin = 0;
        bb_graphics.g_GetGraphicsContext();
        //Draw in batches of at most 500 quads
        while (t_count > 0) {
            int t_subcount = bb_math2.g_Min(t_count, 500);
            t_count -= t_subcount;
            int t_cout = 0;
            int t_vout = 0;
            while (t_subcount > 0) {
                t_subcount -= 1;
                // Only the top corners' x values are tested: the top-right x for the left skip and
                // the top-left x for the right stop.
                if (t_vs[t_vin + 4] + t_x < t_leftclip) {
                    t_cin += 1;
                    t_vin += 16;
                    continue;
                }
                // A quad starting right of the clip ends the current batch.
                if (t_vs[t_vin] + t_x > t_rightclip) {
                    break;
                }
                float t_clx = t_vs[t_vin] + t_x;
                this.m_verts[t_vout] = t_clx;
                this.m_verts[t_vout + 1] = t_vs[t_vin + 1] + t_y;
                this.m_verts[t_vout + 2] = t_vs[t_vin + 2];
                this.m_verts[t_vout + 3] = t_vs[t_vin + 3];
                float t_crx = t_vs[t_vin + 4] + t_x;
                this.m_verts[t_vout + 4] = t_crx;
                this.m_verts[t_vout + 5] = t_vs[t_vin + 5] + t_y;
                this.m_verts[t_vout + 6] = t_vs[t_vin + 6];
                this.m_verts[t_vout + 7] = t_vs[t_vin + 7];
                this.m_verts[t_vout + 8] = t_vs[t_vin + 8] + t_x;
                this.m_verts[t_vout + 9] = t_vs[t_vin + 9] + t_y;
                this.m_verts[t_vout + 10] = t_vs[t_vin + 10];
                this.m_verts[t_vout + 11] = t_vs[t_vin + 11];
                this.m_verts[t_vout + 12] = t_vs[t_vin + 12] + t_x;
                this.m_verts[t_vout + 13] = t_vs[t_vin + 13] + t_y;
                this.m_verts[t_vout + 14] = t_vs[t_vin + 14];
                this.m_verts[t_vout + 15] = t_vs[t_vin + 15];

                // Index 0 is never negative, so the 0 that p_Cache stores for flag values 1 and 4
                // reads t_ctable[0] like any other index 0.
                int t_c = t_cs[t_cin];
                int t_charcolint;
                if (t_c < 0) {
                    //Alpha-only colour: keep the table alpha, force white
                    t_charcolint = t_ctable[0 - t_c] | 16777215;
                } else {
                    t_charcolint = t_ctable[t_c];
                }

                //Control char colors so we do apply transparency modifier so to smooth clips edges
                float t_amountclipped;
                float t_clippedalpha;
                if (t_clx < t_leftclip) {
                    // The width comes from the top edge of the cached quad, after any italic
                    // offset, because no glyph data is available here.
                    float t_w = t_crx - t_clx;
                    this.m_cols[t_cout + 1] = t_charcolint;//top right
                    this.m_cols[t_cout + 2] = t_charcolint;//bottom right

                    //Apply offset to vertices
                    t_amountclipped = t_leftclip - t_clx;
                    this.m_verts[t_vout] += t_amountclipped;//Top-left x
                    this.m_verts[t_vout + 12] += t_amountclipped;//Bottom-left x
                    this.m_verts[t_vout + 2] += t_amountclipped;//Top-left u
                    this.m_verts[t_vout + 14] += t_amountclipped;//Bottom-left u

                    //Calculate alpha size
                    t_clippedalpha = bb_math2.g_Max2(0.0f, 1.0f - 2.0f * t_amountclipped / t_w);

                    //Proceed to apply color with transparency mod, top-left is 0
                    this.m_cols[t_cout] = p_ModAlpha(t_charcolint, t_clippedalpha);//Top left
                    this.m_cols[t_cout + 3] = this.m_cols[t_cout];//Bottom left
                } else if (t_crx > t_rightclip) {
                    float t_w = t_crx - t_clx;
                    this.m_cols[t_cout] = t_charcolint;//top left
                    this.m_cols[t_cout + 3] = t_charcolint;//bottom left

                    //Apply offset to vertices
                    t_amountclipped = t_crx - t_rightclip;
                    this.m_verts[t_vout + 4] -= t_amountclipped;//Top-right x
                    this.m_verts[t_vout + 8] -= t_amountclipped;//Bottom-right x
                    this.m_verts[t_vout + 6] -= t_amountclipped;//Top-right u
                    this.m_verts[t_vout + 10] -= t_amountclipped;//bottom-right u

                    //Calculate alpha size
                    t_clippedalpha = bb_math2.g_Max2(0.0f, 1.0f - 2.0f * t_amountclipped / t_w);
                    //Proceed to apply color with transparency mod
                    this.m_cols[t_cout + 1] = p_ModAlpha(t_charcolint, t_clippedalpha);//Top right
                    this.m_cols[t_cout + 2] = this.m_cols[t_cout + 1];//Bottom right
                } else {
                    this.m_cols[t_cout] = t_charcolint;
                    this.m_cols[t_cout + 1] = t_charcolint;
                    this.m_cols[t_cout + 2] = t_charcolint;
                    this.m_cols[t_cout + 3] = t_charcolint;
                }
                t_cin += 1;
                t_vin += 16;
                t_cout += 4;
                t_vout += 16;
            }
            // A batch in which every quad was skipped still makes the draw call, with a count of
            // 0.
            bb_graphics.g_DrawSurfaceQuadsTransformed(this.m_charImage, this.m_verts, this.m_cols, t_cout);
        }
        return 0;
    }

    /**
     * Works like p_WriteFromCache, except that every quad gets the current graphics colour, so no
     * colour indices are needed. The quad count is the float count divided by sixteen; for
     * example, 48 floats give 3 quads.
     */
    public final int p_WriteFromCache2(float[] t_vs, int t_x, int t_y, float t_leftclip, float t_rightclip) {
        int t_count = bb_std_lang.length(t_vs);
        t_count = t_count >> 4;
        int t_colint = bb_graphics.g_EncodeColourAsInt();
        int t_vin = 0;
        //Draw in batches of at most 500 quads
        while (t_count > 0) {
            int t_subcount = bb_math2.g_Min(t_count, 500);
            t_count -= t_subcount;
            int t_cout = 0;
            int t_vout = 0;
            while (t_subcount > 0) {
                t_subcount -= 1;
                if (t_vs[t_vin + 4] + t_x < t_leftclip) {
                    t_vin += 16;
                    continue;
                }
                if (t_vs[t_vin] + t_x > t_rightclip) {
                    break;
                }
                float t_clx = t_vs[t_vin] + t_x;
                this.m_verts[t_vout] = t_clx;
                this.m_verts[t_vout + 1] = t_vs[t_vin + 1] + t_y;
                this.m_verts[t_vout + 2] = t_vs[t_vin + 2];
                this.m_verts[t_vout + 3] = t_vs[t_vin + 3];
                float t_crx = t_vs[t_vin + 4] + t_x;
                this.m_verts[t_vout + 4] = t_crx;
                this.m_verts[t_vout + 5] = t_vs[t_vin + 5] + t_y;
                this.m_verts[t_vout + 6] = t_vs[t_vin + 6];
                this.m_verts[t_vout + 7] = t_vs[t_vin + 7];
                this.m_verts[t_vout + 8] = t_vs[t_vin + 8] + t_x;
                this.m_verts[t_vout + 9] = t_vs[t_vin + 9] + t_y;
                this.m_verts[t_vout + 10] = t_vs[t_vin + 10];
                this.m_verts[t_vout + 11] = t_vs[t_vin + 11];
                this.m_verts[t_vout + 12] = t_vs[t_vin + 12] + t_x;
                this.m_verts[t_vout + 13] = t_vs[t_vin + 13] + t_y;
                this.m_verts[t_vout + 14] = t_vs[t_vin + 14];
                this.m_verts[t_vout + 15] = t_vs[t_vin + 15];

                int t_charcolint = t_colint;

                //Control char colors so we do apply transparency modifier so to smooth clips edges
                float t_amountclipped;
                float t_clippedalpha;
                if (t_clx < t_leftclip) {
                    float t_w = t_crx - t_clx;
                    this.m_cols[t_cout + 1] = t_charcolint;//top right
                    this.m_cols[t_cout + 2] = t_charcolint;//bottom right

                    //Apply offset to vertices
                    t_amountclipped = t_leftclip - t_clx;
                    this.m_verts[t_vout] += t_amountclipped;//Top-left x
                    this.m_verts[t_vout + 12] += t_amountclipped;//Bottom-left x
                    this.m_verts[t_vout + 2] += t_amountclipped;//Top-left u
                    this.m_verts[t_vout + 14] += t_amountclipped;//Bottom-left u

                    //Calculate alpha size
                    t_clippedalpha = bb_math2.g_Max2(0.0f, 1.0f - 2.0f * t_amountclipped / t_w);

                    //Proceed to apply color with transparency mod, top-left is 0
                    this.m_cols[t_cout] = p_ModAlpha(t_charcolint, t_clippedalpha);//Top left
                    this.m_cols[t_cout + 3] = this.m_cols[t_cout];//Bottom left
                } else if (t_crx > t_rightclip) {
                    float t_w = t_crx - t_clx;
                    this.m_cols[t_cout] = t_charcolint;//top left
                    this.m_cols[t_cout + 3] = t_charcolint;//bottom left

                    //Apply offset to vertices
                    t_amountclipped = t_crx - t_rightclip;
                    this.m_verts[t_vout + 4] -= t_amountclipped;//Top-right x
                    this.m_verts[t_vout + 8] -= t_amountclipped;//Bottom-right x
                    this.m_verts[t_vout + 6] -= t_amountclipped;//Top-right u
                    this.m_verts[t_vout + 10] -= t_amountclipped;//bottom-right u

                    //Calculate alpha size
                    t_clippedalpha = bb_math2.g_Max2(0.0f, 1.0f - 2.0f * t_amountclipped / t_w);
                    //Proceed to apply color with transparency mod
                    this.m_cols[t_cout + 1] = p_ModAlpha(t_charcolint, t_clippedalpha);//Top right
                    this.m_cols[t_cout + 2] = this.m_cols[t_cout + 1];//Bottom right
                } else {
                    this.m_cols[t_cout] = t_charcolint;
                    this.m_cols[t_cout + 1] = t_charcolint;
                    this.m_cols[t_cout + 2] = t_charcolint;
                    this.m_cols[t_cout + 3] = t_charcolint;
                }
                t_vin += 16;
                t_cout += 4;
                t_vout += 16;
            }
            bb_graphics.g_DrawSurfaceQuadsTransformed(this.m_charImage, this.m_verts, this.m_cols, t_cout);
        }
        return 0;
    }
}
