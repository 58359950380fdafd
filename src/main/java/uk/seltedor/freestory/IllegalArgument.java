package uk.seltedor.freestory;

/**
 * This exception is thrown when a method is passed an illegal or inappropriate
 * argument.
 */
class IllegalArgument extends DiddyException {

	/**
	 * Returns this so that construction and init can be chained.
	 */
	public IllegalArgument init(String message, ThrowableObject cause) {
		super.init(message, cause);
		return this;
	}

}
