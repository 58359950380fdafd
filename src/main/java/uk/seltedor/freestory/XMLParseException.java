/*
 * Defines an exception for XML parse errors that carries a message and a cause.
 */
package uk.seltedor.freestory;

class XMLParseException extends c_DiddyException{

	public XMLParseException(String text,ThrowableObject cause){
		m_DiddyException_new(text,cause);
	}
}
