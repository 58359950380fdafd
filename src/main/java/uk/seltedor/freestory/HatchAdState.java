/*
 * Exposes ad states as plain int codes taken from the enum's ordinals: uninitialised 0, hidden 1,
 * displayed 2, ready 3, failed 4. Reordering AdState changes every code.
 */
package uk.seltedor.freestory;

class HatchAdState
{
	public static int Uninitialised()
	{
		return AdState.S_Uninitialised.ordinal();
	}
	
	public static int Hidden()
	{
		return AdState.S_Hidden.ordinal();
	}
	
	public static int Displayed()
	{
		return AdState.S_Displayed.ordinal();
	}
	
	public static int Ready()
	{
		return AdState.S_Ready.ordinal();
	}
	
	public static int Failed()
	{
		return AdState.S_Failed.ordinal();
	}
	
	public enum AdState
	{
		S_Uninitialised,
		S_Hidden,
		S_Displayed,
		S_Ready,
		S_Failed
	}

}
