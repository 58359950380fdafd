package uk.seltedor.freestory;

/**
 * Resolves an object to its reflection ClassInfo. RuntimeGetClass supplies this.
 */
abstract class GetClass{
	public GetClass(){
	}
	abstract public ClassInfo getClass(Object obj);
}
