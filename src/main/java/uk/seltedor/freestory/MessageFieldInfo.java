/*
 * Reflection record for a field named "message", typed as the string class.
 */
package uk.seltedor.freestory;

class MessageFieldInfo extends c_FieldInfo{
	public final MessageFieldInfo m_MessageFieldInfo_new(){
		super.m_FieldInfo_new("message",2,bb_reflection.g__stringClass);
		return this;
	}
}
