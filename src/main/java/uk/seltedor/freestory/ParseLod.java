package uk.seltedor.freestory;

/**
 * Handles both the LOD and the category directives; isCategory picks which one p_Parse runs, and
 * isPush and isPop add stack behaviour to categories.
 */
class ParseLod implements BufferParsable{
	
	static int [] categoryStack;
	static int catstacktop;
	static int categoryCount;
	static c_StringMap9 categoryNames;
	static RLESettings [] rleSettings;
	static int [] catflags;
	
	static c_StringMap17 currentLods ;
	
	boolean isCategory;
	boolean isPop;
	boolean isPush;
	
	public ParseLod () {
		isCategory = false;
		isPop = false;
		isPush = false;
	}
	
	public static int m_ClearLods () {
		currentLods = (new c_StringMap17 ()).m_StringMap_new();
		currentLods.p_Add11("Smooth", (new LodRange ()).m_LodRange_new());
		currentLods.p_Add11("Res", (new LodRange ()).m_LodRange_new());
		currentLods.p_Add11("Category", (new LodRange ()).m_LodRange_new());
		return 0;
	}
	
	public static int m_AddCategoryName (String theCategory) {
		categoryNames.p_Add6(theCategory, categoryCount);
		++categoryCount;
		// The check reads only the length of rleSettings, so catflags must grow in step to stay
		// indexable by every category id.
		if (categoryCount > bb_std_lang.length(rleSettings)) {
			rleSettings = (RLESettings[])bb_std_lang.resize(rleSettings, bb_std_lang.length(rleSettings) + 10, RLESettings.class);
			catflags = (int[])bb_std_lang.resize(catflags, bb_std_lang.length(catflags) + 10, int.class);
		}
		
		return 0;
	}
	
	public int p_ParseCategory (String [] args ) {
		if (ImageUsageDepot.m_generateImageUsageData) {
			if (isPop) {
				// A pop must pair with an earlier push. It restores the category that was saved,
				// and any new arguments are ignored.
				--catstacktop;
				currentLods.p_Set27("Category", (new LodRange ()).m_LodRange_new2(categoryStack[catstacktop]) );
			} else {
				if (isPush) {
					// The current category is saved before the arguments below replace it.
					categoryStack[catstacktop] = currentLods.p_Get("Category").m_low;
					++catstacktop;
				}
				if (bb_std_lang.length(args) == 0 || args[0].length() == 0) {
					currentLods.p_Set27("Category", (new LodRange ()).m_LodRange_new());
				} else {
					if (bb_std_lang.length(args) >= 1) {
						int catId;
						if (!categoryNames.p_Contains(args[0])) {
							m_AddCategoryName(args[0]);
							catId = categoryCount - 1;
						} else {
							catId = categoryNames.p_Get(args[0]);
						}
						currentLods.p_Set27("Category", (new LodRange ()).m_LodRange_new2(catId) );
					}
					
					if (bb_std_lang.length(args) >= 2) {
						if (args[1].indexOf("RLE",0) != -1) {
							// This reads back the id just set above, so a new name already has its
							// slot in rleSettings.
							int catId = currentLods.p_Get("Category").m_low;
							rleSettings[catId] = (new RLESettings ()).m_RLESettings_new();
							if (bb_std_lang.length(args) >= 3) {
								rleSettings[catId].m_paletteSize = (int)c_MathUtils.m_EvalFloat2(args[2], 0);
								if (bb_std_lang.length(args) >= 4) {
									rleSettings[catId].m_alphaQuant =  (int)c_MathUtils.m_EvalFloat2(args[3], 0);
									if (bb_std_lang.length(args) >= 5) {
										rleSettings[catId].m_alphaThreshold = (int)c_MathUtils.m_EvalFloat2(args[4], 0);
									}
								}
							}
						} else  if (args[1].indexOf("EXC",0) != -1) {
							// Bit 1 is set only when RLE is absent. Bit 2 (SIMPLE) is checked on
							// its own and can be combined with either.
							catflags[currentLods.p_Get("Category").m_low] |= 1;
						}
						if (args[1].indexOf("SIMPLE",0) != -1) {
							catflags[currentLods.p_Get("Category").m_low] |= 2;
						}
					}
				}
			}
		}
		return 0;
	}
	
	public int p_ParseLOD (String [] args) {
		// No arguments resets all three ranges. One argument gives the default range, two give a
		// single value, and three give low and high. More than three changes nothing.
		if (bb_std_lang.length(args) == 0 || args[0].length() == 0) {
			m_ClearLods();
		} else {
			if (bb_std_lang.length(args) == 1) {
				currentLods.p_Set27(args[0], (new LodRange ()).m_LodRange_new() );
			} else {
				if (bb_std_lang.length(args) == 2) {
					currentLods.p_Set27(args[0], (new LodRange ()).m_LodRange_new2((int)c_MathUtils.m_EvalFloat2(args[1], 0)));
				}
			
				if (bb_std_lang.length(args) == 3) {
					currentLods.p_Set27(args[0], (new LodRange ()).m_LodRange_new3((int)c_MathUtils.m_EvalFloat2(args[1], 0), (int)c_MathUtils.m_EvalFloat2(args[2], 0)));
				}
			}
		}
		return 0;
	}
	
	@Override
	public int p_Parse (String word) {
		// The arguments come comma-separated from the buffer; the word itself is ignored.
		String  [] args = Language.m_ParseParamsFromBuffer(0,0,",");
		
		if (isCategory) {
			p_ParseCategory(args);
		} else {
			p_ParseLOD(args);
		}
		return 0;
	}
}
