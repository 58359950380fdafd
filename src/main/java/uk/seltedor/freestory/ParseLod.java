/*
 * Tracks level-of-detail ranges named "Smooth", "Res" and "Category" in shared static state while
 * script lines are parsed. p_Parse reads comma-separated parameters from the buffer. It passes
 * them to p_ParseCategory when m_isCategory is set, and to p_ParseLOD otherwise. Category names
 * get integer ids in order of first use, and each id indexes the RLE settings and flag arrays,
 * which grow together. Push and pop parsers save and restore the category value through
 * m_categoryStack.
 */
package uk.seltedor.freestory;

class c_ParseLod implements c_BufferParsable{
	
	static int [] m_categoryStack;
	/**
	 * Index of the next free slot in m_categoryStack; a push writes there and then increments, and
	 * a pop decrements and then reads.
	 */
	static int m_catstacktop;
	static int m_categoryCount;
	static c_StringMap9 m_categoryNames;
	static c_RLESettings [] m_rleSettings;
	/**
	 * Per-category bit flags: an "EXC" option sets bit value 1 and "SIMPLE" sets bit value 2.
	 */
	static int [] m_catflags;
	
	static c_StringMap17 m_currentLods ;
	
	boolean m_isCategory;
	boolean m_isPop;
	boolean m_isPush;
	
	public c_ParseLod () {
		m_isCategory = false;
		m_isPop = false;
		m_isPush = false;
	}
	
	/**
	 * Replaces the whole map, so any other key added through p_ParseLOD is dropped as well.
	 */
	public static int m_ClearLods () {
		m_currentLods = (new c_StringMap17 ()).m_StringMap_new();
		m_currentLods.p_Add11("Smooth", (new c_LodRange ()).m_LodRange_new());
		m_currentLods.p_Add11("Res", (new c_LodRange ()).m_LodRange_new());
		m_currentLods.p_Add11("Category", (new c_LodRange ()).m_LodRange_new());
		return 0;
	}
	
	public static int m_AddCategoryName (String theCategory) {
		m_categoryNames.p_Add6(theCategory, m_categoryCount);
		++m_categoryCount;
		// Both arrays grow by 10 once the count passes their length; with length 10, the eleventh
		// name makes the count 11 and the arrays 20 long, so id 10 can be indexed.
		if (m_categoryCount > bb_std_lang.length(m_rleSettings)) {
			m_rleSettings = (c_RLESettings[])bb_std_lang.resize(m_rleSettings, bb_std_lang.length(m_rleSettings) + 10, c_RLESettings.class);
			m_catflags = (int[])bb_std_lang.resize(m_catflags, bb_std_lang.length(m_catflags) + 10, int.class);
		}
		
		return 0;
	}
	
	public int p_ParseCategory (String [] args ) {
		if (c_ImageUsageDepot.m_generateImageUsageData) {
			// A pop ignores the arguments and restores the category value saved by the last push.
			if (m_isPop) {
				--m_catstacktop;
				m_currentLods.p_Set27("Category", (new c_LodRange ()).m_LodRange_new2(m_categoryStack[m_catstacktop]) );
			} else {
				if (m_isPush) {
					m_categoryStack[m_catstacktop] = m_currentLods.p_Get("Category").m_low;
					++m_catstacktop;
				}
				// An empty argument list or empty first argument resets Category to a default
				// range, after any push above has saved the old value.
				if (bb_std_lang.length(args) == 0 || args[0].length() == 0) {
					m_currentLods.p_Set27("Category", (new c_LodRange ()).m_LodRange_new());
				} else {
					if (bb_std_lang.length(args) >= 1) {
						int catId;
						if (!m_categoryNames.p_Contains(args[0])) {
							m_AddCategoryName(args[0]);
							catId = m_categoryCount - 1;
						} else {
							catId = m_categoryNames.p_Get(args[0]);
						}
						m_currentLods.p_Set27("Category", (new c_LodRange ()).m_LodRange_new2(catId) );
					}
					
					// Options in the second argument apply to the category just selected. "RLE"
					// replaces its settings and reads optional palette size, alpha quantisation
					// and alpha threshold from arguments three to five. "EXC" is checked only when
					// "RLE" is absent, and "SIMPLE" is checked either way.
					if (bb_std_lang.length(args) >= 2) {
						if (args[1].indexOf("RLE",0) != -1) {
							int catId = m_currentLods.p_Get("Category").m_low;
							m_rleSettings[catId] = (new c_RLESettings ()).m_RLESettings_new();
							if (bb_std_lang.length(args) >= 3) {
								m_rleSettings[catId].m_paletteSize = (int)c_MathUtils.m_EvalFloat2(args[2], 0);
								if (bb_std_lang.length(args) >= 4) {
									m_rleSettings[catId].m_alphaQuant =  (int)c_MathUtils.m_EvalFloat2(args[3], 0);
									if (bb_std_lang.length(args) >= 5) {
										m_rleSettings[catId].m_alphaThreshold = (int)c_MathUtils.m_EvalFloat2(args[4], 0);
									}
								}
							}
						} else  if (args[1].indexOf("EXC",0) != -1) {
							m_catflags[m_currentLods.p_Get("Category").m_low] |= 1;
						}
						if (args[1].indexOf("SIMPLE",0) != -1) {
							m_catflags[m_currentLods.p_Get("Category").m_low] |= 2;
						}
					}
				}
			}
		}
		return 0;
	}
	
	public int p_ParseLOD (String [] args) {
		if (bb_std_lang.length(args) == 0 || args[0].length() == 0) {
			m_ClearLods();
		} else {
			if (bb_std_lang.length(args) == 1) {
				// A single argument names a range and resets it to the default; four or more
				// arguments change nothing.
				m_currentLods.p_Set27(args[0], (new c_LodRange ()).m_LodRange_new() );
			} else {
				if (bb_std_lang.length(args) == 2) {
					m_currentLods.p_Set27(args[0], (new c_LodRange ()).m_LodRange_new2((int)c_MathUtils.m_EvalFloat2(args[1], 0)));
				}
			
				if (bb_std_lang.length(args) == 3) {
					m_currentLods.p_Set27(args[0], (new c_LodRange ()).m_LodRange_new3((int)c_MathUtils.m_EvalFloat2(args[1], 0), (int)c_MathUtils.m_EvalFloat2(args[2], 0)));
				}
			}
		}
		return 0;
	}
	
	@Override
	public int p_Parse (String word) {
		String  [] args = c_Language.m_ParseParamsFromBuffer(0,0,",");
		
		if (m_isCategory) {
			p_ParseCategory(args);
		} else {
			p_ParseLOD(args);
		}
		return 0;
	}
}
