package uk.seltedor.freestory;

interface TweakService {

	/**
	 * Return the string for the tweak definition.
	 */
		public String getTweakDefinition(String section, String name);
}
