/*
 * Resets and fills the float tweak values read by the match review display: earnings and recovery
 * entries under "Player", the stat stage under "MatchStats", and two reward-ad flags under
 * "MatchReview". p_ClearTweakValues sets every earnings and recovery entry to -1, the stage to 0
 * and both ad flags to 0, then calls bb_GSScreen_MatchReview.g_GSMatchReviewClearTweakValues. The
 * setters each write one entry, building its key from a fixed prefix plus the caller's suffix.
 */
package uk.seltedor.freestory;

class c_AScreen_MatchReview {

    public final c_AScreen_MatchReview m_AScreen_MatchReview_new() {
        return this;
    }

    public final int p_ClearTweakValues() {
        // These entries are written through m_Get's returned object, while the two ad flags below
        // go through m_Set.
        c_TweakValueFloat.m_Get("Player", "EarningsWage").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "EarningsAgentWage").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "EarningsBonusGoals").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "EarningsAgentBonusGoals").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "EarningsBonusAssists").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "EarningsAgentBonusAssists").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "EarningsSponsors").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "EarningsAgentSponsors").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "EarningsTotal").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "Recovery").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "RecoveryBoostTrainer").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "RecoveryBoostProperties").m_value = -1.0f;
        c_TweakValueFloat.m_Get("Player", "RecoveryTotal").m_value = -1.0f;
        c_TweakValueFloat.m_Get("MatchStats", "StatStage").m_value = 0.0f;
        c_TweakValueFloat.m_Set("MatchReview", "ShowAgentRewardAd", 0.0f);
        c_TweakValueFloat.m_Set("MatchReview", "ShowTrainerRewardAd", 0.0f);
        bb_GSScreen_MatchReview.g_GSMatchReviewClearTweakValues();
        return 0;
    }

    public final int p_SetEarning(String t_name, float t_val) {
        // The key is "Earnings" plus t_name, so t_name "AgentSponsors" writes
        // "EarningsAgentSponsors", one of the entries p_ClearTweakValues resets to -1.
        c_TweakValueFloat.m_Get("Player", "Earnings" + t_name).m_value = t_val;
        return 0;
    }

    public final int p_SetRecovery(String t_name, float t_val) {
        // The key is "Recovery" plus t_name, so "BoostTrainer" targets "RecoveryBoostTrainer" and
        // "Total" targets "RecoveryTotal".
        c_TweakValueFloat.m_Get("Player", "Recovery" + t_name).m_value = t_val;
        return 0;
    }

    public final int p_SetStatStage(int t_stage) {
        // The int stage is stored as a float, so 2 becomes 2.0f. This is the same entry that
        // c_AScreen_MatchStats.p_SetStage writes through m_Set.
        c_TweakValueFloat.m_Get("MatchStats", "StatStage").m_value = (float) (t_stage);
        return 0;
    }
}
