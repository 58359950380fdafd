/*
 * Holds one formatting command from inline text markup, together with the character position where
 * it takes effect. The constructor parses the command: "s" is a reset, "#..." is a hex colour,
 * "a:" sets alpha, "i:" sets an italic slant, and the single letters r, g, b and i are shorthands.
 * An unrecognised command leaves every field at its default.
 */
package uk.seltedor.freestory;

class c_TextAttributes {

    int m_segmentPos = 0;
    float m_textWidth = 0.0f;
    boolean m_reset = false;
    c_GColour m_colour = null;
    float m_alpha = 0.0f;
    boolean m_alphaSet = false;
    float m_italicise = 0.0f;
    boolean m_italiciseSet = false;

    public final c_TextAttributes m_TextAttributes_new(String t_command, int t_sPos) {
        m_segmentPos = t_sPos;
        m_textWidth = -1.0f;
        if (t_command.compareTo("s") == 0) {
            m_reset = true;
        } else {
            if (t_command.startsWith("#")) {
                m_colour = new c_GColour().m_GColour_new(t_command);
                // "#" plus six hex digits is seven characters, so a longer command such as
                // "#ff000080" also carries alpha, which is taken from the parsed colour.
                if (t_command.length() > 7) {
                    m_alpha = m_colour.m_a;
                    m_alphaSet = true;
                }
            } else {
                if (t_command.startsWith("a:")) {
                    // The text after "a:" is trimmed and parsed, so "a: 0.5" gives 0.5. A
                    // non-numeric value throws NumberFormatException.
                    m_alpha = Float.parseFloat(bb_std_lang.slice(t_command, 2).trim());
                    m_alphaSet = true;
                } else {
                    if (t_command.startsWith("i:")) {
                        m_italicise = Float.parseFloat(bb_std_lang.slice(t_command, 2).trim());
                        m_italiciseSet = true;
                    } else {
                        String t_cmd = t_command;
                        if (t_cmd.compareTo("r") == 0) {
                            m_colour = new c_GColour().m_GColour_new(c_GColour.m_HexFromName("red"));
                        } else {
                            if (t_cmd.compareTo("g") == 0) {
                                m_colour = new c_GColour().m_GColour_new(c_GColour.m_HexFromName("green"));
                            } else {
                                if (t_cmd.compareTo("b") == 0) {
                                    m_colour = new c_GColour().m_GColour_new(c_GColour.m_HexFromName("blue"));
                                } else {
                                    if (t_cmd.compareTo("i") == 0) {
                                        // A bare "i" means the same as "i:-0.25".
                                        m_italicise = -0.25f;
                                        m_italiciseSet = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return this;
    }

    public final c_TextAttributes m_TextAttributes_new2() {
        return this;
    }
}
