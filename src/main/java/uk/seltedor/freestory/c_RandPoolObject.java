/*
 * Base pool entry that pairs an element id with a random number used for sorting.
 */
package uk.seltedor.freestory;

class c_RandPoolObject{
	int m_id=0;
	int m_randNo=0;
	public final c_RandPoolObject m_RandPoolObject_new(){
		return this;
	}
}
