/*
 * Holds key times and one attachment name per key for a single slot. p_Imprt reads the slot index,
 * then the times, then the names from c_Spinary.m_pp. p_Apply3 sets that slot of the skeleton to
 * the attachment named by the key it picks for the given time.
 */
package uk.seltedor.freestory;

/**
 * Switches a slot's attachment by name at each key time; an empty name clears it.
 */
class c_SpineAttachmentTimeline implements c_SpineTimeline{
	int m_SlotIndex=0;
	float[] m_Frames=bb_std_lang.emptyFloatArray;
	String[] m_AttachmentNames=bb_std_lang.emptyStringArray;
	public final c_SpineAttachmentTimeline m_SpineAttachmentTimeline_new(){
		return this;
	}
	public final void p_Apply3(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List33 t_events,float t_alpha){
		// Before the first key the slot is left as it is.
		if(t_time<m_Frames[0]){
			return;
		}
		int t_f=t_time>=m_Frames[m_Frames.length-1]?m_Frames.length-1:c_SpineAnimation.m_BinarySearch2(m_Frames,t_time)-1;
		String t_name=m_AttachmentNames[t_f];
		t_skeleton.m_Slots[m_SlotIndex].p_SetAttachment(t_name.length()==0?null:t_skeleton.p_GetAttachment(m_SlotIndex,t_name));
	}
	public final int p_Imprt(){
		m_SlotIndex=c_Spinary.m_pp.p_PeekInt();
		m_Frames=c_Spinary.m_pp.p_PeekFloatArray(0);
		m_AttachmentNames=new String[m_Frames.length];
		// Names are read in key order, so name i belongs to key time i.
		for(int t_i=0;t_i<m_Frames.length;t_i=t_i+1){
			m_AttachmentNames[t_i]=c_Spinary.m_pp.p_PeekString();
		}
		return 0;
	}
}
