package uk.seltedor.freestory;

/**
 * This exception is thrown when a method is passed an illegal or inappropriate
 * argument.
 */
class c_IllegalArgumentException extends c_DiddyException {

	/**
	 * Returns this so that construction and init can be chained.
	 */
	public final c_IllegalArgumentException m_IllegalArgumentException_new(String message, ThrowableObject cause) {
		super.m_DiddyException_new(message, cause);
		return this;
	}

}
