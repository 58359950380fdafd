package uk.seltedor.freestory;

/**
 * getMessage returns the text set by m_SpineException_new, or the empty default after new2.
 */
class c_SpineException extends RuntimeException{
	String m_message="";
	public final c_SpineException m_SpineException_new(String t_message){
		m_message=t_message;
		return this;
	}
	public final c_SpineException m_SpineException_new2(){
		return this;
	}
	@Override
	public String getMessage(){
		return m_message;
	}
}
