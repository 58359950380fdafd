package uk.seltedor.freestory;

class JsonObject extends JsonValue
{
	// Field

	c_StringMap30 data=null;

	// Public Methods

	public final JsonObject init(  ){
		super.init();
		data=new c_StringMap30().init();
		return this;
	}

	public final JsonObject init2( c_StringMap30 value ){
		super.init();
		// Keeps the given map itself, so later changes to it show through this object.
		data=value;
		return this;
	}

	public final JsonObject init3( String source ){
		super.init();
		data=new JsonParser().init( source ).parseObject();
		return this;
	}

	public final boolean contains( String key ){
		return data.contains( key );
	}

	public final JsonValue get4( String key,JsonValue defVal ){
		// A key mapped to null gives the JSON null value, and an absent key gives defVal. This
		// keeps "present but null" apart from "missing".
		if( data.contains( key ) ){
			JsonValue val=data.get( key );
			if( (val)!=null ){
				defVal=val;
			}else{
				defVal=JsonNull.instance();
			}
		}
		return defVal;
	}

	public final c_StringMap30 getData(  ){
		return data;
	}

	public final float getFloat( String key,float defValue ){
		if( data.contains( key ) ){
			// A JSON null reaches JsonValue's base conversion here, and that raises the JSON
			// error.
			return get4( key,null ).floatValue();
		}else{
			return defValue;
		}
	}

	public final String getString2( String key,String defValue ){
		if( data.contains( key ) ){
			return get4( key,null ).stringValue();
		}else{
			return defValue;
		}
	}
}
