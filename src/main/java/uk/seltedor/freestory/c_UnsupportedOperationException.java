/*
 * Exception type that passes its message and cause straight to the c_DiddyException constructor.
 */
package uk.seltedor.freestory;

class c_UnsupportedOperationException extends c_DiddyException{
    public final c_UnsupportedOperationException m_UnsupportedOperationException_new(String message,ThrowableObject cause){
        super.m_DiddyException_new(message,cause);
        return this;
    }
}
