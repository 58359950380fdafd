package uk.seltedor.freestory;

class AtlasFrameworkModule {
	
	/**
	 * Fills the parser's keyword table and always returns 0. Each keyword is paired with a handler
	 * and a trailing string, which is either "//" or empty.
	 */
	public static int initAtlasFramework(boolean forExport){
		
		ParsableFrameworkModule.langPair.set("CAT:",new c_ParseCategory().init(),"//");
		ParsableFrameworkModule.langPair.set("PUSHCAT:",new c_ParseCategory().init(),"//");
		ParsableFrameworkModule.langPair.set("POPCAT:",new c_ParseCategory().init(),"//");
		// Frame: and Img: share one handler class and differ only by its flag. CelSeq: and
		// CelSeqOverlap: follow the same pattern.
		ParsableFrameworkModule.langPair.set("Frame:",new c_ParseImage().m_ParseImage_new(false),"//");
		ParsableFrameworkModule.langPair.set("Img:",new c_ParseImage().m_ParseImage_new(true),"//");
		ParsableFrameworkModule.langPair.set("ImgSeq:",new c_ParseMultipleImages().m_ParseMultipleImages_new(),"//");
		ParsableFrameworkModule.langPair.set("CelSeq:",new c_ParseCelSequence().m_ParseCelSequence_new(false),"//");
		ParsableFrameworkModule.langPair.set("CelSeqOverlap:",new c_ParseCelSequence().m_ParseCelSequence_new(true),"//");
		ParsableFrameworkModule.langPair.set("Surf:",new c_ParseSurface().m_ParseSurface_new(),"");
		ParsableFrameworkModule.langPair.set("SubSurfaceArray:",new c_ParseSubSurfaceArray().m_ParseSubSurfaceArray_new(),"");
		ParsableFrameworkModule.langPair.set("ExtendSSA:",new c_ParseExtendSSA().m_ParseExtendSSA_new(),"");
		ParsableFrameworkModule.langPair.set("FOREXPORT:",new ForExportOnly().init(true),"//");
		ParsableFrameworkModule.langPair.set("FOREXPORTEND:",new ForExportOnly().init(false),"//");
		ParsableFrameworkModule.langPair.set("AnimModel:",new AnimModelFactory().init(),"");
		ParsableFrameworkModule.langPair.set("StaticModel:",new c_StaticModelFactory().m_StaticModelFactory_new(),"");
		ParsableFrameworkModule.langPair.set("GradientMap:", new GradientMapFactory().init(), "");

		// AtlasListener and RLEData are set up only after every keyword above is registered.
		AtlasListener.setup();
		c_RLEData.m_Init();
		
		return 0;
	}
}
