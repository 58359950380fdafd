/*
 * Plain holder for one icon glyph's bearings, advance, image path, flags, font id and character
 * code, all zeroed when constructed.
 */
package uk.seltedor.freestory;

class c_IconData{
    int m_bearingX, m_bearingY;
    int m_advance;
    String m_imgPath;
    int m_flags;
    int m_fontId;
    int m_charCode;
    public c_IconData() {
        m_bearingX = m_bearingY = 0;
        m_advance = 0;
        m_imgPath = "";
        m_flags = 0;
        m_fontId = 0;
        m_charCode = 0;
    }
    public c_IconData m_IconData_new() {
        return this;
    }
}
