/*
 * Reflection record for a field named "cause", typed as the class at index 1 of the reflection
 * class table.
 */
package uk.seltedor.freestory;

class CauseFieldInfo extends c_FieldInfo{
	public final CauseFieldInfo m_CauseFieldInfo_new(){
		super.m_FieldInfo_new("cause",2,bb_reflection.g__classes[1]);
		return this;
	}
}
