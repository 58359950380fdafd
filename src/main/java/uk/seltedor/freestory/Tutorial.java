package uk.seltedor.freestory;

class Tutorial{
		/**
		 * Inert hooks: training and ball updates report true, and input is never blocked.
		 */
		public static boolean updateTraining(){
			return true;
		}
		public static void resetMatchTapBall(){}
		public static void checkBlockedMatchInput(){}
		public static boolean shouldBlockMatchInput(){
			return false;
		}
		public static boolean matchBallUpdate(){
			return true;
		}
		public static void onEnterMatchChance(int ability){}
		public static void onExitMatchChance(int ability){}
}
