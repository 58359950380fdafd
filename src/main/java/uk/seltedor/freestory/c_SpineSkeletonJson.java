/*
 * Holds one attachment loader in a static field.
 */
package uk.seltedor.freestory;

class c_SpineSkeletonJson{
	static c_SpineAttachmentLoader m_attachmentLoader;
}
