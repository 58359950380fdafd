package uk.seltedor.freestory;

//Supplies game configuration values by key
interface c_ConfigAbstr{
	/**
	 * Implementers decide what an unknown key returns.
	 */
	public String p_GetGameConfigurationValue(String t_key);
}
