package uk.seltedor.freestory;

/**
 * A JSON true or false; the two shared instances are made at start.
 */
class c_JsonBool extends c_JsonValue{
	boolean m__data=false;
	static c_JsonBool m__true;
	static c_JsonBool m__false;
	public final c_JsonBool m_JsonBool_new(boolean t_data){
		super.m_JsonValue_new();
		m__data=t_data;
		return this;
	}
	public static c_JsonBool m_Instance(boolean t_data){
		if(t_data){
			return m__true;
		}
		return m__false;
	}
}
