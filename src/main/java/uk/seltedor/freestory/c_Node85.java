package uk.seltedor.freestory;

/**
 * Tree node with a int key and a c_StringMap45 value; colour -1 is red, 1 black.
 */
class c_Node85{
	int m_key=0;
	c_Node85 m_right=null;
	c_Node85 m_left=null;
	c_StringMap45 m_value=null;
	int m_color=0;
	c_Node85 m_parent=null;
	public final c_Node85 m_Node_new(int t_key,c_StringMap45 t_value,int t_color,c_Node85 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
