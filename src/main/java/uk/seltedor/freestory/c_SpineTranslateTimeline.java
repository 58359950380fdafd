/*
 * Moves one skeleton bone toward keyed x/y offsets from its setup position, blended by alpha. Keys
 * are packed as triples of time, x and y in m_Frames. Apply3 finds the pair of keys around the
 * current time with a binary search of stride 3 and eases between them through the inherited curve
 * percent. Imprt fills the bone index, the keys and the curves from the shared c_Spinary reader.
 */
package uk.seltedor.freestory;

class c_SpineTranslateTimeline extends c_SpineCurveTimeline
{
	float[] m_Frames=bb_std_lang.emptyFloatArray;
	int m_BoneIndex;
	public c_SpineTranslateTimeline()
	{
		super();
		m_BoneIndex=0;
	}
	public final c_SpineTranslateTimeline m_SpineTranslateTimeline_new()
	{
		super.m_SpineCurveTimeline_new(0);
		return this;
	}
	public final c_SpineTranslateTimeline m_SpineTranslateTimeline_new2(int t_frameCount)
	{
		super.m_SpineCurveTimeline_new(t_frameCount);
		// Three floats per key: time, x offset, y offset.
		m_Frames=new float[t_frameCount*3];
		return this;
	}
	@Override
	public void p_Apply3(c_SpineSkeleton t_skeleton,float t_lastTime,float t_time,c_List33 t_events,float t_alpha)
	{
		// Before the first key the bone is left exactly as other timelines set it.
		if(t_time<m_Frames[0]){
			return;
		}
		c_SpineBone t_bone=t_skeleton.m_Bones[m_BoneIndex];
		// At or past the last key's time, the last x and y are held.
		if(t_time>=m_Frames[bb_std_lang.length(m_Frames)-3]){
			t_bone.m_X+=(t_bone.m_Data.m_X+m_Frames[bb_std_lang.length(m_Frames)-2]-t_bone.m_X)*t_alpha;
			t_bone.m_Y+=(t_bone.m_Data.m_Y+m_Frames[bb_std_lang.length(m_Frames)-1]-t_bone.m_Y)*t_alpha;
			return;
		}
		// The returned index points at the time of the later key, so the earlier key's x, y and
		// time sit at index-2, index-1 and index-3.
		int t_frameIndex=c_SpineAnimation.m_BinarySearch(m_Frames,t_time,3);
		float t_lastFrameX=m_Frames[t_frameIndex-2];
		float t_lastFrameY=m_Frames[t_frameIndex-1];
		float t_frameTime=m_Frames[t_frameIndex];
		// Fraction of the way from the earlier key to the later one: earlier time 1.0, later 2.0,
		// time 1.25 gives 1-(-0.75)/(-1.0)=0.25.
		float t_percent=1.0f-(t_time-t_frameTime)/(m_Frames[t_frameIndex+0-3]-t_frameTime);
		// Clamped to 0..1 before easing; index 6 selects curve 1, the segment between the first
		// and second keys.
		t_percent=p_GetCurvePercent(t_frameIndex/3-1,bb_math2.g_Max2(0.0f,bb_math2.g_Min2(1.0f,t_percent)));
		// Alpha 1 sets the bone to setup plus the interpolated offset; smaller alpha moves it only
		// that part of the way.
		t_bone.m_X+=(t_bone.m_Data.m_X+t_lastFrameX+(m_Frames[t_frameIndex+1]-t_lastFrameX)*t_percent-t_bone.m_X)*t_alpha;
		t_bone.m_Y+=(t_bone.m_Data.m_Y+t_lastFrameY+(m_Frames[t_frameIndex+2]-t_lastFrameY)*t_percent-t_bone.m_Y)*t_alpha;
	}
	@Override
	public int p_Imprt()
	{
		m_BoneIndex=c_Spinary.m_pp.p_PeekInt();
		m_Frames=c_Spinary.m_pp.p_PeekFloatArray(0);
		m_curves=c_Spinary.m_pp.p_PeekFloatArray(0);
		return 0;
	}
}
