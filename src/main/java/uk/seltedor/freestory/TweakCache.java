/*
 * Applies float tweaks from the shared cache collection by passing a slot selector: 0 for cached
 * values, 1 for next values, 2 for the RtoT next values. m_floatCache must be set first.
 */
package uk.seltedor.freestory;

class c_TweakCache{
		static c_TweakCacheCollection m_floatCache;
		
		public static void m_SetTweaksFromCacheVals(){
			m_floatCache.p_SetTweaks2(0);
		}

		public static void m_SetTweaksFromNextVals(){
			m_floatCache.p_SetTweaks2(1);
		}
		
		public static void m_SetRtoTValueTweaksFromNextVals(){
			m_floatCache.p_SetTweaks2(2);
		}
}
