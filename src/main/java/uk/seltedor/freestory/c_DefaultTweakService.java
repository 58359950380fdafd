package uk.seltedor.freestory;

/**
 * The tweak service c_Tweaks starts with: it has no replacement definitions, so every tweak keeps
 * the one its file gives.
 */
class c_DefaultTweakService implements c_ITweakService{
	public final c_DefaultTweakService m_DefaultTweakService_new(){
		return this;
	}
	public final String p_GetTweakDefinition(String t_section,String t_name){
		return "";
	}
}
