package uk.seltedor.freestory;

class SpineScaleTimeline_Simple  implements SpineTimeline{
	int boneIndex=0;
	
	int s=0,e=0;
	float [] amounts =  bb_std_lang.emptyFloatArray;
	
	public final SpineScaleTimeline_Simple init(){
		
		return this;
	}

	 @Override
	 public final void apply3(SpineSkeleton skeleton,float lastTime, float time, c_List33 events, float alpha) {
		
		 SpineBone bone =skeleton.bones[ boneIndex];
		
		// Counts 60ths of a second.
		int decisecond = (int)(time*60);
		
		// amounts holds x/y pairs sampled 30 per second; an odd 60th blends two neighbouring pairs.
		int t = (decisecond >>1);
		
		float amountx=0.0f;
		float amounty=0.0f;
		if( t<s ) return ;
		else
		{	
			if( t>=e  ) {
				// Past the end the last pair is held; clearing the step keeps t+2 from reading
				// beyond amounts.
				t =   e;
				decisecond=0;
			}
			
			
			t = t-s;
			// Doubled because each sample is an x,y pair, while s and e count pairs.
			t+=t;
			
			
			if( (decisecond & 1) !=0 ){
				amountx= (  amounts[t] + amounts[t+2] 
						 )*0.5f;
				amounty=(  amounts[t+1] + amounts[t+3] 
						 )*0.5f;
			
			}else {
				amountx=amounts[t];
				amounty=amounts[t+1];
			}
		}
		
		// Samples are stored minus 1 against the setup scale, like SpineScaleTimeline keys.
		bone.scaleX +=  (bone.data.scaleX+amountx-(bone.scaleX+1)) *alpha;
		bone.scaleY +=  (bone.data.scaleY+amounty-(bone.scaleY+1)) *alpha;
		
	}
	
	

	@Override 
	public final int importData(){
		 
		this.boneIndex = Spinary.reader.peekInt();
		this.s=Spinary.reader.peekInt();
		
		this.amounts = Spinary.reader.peekFloatArray(0);
		this.e=s + bb_std_lang.length(amounts)/2-1;
		
		return 0;
	}
}
