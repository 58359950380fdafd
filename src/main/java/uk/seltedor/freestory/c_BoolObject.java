/*
 * Wraps one boolean in an object. p_Equals compares the wrapped values and reads other.m_value, so
 * other must not be null.
 */
package uk.seltedor.freestory;

class c_BoolObject {

	/* Fields: */
	boolean m_value = false;
	
	/* Methods: */
	public final c_BoolObject m_BoolObject_new(boolean value) {
		m_value = value;
		return this;
	}
	
	public final boolean p_ToBool() {
		return m_value;
	}
	
	public final boolean p_Equals(c_BoolObject other) {
		return m_value == other.m_value;
	}
	
	/* Constructors: */
	public final c_BoolObject m_BoolObject_new2() {
		return this;
	}
	
}
