/*
 * Base for JSON values; both conversions raise the JSON error unless a subclass overrides them.
 */
package uk.seltedor.freestory;

abstract class c_JsonValue
{
	// Public Methods

	public c_JsonValue m_JsonValue_new(  ){
		return this;
	}

	public float p_FloatValue(  ){
		bb_json.g_ThrowError();
		return 0;
	}

	public String p_StringValue(  ){
		bb_json.g_ThrowError();
		return "";
	}
}
