package uk.seltedor.freestory;

/**
 * A slot of a posed skeleton: its bone, its colour (0 to 1), its current attachment and, when set,
 * a mix colour that tints it.
 */
class c_SpineSlot{
	c_SpineSlotData m_Data=null;
	c_SpineBone m_Bone=null;
	c_SpineSkeleton m_Skeleton=null;
	float m_R=1.0f;
	float m_G=1.0f;
	float m_B=1.0f;
	float m_A=1.0f;
	c_GColour m_mixCol=null;
	c_SpineAttachment m_attachment=null;
	float[] m_attachmentVertices=bb_std_lang.emptyFloatArray;
	int m_attachmentVerticesCount=0;
	public final c_SpineSlot m_SpineSlot_new(c_SpineSlotData t_data,c_SpineSkeleton t_skeleton,c_SpineBone t_bone){
		m_Data=t_data;
		m_Skeleton=t_skeleton;
		m_Bone=t_bone;
		return this;
	}
	public final c_SpineAttachment p_Attachment(){
		return m_attachment;
	}
	public final void p_SetAttachment(c_SpineAttachment t_attachment){
		m_attachment=t_attachment;
		m_attachmentVerticesCount=0;
	}
	public final void p_SetToSetupPose(int t_slotIndex){
		m_R=m_Data.m_R;
		m_G=m_Data.m_G;
		m_B=m_Data.m_B;
		m_A=m_Data.m_A;
		p_SetAttachment(m_Data.m_AttachmentName.length()==0?null:m_Skeleton.p_GetAttachment(t_slotIndex,m_Data.m_AttachmentName));
	}
}
