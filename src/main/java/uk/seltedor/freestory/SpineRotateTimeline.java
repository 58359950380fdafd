/*
 * Animates one bone's rotation from keyframes stored as (time, angle) pairs, relative to the
 * bone's setup rotation. p_Imprt reads the bone index, frames and curve data from the shared
 * reader. p_Apply3 leaves the bone untouched before the first key, holds the last angle after the
 * end, or interpolates with curve easing. It then blends the wrapped change into the bone by
 * alpha.
 */
package uk.seltedor.freestory;

class c_SpineRotateTimeline extends c_SpineCurveTimeline{
	public final c_SpineRotateTimeline m_SpineRotateTimeline_new(){
		super.m_SpineCurveTimeline_new( 0);
		
		return this; 
	}
	  float [] m_Frames=bb_std_lang.emptyFloatArray;  
	
	public final c_SpineRotateTimeline m_SpineRotateTimeline_new(int frameCount){
		super.m_SpineCurveTimeline_new(frameCount);
		m_Frames = new float[ frameCount *2];
		return this;
	}

	 int m_BoneIndex=0;

	 @Override
	 public  final void p_Apply3(c_SpineSkeleton skeleton,float lastTime, float time, c_List33 firedEvents, float alpha){
		if( time<m_Frames[0]) return ; // Time is before first frame.
	
		c_SpineBone bone = skeleton.m_Bones[ m_BoneIndex];
		if( time >= m_Frames[bb_std_lang.length( m_Frames )-2] ) 
		{  // Time is after last frame.
			float amount = bone.m_Data.m_Rotation + m_Frames[bb_std_lang.length( m_Frames )-1] - bone.m_Rotation;
			while (amount > 180)
				amount -= 360;
			while (amount < -180)
				amount += 360;
			bone.m_Rotation += amount * alpha;
			return;
		}

		// Interpolate between the previous frame and the current frame.
		int frameIndex = c_SpineAnimation.m_BinarySearch( m_Frames, time, 2);
		float lastFrameValue = m_Frames[ frameIndex - 1];
		float frameTime = m_Frames[ frameIndex];
		// Fraction of the way from the previous key (frameIndex - 2) to the next key (frameIndex).
		// For example, previous time 0, next time 1 and time 0.25 give 1 - (-0.75) / (-1) = 0.25.
		float percent = 1 - (time - frameTime) / (m_Frames[ frameIndex - 2] - frameTime);
		// The curve index is the segment number, frameIndex / 2 - 1.
		percent = p_GetCurvePercent((frameIndex >> 1) - 1 ,
			bb_math2.g_Max2(0, bb_math2.g_Min2(1, percent)));

		// Wraps the key-to-key change, so going from 170 to -170 turns +20 rather than -340.
		float amount = m_Frames[ frameIndex + 1] - lastFrameValue;
		while (amount > 180)
			amount -= 360;
		while (amount < -180)
			amount += 360;
		// Target angle relative to setup, minus the current angle, wrapped again so alpha blends
		// along the short arc.
		amount = bone.m_Data.m_Rotation + (lastFrameValue + amount * percent) - bone.m_Rotation;
		while (amount > 180)
			amount -= 360;
		while (amount < -180)
			amount += 360;
		bone.m_Rotation += amount * alpha;
	}

	@Override 
	public  final int p_Imprt(){ 
		this.m_BoneIndex = c_Spinary.m_pp.p_PeekInt();
		this.m_Frames= c_Spinary.m_pp.p_PeekFloatArray( 0);
		this.m_curves  = c_Spinary.m_pp.p_PeekFloatArray( 0);
		return 0;
	}


}
