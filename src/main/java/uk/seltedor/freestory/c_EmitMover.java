/*
 * Parses an emitter mover line into a mover doodad. At link resolution it copies velocity, drag
 * and acceleration from the emitter's static values, and the base mover resolves after that.
 */
package uk.seltedor.freestory;

//c_EmitMover
class c_EmitMover extends c_Mover{
	public c_EmitMover() {
	}
	static c_EmitMover m__pool;
	public final c_EmitMover m_EmitMover_new() {
		super.m_Mover_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_EmitMover()).m_EmitMover_new();
	}
	@Override
	public final int p_Parse(String src) {
		c_EmitMover imprintDum=c_Instance54.m_Allocate();
		// The flags come straight from the language, without the extra bit 2.
		imprintDum.m_flags=c_Language.m_Flags;
		m_gelForDoodads().p_AppendDoodad(imprintDum);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	@Override
	public final int p_ResolveLinks() {
		m_xVel=c_GelEmitter.m_XVel;
		m_yVel=c_GelEmitter.m_YVel;
		m_drag=c_GelEmitter.m_Drag;
		m_xAcc=c_GelEmitter.m_XAcc;
		m_yAcc=c_GelEmitter.m_YAcc;
		super.p_ResolveLinks();
		return 0;
	}
	//c_EmitMover
}
