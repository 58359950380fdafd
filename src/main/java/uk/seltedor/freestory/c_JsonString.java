package uk.seltedor.freestory;

/**
 * A JSON string value.
 */
class c_JsonString extends c_JsonValue{
	String m__data="";
	static c_JsonString m__null;
	public final c_JsonString m_JsonString_new(String t_data){
		super.m_JsonValue_new();
		m__data=t_data;
		return this;
	}
	public static c_JsonString m_Instance(String t_data){
		// The empty string shares one instance.
		if(t_data.length()!=0){
			return (new c_JsonString()).m_JsonString_new(t_data);
		}
		return m__null;
	}
	@Override
	public final String p_StringValue(){
		return m__data;
	}
}
