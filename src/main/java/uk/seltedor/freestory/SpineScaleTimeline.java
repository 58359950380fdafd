package uk.seltedor.freestory;

/**
 * Inherits boneIndex and curves, but frames here are triples of (time, x, y).
 */
class c_SpineScaleTimeline extends c_SpineTranslateTimeline{
	public final c_SpineScaleTimeline m_SpineScaleTimeline_new(){
		super.m_SpineTranslateTimeline_new();
	
		return this; 
	}
	
	public final c_SpineScaleTimeline m_SpineScaleTimeline_new(int frameCount){
		super.m_SpineTranslateTimeline_new(frameCount);
		
		m_frames = new float[ frameCount * 3];
		return this;
	}
	
	 @Override
	 public final void p_Apply3(SpineSkeleton skeleton,float lastTime, float time, c_List33 firedEvents, float alpha){
		if( time<m_frames[0]) return ; // Time is before first frame.

		SpineBone bone = skeleton.m_bones[ m_boneIndex];

		if( time >= m_frames[bb_std_lang.length( m_frames )-3] ) { // Time is after last frame.
			// Keys are stored minus 1 against the setup scale: a key of 1 keeps bone.data.scaleX.
			bone.m_scaleX += (bone.m_data.m_scaleX - 1 + m_frames[bb_std_lang.length( m_frames )-2] - bone.m_scaleX) * alpha;
			bone.m_scaleY += (bone.m_data.m_scaleY - 1 + m_frames[bb_std_lang.length( m_frames )-1] - bone.m_scaleY) * alpha;
			return;
		}

		// Interpolate between the previous frame and the current frame.
		int frameIndex = c_SpineAnimation.m_BinarySearch( m_frames, time, 3);
		float lastFrameX = m_frames[ frameIndex - 2];
		float lastFrameY = m_frames[ frameIndex - 1];
		float frameTime = m_frames[ frameIndex];
		// The same 0 to 1 fraction as the rotate timeline, with a stride of 3 per frame.
		float percent = 1 - (time - frameTime) / (m_frames[ frameIndex - 3] - frameTime);
		percent = p_GetCurvePercent( frameIndex / 3 - 1,
			bb_math2.g_Max2(0, bb_math2.g_Min2(1, percent)));

		bone.m_scaleX += (bone.m_data.m_scaleX - 1 + lastFrameX + (m_frames[ frameIndex + 1] - lastFrameX) * percent - bone.m_scaleX)
			* alpha;
		bone.m_scaleY += (bone.m_data.m_scaleY - 1 + lastFrameY + (m_frames[ frameIndex + 2] - lastFrameY) * percent - bone.m_scaleY)
			* alpha;
	}

	
	@Override 
	public final int p_ImportData(){ 
		// Fields are read in a fixed order: bone index, frames, curves.
		this.m_boneIndex = c_Spinary.m_reader.p_PeekInt();
		this.m_frames= c_Spinary.m_reader.p_PeekFloatArray( 0);
		this.m_curves  = c_Spinary.m_reader.p_PeekFloatArray( 0);
		return 0;
	}

}
