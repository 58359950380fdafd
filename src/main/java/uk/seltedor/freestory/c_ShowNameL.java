/*
 * Supplies the last-name text: what was typed into the choose-club screen's last-name input, or a
 * localized instruction string while that input is empty.
 */
package uk.seltedor.freestory;

class c_ShowNameL extends c_GetString{
	static c_ShowNameL m_sing;
	public c_ShowNameL m_ShowNameL_new(){
		super.m_GetString_new();
		return this;
	}
	public String p_Command(){
		return "GS_ShowNameL(";
	}
	public String p_GetText2(){
		if(c_TScreen_ChooseClub.m_inp_NameL.m_txt.length()>0){
			return c_TScreen_ChooseClub.m_inp_NameL.m_txt;
		}
		return bb_locale.g_GetLocaleText("LASTNAME_ENTRY_INSTRUCTIONS");
	}
	public c_ShowNameL(){
	}
	public c_Instantiatable p__Fact(){
		return new c_ShowNameL().m_ShowNameL_new();
	}
	static c_ShowNameL m__pool;
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
}
