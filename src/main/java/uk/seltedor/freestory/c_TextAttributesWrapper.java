/*
 * Strips commands wrapped in ¬ marks out of display text and returns the plain text with a stack
 * of TextAttributes in position order, closed by the static terminator. For example, "Hi ¬r¬there"
 * becomes "Hi there" with a reset at 0 and red at 3.
 */
package uk.seltedor.freestory;

class c_TextAttributesWrapper {

    String m_commandlessText = "";
    c_Stack29 m_attributes = null;
    static c_TextAttributes m_terminator;

    public static c_TextAttributesWrapper m_Calculate(String t_text) {
        c_Stack29 t_textAtt = new c_Stack29().m_Stack_new();
        int t_commandStart = t_text.indexOf("\u00ac", 0);
        // If the text does not open with a command, a reset at 0 is added so the leading text gets
        // default styling. Text that starts with a command gets no automatic reset here.
        if (t_commandStart > 0) {
            t_textAtt.p_Push85(new c_TextAttributes().m_TextAttributes_new("s", 0));
        }
        while (t_commandStart >= 0) {
            int t_commandFinish = t_text.indexOf("\u00ac", t_commandStart + 1);
            // An unpaired ¬ ends parsing and stays in the text.
            if (t_commandFinish < 0) {
                break;
            }
            String t_command = bb_std_lang.slice(t_text, t_commandStart + 1, t_commandFinish);
            // Remove the command and its \u00ac delimiters from the text, leaving just the text for display
            t_commandFinish += 1;
            t_text = bb_std_lang.slice(t_text, 0, t_commandStart) + bb_std_lang.slice(t_text, t_commandFinish);
            // Create a TextAttributes entry for each command at the position it was found
            t_textAtt.p_Push85(new c_TextAttributes().m_TextAttributes_new(t_command.toLowerCase(), t_commandStart));
            // Now check for another command
            t_commandStart = t_text.indexOf("\u00ac", t_commandStart);
        }

        // Text with no commands still gets a single reset entry at position 0.
        if (t_textAtt.p_Length2() == 0) {
            t_textAtt.p_Push85(new c_TextAttributes().m_TextAttributes_new("s", 0));
        }
        t_textAtt.p_Push85(m_terminator);
        return new c_TextAttributesWrapper().m_TextAttributesWrapper_new(t_text, t_textAtt);
    }

    public final c_TextAttributesWrapper m_TextAttributesWrapper_new(String t_text, c_Stack29 t_att) {
        m_commandlessText = t_text;
        m_attributes = t_att;
        return this;
    }

    public final c_TextAttributesWrapper m_TextAttributesWrapper_new2() {
        return this;
    }
}
