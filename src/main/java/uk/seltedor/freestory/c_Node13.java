/*
 * Tree node mapping a string key to a buffer-parsable object, with child and parent links and an
 * int colour kept by its tree. m_Node_new sets everything except the children, which start null.
 * p_Key and p_Value give read access to the pair.
 */
package uk.seltedor.freestory;

class c_Node13
{
	String m_key;
	c_Node13 m_right;
	c_Node13 m_left;
	c_BufferParsable m_value;
	int m_color;
	c_Node13 m_parent;
	public final c_Node13 m_Node_new(String t_key,c_BufferParsable t_value,int t_color,c_Node13 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node13 m_Node_new2(){
		return this;
	}
	public c_Node13(){
		m_key="";
		m_right=null;
		m_left=null;
		m_value=null;
		m_color=0;
		m_parent=null;
	}
	public final String p_Key(){
		return this.m_key;
	}
	public final c_BufferParsable p_Value(){
		return this.m_value;
	}
}
