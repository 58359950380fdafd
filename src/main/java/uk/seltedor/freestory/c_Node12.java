/*
 * Tree node mapping a string key to a language object. It has child and parent links and an int
 * colour kept by its tree. m_Node_new sets everything except the children, which start null.
 */
package uk.seltedor.freestory;

class c_Node12
{
	String m_key;
	c_Node12 m_right;
	c_Node12 m_left;
	c_Language m_value;
	int m_color;
	c_Node12 m_parent;
	public final c_Node12 m_Node_new(String t_key,c_Language t_value,int t_color,c_Node12 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node12 m_Node_new2(){
		return this;
	}
	public c_Node12(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
}
