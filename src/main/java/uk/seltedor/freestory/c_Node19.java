/*
 * Tree node mapping a string key to a c_List4, with child and parent links and an int colour kept
 * by its tree. m_Node_new sets everything except the children, which start null.
 */
package uk.seltedor.freestory;

class c_Node19
{
	String m_key;
	c_Node19 m_right;
	c_Node19 m_left;
	c_List4 m_value;
	int m_color;
	c_Node19 m_parent;
	public c_Node19(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final c_List4 p_Value(){
		return m_value;
	}
	public final String p_Key(){
		return m_key;
	}
	public final c_Node19 m_Node_new(String t_key,c_List4 t_value,int t_color,c_Node19 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node19 m_Node_new2(){
		return this;
	}
}
