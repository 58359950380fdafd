/*
 * Creates region attachments; c_Spinary calls it with a null skin.
 */
package uk.seltedor.freestory;

interface c_SpineAttachmentLoader{
	public c_SpineRegionAttachment p_NewRegionAttachment(c_SpineSkin skin,String name,String path);
}
