/*
 * Holds a field's name, attribute bits and type info, all set by the first constructor.
 */
package uk.seltedor.freestory;

abstract class c_FieldInfo{
	String m__name="";
	int m__attrs=0;
	c_ClassInfo m__type=null;
	public final c_FieldInfo m_FieldInfo_new(String name,int attrs,c_ClassInfo type){
		m__name=name;
		m__attrs=attrs;
		m__type=type;
		return this;
	}
	public final c_FieldInfo m_FieldInfo_new2(){
		return this;
	}
}
