/*
 * Stores one point size's glyph metrics keyed by integer, plus an optional gradient surface, null
 * until assigned, with its vertical offset.
 */
package uk.seltedor.freestory;

import java.util.HashMap;

class FaceSizeData {
    static class GlyphMetrics {
        short width;
        short height;
        short advance;
        short bearingX;
        short bearingY;
    };
    float pointSize;
    float fallbackScale;
    float fallbackOffset;
    HashMap<Integer, GlyphMetrics> glyphs;
    gxtkSurface gradient;
    int gradientOffY;

    public FaceSizeData() {
        glyphs = new HashMap<Integer, GlyphMetrics>();
        gradient = null;
        gradientOffY = 0;
    }
}
