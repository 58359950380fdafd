package uk.seltedor.freestory;

/**
 * Tree node with a String key and a String value; colour -1 is red, 1 black.
 */
class c_Node26{
	String m_key="";
	c_Node26 m_right=null;
	c_Node26 m_left=null;
	String m_value="";
	int m_color=0;
	c_Node26 m_parent=null;
	public final c_Node26 m_Node_new(String t_key,String t_value,int t_color,c_Node26 t_parent){
		m_key=t_key;
		m_value=t_value;
		m_color=t_color;
		m_parent=t_parent;
		return this;
	}
	public final c_Node26 m_Node_new2(){
		return this;
	}
}
