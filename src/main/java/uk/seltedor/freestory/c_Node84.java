package uk.seltedor.freestory;

/**
 * Tree node with a int key and a c_StringStack value; colour -1 is red, 1 black.
 */
class c_Node84{
	int m_key=0;
	c_Node84 m_right=null;
	c_Node84 m_left=null;
	c_StringStack m_value=null;
	int m_color=0;
	c_Node84 m_parent=null;
	public final c_Node84 m_Node_new(int t_key,c_StringStack t_value,int t_color,c_Node84 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
