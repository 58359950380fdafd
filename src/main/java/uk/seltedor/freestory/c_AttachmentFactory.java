/*
 * Builds Spine region attachments for an image. If a custom factory has been installed in
 * m_custom, its p_Make2 builds the attachment. Otherwise a GImage attachment is created around a
 * render object for the image, with both float arguments set to 0.
 */
package uk.seltedor.freestory;

abstract class c_AttachmentFactory{
	static c_AttachmentFactory m_custom;
	public static c_SpineRegionAttachment m_Fact(String t_name,c_GImage t_image){
		return m_custom!=null?m_custom.p_Make2(t_name,t_image):new c_SpineGImageAttachment().m_SpineGImageAttachment_new(t_name,new c_SpineGImageRenderObject().m_SpineGImageRenderObject_new(t_image,0.0f,0.0f));
	}
	public abstract c_SpineRegionAttachment p_Make2(String t_name,c_GImage t_image);
}
