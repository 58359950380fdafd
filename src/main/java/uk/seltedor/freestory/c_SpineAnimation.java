/*
 * A named animation that holds its timelines and a duration. Apply and Mix wrap the times when
 * looping, then run every timeline at alpha 1 or at the given alpha. The static binary searches
 * locate keyframes in flat float arrays.
 */
package uk.seltedor.freestory;

class c_SpineAnimation{
	String m_Name="";
	c_SpineTimeline m_Timelines[]=new c_SpineTimeline[0];
	float m_Duration=0.0f;
	int[] m_usedBones=bb_std_lang.emptyIntArray;
	int[] m_usedSlots=bb_std_lang.emptyIntArray;

	/**
	 * values holds frames of step floats each, with the time first; the result is the offset of
	 * the first frame whose time exceeds target, from step up to the last frame. Example: step 3
	 * with times 0,1,2,3 and target 1.5 returns 6; a frame count of 2 or less returns step.
	 */
	public static int m_BinarySearch(float[] values,float target,int step){
		int low=0;
		int high=bb_std_lang.length(values)/step-2;
		if(high<=0){
			return step;
		}
		int current=(int)(((double)(high)/2.0));
		do{
			boolean notAfter=(values[(current+1)*step]<=target);
			if(notAfter){
				low=current+1;
			}else{
				high=current;
			}
			if(low==high){
				break;
			}
			current=(low+high)>>1;
		}while(!(false));
		return (low+1)*step;
	}
	/**
	 * This is the same search with one float per frame; times 0,1,2,3 and target 1.5 give 2.
	 */
	public static int m_BinarySearch2(float[] values,float target){
		int low=0;
		int high=bb_std_lang.length(values)-2;
		if(high<=0){
			return 1;
		}
		int current=(int)(((double)(high)/2.0));
		do{
			boolean notAfter=(values[current+1]<=target);
			if(notAfter){
				low=current+1;
			}else{
				high=current;
			}
			if(low==high){
				break;
			}
			current=(low+high)>>1;
		}while(!(false));
		return low+1;
	}
	public final c_SpineAnimation m_SpineAnimation_new(String name,c_SpineTimeline[] timelines,float duration){
		// Both an empty name and an empty timeline array raise the argument exception.
		if(name.length()==0){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("name cannot be empty.");
		}
		if(bb_std_lang.length(timelines)==0){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("timelines cannot be Null.");
		}
		m_Name=name;
		m_Timelines=timelines;
		m_Duration=duration;
		return this;
	}
	/**
	 * Performs no checks; c_Spinary uses it and fills the fields afterwards.
	 */
	public final c_SpineAnimation m_SpineAnimation_new2(){
		return this;
	}
	public final void p_Apply(c_SpineSkeleton skeleton,float lastTime,float time,c_List33 events,boolean loop){		
		if(skeleton==null){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("skeleton cannot be Null.");
		}
		// The zero check avoids a modulo by zero; with a duration of 2, a time of 5 wraps to 1.
		if(loop && m_Duration!=0.0f){
			time=(float)((double )time % m_Duration);
			lastTime=(float)((double )lastTime % m_Duration); 
		}
		int length2=bb_std_lang.length(m_Timelines);
		for(int i=0;i<length2;i=i+1){
			m_Timelines[i].p_Apply3(skeleton,lastTime,time,events,1.0f);
		}
	}	
	public final void p_Mix2(c_SpineSkeleton skeleton,float lastTime,float time,boolean loop,c_List33 events,float alpha){
		if(skeleton==null){
			throw new c_SpineArgumentNullException().m_SpineArgumentNullException_new("skeleton cannot be Null.");
		}
		if(loop && m_Duration!=0.0f){
			time=(float)((double )time % m_Duration);
			lastTime=(float)((double )lastTime % m_Duration);
		}
		int length2=bb_std_lang.length(m_Timelines);
		for(int i=0;i<length2;i=i+1){
			m_Timelines[i].p_Apply3(skeleton,lastTime,time,events,alpha);
		}
	}
	public final void p_Mix3(c_SpineSkeleton skeleton,float time,boolean loop,float alpha){
		// Passes a lastTime of one billion and no event list.
		p_Mix2(skeleton,1000*1000*1000,time,loop,null,alpha);
	}

}
