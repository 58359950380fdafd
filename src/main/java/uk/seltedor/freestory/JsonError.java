package uk.seltedor.freestory;

/**
 * Carries no state; m_JsonError_new only returns this.
 */
class c_JsonError extends ThrowableObject
{
	// Public Methods

	public final c_JsonError m_JsonError_new(  ){
		return this;
	}
}
