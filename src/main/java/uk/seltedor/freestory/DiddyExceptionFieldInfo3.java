/*
 * Builds the reflection entry for field "fullType" with 2 and the string class.
 */
package uk.seltedor.freestory;

class DiddyExceptionFieldInfo3 extends c_FieldInfo{
	public final DiddyExceptionFieldInfo3 m_DiddyExceptionFieldInfo3_new(){
		super.m_FieldInfo_new("fullType",2,bb_reflection.g__stringClass);
		return this;
	}
}
