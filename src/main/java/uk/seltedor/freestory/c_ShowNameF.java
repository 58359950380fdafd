/*
 * Supplies the first-name text: what was typed into the choose-club screen's first-name input, or
 * a localized instruction string while that input is empty.
 */
package uk.seltedor.freestory;

class c_ShowNameF extends c_GetString{
	static c_ShowNameF m_sing;
	public c_ShowNameF m_ShowNameF_new(){
		super.m_GetString_new();
		return this;
	}
	public String p_Command(){
		return "GS_ShowNameF(";
	}
	public String p_GetText2(){
		if(c_TScreen_ChooseClub.m_inp_NameF.m_txt.length()>0){
			return c_TScreen_ChooseClub.m_inp_NameF.m_txt;
		}
		return bb_locale.g_GetLocaleText("FIRSTNAME_ENTRY_INSTRUCTIONS");
	}
	public c_ShowNameF(){
	}
	public c_Instantiatable p__Fact(){
		return new c_ShowNameF().m_ShowNameF_new();
	}
	static c_ShowNameF m__pool;
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
}
