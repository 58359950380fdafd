/*
 * Tree node mapping a string key to a sub-surface array, with child and parent links and an int
 * colour kept by its tree. m_Node_new sets everything except the children, which start null.
 */
package uk.seltedor.freestory;

class c_Node21
{
	c_SubSurfaceArray m_value;
	c_Node21 m_left;
	c_Node21 m_right;
	String m_key;
	int m_color;
	c_Node21 m_parent;
	public c_Node21(){
		m_value=null;
		m_left=null;
		m_right=null;
		m_key="";
		m_color=0;
		m_parent=null;
	}
	public final c_Node21 m_Node_new(String t_key,c_SubSurfaceArray t_value,int t_color,c_Node21 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node21 m_Node_new2(){
		return this;
	}
}
