/*
 * Holds encoding parameters for palette size and alpha quantisation, with fixed defaults.
 */
package uk.seltedor.freestory;

class c_RLESettings{
	int m_paletteSize=200;
	int m_alphaQuant=30;
	int m_alphaThreshold=10;
	public final c_RLESettings m_RLESettings_new(){
		return this;
	}
}
