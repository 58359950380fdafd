package uk.seltedor.freestory;

/**
 * A region attachment drawn by its render object; the region is the render object's whole size.
 */
class c_SpineGImageAttachment extends c_SpineRegionAttachment{
	public final c_SpineGImageAttachment m_SpineGImageAttachment_new(String t_name,c_SpineRenderObject t_renderObject){
		super.m_SpineRegionAttachment_new2();
		m_Name=t_name;
		m_renderObject=t_renderObject;
		m_regionOriginalWidth=t_renderObject.p_Width();
		m_regionOriginalHeight=t_renderObject.p_Height();
		m_regionWidth=m_regionOriginalWidth;
		m_regionHeight=m_regionOriginalHeight;
		return this;
	}
	@Override
	public void p_StateRequirements(int[] t_reqs){
		m_renderObject.p_StateRequirements(t_reqs);
	}
}
