package uk.seltedor.freestory;

class JsonNull extends JsonValue
{
	// Field

	static JsonNull nullVal;

	// Public Methods

	public static JsonNull instance(  ){
		// This returns the static as it is; it never creates a JsonNull itself.
		return nullVal;
	}

	public final JsonNull init(  ){
		super.init();
		return this;
	}
}
