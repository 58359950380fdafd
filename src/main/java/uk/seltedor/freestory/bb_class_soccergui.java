package uk.seltedor.freestory;

/**
 * Registers the script words of the game's own GUI doodads, which no framework registers: the
 * message screen a script picks, the tweak-driven progress bar and the rolling digit counter.
 * Each word is the class name followed by ':'.
 */
class bb_class_soccergui{
	public static int g_AddSoccerParsers(boolean t_forexport){
		bb_parsable_framework.g_LangPair.m_ignore=t_forexport;
		bb_parsable_framework.g_LangPair.p_Set15("SetMessageScreen:",new c_SetMessageScreen().m_SetMessageScreen_new(),"");
		bb_parsable_framework.g_LangPair.p_Set15("ProgressBar:",new c_ProgressBar().m_ProgressBar_new(),"");
		bb_parsable_framework.g_LangPair.p_Set15("MechDigit:",new c_MechDigit().m_MechDigit_new(),"");
		bb_parsable_framework.g_LangPair.m_ignore=false;
		return 0;
	}
}
