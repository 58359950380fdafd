package uk.seltedor.freestory;

/**
 * Resolves an object to its reflection ClassInfo. c___GetClass supplies this.
 */
abstract class c__GetClass{
	public c__GetClass(){
	}
	abstract public c_ClassInfo p_GetClass(Object obj);
}
