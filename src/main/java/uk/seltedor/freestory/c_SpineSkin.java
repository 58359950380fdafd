/*
 * Looks up an attachment by slot index and then by name.
 */
package uk.seltedor.freestory;

/**
 * Attachments by slot index, each slot's by name.
 */
class c_SpineSkin{
	String m_Name="";
	c_StringMap42[] m_attachments=new c_StringMap42[0];
	public final c_SpineSkin m_SpineSkin_new2(){
		return this;
	}
	public final c_SpineAttachment p_GetAttachment(int t_slotIndex,String t_name){
		// An index past the table, or a slot with no map, yields null instead of failing.
		if(t_slotIndex>=m_attachments.length || m_attachments[t_slotIndex]==null){
			return null;
		}
		return m_attachments[t_slotIndex].p_Get(t_name);
	}
}
