package uk.seltedor.freestory;

interface c_ITweakService {

	/**
	 * Return the string for the tweak definition.
	 */
		public String p_GetTweakDefinition(String section, String name);
}
