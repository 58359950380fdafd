package uk.seltedor.freestory;

abstract class JsonValue
{
	// Public Methods

	public JsonValue init(  ){
		return this;
	}

	/**
	 * Types that don't override this fail when converted.
	 */
	public float floatValue(  ){
		bb_json.throwError();
		return 0;
	}

	public String stringValue(  ){
		bb_json.throwError();
		return "";
	}
}
