package uk.seltedor.freestory;

/**
 * Tree node with a String key and a c_StringMap32 value; colour -1 is red, 1 black.
 */
class c_Node59{
	String m_key="";
	c_Node59 m_right=null;
	c_Node59 m_left=null;
	c_StringMap32 m_value=null;
	int m_color=0;
	c_Node59 m_parent=null;
	public final c_Node59 m_Node_new(String t_key,c_StringMap32 t_value,int t_color,c_Node59 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final String p_Key(){
		return m_key;
	}
	public final c_StringMap32 p_Value(){
		return m_value;
	}
}
