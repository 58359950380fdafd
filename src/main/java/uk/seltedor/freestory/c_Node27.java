package uk.seltedor.freestory;

/**
 * Tree node with a int key and a c_CharData value; colour -1 is red, 1 black.
 */
class c_Node27{
	int m_key=0;
	c_Node27 m_right=null;
	c_Node27 m_left=null;
	c_CharData m_value=null;
	int m_color=0;
	c_Node27 m_parent=null;
	public final c_Node27 m_Node_new(int t_key,c_CharData t_value,int t_color,c_Node27 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
}
