/*
 * Registers script keywords on the shared static g_LangPair, pairing each keyword with a handler
 * object and a second string, then returns 0. g_LangPair is dereferenced on every line, so it must
 * be assigned before g_Init_Parsing_Framework runs. g_Language_UIScript must also be set
 * beforehand, because the Const: and Define: entries store whatever it holds at that moment.
 */
package uk.seltedor.freestory;

class bb_parsable_framework{
	static c_LanguageConverter g_LangPair;
	static c_Language g_Language_Shorthand;
	static c_Language g_Language_UIScript;

	public static int g_Init_Parsing_Framework(boolean forexport){
		//Init language stuff
		g_LangPair.p_Set15("Const:",g_Language_UIScript,"CN:");
		// Const: and Define: share the same g_Language_UIScript handler and differ only in the
		// third argument.
		g_LangPair.p_Set15("Define:",g_Language_UIScript,"DF:");
		g_LangPair.p_Set15("If:",new c_ParseIf().m_ParseIf_new(),"");
		new c_ParseStop().m_ParseStop_new2();
		// Stop, Else and EndIf each get their own c_ParseStop, told apart by the codes 0, 1 and 2.
		g_LangPair.p_Set15("Stop",new c_ParseStop().m_ParseStop_new(0),"");
		g_LangPair.p_Set15("Else",new c_ParseStop().m_ParseStop_new(1),"");
		g_LangPair.p_Set15("EndIf",new c_ParseStop().m_ParseStop_new(2),"");
		// The lines after a branch doodad's Branch, up to its Stop or Else, are its chain.
		g_LangPair.p_Set15("Branch",new c_ParseBranch().init(),"");
		g_LangPair.p_Set15("Macro:",new c_MacroMaker().m_MacroMaker_new(),"M:");
		g_LangPair.p_Set15("Set:(",new c_ParseCalc().m_ParseCalc_new(),"ST:(");
		g_LangPair.p_Set15("Import:",new c_ParseImport().m_ParseImport_new(),"IMP:");
		return 0;
	}
}
