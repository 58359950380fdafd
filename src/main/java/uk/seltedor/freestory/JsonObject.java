/*
 * Wraps a string map of JSON values, which is built empty, taken from a given map, or parsed from
 * source text with c_JsonParser. Lookups with a default fall back only when the key is absent; a
 * key that is present but holds null yields the shared c_JsonNull instance.
 */
package uk.seltedor.freestory;

class c_JsonObject extends c_JsonValue
{
	// Field

	c_StringMap30 m_data=null;

	// Public Methods

	public final c_JsonObject m_JsonObject_new(  ){
		super.m_JsonValue_new();
		m_data=new c_StringMap30().m_StringMap_new();
		return this;
	}

	public final c_JsonObject m_JsonObject_new2( c_StringMap30 value ){
		super.m_JsonValue_new();
		m_data=value;
		return this;
	}

	public final c_JsonObject m_JsonObject_new3( String source ){
		super.m_JsonValue_new();
		m_data=new c_JsonParser().m_JsonParser_new( source ).p_ParseObject();
		return this;
	}

	public final boolean p_Contains( String key ){
		return m_data.p_Contains( key );
	}

	/**
	 * A missing key returns defVal unchanged, so p_Get4(key,null) gives null for absent keys.
	 */
	public final c_JsonValue p_Get4( String key,c_JsonValue defVal ){
		if( m_data.p_Contains( key ) ){
			c_JsonValue val=m_data.p_Get( key );
			if( (val)!=null ){
				defVal=val;
			}else{
				defVal=c_JsonNull.m_Instance();
			}
		}
		return defVal;
	}

	public final c_StringMap30 p_GetData(  ){
		return m_data;
	}

	public final float p_GetFloat( String key,float defValue ){
		if( m_data.p_Contains( key ) ){
			// A JSON null reaches c_JsonValue's base conversion here, and that raises the JSON
			// error.
			return p_Get4( key,null ).p_FloatValue();
		}else{
			return defValue;
		}
	}

	public final String p_GetString2( String key,String defValue ){
		if( m_data.p_Contains( key ) ){
			// A present key whose value does not override p_StringValue raises the JSON error
			// through c_JsonValue's base conversion.
			return p_Get4( key,null ).p_StringValue();
		}else{
			return defValue;
		}
	}
}
