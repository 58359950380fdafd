/*
 * Reads and writes one entry of the player's story tally, named by a tally name and a value key
 * taken from script text of the form "tally(name,value)". p_Make advances the shared cursor in
 * c_Phrase and returns a fresh instance holding both strings. p_AsFloat and p_Set16 go through
 * FreeStoryGlobals.g_player, and they do nothing (or read 0) when there is no player or no tally.
 */
package uk.seltedor.freestory;

class c_EX_Tally extends c_EX_NonInstantiated {
    static c_EX_Tally m__pool;

    static c_EX_Tally m_inst;

    String m_tallyName = "";

    String m_tallyValue = "";

    public final c_EX_Tally m_EX_Tally_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    public final String p_token() {
        return "tally(";
    }

    public final c_Instantiatable p__Pool() {
        return c_EX_Tally.m__pool;
    }

    public final c_Instantiatable p__Fact() {
        return new c_EX_Tally().m_EX_Tally_new();
    }

    // Parses "tally(name,value)": 44 is ',' and 41 is ')'.
    public final c_Expression p_Make() {
        c_Phrase.m_toke += this.p_token().length();
        int t1 = c_Phrase.m_Find(44, c_Phrase.m_toke);
        int t2 = c_Phrase.m_Find(41, c_Phrase.m_toke);
        c_EX_Tally e = new c_EX_Tally().m_EX_Tally_new();
        // The name runs from just after "tally(" up to the comma, and the value runs from after
        // the comma up to the bracket; "tally(gold,coins)" gives name "gold" and value "coins".
        e.m_tallyName = bb_std_lang.fromCharsRange(c_Phrase.m_line, c_Phrase.m_toke, t1);
        e.m_tallyValue = bb_std_lang.fromCharsRange(c_Phrase.m_line, t1 + 1, t2);
        // Leaves the cursor just past the closing bracket, so parsing resumes after the whole
        // call.
        c_Phrase.m_toke = t2 + 1;
        return e;
    }

    public final boolean p_Complete() {
        return true;
    }

    public final float p_AsFloat() {
        float result = 0.0F;
        if (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_storyTally != null) {
            result = FreeStoryGlobals.g_player.p_GetTallyValue(this.m_tallyName, this.m_tallyValue);
        }
        return result;
    }

    public final String p_AsString() {
        return String.valueOf(this.p_AsFloat());
    }

    public final int p_Set16(final c_Expression v) {
        if (FreeStoryGlobals.g_player != null && FreeStoryGlobals.g_player.m_storyTally != null) {
            final float f = v.p_AsFloat();
            // The amount is cast to int for the tally change, but the save string below records
            // the full float.
            FreeStoryGlobals.g_player.p_ModifyTallyByAmount(this.m_tallyName, this.m_tallyValue, FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo, (int)f);
            // Each assignment appends one record "name/value/chapter/amount#". Setting gold,coins
            // to 5 in chapter 2 adds "gold/coins/2/5.0#".
            FreeStoryGlobals.g_player.m_storyTallySaveString = FreeStoryGlobals.g_player.m_storyTallySaveString + this.m_tallyName + "/" + this.m_tallyValue + "/" + String.valueOf(FreeStoryGlobals.g_player.m_storyPath.m_currentChapterNo) + "/" + String.valueOf(f) + "#";
        }
        return 0;
    }
}
