/*
 * An event starts with its data's int, float and string values, which the event timeline import
 * then overwrites per key.
 */
package uk.seltedor.freestory;

class c_SpineEvent{
	c_SpineEventData m_Data=null;
	int m_IntValue=0;
	float m_FloatValue=0.0f;
	String m_StringValue="";
	public final c_SpineEvent m_SpineEvent_new(c_SpineEventData t_data){
		m_Data=t_data;
		m_IntValue=t_data.m_IntValue;
		m_FloatValue=t_data.m_FloatValue;
		m_StringValue=t_data.m_StringValue;
		return this;
	}
}
