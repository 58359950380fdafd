/*
 * Wraps a c_JsonValue array taken by reference at construction, and reports its length and
 * bounds-checked elements.
 */
package uk.seltedor.freestory;

/**
 * A JSON array of values.
 */
class c_JsonArray extends c_JsonValue{
	c_JsonValue[] m__data=new c_JsonValue[0];
	public final c_JsonArray m_JsonArray_new2(c_JsonValue[] t_data){
		super.m_JsonValue_new();
		m__data=t_data;
		return this;
	}
	public final int p_Length2(){
		return bb_std_lang.length(m__data);
	}
	public final c_JsonValue p_Get2(int t_index){
		// An index outside 0 to length minus one goes to g_ThrowError before the read; with 3
		// elements, both -1 and 3 do.
		if(t_index<0 || t_index>=bb_std_lang.length(m__data)){
			bb_json.g_ThrowError();
		}
		return m__data[t_index];
	}
}
