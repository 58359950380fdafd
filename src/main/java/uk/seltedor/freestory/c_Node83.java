package uk.seltedor.freestory;

/**
 * Tree node with a String key and a c_StyleElement value; colour -1 is red, 1 black.
 */
class c_Node83{
	String m_key="";
	c_Node83 m_right=null;
	c_Node83 m_left=null;
	c_StyleElement m_value=null;
	int m_color=0;
	c_Node83 m_parent=null;
	public final c_Node83 m_Node_new(String t_key,c_StyleElement t_value,int t_color,c_Node83 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_StyleElement p_Value(){
		return m_value;
	}
}
