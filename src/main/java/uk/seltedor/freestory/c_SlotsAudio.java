/*
 * Empty class with no fields or behaviour beyond construction.
 */
package uk.seltedor.freestory;

class c_SlotsAudio extends Object{
	public c_SlotsAudio() {
	}
}
