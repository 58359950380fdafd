/*
 * Drives the tweak values behind a match stats display: per-stat values under "MatchStats",
 * relationship changes under "RelationshipMods", and the "Menu" flag "ZeroRelChange". p_ClearStats
 * sets the stage to 0, the count stats to -1 and the increase stats to -10, clears the flag and
 * zeroes four relationship mods. p_InterviewFail zeroes the same four mods but sets the flag to 1.
 * p_ShowStat prints each stat before it stores it.
 */
package uk.seltedor.freestory;

class c_AScreen_MatchStats {

    public final c_AScreen_MatchStats m_AScreen_MatchStats_new() {
        return this;
    }

    public final int p_ClearStats() {
        // The stage is reset first, through the same setter callers use to advance it.
        p_SetStage(0);
        c_TweakValueFloat.m_Set("MatchStats", "Chances", -1.0f);
        c_TweakValueFloat.m_Set("MatchStats", "Goals", -1.0f);
        c_TweakValueFloat.m_Set("MatchStats", "Assists", -1.0f);
        c_TweakValueFloat.m_Set("MatchStats", "Passes", -1.0f);
        c_TweakValueFloat.m_Set("MatchStats", "MatchRating", -1.0f);
        // The relationship and star increases reset to -10, unlike the -1 used for the count stats
        // above.
        c_TweakValueFloat.m_Set("MatchStats", "FansRelIncrease", -10.0f);
        c_TweakValueFloat.m_Set("MatchStats", "TeamRelIncrease", -10.0f);
        c_TweakValueFloat.m_Set("MatchStats", "BossRelIncrease", -10.0f);
        c_TweakValueFloat.m_Set("MatchStats", "StarRatingIncrease", -10.0f);
        c_TweakValueFloat.m_Set("Menu", "ZeroRelChange", 0.0f);
        p_ShowRelMod("Boss", 0.0f);
        p_ShowRelMod("Team", 0.0f);
        p_ShowRelMod("Fans", 0.0f);
        p_ShowRelMod("Sponsors", 0.0f);
        return 0;
    }

    public final int p_InterviewFail() {
        p_ShowRelMod("Boss", 0.0f);
        p_ShowRelMod("Team", 0.0f);
        p_ShowRelMod("Fans", 0.0f);
        p_ShowRelMod("Sponsors", 0.0f);
        c_TweakValueFloat.m_Set("Menu", "ZeroRelChange", 1.0f);
        return 0;
    }

    public final int p_SetStage(int t_stage) {
        c_TweakValueFloat.m_Set("MatchStats", "StatStage", (float) (t_stage));
        return 0;
    }

    public final int p_ShowRelMod(String t_rel, float t_val) {
        c_TweakValueFloat.m_Set("RelationshipMods", t_rel, t_val);
        return 0;
    }

    public final int p_ShowStat(String t_stat, float t_val) {
        // For example, p_ShowStat("Goals", 2.0f) prints "Stat:Goals=2.0", because String.valueOf
        // formats the float with a decimal point.
        bb_std_lang.print("Stat:" + t_stat + "=" + String.valueOf(t_val));
        c_TweakValueFloat.m_Set("MatchStats", t_stat, t_val);
        return 0;
    }
}
