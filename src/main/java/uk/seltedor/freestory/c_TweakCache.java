package uk.seltedor.freestory;

class c_TweakCache{
		/**
		 * floatCache must be assigned before any of these calls.
		 */
		static TweakCacheCollection floatCache;
		
		public static void setTweaksFromCacheVals(){
			floatCache.setTweaks2(0);
		}

		public static void setTweaksFromNextVals(){
			floatCache.setTweaks2(1);
		}
		
		public static void setRtoTValueTweaksFromNextVals(){
			floatCache.setTweaks2(2);
		}
}
