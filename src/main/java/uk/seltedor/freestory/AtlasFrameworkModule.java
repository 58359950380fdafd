/*
 * Registers the atlas definition keywords, from CAT: to GradientMap:, by passing each with a fresh
 * handler object and a second string to g_LangPair.p_Set15, then runs c_AtlasListener.m_Setup and
 * c_RLEData.m_Init and returns 0. The second string is "//" for the category, image, cel sequence
 * and export marker entries. It is empty for the surface, sub-surface, model and gradient map
 * entries.
 */
package uk.seltedor.freestory;

class bb_atlas_framework {
	
	public static int g_Init_Atlas_Framework(boolean forExport){
		
		bb_parsable_framework.g_LangPair.p_Set15("CAT:",new c_ParseCategory().m_ParseCategory_new(),"//");
		bb_parsable_framework.g_LangPair.p_Set15("PUSHCAT:",new c_ParseCategory().m_ParseCategory_new(),"//");
		bb_parsable_framework.g_LangPair.p_Set15("POPCAT:",new c_ParseCategory().m_ParseCategory_new(),"//");
		// Frame: and Img: share c_ParseImage, differing only in its flag, false and true; CelSeq:
		// and CelSeqOverlap: work the same way with c_ParseCelSequence.
		bb_parsable_framework.g_LangPair.p_Set15("Frame:",new c_ParseImage().m_ParseImage_new(false),"//");
		bb_parsable_framework.g_LangPair.p_Set15("Img:",new c_ParseImage().m_ParseImage_new(true),"//");
		bb_parsable_framework.g_LangPair.p_Set15("ImgSeq:",new c_ParseMultipleImages().m_ParseMultipleImages_new(),"//");
		bb_parsable_framework.g_LangPair.p_Set15("CelSeq:",new c_ParseCelSequence().m_ParseCelSequence_new(false),"//");
		bb_parsable_framework.g_LangPair.p_Set15("CelSeqOverlap:",new c_ParseCelSequence().m_ParseCelSequence_new(true),"//");
		bb_parsable_framework.g_LangPair.p_Set15("Surf:",new c_ParseSurface().m_ParseSurface_new(),"");
		bb_parsable_framework.g_LangPair.p_Set15("SubSurfaceArray:",new c_ParseSubSurfaceArray().m_ParseSubSurfaceArray_new(),"");
		bb_parsable_framework.g_LangPair.p_Set15("ExtendSSA:",new c_ParseExtendSSA().m_ParseExtendSSA_new(),"");
		bb_parsable_framework.g_LangPair.p_Set15("FOREXPORT:",new c_ForExportOnly().m_ForExportOnly_new(true),"//");
		bb_parsable_framework.g_LangPair.p_Set15("FOREXPORTEND:",new c_ForExportOnly().m_ForExportOnly_new(false),"//");
		bb_parsable_framework.g_LangPair.p_Set15("AnimModel:",new c_AnimModel_Factory().m_AnimModel_Factory_new(),"");
		bb_parsable_framework.g_LangPair.p_Set15("StaticModel:",new c_StaticModelFactory().m_StaticModelFactory_new(),"");
		bb_parsable_framework.g_LangPair.p_Set15("GradientMap:", new c_GradientMap_Factory().m_GradientMap_Factory_new(), "");

		c_AtlasListener.m_Setup();
		c_RLEData.m_Init();
		
		return 0;
	}
}
