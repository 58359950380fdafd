/*
 * Exception for format errors that passes its message and cause unchanged to the base exception
 * constructor.
 */
package uk.seltedor.freestory;

class c_FormatException extends c_DiddyException
{

	// ***** Constructor *****

	public final c_FormatException m_FormatException_new( String message,  ThrowableObject cause)
	{
		super.m_DiddyException_new( message,  cause);
		return this;
	}

}
