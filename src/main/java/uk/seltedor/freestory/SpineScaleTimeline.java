/*
 * Animates one bone's scale from keyframes stored as (time, x, y) triples, reusing the translate
 * timeline's bone index, frames and curves. Key values are relative to setup: the value applied is
 * setup - 1 + key, so a key of 1 keeps the setup scale. Before the first key nothing changes, and
 * after the last key that key is held. Otherwise x and y are interpolated with curve easing and
 * blended in by alpha.
 */
package uk.seltedor.freestory;

class c_SpineScaleTimeline extends c_SpineTranslateTimeline{
	public final c_SpineScaleTimeline m_SpineScaleTimeline_new(){
		super.m_SpineTranslateTimeline_new();
	
		return this; 
	}
	
	public final c_SpineScaleTimeline m_SpineScaleTimeline_new(int frameCount){
		super.m_SpineTranslateTimeline_new2(frameCount);
		
		m_Frames = new float[ frameCount * 3];
		return this;
	}
	
	 @Override
	 public final void p_Apply3(c_SpineSkeleton skeleton,float lastTime, float time, c_List33 firedEvents, float alpha){
		if( time<m_Frames[0]) return ; // Time is before first frame.

		c_SpineBone bone = skeleton.m_Bones[ m_BoneIndex];

		if( time >= m_Frames[bb_std_lang.length( m_Frames )-3] ) { // Time is after last frame.
			bone.m_ScaleX += (bone.m_Data.m_ScaleX - 1 + m_Frames[bb_std_lang.length( m_Frames )-2] - bone.m_ScaleX) * alpha;
			bone.m_ScaleY += (bone.m_Data.m_ScaleY - 1 + m_Frames[bb_std_lang.length( m_Frames )-1] - bone.m_ScaleY) * alpha;
			return;
		}

		// Interpolate between the previous frame and the current frame.
		int frameIndex = c_SpineAnimation.m_BinarySearch( m_Frames, time, 3);
		float lastFrameX = m_Frames[ frameIndex - 2];
		float lastFrameY = m_Frames[ frameIndex - 1];
		float frameTime = m_Frames[ frameIndex];
		// The previous key's time is at frameIndex - 3, with its x and y at -2 and -1. The next
		// key's values are at +1 and +2.
		float percent = 1 - (time - frameTime) / (m_Frames[ frameIndex - 3] - frameTime);
		percent = p_GetCurvePercent( frameIndex / 3 - 1,
			bb_math2.g_Max2(0, bb_math2.g_Min2(1, percent)));

		bone.m_ScaleX += (bone.m_Data.m_ScaleX - 1 + lastFrameX + (m_Frames[ frameIndex + 1] - lastFrameX) * percent - bone.m_ScaleX)
			* alpha;
		bone.m_ScaleY += (bone.m_Data.m_ScaleY - 1 + lastFrameY + (m_Frames[ frameIndex + 2] - lastFrameY) * percent - bone.m_ScaleY)
			* alpha;
	}

	
	@Override 
	public final int p_Imprt(){ 
		this.m_BoneIndex = c_Spinary.m_pp.p_PeekInt();
		this.m_Frames= c_Spinary.m_pp.p_PeekFloatArray( 0);
		this.m_curves  = c_Spinary.m_pp.p_PeekFloatArray( 0);
		return 0;
	}

}
