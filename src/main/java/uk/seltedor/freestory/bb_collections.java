/*
 * Holds one shared default comparator, null until something assigns it.
 */
package uk.seltedor.freestory;

class bb_collections{
	static c_IDepComparator g_DEFAULT_COMPARATOR;
}
