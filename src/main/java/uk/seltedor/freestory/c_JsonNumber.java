/*
 * Holds a JSON number as its text, shares the static m__zero for the exact text "0", and parses
 * the float only when it is asked for.
 */
package uk.seltedor.freestory;

/**
 * A JSON number, kept as its text.
 */
class c_JsonNumber extends c_JsonValue{
	String m__data="";
	static c_JsonNumber m__zero;
	public final c_JsonNumber m_JsonNumber_new(String t_data){
		super.m_JsonValue_new();
		m__data=t_data;
		return this;
	}
	public static c_JsonNumber m_Instance(String t_data){
		// "0" shares one instance.
		if(t_data.compareTo("0")!=0){
			return (new c_JsonNumber()).m_JsonNumber_new(t_data);
		}
		return m__zero;
	}
	@Override
	public final float p_FloatValue(){
		// Parsing happens on every call; text that is not a valid float, such as "", throws
		// NumberFormatException, while "1e3" gives 1000.0.
		return Float.parseFloat(m__data);
	}
}
