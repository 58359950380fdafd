/*
 * Applies a bone rotation from evenly spaced angle samples that start at sample m_s and end at
 * m_e. p_Imprt reads the bone index, the start and the samples. p_Apply3 converts time to
 * sixtieths of a second and halves that to a sample index. It then blends the wrapped difference
 * between the setup-relative angle and the current rotation into the bone.
 */
package uk.seltedor.freestory;

class c_SpineRotateTimeline_Simple  implements c_SpineTimeline{

	int m_BoneIndex=0;
	int m_s=0,m_e=0;
	float [] m_amounts =  bb_std_lang.emptyFloatArray;
	
	public final c_SpineRotateTimeline_Simple m_SpineRotateTimeline_Simple_new(){
		
		return this;
	}

	 @Override
	 public final void p_Apply3(c_SpineSkeleton skeleton,float lastTime, float time, c_List33 events, float alpha){
		
		c_SpineBone bone = skeleton.m_Bones[ m_BoneIndex ];
		int steps = (int)(time*60);
		
		// Samples are stored 30 per second; an odd 60th blends two neighbouring samples.
		int t = (steps >>1);
		float amount=0.0f;
		if( t<m_s ) return ;
		else
		{	
			if( t>=m_e  ) {
				// Past the end it holds the final sample, at index m_e - m_s.
				amount = m_amounts[ (m_e-m_s) ];
			}	else{
				t = t-m_s;
				
				if( (steps & 1 ) !=0 )
					 amount= (m_amounts[t] + m_amounts[t+1] )*0.5f;
				
				else
					amount= m_amounts[ t];
			}
		}
		
		amount = bone.m_Data.m_Rotation + amount - bone.m_Rotation;
		while (amount > 180)
			amount -= 360;
		while (amount < -180)
			amount += 360;
		
		bone.m_Rotation += (amount ) *alpha;
		
	}

	@Override 
	 public final int p_Imprt(){ 
		
		this.m_BoneIndex = c_Spinary.m_pp.p_PeekInt();
		this.m_s=c_Spinary.m_pp.p_PeekInt();
		
		this.m_amounts = c_Spinary.m_pp.p_PeekFloatArray(0);
		this.m_e=m_s + bb_std_lang.length(m_amounts)-1;
		
		return 0;
	}
}
