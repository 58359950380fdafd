/*
 * Parser command that sets fixed source and destination blend modes on the current gel, reporting
 * a parse error when that gel is not a c_GelDraw.
 */
package uk.seltedor.freestory;

class c_GlossHelper extends c_SceneFactory implements c_BufferParsable{
	@Override
	public final int p_Parse(String t_word){
		c_GelDraw t_gsi = bb_std_lang.as(c_GelDraw.class,m_gelForDoodads);
		if(t_gsi!=null){
			t_gsi.p_SetDestBlend(1);
			t_gsi.p_SetSrcBlend(774);
		} else {
			c_Language.m_ParseError("Gloss command attached to non-rendering GEL");
		}
			// Advances past the command's line on both paths.
			c_ParseBuffer.m_NextLine();
		return 0;
	}
	
	public final c_GlossHelper m_GlossHelper_new(){
		super.m_SceneFactory_new();
		
		return this;
	}
}
