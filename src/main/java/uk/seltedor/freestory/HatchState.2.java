package uk.seltedor.freestory;

/**
 * Load state codes: idle 0, loading 1, success 2, failure 3.
 */
class HatchState{
	public static int m_Idle(){
		
		return 0;
	}

	public static int m_LoadFail(){
		
		return 3;
	}

	public static int m_LoadSuccess(){
		
		return 2;
	}

	public static int m_Loading(){
		
		return 1;
	}

}
