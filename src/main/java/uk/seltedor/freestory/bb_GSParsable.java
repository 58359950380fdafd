/*
 * Registers the shared c_EX_Tally instance in c_Phrase.m_words under its own token.
 */
package uk.seltedor.freestory;

class bb_GSParsable {
    public static void g_GSAddCustomParsers() {
        c_Phrase.m_words.p_Set20(c_EX_Tally.m_inst.p_token(), c_EX_Tally.m_inst);
    }
}
