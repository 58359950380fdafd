package uk.seltedor.freestory;

/**
 * Fires an event at each key time passed since the last apply: those after lastTime up to time,
 * and after a loop wrap those after lastTime and then those from the start.
 */
class c_SpineEventTimeline implements c_SpineTimeline{
	float[] m_Frames=bb_std_lang.emptyFloatArray;
	c_SpineEvent[] m_Events=new c_SpineEvent[0];
	public final c_SpineEventTimeline m_SpineEventTimeline_new(){
		return this;
	}
	public final void p_Apply3(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List33 t_events,float t_alpha){
		if(t_events==null){
			return;
		}
		for(int t_i=0;t_i<m_Frames.length;t_i=t_i+1){
			float t_f=m_Frames[t_i];
			if(t_lastTime<=t_time?(t_f>t_lastTime && t_f<=t_time) || (t_f==0.0f && t_lastTime==t_time && t_time==0.0f):(t_f>t_lastTime)){
				t_events.p_AddLast(m_Events[t_i]);
			}
		}
		if(t_lastTime>t_time){
			for(int t_i=0;t_i<m_Frames.length;t_i=t_i+1){
				if(m_Frames[t_i]<=t_time){
					t_events.p_AddLast(m_Events[t_i]);
				}
			}
		}
	}
	public final int p_Imprt(){
		m_Frames=c_Spinary.m_pp.p_PeekFloatArray(0);
		m_Events=new c_SpineEvent[m_Frames.length];
		for(int t_i=0;t_i<m_Frames.length;t_i=t_i+1){
			c_SpineEvent t_e=new c_SpineEvent().m_SpineEvent_new(c_Spinary.m_data.m_Events[c_Spinary.m_pp.p_PeekInt()]);
			t_e.m_IntValue=c_Spinary.m_pp.p_PeekInt();
			t_e.m_FloatValue=c_Spinary.m_pp.p_PeekFloat();
			t_e.m_StringValue=c_Spinary.m_pp.p_PeekString();
			m_Events[t_i]=t_e;
		}
		return 0;
	}
}
