/*
 * Parses an emitter size line, with a preserve-aspect flag that defaults to false. When links
 * resolve it takes the emitter's static XSize and YSize, and on update it resizes the target
 * rectangle while keeping its handle at the same relative place.
 */
package uk.seltedor.freestory;

//c_EmitSize
class c_EmitSize extends c_Doodad{
	public c_EmitSize() {
	}
	static c_EmitSize m__pool;
	public final c_EmitSize m_EmitSize_new() {
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_EmitSize()).m_EmitSize_new();
	}
	@Override
	public final int p_ImprintInstance() {
		// The flag is held on the parsed template, so after the base imprint it is copied onto the
		// created instance.
		super.p_ImprintInstance();
		c_EmitSize diSize=bb_std_lang.as(c_EmitSize.class,m_instance);
		diSize.m_preserveAspect=this.m_preserveAspect;
		return 0;
	}
	@Override
	public final int p_Parse(String src) {
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase ph=c_Phrase.m_parsed.p_PopTupleContents();
		c_EmitSize imprintDum=c_Instance58.m_Allocate();
		imprintDum.m_flags=(c_Language.m_Flags | 2);
		imprintDum.m_preserveAspect=ph.p_PopBool(false);
		m_gelForDoodads().p_AppendDoodad(imprintDum);
		ph.p_Shelve();
		return 0;
	}
	@Override
	public final int p_ResolveLinks() {
		m_w=c_GelEmitter.m_XSize;
		m_h=c_GelEmitter.m_YSize;
		super.p_ResolveLinks();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel target) {
		c_GelRect diRect=bb_std_lang.as(c_GelRect.class,target);
		// Handle offsets are kept as fractions of the old size: with w 40 and hx 10 the ratio is
		// 0.25, so hx becomes 20 when w becomes 80.
		float hxRatio=diRect.m_hx / diRect.m_w;
		float hyRatio=diRect.m_hy / diRect.m_h;
		if(m_preserveAspect){
			// keep the current width/height ratio, sized from the new width
			float tempRatio=diRect.m_w / diRect.m_h;
			diRect.m_w=m_w;
			// For an old 40 by 20 rectangle and an m_w of 80, tempRatio is 2 and the new height is
			// 40, so m_h is not used in this branch.
			diRect.m_h=m_w / tempRatio;
			diRect.m_hx=m_w * hxRatio;
			diRect.m_hy=diRect.m_h * hyRatio;
		}else{
			diRect.m_w=m_w;
			diRect.m_h=m_h;
			diRect.m_hx=m_w * hxRatio;
			diRect.m_hy=m_h * hyRatio;
		}
		return 0;
	}
	float m_w=0.0f;
	float m_h=0.0f;
	boolean m_preserveAspect=false;
	//c_EmitSize
}
