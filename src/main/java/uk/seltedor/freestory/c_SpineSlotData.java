/*
 * Setup values a slot returns to, where an empty attachment name means no attachment.
 */
package uk.seltedor.freestory;

class c_SpineSlotData{
	String m_Name="";
	c_SpineBoneData m_BoneData=null;
	float m_R=1.0f;
	float m_G=1.0f;
	float m_B=1.0f;
	float m_A=1.0f;
	String m_AttachmentName="";
	boolean m_AdditiveBlending=false;
	public final c_SpineSlotData m_SpineSlotData_new2(){
		return this;
	}
}
