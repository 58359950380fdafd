package uk.seltedor.freestory;

class RuntimeGetClass extends GetClass{
	public RuntimeGetClass(){
		super();
	}
	@Override
	public final ClassInfo getClass(Object obj){
		// The order matters. Subclasses are tested before their bases, so XMLParseException
		// matches before DiddyException and DiddyException before ThrowableObject. Any other
		// non-null object gets entry 0, and null gets g__unknownClass.
		return bb_std_lang.as(StringObject.class, obj)!=null ? bb_reflection.g__classes[13] : bb_std_lang.as(FloatObject.class, obj)!=null ? bb_reflection.g__classes[12] : bb_std_lang.as(IntObject.class, obj)!=null ? bb_reflection.g__classes[11] : bb_std_lang.as(BoolObject.class, obj)!=null ? bb_reflection.g__classes[10] : bb_std_lang.as(FormatException.class, obj)!=null ? bb_reflection.g__classes[9] : bb_std_lang.as(UnsupportedOperationException.class, obj)!=null ? bb_reflection.g__classes[8] : bb_std_lang.as(XMLParseException.class, obj)!=null ? bb_reflection.g__classes[7] : bb_std_lang.as(IllegalArgumentException.class, obj)!=null ? bb_reflection.g__classes[6] : bb_std_lang.as(IndexOutOfBoundsException.class, obj)!=null ? bb_reflection.g__classes[5] : bb_std_lang.as(ConcurrentModificationException.class, obj)!=null ? bb_reflection.g__classes[4] : bb_std_lang.as(AssertException.class, obj)!=null ? bb_reflection.g__classes[3] : bb_std_lang.as(DiddyException.class, obj)!=null ? bb_reflection.g__classes[2] : bb_std_lang.as(ThrowableObject.class, obj)!=null ? bb_reflection.g__classes[1] : obj!=null ? bb_reflection.g__classes[0] : bb_reflection.g__unknownClass;
	}
}
