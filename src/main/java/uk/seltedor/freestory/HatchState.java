package uk.seltedor.freestory;

/**
 * Load state codes: idle 0, loading 1, success 2, failure 3.
 * Returns ordinals, so reordering State shifts the numbers callers compare against.
 */
class HatchState
{
	public static int Idle()
	{
		return State.S_Idle.ordinal();
	}
	
	public static int Loading()
	{
		return State.S_Loading.ordinal();
	}
	
	public static int LoadSuccess()
	{
		return State.S_LoadSuccess.ordinal();
	}
	
	public static int LoadFail()
	{
		return State.S_LoadFail.ordinal();
	}
	
	public enum State
	{
		S_Idle,
		S_Loading,
		S_LoadSuccess,
		S_LoadFail
	}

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
