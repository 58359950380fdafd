package uk.seltedor.freestory;

class c_TweakCache{
		/**
		 * floatCache must be assigned before any of these calls.
		 */
		static TweakCacheCollection m_floatCache;
		
		public static void setTweaksFromCacheVals(){
			m_floatCache.setTweaks2(0);
		}

		public static void setTweaksFromNextVals(){
			m_floatCache.setTweaks2(1);
		}
		
		public static void setRtoTValueTweaksFromNextVals(){
			m_floatCache.setTweaks2(2);
		}
}
