package uk.seltedor.freestory;

class Hatch{
	public static void m_Suspend(){
	}

	public static void m_Shutdown(){
	}

	public static void m_Activate(){
		
	}

	public static void m_Update(){
		
	}

	public static boolean m_SessionRegisterFailed(){
		
		return false;
	}

	public static boolean m_AssetsSystemReady(){
		
		return false;
	}

	public static float m_AssetsGetLoadProgress(){
		
		return 0.0f;
	}

	/**
	 * Always returns 0, the same value as HatchState.m_Idle.
	 */
	public static int m_AssetsGetLoadState(){
		
		return 0;
	}

	public static void m_AssetsLoad(String t_assetList[]){
		
	}

}
