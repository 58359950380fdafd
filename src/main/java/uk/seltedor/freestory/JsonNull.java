package uk.seltedor.freestory;

class c_JsonNull extends c_JsonValue
{
	// Field

	static c_JsonNull m__instance;

	// Public Methods

	public static c_JsonNull m_Instance(  ){
		// This returns the static as it is; it never creates a c_JsonNull itself.
		return m__instance;
	}

	public final c_JsonNull m_JsonNull_new(  ){
		super.m_JsonValue_new();
		return this;
	}
}
