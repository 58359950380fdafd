package uk.seltedor.freestory;

/**
 * Named defaults that every new event copies when it is built.
 */
class c_SpineEventData{
	String m_Name="";
	int m_IntValue=0;
	float m_FloatValue=0.0f;
	String m_StringValue="";
	public final c_SpineEventData m_SpineEventData_new2(){
		return this;
	}
}
