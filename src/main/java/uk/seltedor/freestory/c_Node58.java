package uk.seltedor.freestory;

/**
 * Tree node with a String key and a c_Category value; colour -1 is red, 1 black.
 */
class c_Node58{
	String m_key="";
	c_Node58 m_right=null;
	c_Node58 m_left=null;
	c_Category m_value=null;
	int m_color=0;
	c_Node58 m_parent=null;
	public final c_Node58 m_Node_new(String t_key,c_Category t_value,int t_color,c_Node58 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
