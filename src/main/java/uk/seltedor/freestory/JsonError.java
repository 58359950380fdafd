package uk.seltedor.freestory;

/**
 * Carries no state; init only returns this.
 */
class JsonError extends ThrowableObject
{
	// Public Methods

	public final JsonError init(  ){
		return this;
	}
}
