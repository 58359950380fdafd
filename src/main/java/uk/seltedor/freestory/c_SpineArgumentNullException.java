/*
 * A Spine exception whose first constructor stores a message; here it is thrown for empty names,
 * empty timeline arrays and null skeletons.
 */
package uk.seltedor.freestory;

class c_SpineArgumentNullException extends c_SpineException{
	public final c_SpineArgumentNullException m_SpineArgumentNullException_new(String message){
		super.m_SpineException_new2();
		m_message=message;
		return this;
	}
	public final c_SpineArgumentNullException m_SpineArgumentNullException_new2(){
		super.m_SpineException_new2();
		return this;
	}
}
