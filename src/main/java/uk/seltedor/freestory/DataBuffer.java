/*
 * Wraps BBDataBuffer with create and load helpers and bulk reads of bytes, 32-bit ints, floats and
 * strings. Bulk reads shorten the count to what fits both the buffer and the destination array
 * rather than reading past either end. p_PeekBytes2 and the string readers build on p_PeekBytes.
 */
package uk.seltedor.freestory;

class c_DataBuffer extends BBDataBuffer {
    public final c_DataBuffer m_DataBuffer_new(int length) {
        if (!_New(length)) {
            // A failed allocation is reported through bb_std_lang.error, and the object is still
            // returned.
            bb_std_lang.error("Allocate DataBuffer failed");
        }
        return this;
    }

    public final c_DataBuffer m_DataBuffer_new2() {
        return this;
    }

    /**
     * Returns null when the file cannot be loaded.
     */
    public static c_DataBuffer m_Load(String path) {
        c_DataBuffer buf = new c_DataBuffer().m_DataBuffer_new2();
        if (!buf._Load(path)) {
            buf = null;
        }
        return buf;
    }

    /**
     * Example: with Length 10, address 8 and count 5, the first check cuts count to 2; a
     * destination of length 3 at offset 2 then cuts it to 1.
     */
    public final void p_PeekBytes(int address, int[] bytes, int offset, int count) {
        if (address + count > Length()) {
            count = Length() - address;
        }
        if (offset + count > bb_std_lang.length(bytes)) {
            count = bb_std_lang.length(bytes) - offset;
        }
        for (int i = 0; i < count; i++) {
            bytes[offset + i] = PeekByte(address + i);
        }
    }

    /**
     * The result array is sized after clamping, so it holds only bytes that exist.
     */
    public final int[] p_PeekBytes2(int address, int count) {
        if (address + count > Length()) {
            count = Length() - address;
        }
        int[] bytes = new int[count];
        p_PeekBytes(address, bytes, 0, count);
        return bytes;
    }

    /**
     * utf8 decodes sequences into char codes, ascii keeps each byte masked to 0 to 255, and any
     * other encoding name raises an error.
     */
    public final String p_PeekString(int address, int count, String encoding) {
        if (encoding.compareTo("utf8") == 0) {
            int[] chars = p_PeekBytes2(address, count);
            int i = 0;
            int sz = bb_std_lang.length(chars);
            boolean malformed = false;
            int[] bchars = new int[sz];
            int j = 0;
            // Decode one- to three-byte UTF-8 sequences; on malformed input fall back to the raw bytes
            while (i < sz) {
                int ch = chars[i] & 255;
                i++;
                if ((ch & 128) != 0) {
                    if ((ch & 224) == 192) {
                        if (i >= sz || (chars[i] & 192) != 128) {
                            malformed = true;
                            break;
                        }
                        // Example: bytes 195 and 169 give ((195 & 31) << 6) | (169 & 63) = 192 +
                        // 41 = 233.
                        ch = ((ch & 31) << 6) | (chars[i] & 63);
                        i++;
                    } else {
                        // A four-byte lead byte or a stray continuation byte fails here.
                        if ((ch & 240) != 224) {
                            malformed = true;
                            break;
                        }
                        if (i + 1 >= sz || (chars[i] & 192) != 128 || (chars[i + 1] & 192) != 128) {
                            malformed = true;
                            break;
                        }
                        ch = ((ch & 15) << 12) | ((chars[i] & 63) << 6) | (chars[i + 1] & 63);
                        i += 2;
                    }
                }
                bchars[j] = ch;
                j++;
            }
            if (malformed) {
                return bb_std_lang.fromChars(chars);
            }
            // Multi-byte sequences yield fewer chars than bytes, so the unused tail is cut off.
            if (j < sz) {
                bchars = (int[]) bb_std_lang.sliceArray(bchars, 0, j);
            }
            return bb_std_lang.fromChars(bchars);
        }
        if (encoding.compareTo("ascii") == 0) {
            int[] chars2 = p_PeekBytes2(address, count);
            for (int j = 0; j < bb_std_lang.length(chars2); j++) {
                chars2[j] = chars2[j] & 255;
            }
            return bb_std_lang.fromChars(chars2);
        }
        bb_std_lang.error("Invalid string encoding:" + encoding);
        return "";
    }

    /**
     * Reads from address to the end of the buffer.
     */
    public final String p_PeekString2(int address, String encoding) {
        return p_PeekString(address, Length() - address, encoding);
    }

    /**
     * count is in ints of 4 bytes each, read at address + 4 * i. Example: Length 10, address 0 and
     * count 4 needs 16 bytes, so count drops to 10 / 4 = 2 and the last 2 bytes are skipped.
     */
    public final void p_PeekInts(int address, int[] ints, int offset, int count) {
        if ((count * 4) + address > Length()) {
            count = (Length() - address) / 4;
        }
        if (offset + count > bb_std_lang.length(ints)) {
            count = bb_std_lang.length(ints) - offset;
        }
        for (int i = 0; i < count; i++) {
            ints[offset + i] = PeekInt((i * 4) + address);
        }
    }

    /**
     * Same clamping as p_PeekInts, reading 4-byte floats.
     */
    public final void p_PeekFloats(int address, float[] floats, int offset, int count) {
        if ((count * 4) + address > Length()) {
            count = (Length() - address) / 4;
        }
        if (offset + count > bb_std_lang.length(floats)) {
            count = bb_std_lang.length(floats) - offset;
        }
        for (int i = 0; i < count; i++) {
            floats[offset + i] = PeekFloat((i * 4) + address);
        }
    }
}
