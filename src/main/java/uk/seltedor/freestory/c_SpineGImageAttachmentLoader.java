package uk.seltedor.freestory;

/**
 * Makes each region attachment from the atlased image of its path.
 */
class c_SpineGImageAttachmentLoader implements c_SpineAttachmentLoader{
	public final c_SpineGImageAttachmentLoader m_SpineGImageAttachmentLoader_new(){
		return this;
	}
	public final c_SpineRegionAttachment p_NewRegionAttachment(c_SpineSkin t_skin,String t_name,String t_path){
		return c_AttachmentFactory.m_Fact(t_name,c_AtlasManager.m_GetAtlasedImage(t_path));
	}
}
