package uk.seltedor.freestory;

class AnimInterfaceModule {
	/**
	 * A single shared slot. It stays null until some code assigns it.
	 */
	static AnimInterface currentAnimInterface;
}
