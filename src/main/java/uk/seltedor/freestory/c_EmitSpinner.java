/*
 * Parses an emitter spinner line into a spinner doodad. When links resolve it copies spin and
 * angular drag from the emitter's static values, and the base spinner resolves after that.
 */
package uk.seltedor.freestory;

//c_EmitSpinner
class c_EmitSpinner extends c_Spinner{
	public c_EmitSpinner() {
	}
	static c_EmitSpinner m__pool;
	public final c_EmitSpinner m_EmitSpinner_new() {
		super.m_Spinner_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_EmitSpinner()).m_EmitSpinner_new();
	}
	@Override
	public final int p_Parse(String src) {
		c_EmitSpinner imprintDum=c_Instance55.m_Allocate();
		// The flags come straight from the language, without bit 2.
		imprintDum.m_flags=c_Language.m_Flags;
		m_gelForDoodads().p_AppendDoodad(imprintDum);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	@Override
	public final int p_ResolveLinks() {
		m_spin=c_GelEmitter.m_Spin;
		m_angularDrag=c_GelEmitter.m_AngularDrag;
		super.p_ResolveLinks();
		return 0;
	}
	//c_EmitSpinner
}
