/*
 * Static front end to the graphics device: it holds the loaded device, the device in use during a
 * render pass, and one shared context with the current matrix, colour, alpha, blend, scissor and
 * font. g_BeginRender copies g_device into g_renderDevice and resets that context, and g_EndRender
 * clears it; calls that use g_renderDevice without a null check belong between the two. Matrix
 * calls edit the context's six affine values and set matDirty, and draw calls run p_Validate on
 * the context before passing surfaces and coordinates to the device. Loading, image creation, RLE
 * registration and colour encoding go through g_device, so they need only g_SetGraphicsDevice.
 */
package uk.seltedor.freestory;

class bb_graphics {
    static gxtkGraphics g_device;
    /**
     * Equals g_device only between g_BeginRender and g_EndRender, and is null otherwise, so
     * g_GetGraphicsDevice returns null outside a render pass.
     */
    static gxtkGraphics g_renderDevice;
    static c_GraphicsContext g_context;
    /**
     * Horizontal clip bounds read by g_DrawImageRectClipped; as static floats they start at 0
     * until assigned.
     */
    static float g_mojo_XClipMin;
    static float g_mojo_XClipMax;

    public static gxtkGraphics g_GetDevice() {
        return g_device;
    }

    public static int g_SetGraphicsDevice(gxtkGraphics t_dev) {
        g_device = t_dev;
        return 0;
    }

    public static gxtkGraphics g_GetGraphicsDevice() {
        return g_renderDevice;
    }

    public static c_GraphicsContext g_GetGraphicsContext() {
        return g_context;
    }

    public static String g_GetLanguageCode() {
        return g_device.GetLanguageCode();
    }

    public static int g_GraphicsDeviceWidth() {
        return g_device == null ? 0 : g_device.Width();
    }

    public static int g_GraphicsDeviceHeight() {
        return g_device == null ? 0 : g_device.Height();
    }

    /**
     * Order matters: g_renderDevice is set first because g_SetColor, g_SetAlpha and g_SetBlend2
     * call it directly, and g_SetScissor does nothing while it is null. Resetting matrixSp to 0
     * discards any pushes left over from the previous frame. The scissor starts as the full device
     * area.
     */
    public static int g_BeginRender() {
        g_renderDevice = g_device;
        g_context.m_matrixSp = 0;
        g_SetMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
        g_SetColor(255.0f, 255.0f, 255.0f, 0);
        g_SetAlpha(1.0f, 0);
        g_SetBlend(0);
        g_SetScissor(0.0f, 0.0f, (float) bb_app.g_DeviceWidth(), (float) bb_app.g_DeviceHeight());
        return 0;
    }

    public static int g_EndRender() {
        g_renderDevice = null;
        return 0;
    }

    /**
     * A null font selects the default font, loaded once on first use with 96 frames and cached in
     * the context; in that case t_firstChar is forced to 32, whatever the caller passed.
     */
    public static int g_SetFont(c_Image t_font, int t_firstChar) {
        if (t_font == null) {
            if (g_context.m_defaultFont == null) {
                g_context.m_defaultFont = g_LoadImage("mojo_font.png", 96, 2, false);
            }
            t_font = g_context.m_defaultFont;
            t_firstChar = 32;
        }
        g_context.m_font = t_font;
        g_context.m_firstChar = t_firstChar;
        return 0;
    }

    /**
     * Every glyph takes one fixed cell the width of the font's frames. Alignment shifts the start
     * left by floor(length × width × xalign) and up by floor(height × yalign); for example, "AB"
     * with 8-pixel cells and xalign 0.5 starts at x − 8. A character maps to frame (code −
     * firstChar), so with firstChar 32 'A' (65) uses frame 33. Characters outside the frame range
     * are skipped but still take up their cell.
     */
    public static int g_DrawText(String t_text, float t_x, float t_y, float t_xalign,
                                 float t_yalign) {
        if (g_context.m_font == null) {
            return 0;
        }
        int t_w = g_context.m_font.p_Width();
        int t_h = g_context.m_font.p_Height();
        float drawX = t_x - (float) Math.floor(t_text.length() * t_w * t_xalign);
        float drawY = t_y - (float) Math.floor(t_h * t_yalign);
        for (int t_i = 0; t_i < t_text.length(); t_i++) {
            int t_ch = t_text.charAt(t_i) - g_context.m_firstChar;
            if (t_ch >= 0 && t_ch < g_context.m_font.p_Frames()) {
                g_DrawImage(g_context.m_font, t_i * t_w + drawX, drawY, t_ch);
            }
        }
        return 0;
    }

    /**
     * The matrix is stored as two column vectors (ix, iy) and (jx, jy) plus translation (tx, ty).
     * This replaces it outright; use g_Transform to combine with the current one.
     */
    public static int g_SetMatrix(float t_ix, float t_iy, float t_jx, float t_jy, float t_tx,
                                  float t_ty) {
        g_context.m_ix = t_ix;
        g_context.m_iy = t_iy;
        g_context.m_jx = t_jx;
        g_context.m_jy = t_jy;
        g_context.m_tx = t_tx;
        g_context.m_ty = t_ty;
        g_context.m_matDirty = 1;
        return 0;
    }

    /**
     * t_m needs at least six elements, in the same order as g_SetMatrix's parameters.
     */
    public static int g_SetMatrix2(float[] t_m) {
        g_SetMatrix(t_m[0], t_m[1], t_m[2], t_m[3], t_m[4], t_m[5]);
        return 0;
    }

    /**
     * The colour is kept in the context as well as sent to the device, because
     * g_DrawImageRectClipped and g_EncodeColourAsInt read it back later.
     */
    public static int g_SetColor(float t_r, float t_g, float t_b, int t_vertex) {
        g_context.m_color_r = t_r;
        g_context.m_color_g = t_g;
        g_context.m_color_b = t_b;
        g_renderDevice.SetColor(t_r, t_g, t_b, t_vertex);
        return 0;
    }

    public static int g_SetAlpha(float t_alpha, int t_vertex) {
        g_context.m_alpha = t_alpha;
        g_renderDevice.SetAlpha(t_alpha, t_vertex);
        return 0;
    }

    /**
     * Any mode other than 0 or 1 leaves both factors at 0 before they are passed to g_SetBlend2.
     */
    public static int g_SetBlend(int t_blend) {
        int t_srcblend = 0;
        int t_destblend = 0;
        int blendMode = t_blend;
        if (blendMode == 0) {
            // alpha blending: ONE, ONE_MINUS_SRC_ALPHA
            t_srcblend = 1;
            t_destblend = 771;
        } else {
            if (blendMode == 1) {
                // additive blending: ONE, ONE
                t_srcblend = 1;
                t_destblend = 1;
            }
        }
        g_SetBlend2(t_srcblend, t_destblend);
        return 0;
    }

    /**
     * The device is called only when the pair differs from the cached context values, so repeating
     * the same blend costs nothing.
     */
    public static int g_SetBlend2(int t_srcblend, int t_destblend) {
        if (g_context.m_srcblend != t_srcblend || g_context.m_destblend != t_destblend) {
            g_renderDevice.SetBlend(t_srcblend, t_destblend);
            g_context.m_srcblend = t_srcblend;
            g_context.m_destblend = t_destblend;
        }
        return 0;
    }

    /**
     * Each value is rounded to the nearest integer by adding 0.5 and truncating, which holds for
     * non-negative input: 10.4 becomes 10 and 10.6 becomes 11. Outside a render pass nothing is
     * stored, not even in the context.
     */
    public static int g_SetScissor(float t_x, float t_y, float t_width, float t_height) {
        if (g_renderDevice != null) {
            g_context.m_scissor_x = t_x;
            g_context.m_scissor_y = t_y;
            g_context.m_scissor_width = t_width;
            g_context.m_scissor_height = t_height;
            g_renderDevice.SetScissor((int) (0.5f + t_x), (int) (0.5f + t_y),
                                      (int) (0.5f + t_width),
                                      (int) (0.5f + t_height));
        }
        return 0;
    }

    public static int g_SetColorAndPerVertexAlpha(float t_r, float t_g, float t_b, float t_a1, float t_a2, float t_a3, float t_a4) {
        g_renderDevice.SetColorAndPerVertexAlpha(t_r, t_g, t_b, t_a1, t_a2, t_a3, t_a4);
        return 0;
    }

    public static int g_SetPerVertexColor(boolean t_b) {
        g_renderDevice.SetPerVertexColor(t_b);
        return 0;
    }

    public static int g_SetModelView(float[] t_camera) {
        g_renderDevice.SetModelView(t_camera);
        return 0;
    }

    public static int g_SetOrigin(float[] t_camera, float[] t_projection) {
        g_renderDevice.SetOrigin(t_camera, t_projection);
        return 0;
    }

    public static int g_SetProjection(float[] t_projection) {
        g_renderDevice.SetProjection(t_projection);
        return 0;
    }

    /**
     * The RLE calls use g_device and so do not need a render pass, except g_RLEUpload, which goes
     * through g_renderDevice.
     */
    public static int g_RLERegisterData(int buffer, int[] palette, int[] framestarts,
                                        int[] framedata) {
        g_device.RLERegisterData(buffer, palette, framestarts, framedata);
        return 0;
    }

    public static int g_RLEUnpack(int buffer, int t_frame, float[] t_uvs, int t_width,
                                  int t_height) {
        g_device.RLEUnpack(buffer, t_frame, t_uvs, t_width, t_height);
        return 0;
    }

    public static int g_RLEUnpackWithImageAlpha(c_Image t_img, int t_x, int t_y, int buffer,
                                                int t_frame, int t_width, int t_height) {
        g_device.RLEUnpackWithSurfaceAlpha(t_img.m_surface, t_x, t_y, buffer, t_frame, t_width,
                                           t_height);
        return 0;
    }

    public static gxtkSurface g_RLEInit(int t_width, int t_height, int maxsources) {
        return g_device.RLEInit(t_width, t_height, maxsources);
    }

    public static gxtkSurface g_RLEUpload() {
        return g_renderDevice.RLEUpload();
    }

    public static int g_RLEDiscardData(int buffer) {
        g_device.RLEDiscardData(buffer);
        return 0;
    }

    public static int g_RLEReset() {
        g_device.RLEReset();
        return 0;
    }

    /**
     * Does nothing outside a render pass instead of failing.
     */
    public static int g_Cls(float t_r, float t_g, float t_b) {
        if (g_renderDevice != null) {
            g_renderDevice.Cls(t_r, t_g, t_b);
        }
        return 0;
    }

    public static int g_Go2D() {
        g_context.p_Validate();
        g_renderDevice.Go2D();
        return 0;
    }

    public static int g_Go3D() {
        g_context.p_Validate();
        g_renderDevice.Go3D();
        return 0;
    }

    public static int g_ResetRenderCaches() {
        g_device.ResetRenderCaches();
        return 0;
    }

    /**
     * Pending work is flushed before caching is switched on, and the cache index reported at that
     * point is returned. g_EndRenderCaching returns the index after caching stops, so the two
     * values can be passed as the range to g_RenderFromCaches.
     */
    public static int g_BeginRenderCaching() {
        g_renderDevice.ForceFlush();
        g_renderDevice.BeginCaching();
        return g_renderDevice.GetRenderCacheIndex();
    }

    public static int g_EndRenderCaching() {
        g_renderDevice.ForceFlush();
        g_renderDevice.EndCaching();
        int i = g_renderDevice.GetRenderCacheIndex();
        return i;
    }

    /**
     * A null render device raises an error. An empty or reversed range (end not greater than
     * start) or a negative start draws nothing. Otherwise pending work is flushed before the
     * camera and projection change, so earlier draws are not affected by the new origin.
     */
    public static int g_RenderFromCaches(int t_startindex, int t_endindex, float[] t_camera,
                                         float[] t_projection) {
        if (g_renderDevice == null) {
            bb_std_lang.error("Render device null");
        }
        if (t_startindex >= 0 && t_endindex > t_startindex) {
            g_renderDevice.ForceFlush();
            g_SetOrigin(t_camera, t_projection);
            g_renderDevice.RenderFromCaches(t_startindex, t_endindex);
        }
        return 0;
    }

    public static int g_ForceFlush() {
        g_renderDevice.ForceFlush();
        return 0;
    }

    /**
     * The FBO and render-state toggles below are ignored outside a render pass.
     */
    public static void g_BindFBO(c_Image t_img) {
        if (g_renderDevice != null) {
            g_renderDevice.BindFBO(t_img.m_surface);
        }
    }

    public static void g_UnbindFBO() {
        if (g_renderDevice != null) {
            g_renderDevice.UnbindFBO();
        }
    }

    public static void g_AlphaTest(boolean t_at) {
        if (g_renderDevice != null) {
            g_renderDevice.AlphaTest(t_at);
        }
    }

    public static void g_BackFaceCulling(boolean t_bfc) {
        if (g_renderDevice != null) {
            g_renderDevice.BackFaceCulling(t_bfc);
        }
    }

    /**
     * One surface holds every frame, so its width is t_width × t_frameCount; for example, 32×32
     * with 4 frames asks for a 128×32 surface. Returns null if the device cannot create the
     * surface.
     */
    public static c_Image g_CreateImage(int t_width, int t_height, int t_frameCount, int t_flags) {
        gxtkSurface t_surf = g_device.CreateSurface(t_width * t_frameCount, t_height);
        return t_surf != null ? new c_Image().m_Image_new().p_Init2(
                t_surf, t_frameCount, t_flags) : null;
    }

    public static int g_PasteRLEToImage(c_Image t_img, int t_x, int t_y, int t_w, int t_h) {
        g_device.PasteRLEToSurface(t_img.m_surface, t_x, t_y, t_w, t_h);
        return 0;
    }

    public static int g_DrawLine(float t_x1, float t_y1, float t_x2, float t_y2) {
        g_context.p_Validate();
        g_renderDevice.DrawLine(t_x1, t_y1, t_x2, t_y2);
        return 0;
    }

    public static int g_DrawPoint(float t_x, float t_y) {
        g_context.p_Validate();
        g_renderDevice.DrawPoint(t_x, t_y);
        return 0;
    }

    public static int g_DrawRect(float t_x, float t_y, float t_w, float t_h) {
        g_context.p_Validate();
        g_renderDevice.DrawRect(t_x, t_y, t_w, t_h);
        return 0;
    }

    /**
     * The image handle (m_tx, m_ty) is subtracted from the position so the handle lands on (t_x,
     * t_y). Without flag 65536 the frame's offset (m_ox, m_oy) is added and only the frame's
     * source rectangle is drawn. With the flag the whole surface is drawn and frame offsets are
     * ignored. t_frame must index m_frames.
     */
    public static int g_DrawImage(c_Image t_image, float t_x, float t_y, int t_frame) {
        c_Frame t_f = t_image.m_frames[t_frame];
        g_context.p_Validate();
        if ((t_image.m_flags & 65536) != 0) {
            g_renderDevice.DrawSurface(t_image.m_surface, t_x - t_image.m_tx, t_y - t_image.m_ty);
        } else {
            g_renderDevice.DrawSurface2(t_image.m_surface, (t_x - t_image.m_tx + t_f.m_ox),
                                        (t_y - t_image.m_ty + t_f.m_oy),
                                        t_f.m_x, t_f.m_y, t_f.m_w, t_f.m_h);
        }
        return 0;
    }

    /**
     * The transforms act on the drawn point in reverse order: first shift by handle and frame
     * offset, then scale, then rotate, then translate to (t_x, t_y). Rotation and scaling
     * therefore pivot on the image handle. The push and pop leave the caller's matrix unchanged.
     */
    public static int g_DrawImage2(c_Image t_image, float t_x, float t_y, float t_rotation,
                                   float t_scaleX, float t_scaleY, int t_frame) {
        c_Frame t_f = t_image.m_frames[t_frame];
        g_PushMatrix();
        g_Translate(t_x, t_y);
        g_Rotate(t_rotation);
        g_Scale(t_scaleX, t_scaleY);
        g_Translate(-t_image.m_tx + t_f.m_ox, -t_image.m_ty + t_f.m_oy);
        g_context.p_Validate();
        if ((t_image.m_flags & 65536) != 0) {
            g_renderDevice.DrawSurface(t_image.m_surface, 0.0f, 0.0f);
        } else {
            g_renderDevice.DrawSurface2(t_image.m_surface, 0.0f, 0.0f,
                                        t_f.m_x, t_f.m_y, t_f.m_w, t_f.m_h);
        }
        g_PopMatrix();
        return 0;
    }

    /**
     * The source rectangle is relative to the frame's own origin, so (0, 0) is the frame's
     * top-left corner and not the surface's.
     */
    public static int g_DrawImageRect(c_Image t_image, float t_x, float t_y, int t_srcX,
                                      int t_srcY, int t_srcWidth, int t_srcHeight, int t_frame) {
        c_Frame t_f = t_image.m_frames[t_frame];
        g_context.p_Validate();
        g_renderDevice.DrawSurface2(t_image.m_surface, (-t_image.m_tx + t_x + t_f.m_ox),
                                    (-t_image.m_ty + t_y + t_f.m_oy), (t_f.m_x + t_srcX),
                                    (t_f.m_y + t_srcY), t_srcWidth, t_srcHeight);
        return 0;
    }

    /**
     * Unlike g_DrawImage2, the frame offset is passed as the draw position and not folded into the
     * matrix, which gives the same placement.
     */
    public static int g_DrawImageRect2(c_Image t_image, float t_x, float t_y, int t_srcX,
                                       int t_srcY, int t_srcWidth, int t_srcHeight, float t_rotation, float t_scaleX, float t_scaleY, int t_frame) {
        c_Frame t_f = t_image.m_frames[t_frame];
        g_PushMatrix();
        g_Translate(t_x, t_y);
        g_Rotate(t_rotation);
        g_Scale(t_scaleX, t_scaleY);
        g_Translate(-t_image.m_tx, -t_image.m_ty);
        g_context.p_Validate();
        g_renderDevice.DrawSurface2(t_image.m_surface, t_f.m_ox, t_f.m_oy,
                                    t_f.m_x + t_srcX,
                                    t_f.m_y + t_srcY, t_srcWidth, t_srcHeight);
        g_PopMatrix();
        return 0;
    }

    public static int g_DrawImageRectRaw(c_Image t_image, float t_x1, float t_y1, float t_u1,
                                         float t_v1, float t_x2, float t_y2, float t_u2, float t_v2) {
        g_context.p_Validate();
        g_renderDevice.DrawSurfaceRaw(t_image.m_surface, t_x1, t_y1, t_u1, t_v1, t_x2, t_y2, t_u2,
                                      t_v2);
        return 0;
    }

    /**
     * Validates the context and reserves t_tris triangles on the surface. g_DrawImageTriRaw does
     * not call p_Validate, so a batch of raw triangles should start with this call.
     */
    public static int g_PreDrawImageTriRaw(gxtkSurface t_surface, int t_tris) {
        g_context.p_Validate();
        g_renderDevice.ReserveTris(t_surface, t_tris);
        return 0;
    }

    public static int g_DrawImageTriRaw(c_Image t_image, float t_x1, float t_y1, float t_u1,
                                        float t_v1, float t_x2, float t_y2, float t_u2, float t_v2, float t_x3, float t_y3, float t_u3, float t_v3) {
        g_renderDevice.DrawSurfaceTriRaw(t_image.m_surface, t_x1, t_y1, t_u1, t_v1, t_x2, t_y2, t_u2,
                                         t_v2, t_x3, t_y3, t_u3, t_v3);
        return 0;
    }

    /**
     * Clips the draw to [g_mojo_XClipMin, g_mojo_XClipMax] on x only, and draws nothing when the
     * rectangle lies entirely outside. Example with XClipMin 0, x −10, width 40: 10 pixels are
     * cut, srcX grows by 10, width becomes 30 and x becomes 0. With t_fade the cut edge's alpha
     * becomes max(0, alpha × (1 − 2 × 10 / 40)) = half the context alpha.
     */
    public static int g_DrawImageRectClipped(c_Image t_image, float t_x, float t_y, float t_srcX,
                                             float t_srcY, float t_srcWidth, float t_srcHeight, int t_frame, boolean t_fade) {
        c_Frame t_f = t_image.m_frames[t_frame];
        g_context.p_Validate();
        if (!(t_x > g_mojo_XClipMax) && !(t_x + t_srcWidth < g_mojo_XClipMin)) {
            boolean t_copyColours = false;
            // The fade fraction uses the width before it is reduced; cutting half the width or
            // more gives alpha 0.
            if (t_x < g_mojo_XClipMin) {
                float t_amountClipped = g_mojo_XClipMin - t_x;
                t_srcX += t_amountClipped;
                if (t_fade) {
                    // fade out the clipped left edge
                    float t_a = bb_math2.g_Max2(0.0f, g_context.m_alpha * (
                            1.0f - (2.0f * t_amountClipped) / t_srcWidth));
                    g_renderDevice.SetAlpha(g_context.m_alpha, 1);
                    g_renderDevice.SetAlpha(g_context.m_alpha, 2);
                    g_renderDevice.SetAlpha(t_a, 0);
                    g_renderDevice.SetAlpha(t_a, 3);
                    g_SetPerVertexColor(true);
                    t_copyColours = true;
                }
                t_srcWidth -= t_amountClipped;
                t_x = g_mojo_XClipMin;
            }
            // The width is recomputed from the clip edge rather than subtracted, so it also holds
            // after a left clip has already moved x.
            if (t_x + t_srcWidth > g_mojo_XClipMax) {
                float t_amountClipped2 = (t_x + t_srcWidth) - g_mojo_XClipMax;
                if (t_fade) {
                    // fade out the clipped right edge
                    float t_a2 = bb_math2.g_Max2(0.0f, g_context.m_alpha * (
                            1.0f - (2.0f * t_amountClipped2) / t_srcWidth));
                    g_renderDevice.SetAlpha(g_context.m_alpha, 0);
                    g_renderDevice.SetAlpha(g_context.m_alpha, 3);
                    g_renderDevice.SetAlpha(t_a2, 1);
                    g_renderDevice.SetAlpha(t_a2, 2);
                    g_SetPerVertexColor(true);
                    t_copyColours = true;
                }
                t_srcWidth = g_mojo_XClipMax - t_x;
            }
            // Per-vertex colour mode is on at this point, so the context colour is copied to all
            // four vertices to keep the tint unchanged.
            if (t_copyColours) {
                g_renderDevice.SetColor(g_context.m_color_r, g_context.m_color_g,
                                        g_context.m_color_b, 0);
                g_renderDevice.SetColor(g_context.m_color_r, g_context.m_color_g,
                                        g_context.m_color_b, 1);
                g_renderDevice.SetColor(g_context.m_color_r, g_context.m_color_g,
                                        g_context.m_color_b, 2);
                g_renderDevice.SetColor(g_context.m_color_r, g_context.m_color_g,
                                        g_context.m_color_b, 3);
            }
            // Position and source coordinates are truncated to int here, so fractional clip
            // amounts are dropped.
            g_renderDevice.DrawSurface2(t_image.m_surface, (-t_image.m_tx + t_x + t_f.m_ox),
                                        (-t_image.m_ty + t_y + t_f.m_oy), (int) (t_f.m_x + t_srcX),
                                        (int) (t_f.m_y + t_srcY), (int) t_srcWidth,
                                        (int) t_srcHeight);
            // Restores vertex 0's alpha and turns per-vertex colour off so later draws use the
            // uniform alpha again.
            g_renderDevice.SetAlpha(g_context.m_alpha, 0);
            g_SetPerVertexColor(false);
        }
        return 0;
    }

    /**
     * A count of 0 means derive it from the array at five floats per vertex; 15 floats gives 3.
     * The same rule applies to the two triangle-list calls below.
     */
    public static int g_Draw3DUVPoly(float[] t_verts, c_Image t_i, int t_c) {
        g_context.p_Validate();
        int c = t_c;
        if (c == 0) {
            c = bb_std_lang.length(t_verts) / 5;
        }
        g_renderDevice.Draw3DUVPoly(t_verts, t_i.m_surface, c);
        return 0;
    }

    public static int g_Draw3DTriList(float[] t_verts, int[] t_cols, c_Image t_i, int t_c) {
        g_context.p_Validate();
        int c = t_c;
        if (c == 0) {
            c = bb_std_lang.length(t_verts) / 5;
        }
        g_renderDevice.Draw3DTriList(t_verts, t_cols, t_i.m_surface, c);
        return 0;
    }

    public static int g_Draw3DTriList_Shadow(float[] t_verts, int t_col, int t_c) {
        g_context.p_Validate();
        int c = t_c;
        if (c == 0) {
            c = bb_std_lang.length(t_verts) / 5;
        }
        g_renderDevice.Draw3DTriList_Shadow(t_verts, t_col, c);
        return 0;
    }

    /**
     * This goes through g_device rather than g_renderDevice, but still validates the context
     * first.
     */
    public static int g_DrawSurfaceQuadsTransformed(c_Image t_image, float[] t_verts, int[] t_cols,
                                                    int t_n) {
        g_context.p_Validate();
        g_device.DrawSurfaceQuadsTransformed(t_image.m_surface, t_verts, t_cols, t_n);
        return 0;
    }

    /**
     * Packs the context's current colour and alpha, as set by g_SetColor and g_SetAlpha, using the
     * device's encoding.
     */
    public static int g_EncodeColourAsInt() {
        return g_device.EncodeColour(g_context.m_color_r, g_context.m_color_g, g_context.m_color_b,
                                     g_context.m_alpha);
    }

    public static int g_EncodeColourAsInt2(float r, float g, float b, float a) {
        return g_device.EncodeColour(r, g, b, a);
    }

    public static c_Image g_LoadImage(String t_path, int t_frameCount, int t_flags,
                                      boolean forceDontDiscard) {
        gxtkSurface t_surf;
        // Flag bit 8 keeps the loaded data; forceDontDiscard sets the same behaviour regardless of
        // flags.
        boolean t_dontDiscardData = (t_flags & 8) != 0;
        if (forceDontDiscard) {
            t_dontDiscardData = true;
        }
        // Paths starting with "http:" go to the device unchanged; all others pass through
        // bb_data.g_FixDataPath first. Either way a failed load returns null.
        if (t_path.startsWith("http:")) {
            t_surf = g_device.LoadSurface(t_path, t_dontDiscardData);
            if (t_surf != null) {
                return new c_Image().m_Image_new().p_Init2(t_surf, t_frameCount, t_flags);
            }
        } else {
            t_surf = g_device.LoadSurface(bb_data.g_FixDataPath(t_path), t_dontDiscardData);
            if (t_surf != null) {
                return new c_Image().m_Image_new().p_Init2(t_surf, t_frameCount, t_flags);
            }
        }
        return null;
    }

    /**
     * Each push stores six floats and moves matrixSp up by 6. Every g_PopMatrix must match an
     * earlier push, since it reads the six floats just below matrixSp.
     */
    public static int g_PushMatrix() {
        int t_sp = g_context.m_matrixSp;
        g_context.m_matrixStack[t_sp + 0] = g_context.m_ix;
        g_context.m_matrixStack[t_sp + 1] = g_context.m_iy;
        g_context.m_matrixStack[t_sp + 2] = g_context.m_jx;
        g_context.m_matrixStack[t_sp + 3] = g_context.m_jy;
        g_context.m_matrixStack[t_sp + 4] = g_context.m_tx;
        g_context.m_matrixStack[t_sp + 5] = g_context.m_ty;
        g_context.m_matrixSp = t_sp + 6;
        return 0;
    }

    public static int g_PopMatrix() {
        int t_sp = g_context.m_matrixSp - 6;
        g_SetMatrix(g_context.m_matrixStack[t_sp + 0], g_context.m_matrixStack[t_sp + 1],
                    g_context.m_matrixStack[t_sp + 2], g_context.m_matrixStack[t_sp + 3],
                    g_context.m_matrixStack[t_sp + 4], g_context.m_matrixStack[t_sp + 5]);
        g_context.m_matrixSp = t_sp;
        return 0;
    }

    /**
     * Scales the two basis vectors and leaves the translation alone, so scaling acts in the
     * current local space: after g_Scale(2, 2), g_Translate(10, 5) moves 20 by 10 on screen.
     */
    public static int g_Scale(float t_x, float t_y) {
        g_context.m_ix *= t_x;
        g_context.m_iy *= t_x;
        g_context.m_jx *= t_y;
        g_context.m_jy *= t_y;
        g_context.m_matDirty = 1;
        return 0;
    }

    /**
     * The angle is multiplied by bb_std_lang.D2R before cos and sin. For 90, starting from
     * identity, the result is ix 0, iy −1, jx 1, jy 0.
     */
    public static int g_Rotate(float t_angle) {
        g_Transform(
                (float) Math.cos(bb_std_lang.D2R * t_angle), -(float) Math.sin(bb_std_lang.D2R * t_angle),
                (float) Math.sin(bb_std_lang.D2R * t_angle), (float) Math.cos(bb_std_lang.D2R * t_angle),
                0.0f, 0.0f);
        return 0;
    }

    public static int g_Transform2(float[] t_m) {
        g_Transform(t_m[0], t_m[1], t_m[2], t_m[3], t_m[4], t_m[5]);
        return 0;
    }

    /**
     * Combines as current × given, so the new transform applies to points before the existing one.
     * The translation column is mapped through the current basis and then added to the current
     * translation.
     */
    public static int g_Transform(float t_ix, float t_iy, float t_jx, float t_jy, float t_tx,
                                  float t_ty) {
        float t_ix2 = (g_context.m_ix * t_ix) + (g_context.m_jx * t_iy);
        float t_iy2 = (g_context.m_iy * t_ix) + (g_context.m_jy * t_iy);
        float t_jx2 = (g_context.m_ix * t_jx) + (g_context.m_jx * t_jy);
        float t_jy2 = (g_context.m_iy * t_jx) + (g_context.m_jy * t_jy);
        float t_tx2 = (g_context.m_ix * t_tx) + (g_context.m_jx * t_ty) + g_context.m_tx;
        float t_ty2 = (g_context.m_iy * t_tx) + (g_context.m_jy * t_ty) + g_context.m_ty;
        g_SetMatrix(t_ix2, t_iy2, t_jx2, t_jy2, t_tx2, t_ty2);
        return 0;
    }

    /**
     * The same as g_Transform with an identity basis: the offset is mapped through the current
     * basis, so a prior rotation or scale changes its direction and length.
     */
    public static int g_Translate(float t_x, float t_y) {
        g_context.m_tx += (g_context.m_ix * t_x) + (g_context.m_jx * t_y);
        g_context.m_ty += (g_context.m_iy * t_x) + (g_context.m_jy * t_y);
        g_context.m_matDirty = 1;
        return 0;
    }

    public static int g_RamInMB() {
        return g_device.RamInMB();
    }

    /**
     * A path ending in .txt, checked case-insensitively, is read as text, and the image with the
     * same name ending in .png is loaded; for example, "hero.txt" loads "hero.png". Frames are
     * then cut using that text. If the .png fails to load, the method goes on to load the original
     * path as a single image. In both cases the whole file is loaded as one frame and only flag
     * bit 8 is passed on, while the full flags go to the grab.
     */
    public static c_Image g_LoadImage2(String t_path, int t_frameWidth, int t_frameHeight,
                                       int t_frameCount, int t_flags) {
        String t_imgpath;
        c_Image t_img2;
        if (t_path.toLowerCase().endsWith(".txt")) {
            // a .txt path describes an atlas whose image sits beside it as .png
            String t_text = bb_app.g_LoadString(t_path);
            t_imgpath = bb_std_lang.replace(t_path, ".txt", ".png");
            c_Image t_atlas = g_LoadImage(t_imgpath, 1, 0, (t_flags & 8) != 0);
            if (t_atlas != null) {
                t_img2 = t_atlas.p_GrabImageWithString(t_text, t_frameWidth, t_frameHeight,
                                                       t_frameCount, t_flags);
                // Clearing m_source leaves the grabbed image without a link to the atlas it was
                // cut from.
                t_img2.m_source = null;
                return t_img2;
            }
        }
        c_Image t_atlas2 = g_LoadImage(t_path, 1, 0, (t_flags & 8) != 0);
        if (t_atlas2 != null) {
            // Cuts t_frameCount frames of t_frameWidth × t_frameHeight starting at the top-left
            // corner. If the load fails, the method returns null.
            t_img2 = t_atlas2.p_GrabImage(0, 0, t_frameWidth, t_frameHeight, t_frameCount, t_flags);
            t_img2.m_source = null;
        } else {
            t_img2 = null;
        }
        return t_img2;
    }
}
