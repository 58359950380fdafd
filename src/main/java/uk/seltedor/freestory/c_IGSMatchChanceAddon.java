package uk.seltedor.freestory;

/**
 * An extra held by c_GSMatchChanceAddons for the length of one chance: built on the chance
 * screen, told of each kick, updated every frame and released with the chance.
 */
interface c_IGSMatchChanceAddon{
	void p_Init5(c_GScreen t_scr);
	void p_OnKick();
	void p_Release();
	void p_Update();
}
