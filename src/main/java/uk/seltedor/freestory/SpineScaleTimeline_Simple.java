/*
 * Applies a bone scale from evenly spaced x/y sample pairs that start at sample m_s. m_e is m_s
 * plus half the array length, less one. p_Apply3 picks or averages pairs and blends them in by
 * alpha. The samples are offsets where 1 means the setup scale.
 */
package uk.seltedor.freestory;

class c_SpineScaleTimeline_Simple  implements c_SpineTimeline{
	int m_BoneIndex=0;
	
	int m_s=0,m_e=0;
	float [] m_amounts =  bb_std_lang.emptyFloatArray;
	
	public final c_SpineScaleTimeline_Simple m_SpineScaleTimeline_Simple_new(){
		
		return this;
	}

	 @Override
	 public final void p_Apply3(c_SpineSkeleton skeleton,float lastTime, float time, c_List33 events, float alpha) {
		
		 c_SpineBone bone =skeleton.m_Bones[ m_BoneIndex];
		
		int decisecond = (int)(time*60);
		
		// amounts holds x/y pairs sampled 30 per second; an odd 60th blends two neighbouring pairs.
		int t = (decisecond >>1);
		
		float amountx=0.0f;
		float amounty=0.0f;
		if( t<m_s ) return ;
		else
		{	
			// Past the end it holds the final pair and zeroes the step count so that no odd-step
			// average is taken.
			if( t>=m_e  ) {
				t =   m_e;
				decisecond=0;
			}
			
			
			t = t-m_s;
			// Doubles the sample offset to index the x value of its pair. For example, sample 3
			// starts at float 6.
			t+=t;
			
			
			if( (decisecond & 1) !=0 ){
				amountx= (  m_amounts[t] + m_amounts[t+2] 
						 )*0.5f;
				amounty=(  m_amounts[t+1] + m_amounts[t+3] 
						 )*0.5f;
			
			}else {
				amountx=m_amounts[t];
				amounty=m_amounts[t+1];
			}
		}
		
		bone.m_ScaleX +=  (bone.m_Data.m_ScaleX+amountx-(bone.m_ScaleX+1)) *alpha;
		bone.m_ScaleY +=  (bone.m_Data.m_ScaleY+amounty-(bone.m_ScaleY+1)) *alpha;
		
	}
	
	

	@Override 
	public final int p_Imprt(){
		 
		this.m_BoneIndex = c_Spinary.m_pp.p_PeekInt();
		this.m_s=c_Spinary.m_pp.p_PeekInt();
		
		this.m_amounts = c_Spinary.m_pp.p_PeekFloatArray(0);
		this.m_e=m_s + bb_std_lang.length(m_amounts)/2-1;
		
		return 0;
	}
}
