package uk.seltedor.freestory;

/**
 * Tree node with a String key and a c_SpineAttachment value.
 */
class c_Node81{
	String m_key="";
	c_Node81 m_right=null;
	c_Node81 m_left=null;
	c_SpineAttachment m_value=null;
	public final c_Node81 m_Node_new2(){
		return this;
	}
}
