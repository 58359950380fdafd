/*
 * Holds one bone's setup values; the skeleton reads the name for lookups and uses the parent link
 * to find the parent bone.
 */
package uk.seltedor.freestory;

class c_SpineBoneData{
	String m_Name="";
	c_SpineBoneData m_Parent=null;
	float m_Length=0.0f;
	float m_X=0.0f;
	float m_Y=0.0f;
	float m_Rotation=0.0f;
	float m_ScaleX=1.0f;
	float m_ScaleY=1.0f;
	boolean m_InheritScale=true;
	boolean m_InheritRotation=true;
	public final c_SpineBoneData m_SpineBoneData_new2(){
		return this;
	}
}
