/*
 * Rectangle that can be chained through a pool link field.
 */
package uk.seltedor.freestory;

class c_ScissorRect extends c_Rect{

	static c_ScissorRect m_pool = null;
	c_ScissorRect m__poolnxt = null;
	public final c_ScissorRect m_ScissorRect_new(){
		super.m_Rect_new2();
		return this;
	}
}
