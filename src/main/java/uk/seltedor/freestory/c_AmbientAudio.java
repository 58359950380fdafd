/*
 * Empty class with no members.
 */
package uk.seltedor.freestory;

class c_AmbientAudio{
}
