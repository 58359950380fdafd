/*
 * Holds one static c_AnimInterface reference shared across the package, null until assigned.
 */
package uk.seltedor.freestory;

class bb_animinterface {
	static c_AnimInterface g_currentAnimInterface;
}
