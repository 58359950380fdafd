/*
 * Blends a slot's colour toward the colour keyed at the given time. Before the first key nothing
 * changes, and from the last key on the last colour holds. Between keys each channel is
 * interpolated and eased by p_GetCurvePercent. p_Imprt must read the slot index, the keys and then
 * the curves, in that order, from the shared importer.
 */
package uk.seltedor.freestory;

/**
 * Keyframes of a slot's colour, five floats each: time, r, g, b, a.
 */
class c_SpineColorTimeline extends c_SpineCurveTimeline{
	int m_SlotIndex=0;
	float[] m_Frames=bb_std_lang.emptyFloatArray;
	public final c_SpineColorTimeline m_SpineColorTimeline_new(){
		super.m_SpineCurveTimeline_new(0);
		return this;
	}
	public final void p_Apply3(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List33 t_events,float t_alpha){
		if(t_time<m_Frames[0]){
			return;
		}
		int t_n=m_Frames.length;
		float t_r;
		float t_g;
		float t_b;
		float t_a;
		if(t_time>=m_Frames[t_n-5]){
			t_r=m_Frames[t_n-4];
			t_g=m_Frames[t_n-3];
			t_b=m_Frames[t_n-2];
			t_a=m_Frames[t_n-1];
		}else{
			// The code treats t_f as the key at or after t_time and t_f-5 as the key before it.
			int t_f=c_SpineAnimation.m_BinarySearch(m_Frames,t_time,5);
			float t_frameTime=m_Frames[t_f];
			// Fraction of the way from the earlier key to t_f. For keys at 0 and 1 with time 0.25,
			// this is 1-(0.25-1)/(0-1), which gives 0.25.
			float t_percent=1.0f-(t_time-t_frameTime)/(m_Frames[t_f-5]-t_frameTime);
			// The curve index is that of the segment starting at the earlier key, and the fraction
			// is clamped to 0 to 1 first.
			t_percent=p_GetCurvePercent(t_f/5-1,bb_math2.g_Max2(0.0f,bb_math2.g_Min2(1.0f,t_percent)));
			t_r=m_Frames[t_f-4]+(m_Frames[t_f+1]-m_Frames[t_f-4])*t_percent;
			t_g=m_Frames[t_f-3]+(m_Frames[t_f+2]-m_Frames[t_f-3])*t_percent;
			t_b=m_Frames[t_f-2]+(m_Frames[t_f+3]-m_Frames[t_f-2])*t_percent;
			t_a=m_Frames[t_f-1]+(m_Frames[t_f+4]-m_Frames[t_f-1])*t_percent;
		}
		c_SpineSlot t_slot=t_skeleton.m_Slots[m_SlotIndex];
		// An alpha of 1 replaces the channel and 0 leaves it as it is. For example, R 0.2 blended
		// toward 1.0 at alpha 0.5 becomes 0.6.
		t_slot.m_R+=(t_r-t_slot.m_R)*t_alpha;
		t_slot.m_G+=(t_g-t_slot.m_G)*t_alpha;
		t_slot.m_B+=(t_b-t_slot.m_B)*t_alpha;
		t_slot.m_A+=(t_a-t_slot.m_A)*t_alpha;
	}
	public final int p_Imprt(){
		m_SlotIndex=c_Spinary.m_pp.p_PeekInt();
		m_Frames=c_Spinary.m_pp.p_PeekFloatArray(0);
		m_curves=c_Spinary.m_pp.p_PeekFloatArray(0);
		return 0;
	}
}
