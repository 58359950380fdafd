/*
 * Parses an emitter placer line into a doodad that takes the emitter's static start position and
 * angle at link resolution. On each update it offsets the target's transform by that position and
 * then rotates it by that angle.
 */
package uk.seltedor.freestory;

//c_EmitPlacer
class c_EmitPlacer extends c_Doodad{
	public c_EmitPlacer() {
	}
	static c_EmitPlacer m__pool;
	public final c_EmitPlacer m_EmitPlacer_new() {
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_EmitPlacer()).m_EmitPlacer_new();
	}
	@Override
	public final int p_Parse(String src) {
		c_EmitPlacer imprintDum=c_Instance53.m_Allocate();
		imprintDum.m_flags=(c_Language.m_Flags | 2);
		m_gelForDoodads().p_AppendDoodad(imprintDum);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	@Override
	public final int p_ResolveLinks() {
		m_x=c_GelEmitter.m_XStart;
		m_y=c_GelEmitter.m_YStart;
		m_angle=c_GelEmitter.m_Angle;
		super.p_ResolveLinks();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel target) {
		// The position is added to the current translation rather than replacing it, so a target
		// at (10,0) with an x of 5 moves to (15,0) before the rotation is applied.
		target.m_trans.m_x+=m_x;
		target.m_trans.m_y+=m_y;
		target.m_trans.p_Rotate(m_angle);
		return 0;
	}
	float m_x=0.0f;
	float m_y=0.0f;
	float m_angle=0.0f;
	//c_EmitPlacer
}
