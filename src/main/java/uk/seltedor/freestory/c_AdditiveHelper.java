/*
 * Parse handler for the Additive command. It sets destination blend 1 on the current doodad gel
 * when that gel is a c_GelDraw and reports a parse error otherwise; in both cases it then moves to
 * the next line.
 */
package uk.seltedor.freestory;

class c_AdditiveHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_AdditiveHelper m_AdditiveHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_GelDraw t_gsi=bb_std_lang.as(c_GelDraw.class,c_SceneFactory.m_gelForDoodads);
		if(t_gsi!=null){
			t_gsi.p_SetDestBlend(1);
		}else{
			c_Language.m_ParseError("Additive command attached to non-rendering GEL");
		}
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
