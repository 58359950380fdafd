/*
 * Moves one bone by x/y offsets sampled at 30 steps per second, read from m_amounts as x,y pairs
 * starting at step m_s. On an odd sixtieth of a second the two neighbouring samples are averaged,
 * giving 60 Hz output from 30 Hz data.
 */
package uk.seltedor.freestory;

class c_SpineTranslateTimeline_Simple implements c_SpineTimeline
{
	int m_BoneIndex;
	int m_s;
	int m_e;
	float[] m_amounts=bb_std_lang.emptyFloatArray;
	public c_SpineTranslateTimeline_Simple()
	{
		m_BoneIndex=0;
		m_s=0;
		m_e=0;
	}
	public final c_SpineTranslateTimeline_Simple m_SpineTranslateTimeline_Simple_new()
	{
		return this;
	}
	@Override
	public final void p_Apply3(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List33 t_events,float t_alpha)
	{
		c_SpineBone t_bone=t_skeleton.m_Bones[m_BoneIndex];
		// Example: time 0.125 gives 7 sixtieths, step 3; with m_s 1 the pair starts at (3-1)*2=4,
		// and because 7 is odd, floats 4 to 7 are averaged.
		int t_tsixty=(int)(60.0f*t_time);
		int t_t=t_tsixty>>1;
		if(t_t<m_s){
			return;
		}
		// Past the last step the final sample is held, and clearing t_tsixty forces the even
		// branch so no pair past the end is read.
		if(t_t>=m_e){
			t_t=m_e;
			t_tsixty=0;
		}
		t_t=t_t-m_s;
		t_t+=t_t;
		float t_amountx;
		float t_amounty;
		if((t_tsixty&1)!=0){
			t_amountx=(m_amounts[t_t]+m_amounts[t_t+2])*0.5f;
			t_amounty=(m_amounts[t_t+1]+m_amounts[t_t+3])*0.5f;
		}else{
			t_amountx=m_amounts[t_t];
			t_amounty=m_amounts[t_t+1];
		}
		t_bone.m_X+=(t_bone.m_Data.m_X+t_amountx-t_bone.m_X)*t_alpha;
		t_bone.m_Y+=(t_bone.m_Data.m_Y+t_amounty-t_bone.m_Y)*t_alpha;
	}
	@Override
	public final int p_Imprt()
	{
		m_BoneIndex=c_Spinary.m_pp.p_PeekInt();
		m_s=c_Spinary.m_pp.p_PeekInt();
		m_amounts=c_Spinary.m_pp.p_PeekFloatArray(0);
		// Example: 10 floats from m_s 2 hold 5 samples, so m_e is 6.
		m_e=m_s+bb_std_lang.length(m_amounts)/2-1;
		return 0;
	}
}
