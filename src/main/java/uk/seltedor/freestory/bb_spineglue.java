/*
 * Draws a flat array of x,y pairs as a point, one segment, two open segments or a closed outline,
 * and computes an axis-aligned bounding box written out as four corners. In both methods total
 * counts floats, not points, and a total of -1 means the whole array length.
 */
package uk.seltedor.freestory;

class bb_spineglue {
    public static void g_SpineDrawLinePoly(float[] vertices, int total, boolean snapToPixels) {
        // -1 stands for "use every float in vertices", so callers can pass a partly filled array
        // with an explicit count or the whole array.
        if (total == -1) {
            total = bb_std_lang.length(vertices);
        }

        // Fewer than 2 floats draw nothing. 2 or 3 floats draw a point, 4 or 5 one segment, 6 or 7
        // two segments that are not closed; a trailing odd float is ignored, e.g. total 5 draws
        // only (v0,v1) to (v2,v3).
        if (total >= 2) {
            if (total < 4) {
                bb_graphics.g_DrawPoint(vertices[0], vertices[1]);
            } else if (total < 6) {
                if (snapToPixels) {
                    // Casting to int truncates toward zero, so -0.7 snaps to 0 while 0.7 also
                    // snaps to 0.
                    bb_graphics.g_DrawLine((int) vertices[0], (int) vertices[1], (int) vertices[2],
                            (int) vertices[3]);
                } else {
                    bb_graphics.g_DrawLine(vertices[0], vertices[1], vertices[2], vertices[3]);
                }
            } else if (total < 8) {
                if (snapToPixels) {
                    bb_graphics.g_DrawLine((int) vertices[0], (int) vertices[1], (int) vertices[2],
                            (int) vertices[3]);
                    bb_graphics.g_DrawLine((int) vertices[2], (int) vertices[3], (int) vertices[4],
                            (int) vertices[5]);
                } else {
                    bb_graphics.g_DrawLine(vertices[0], vertices[1], vertices[2], vertices[3]);
                    bb_graphics.g_DrawLine(vertices[2], vertices[3], vertices[4], vertices[5]);
                }
            } else {
                // With 8 or more floats each consecutive pair of points is joined, then the loop's
                // last point is joined back to the first. For example, total 8 (four points) draws
                // edges 0-1, 1-2 and 2-3 in the loop, then 3-0.
                float lastX = 0.0f;
                float lastY = 0.0f;
                if (snapToPixels) {
                    for (int index = 2; index < total; index += 2) {
                        lastX = (int) vertices[index];
                        lastY = (int) vertices[index + 1];
                        bb_graphics.g_DrawLine((int) vertices[index - 2], (int) vertices[index - 1], lastX, lastY);
                    }
                    // lastX and lastY already hold truncated values from the loop, so the closing
                    // edge matches the snapped outline.
                    bb_graphics.g_DrawLine(lastX, lastY, (int) vertices[0], (int) vertices[1]);
                } else {
                    for (int index = 2; index < total; index += 2) {
                        lastX = vertices[index];
                        lastY = vertices[index + 1];
                        bb_graphics.g_DrawLine(vertices[index - 2], vertices[index - 1], lastX, lastY);
                    }
                    bb_graphics.g_DrawLine(lastX, lastY, vertices[0], vertices[1]);
                }
            }
        }
    }

    public static void g_SpineGetPolyBounding(float[] poly, float[] out, int total) {
        if (total == -1) {
            total = bb_std_lang.length(poly);
        }

        // Fewer than 6 floats (under three points) write zeros to only the first four slots of
        // out, not all eight.
        if (total < 6) {
            out[0] = 0.0f;
            out[1] = 0.0f;
            out[2] = 0.0f;
            out[3] = 0.0f;
        } else {
            // Extremes start at plus and minus 1e9 so the first point overwrites all four.
            float minX = 1.0E9f;
            float minY = 1.0E9f;
            float maxX = -1.0E9f;
            float maxY = -1.0E9f;
            for (int index = 0; index < total; index += 2) {
                if (poly[index] < minX) {
                    minX = poly[index];
                }

                if (poly[index] > maxX) {
                    maxX = poly[index];
                }

                if (poly[index + 1] < minY) {
                    minY = poly[index + 1];
                }

                if (poly[index + 1] > maxY) {
                    maxY = poly[index + 1];
                }
            }

            // out needs room for at least 8 floats. Corners go in the order (minX,minY),
            // (maxX,minY), (maxX,maxY), (minX,maxY); for example points (0,0), (4,1), (2,3) give
            // 0,0, 4,0, 4,3, 0,3.
            out[0] = minX;
            out[1] = minY;
            out[2] = maxX;
            out[3] = minY;
            out[4] = maxX;
            out[5] = maxY;
            out[6] = minX;
            out[7] = maxY;
        }
    }
}
