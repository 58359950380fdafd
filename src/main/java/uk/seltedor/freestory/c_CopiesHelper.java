/*
 * Reads two numbers from a tuple and applies them as tiling counts on the current gel. A
 * c_GelDrawTiled takes them as m_tx and m_ty, a c_GelTilePoly takes them as columns and rows, and
 * any other gel reports a parse error.
 */
package uk.seltedor.freestory;

//Sets how many times a poly tiles
class c_CopiesHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_CopiesHelper m_CopiesHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		// The int cast truncates towards zero, so 2.9 gives 2, and missing values default to 0.
		int t_tx=(int)t_params.p_PopFloat(0.0f);
		int t_ty=(int)t_params.p_PopFloat(0.0f);
		c_GelDrawTiled t_gti=bb_std_lang.as(c_GelDrawTiled.class,c_SceneFactory.m_gelForDoodads);
		if(t_gti!=null){
			t_gti.m_tx=t_tx;
			t_gti.m_ty=t_ty;
		}else{
			c_GelTilePoly t_gtpi=bb_std_lang.as(c_GelTilePoly.class,c_SceneFactory.m_gelForDoodads);
			if(t_gtpi!=null){
				t_gtpi.m_columns=t_tx;
				t_gtpi.m_rows=t_ty;
			}else{
				c_Language.m_ParseError("Copies command attached to non-tiled image GEL");
			}
		}
		t_params.p_Shelve();
		return 0;
	}
}
