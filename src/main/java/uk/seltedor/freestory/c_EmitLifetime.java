/*
 * Parses an emitter lifetime line into a lifetime doodad that takes its duration from the
 * emitter's static ParticleLifetime when links resolve.
 */
package uk.seltedor.freestory;

//c_EmitLifetime
class c_EmitLifetime extends c_Lifetime{
	public c_EmitLifetime() {
	}
	static c_EmitLifetime m__pool;
	public final c_EmitLifetime m_EmitLifetime_new() {
		super.m_Lifetime_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_EmitLifetime()).m_EmitLifetime_new();
	}
	@Override
	public final int p_ResolveLinks() {
		m_duration=c_GelEmitter.m_ParticleLifetime;
		// The expiry time is fixed from the game clock at resolve time, so a duration of 500
		// resolved at 1000 ms expires at 1500.
		m_expireAt=bb_timers.g_gameMS + m_duration;
		super.p_ResolveLinks();
		return 0;
	}
	@Override
	public final int p_Parse(String src) {
		c_EmitLifetime imprintDum=c_Instance56.m_Allocate();
		imprintDum.m_flags=c_Language.m_Flags;
		m_gelForDoodads().p_AppendDoodad(imprintDum);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	//c_EmitLifetime
}
