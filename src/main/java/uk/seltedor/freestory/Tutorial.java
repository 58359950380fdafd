/*
 * Tutorial hooks that do nothing: the training and ball updates always return true, input is never
 * blocked, and the reset, check and match-chance callbacks have empty bodies.
 */
package uk.seltedor.freestory;

class c_Tutorial{
		public static boolean m_UpdateTraining(){
			return true;
		}
		public static void m_ResetMatchTapBall(){}
		public static void m_CheckBlockedMatchInput(){}
		public static boolean m_ShouldBlockMatchInput(){
			return false;
		}
		public static boolean m_MatchBallUpdate(){
			return true;
		}
		public static void m_OnEnterMatchChance(int ability){}
		public static void m_OnExitMatchChance(int ability){}
}
