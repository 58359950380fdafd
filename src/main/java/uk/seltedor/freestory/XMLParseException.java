package uk.seltedor.freestory;

/**
 * Carries a message and a cause up to DiddyException.
 */
class XMLParseException extends DiddyException{

	public XMLParseException(String text,ThrowableObject cause){
		super(text,cause);
	}
}
