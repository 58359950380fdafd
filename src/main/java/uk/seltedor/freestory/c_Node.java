/*
 * Tree node mapping a string key to class info. It has left, right and parent links and an int
 * colour maintained by its owning tree. m_Node_new sets key, value, colour and parent but leaves
 * both children null for the caller to attach.
 */
package uk.seltedor.freestory;

class c_Node
{
	String m_key;
	c_Node m_right;
	c_Node m_left;
	c_ClassInfo m_value;
	int m_color;
	c_Node m_parent;
	public final c_Node m_Node_new(String t_key,c_ClassInfo t_value,int t_color,c_Node t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node m_Node_new2(){
		return this;
	}
	public c_Node(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
}
