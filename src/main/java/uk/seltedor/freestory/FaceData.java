/*
 * Holds a Typeface with its per-size glyph data and kerning table; Setup must run first, since
 * sizes and kerningFactors stay null until it does.
 */
package uk.seltedor.freestory;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

class FaceData {
    Typeface face;
    List<FaceSizeData> sizes;
    IntFloatMapFast kerningFactors;
    float minHeightFactor;
    float minWidthFactor;
    float maxWidthFactor;
    short charCount;

    void Setup(Typeface _face) {
        face = _face;
        sizes = new ArrayList<FaceSizeData>();

        kerningFactors = new IntFloatMapFast(1024,0.8f);
    }
};
