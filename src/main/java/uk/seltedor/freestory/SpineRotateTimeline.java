package uk.seltedor.freestory;

class SpineRotateTimeline extends SpineCurveTimeline{
	public final SpineRotateTimeline init(){
		super.init( 0);
		
		return this; 
	}
	  /**
	   * Pairs of (time, angle): frameCount frames take 2 * frameCount floats.
	   */
	  float [] frames=bb_std_lang.emptyFloatArray;  
	
	public final SpineRotateTimeline init(int frameCount){
		super.init(frameCount);
		frames = new float[ frameCount *2];
		return this;
	}

	 int boneIndex=0;

	 @Override
	 public  final void apply3(SpineSkeleton skeleton,float lastTime, float time, c_List33 firedEvents, float alpha){
		if( time<frames[0]) return ; // Time is before first frame.
	
		SpineBone bone = skeleton.bones[ boneIndex];
		if( time >= frames[bb_std_lang.length( frames )-2] ) 
		{  // Time is after last frame.
			// Angles are relative to the setup rotation; wrapping into [-180, 180] makes the blend
			// take the short way round.
			float amount = bone.data.rotation + frames[bb_std_lang.length( frames )-1] - bone.rotation;
			while (amount > 180)
				amount -= 360;
			while (amount < -180)
				amount += 360;
			bone.rotation += amount * alpha;
			return;
		}

		// Interpolate between the previous frame and the current frame.
		int frameIndex = SpineAnimation.binarySearch( frames, time, 2);
		float lastFrameValue = frames[ frameIndex - 1];
		float frameTime = frames[ frameIndex];
		// percent runs from 0 at the previous frame to 1 at this one; frames at 1.0 and 2.0 with
		// time 1.25 give 0.25.
		float percent = 1 - (time - frameTime) / (frames[ frameIndex - 2] - frameTime);
		percent = getCurvePercent((frameIndex >> 1) - 1 ,
			bb_math2.g_Max2(0, bb_math2.g_Min2(1, percent)));

		float amount = frames[ frameIndex + 1] - lastFrameValue;
		while (amount > 180)
			amount -= 360;
		while (amount < -180)
			amount += 360;
		amount = bone.data.rotation + (lastFrameValue + amount * percent) - bone.rotation;
		while (amount > 180)
			amount -= 360;
		while (amount < -180)
			amount += 360;
		bone.rotation += amount * alpha;
	}

	@Override 
	public  final int importData(){ 
		// Fields are read in a fixed order: bone index, frames, curves.
		this.boneIndex = Spinary.reader.peekInt();
		this.frames= Spinary.reader.peekFloatArray( 0);
		this.curves  = Spinary.reader.peekFloatArray( 0);
		return 0;
	}


}
