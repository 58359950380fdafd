package uk.seltedor.freestory;

/**
 * amounts holds one angle per sample from index s to e; before s nothing is applied, and after e
 * the last sample holds.
 */
class SpineRotateTimeline_Simple  implements SpineTimeline{

	int boneIndex=0;
	int s=0,e=0;
	float [] amounts =  bb_std_lang.emptyFloatArray;
	
	public final SpineRotateTimeline_Simple init(){
		
		return this;
	}

	 @Override
	 public final void apply3(SpineSkeleton skeleton,float lastTime, float time, c_List33 events, float alpha){
		
		SpineBone bone = skeleton.bones[ boneIndex ];
		// Example: time 0.525 gives steps 31 and sample 15, blended halfway with sample 16.
		int steps = (int)(time*60);
		
		// Samples are stored 30 per second; an odd 60th blends two neighbouring samples.
		int t = (steps >>1);
		float amount=0.0f;
		if( t<s ) return ;
		else
		{	
			if( t>=e  ) {
				amount = amounts[ (e-s) ];
			}	else{
				t = t-s;
				
				if( (steps & 1 ) !=0 )
					 amount= (amounts[t] + amounts[t+1] )*0.5f;
				
				else
					amount= amounts[ t];
			}
		}
		
		amount = bone.data.rotation + amount - bone.rotation;
		while (amount > 180)
			amount -= 360;
		while (amount < -180)
			amount += 360;
		
		bone.rotation += (amount ) *alpha;
		
	}

	@Override 
	 public final int importData(){ 
		
		this.boneIndex = Spinary.reader.peekInt();
		this.s=Spinary.reader.peekInt();
		
		this.amounts = Spinary.reader.peekFloatArray(0);
		this.e=s + bb_std_lang.length(amounts)-1;
		
		return 0;
	}
}
