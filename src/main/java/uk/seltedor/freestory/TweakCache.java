package uk.seltedor.freestory;

class c_TweakCache{
		/**
		 * floatCache must be assigned before any of these calls.
		 */
		static TweakCacheCollection m_floatCache;
		
		public static void m_SetTweaksFromCacheVals(){
			m_floatCache.setTweaks2(0);
		}

		public static void m_SetTweaksFromNextVals(){
			m_floatCache.setTweaks2(1);
		}
		
		public static void m_SetRtoTValueTweaksFromNextVals(){
			m_floatCache.setTweaks2(2);
		}
}
