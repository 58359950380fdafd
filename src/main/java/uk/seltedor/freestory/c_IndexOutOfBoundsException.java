package uk.seltedor.freestory;

/**
 * Exception type that passes its message and cause straight to the base exception.
 */
class c_IndexOutOfBoundsException extends c_DiddyException{
	public final c_IndexOutOfBoundsException m_IndexOutOfBoundsException_new(String message,ThrowableObject cause){
		super.m_DiddyException_new(message, cause);
		return this;
	}
}
