/*
 * Reflection record for a field named "type", typed as the string class.
 */
package uk.seltedor.freestory;

class TypeFieldInfo extends c_FieldInfo{
	public final TypeFieldInfo m_TypeFieldInfo_new(){
		super.m_FieldInfo_new("type",2,bb_reflection.g__stringClass);
		return this;
	}
}
