package uk.seltedor.freestory;

class Hatch{
	public static void m_Suspend(){
	}

	public static void m_Shutdown(){
	}

	public static void m_Activate(){
		
	}

	public static void m_Update(){
		HatchAssets.m_Update();
	}

	public static boolean m_SessionRegisterFailed(){
		
		return false;
	}

	public static boolean m_AssetsSystemReady(){
		
		return true;
	}

	public static float m_AssetsGetLoadProgress(){
		
		return HatchAssets.m_Progress();
	}

	/**
	 * A HatchState value; a finished load's success or failure is reported once, then idle.
	 */
	public static int m_AssetsGetLoadState(){
		
		return HatchAssets.m_TakeState();
	}

	public static void m_AssetsLoad(String t_assetList[]){
		HatchAssets.m_Load(t_assetList);
	}

}
