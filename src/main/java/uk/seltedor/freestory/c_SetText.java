/*
 * Doodad that sets the text of a named text element on the rendering screen on each update. Parse
 * reads an external reference and a text string from the buffered tuple, can localise the text
 * through the GUI interface, and attaches a pooled copy to the current gel. ImprintInstance copies
 * all three fields onto an instance.
 */
package uk.seltedor.freestory;

class c_SetText extends c_Doodad {
	boolean m_localised;
	String m_text;
	String m_externalref;
	public final c_SetText m_SetText_new(boolean t_l) {
		super.m_Doodad_new();
		this.m_localised=t_l;
		return this;
	}
	public final c_SetText m_SetText_new2() {
		super.m_Doodad_new();
		return this;
	}
	c_SetText() {
		m_localised=false;
		m_text="";
		m_externalref="";
	}
	static c_SetText m__pool;
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact() {
		return (new c_SetText().m_SetText_new2());
	}
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_SetText t_myInstance=bb_std_lang.as(c_SetText.class,this.m_instance);
		t_myInstance.m_text=this.m_text;
		t_myInstance.m_externalref=this.m_externalref;
		t_myInstance.m_localised=this.m_localised;
		return 0;
	}
	@Override
	public final int p_Parse(String t_word) {
		c_SetText t_st=c_Instance86.m_Allocate();
		t_st.m_flags=c_Language.m_Flags;
		m_gelForDoodads().p_AppendDoodad(t_st);
		c_Phrase t_params=c_Phrase.m_ParseFromBuffer(null,0).p_PopTupleContents();
		t_st.m_externalref=t_params.p_PopString("");
		t_st.m_text=t_params.p_PopString("");
		// Localisation runs once, at parse time, so the stored text is already the translated
		// string.
		if(m_localised){
			t_st.m_text=c_GUIInterface.m_Get().p_GetText(t_st.m_text);
		}
		t_st.p_ParseCaveats();
		t_params.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge) {
		// When the lookup yields null, because the reference names no element or the element is
		// not a c_GelText, the update does nothing.
		c_GelText t_gt=bb_std_lang.as(c_GelText.class,c_GScreen.m_rendering.p_GetGraphicalElement(m_externalref));
		if(t_gt!=null){
			t_gt.p_SetText(m_text);
		}
		return 0;
	}
}
