/*
 * Turns a script line into a doodad appended to the gel being loaded. At link resolution it copies
 * the emitter's static AnimStart value, and on update it writes that value into the target
 * animation's frame.
 */
package uk.seltedor.freestory;

//c_EmitAnimStart
class c_EmitAnimStart extends c_Doodad{
	public c_EmitAnimStart() {
	}
	static c_EmitAnimStart m__pool;
	public final c_EmitAnimStart m_EmitAnimStart_new() {
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_EmitAnimStart()).m_EmitAnimStart_new();
	}
	@Override
	public final int p_Parse(String src) {
		// Parsing fills a newly allocated object rather than this one, then moves the buffer on to
		// the next line.
		c_EmitAnimStart imprintDum=c_Instance57.m_Allocate();
		// Bit 2 is added to the language flags here, as in the placer and size doodads, but not in
		// the lifetime, mover or spinner doodads.
		imprintDum.m_flags=(c_Language.m_Flags | 2);
		m_gelForDoodads().p_AppendDoodad(imprintDum);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	@Override
	public final int p_ResolveLinks() {
		m_frame=c_GelEmitter.m_AnimStart;
		super.p_ResolveLinks();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel target) {
		// The target must be a c_GelAnimInstance for the frame to be set.
		c_GelAnimInstance diAnim=bb_std_lang.as(c_GelAnimInstance.class,target);
		diAnim.m_frame=m_frame;
		return 0;
	}
	float m_frame=0.0f;
	//c_EmitAnimStart
}
