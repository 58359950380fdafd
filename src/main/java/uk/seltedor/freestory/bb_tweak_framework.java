/*
 * Registers an "Expose:" handler with the shared language pair, with m_ignore set from t_forexport
 * only during registration and then reset to false, and then sets up the tweak catalogue listener.
 */
package uk.seltedor.freestory;

class bb_tweak_framework extends Object{
	static c_TweakValueString g_tSystem_LastClickMessage;
	static c_TweakValueString g_tSystem_LastClickMessageParam;
	public static int g_Init_Tweak_Framework(boolean t_forexport){
		bb_parsable_framework.g_LangPair.m_ignore=t_forexport;
		bb_parsable_framework.g_LangPair.p_Set15("Expose:",new c_ExposeTweaksHelper().m_ExposeTweaksHelper_new(),"EXPS:");
		bb_parsable_framework.g_LangPair.m_ignore=false;
		c_TweakCataloguesListener.m_Get().p_Setup();
		return 0;
	}
};
