/*
 * Doodad that sends evaluated expressions to analytics. p_Parse reads a phrase from the parse
 * buffer, allocates a new reporter, captures its expressions, and sets its flags to the language
 * flags plus bit 2. Each p_Update2 turns every captured expression into a string and hands the
 * array to the GUI's analytics interface.
 */
package uk.seltedor.freestory;

class c_AnalyticsReporter extends c_Doodad{
	public final c_AnalyticsReporter m_AnalyticsReporter_new(){
		super.m_Doodad_new();
		return this;
	}
	static c_AnalyticsReporter m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_AnalyticsReporter().m_AnalyticsReporter_new();
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_AnalyticsReporter t_ar=c_Instance149.m_Allocate();
		t_ar.p_CaptureExps(-1);
		t_ar.m_flags=c_Language.m_Flags|2;
		return 0;
	}
	@Override
	public final int p_Update2(c_Gel t_ge){
		c_IAnalyticsInterface t_ai=c_GUIInterface.m_Get().m_analyticsInt;
		// With no analytics interface set, the update does nothing.
		if(t_ai!=null){
			String[] t_params=bb_std_lang.stringArray(bb_std_lang.length(m_exps));
			for(int t_i=0;t_i<bb_std_lang.length(m_exps);t_i=t_i+1){
				t_params[t_i]=m_exps[t_i].p_AsString();
			}
			t_ai.p_Report(t_params);
		}
		return 0;
	}
	public c_AnalyticsReporter(){
	}
}
