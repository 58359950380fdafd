/*
 * Empty class with only a default constructor; it holds no state or behaviour.
 */
package uk.seltedor.freestory;

class c_Achievements{
	public c_Achievements(){
	}
}
