/*
 * Abstract singleton doodad that, on each update, sets the text of a c_GelText gel to p_GetText2;
 * construction registers the object in g_LangPair under p_Command.
 */
package uk.seltedor.freestory;

abstract class c_GetString extends c_SingletonDoodad{
	public abstract String p_GetText2();
	
	public abstract String p_Command();
	
	@Override
	public final int p_Update2(c_Gel t_ge){
		c_GelText t_gt = bb_std_lang.as(c_GelText.class, t_ge);
		t_gt.p_SetText(p_GetText2());
		
		return 0;
	}

	public final c_GetString m_GetString_new(){
		super.m_SingletonDoodad_new();

		bb_parsable_framework.g_LangPair.p_Set15(p_Command(), this, "");

		return this;
	}
}
