package uk.seltedor.freestory;

/**
 * Inherits boneIndex and curves, but frames here are triples of (time, x, y).
 */
class SpineScaleTimeline extends SpineTranslateTimeline{
	public final SpineScaleTimeline init(){
		super.init();
	
		return this; 
	}
	
	public final SpineScaleTimeline init(int frameCount){
		super.init(frameCount);
		
		frames = new float[ frameCount * 3];
		return this;
	}
	
	 @Override
	 public final void apply3(SpineSkeleton skeleton,float lastTime, float time, c_List33 firedEvents, float alpha){
		if( time<frames[0]) return ; // Time is before first frame.

		SpineBone bone = skeleton.bones[ boneIndex];

		if( time >= frames[bb_std_lang.length( frames )-3] ) { // Time is after last frame.
			// Keys are stored minus 1 against the setup scale: a key of 1 keeps bone.data.scaleX.
			bone.scaleX += (bone.data.scaleX - 1 + frames[bb_std_lang.length( frames )-2] - bone.scaleX) * alpha;
			bone.scaleY += (bone.data.scaleY - 1 + frames[bb_std_lang.length( frames )-1] - bone.scaleY) * alpha;
			return;
		}

		// Interpolate between the previous frame and the current frame.
		int frameIndex = SpineAnimation.binarySearch( frames, time, 3);
		float lastFrameX = frames[ frameIndex - 2];
		float lastFrameY = frames[ frameIndex - 1];
		float frameTime = frames[ frameIndex];
		// The same 0 to 1 fraction as the rotate timeline, with a stride of 3 per frame.
		float percent = 1 - (time - frameTime) / (frames[ frameIndex - 3] - frameTime);
		percent = getCurvePercent( frameIndex / 3 - 1,
			bb_math2.g_Max2(0, bb_math2.g_Min2(1, percent)));

		bone.scaleX += (bone.data.scaleX - 1 + lastFrameX + (frames[ frameIndex + 1] - lastFrameX) * percent - bone.scaleX)
			* alpha;
		bone.scaleY += (bone.data.scaleY - 1 + lastFrameY + (frames[ frameIndex + 2] - lastFrameY) * percent - bone.scaleY)
			* alpha;
	}

	
	@Override 
	public final int importData(){ 
		// Fields are read in a fixed order: bone index, frames, curves.
		this.boneIndex = Spinary.reader.peekInt();
		this.frames= Spinary.reader.peekFloatArray( 0);
		this.curves  = Spinary.reader.peekFloatArray( 0);
		return 0;
	}

}
