/*
 * Blends a slot's colour toward one stored sample, picked by truncating time to a 30-per-second
 * index. Times before sample m_s change nothing, and past m_e the last sample holds.
 */
package uk.seltedor.freestory;

/**
 * A slot's colour sampled 30 times a second, r, g, b, a per sample, from sample m_s on.
 */
class c_SpineColourTimeline_Simple implements c_SpineTimeline{
	int m_SlotIndex=0;
	int m_s=0;
	int m_e=0;
	float[] m_amounts=bb_std_lang.emptyFloatArray;
	public final c_SpineColourTimeline_Simple m_SpineColourTimeline_Simple_new(){
		return this;
	}
	public final void p_Apply3(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List33 t_events,float t_alpha){
		// For example, 1.0 seconds gives sample 30 and 0.99 seconds gives 29.
		int t_t=(int)(30.0f*t_time);
		if(t_t<m_s){
			return;
		}
		if(t_t>m_e){
			t_t=m_e;
		}
		// Converts the sample number to a float offset. With m_s 28 and index 30, the read starts
		// at float 8.
		t_t=(t_t-m_s)*4;
		c_SpineSlot t_slot=t_skeleton.m_Slots[m_SlotIndex];
		t_slot.m_R+=(m_amounts[t_t]-t_slot.m_R)*t_alpha;
		t_slot.m_G+=(m_amounts[t_t+1]-t_slot.m_G)*t_alpha;
		t_slot.m_B+=(m_amounts[t_t+2]-t_slot.m_B)*t_alpha;
		t_slot.m_A+=(m_amounts[t_t+3]-t_slot.m_A)*t_alpha;
	}
	public final int p_Imprt(){
		m_SlotIndex=c_Spinary.m_pp.p_PeekInt();
		m_s=c_Spinary.m_pp.p_PeekInt();
		m_amounts=c_Spinary.m_pp.p_PeekFloatArray(0);
		// m_e is the last sample index. For example, 12 floats starting at m_s 5 give m_e 7.
		m_e=m_s+m_amounts.length/4-1;
		return 0;
	}
}
