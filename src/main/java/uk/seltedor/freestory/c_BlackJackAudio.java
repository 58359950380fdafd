/*
 * Declares an empty class with no fields or methods.
 */
package uk.seltedor.freestory;

class c_BlackJackAudio {
	
}
