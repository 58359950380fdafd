/*
 * Reads a tuple of spacing values from the script buffer and applies it to the current doodad GEL:
 * two values for a tiled image, six for a tile polygon, and a parse error for anything else.
 */
package uk.seltedor.freestory;

class c_SpacingHelper extends c_SceneFactory implements c_BufferParsable{
	public final c_SpacingHelper m_SpacingHelper_new(){
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase ex=c_Phrase.m_parsed.p_PopTupleContents();
		c_GelDrawTiled gti=bb_std_lang.as(c_GelDrawTiled.class,c_SceneFactory.m_gelForDoodads);
		if( gti!=null){
			// Missing values keep the tiled image's current spacing, while the polygon's six
			// fields fall back to 0.
			gti.m_sx=ex.p_PopFloat(gti.m_sx);
			gti.m_sy=ex.p_PopFloat(gti.m_sy);
		}else{
			c_GelTilePoly gtpi=bb_std_lang.as(c_GelTilePoly.class,c_SceneFactory.m_gelForDoodads);
			if( gtpi!=null){
				gtpi.m_scx=ex.p_PopFloat(0);
				gtpi.m_scy=ex.p_PopFloat(0);
				gtpi.m_scz=ex.p_PopFloat(0);
				gtpi.m_srx=ex.p_PopFloat(0);
				gtpi.m_sry=ex.p_PopFloat(0);
				gtpi.m_srz=ex.p_PopFloat(0);
			}else{
				c_Language.m_ParseError("Copies command attached to non-tiled image GEL");
			}
		}
		ex.p_Shelve();
		return 0;
	}
}
