/*
 * Maps a runtime object to its reflection ClassInfo by testing it against a fixed chain of types
 * in turn. Each matching cast picks one slot of bb_reflection.g__classes. A non-null object that
 * matches none of the types still gets slot 0, and only null falls through to the unknown class.
 */
package uk.seltedor.freestory;

class c___GetClass extends c__GetClass{
	public final c___GetClass m___GetClass_new(){
		return this;
	}
	@Override
	public final c_ClassInfo p_GetClass(Object obj){
		// Order matters here: XMLParseException is tested before its superclass c_DiddyException,
		// so it resolves to slot 7 and not to slot 2.
		return bb_std_lang.as(c_StringObject.class, obj)!=null ? bb_reflection.g__classes[13] : bb_std_lang.as(c_FloatObject.class, obj)!=null ? bb_reflection.g__classes[12] : bb_std_lang.as(c_IntObject.class, obj)!=null ? bb_reflection.g__classes[11] : bb_std_lang.as(c_BoolObject.class, obj)!=null ? bb_reflection.g__classes[10] : bb_std_lang.as(c_FormatException.class, obj)!=null ? bb_reflection.g__classes[9] : bb_std_lang.as(c_UnsupportedOperationException.class, obj)!=null ? bb_reflection.g__classes[8] : bb_std_lang.as(XMLParseException.class, obj)!=null ? bb_reflection.g__classes[7] : bb_std_lang.as(c_IllegalArgumentException.class, obj)!=null ? bb_reflection.g__classes[6] : bb_std_lang.as(c_IndexOutOfBoundsException.class, obj)!=null ? bb_reflection.g__classes[5] : bb_std_lang.as(c_ConcurrentModificationException.class, obj)!=null ? bb_reflection.g__classes[4] : bb_std_lang.as(c_AssertException.class, obj)!=null ? bb_reflection.g__classes[3] : bb_std_lang.as(c_DiddyException.class, obj)!=null ? bb_reflection.g__classes[2] : bb_std_lang.as(ThrowableObject.class, obj)!=null ? bb_reflection.g__classes[1] : obj!=null ? bb_reflection.g__classes[0] : bb_reflection.g__unknownClass;
	}
}
