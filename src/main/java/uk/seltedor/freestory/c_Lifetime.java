/*
 * Gives a doodad GEL a timed lifespan: p_Parse reads a duration from the script buffer and
 * attaches a new c_Lifetime to the current doodad GEL, p_ImprintInstance copies the duration to an
 * instance and restarts its expiry from now, and p_Update2 tracks progress and shelves the GEL
 * once time runs out.
 */
package uk.seltedor.freestory;

class c_Lifetime extends c_Doodad {
    static c_Lifetime m__pool = null;
    int m_duration = 0;
    int m_expireAt = 0;
    float m_fraction = 0.0f;

    public final c_Lifetime m_Lifetime_new() {
        super.m_Doodad_new();
        return this;
    }

    @Override
    public c_Instantiatable p__Pool() {
        return m__pool;
    }

    @Override
    public c_Instantiatable p__Fact() {
        return new c_Lifetime().m_Lifetime_new();
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_Lifetime myInstance = bb_std_lang.as(c_Lifetime.class, this.m_instance);
        myInstance.m_duration = this.m_duration;
        myInstance.m_expireAt = bb_timers.g_gameMS + this.m_duration;
        return 0;
    }

    @Override
    public int p_Parse(String word) {
        c_Phrase.m_ParseFromBuffer(null, 0);
        c_Lifetime life = c_Instance49.m_Allocate();
        life.m_flags = c_Language.m_Flags;
        c_Doodad.m_gelForDoodads().p_AppendDoodad(life);
        c_Phrase params = c_Phrase.m_parsed.p_PopTupleContents();
        // A parsed 2.5 becomes 2500, the same units as g_gameMS.
        life.m_duration = (int) (params.p_PopFloat(0.0f) * 1000.0f);
        life.m_expireAt = bb_timers.g_gameMS + life.m_duration;
        life.p_ParseCaveats();
        params.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Update2(c_Gel ge) {
        // Rises from 0 to 1 over the lifespan: a duration of 2000 with 500 left gives 0.75.
        this.m_fraction = 1.0f - (((float) (this.m_expireAt - bb_timers.g_gameMS)) / ((float) this.m_duration));
        if (bb_timers.g_gameMS > this.m_expireAt) {
            ge.p_EnterShelfQueue();
        }
        return 0;
    }
}
