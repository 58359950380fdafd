package uk.seltedor.freestory;

/**
 * Growable array list; only the first length slots of data are in use.
 */
class PathStackList {
	PathStack[] data = new PathStack[0];
	int length = 0;
	public PathStackList() {}
	
	public final PathStackList init(){

		return this;
	}
	
	public final PathStackList initFrom( PathStack[] data_ ){

		data=(PathStack[] )bb_std_lang.sliceArray(data_,0);
		length=bb_std_lang.length(data_);
		return this;
	}
	
	public final void push( PathStack value ){

		if(length==bb_std_lang.length(data)){
			// Capacity grows to length*2+10, so an empty list gets 10 slots, then 30, then 70.
			data=(PathStack[] )bb_std_lang.resize(data,length*2+10,PathStack.class);
		}
		data[length]=value;
		length+=1;
	}
	
	public final void pushRange( PathStack[] values,int offset,int count ){

		for(int i=0;i<count;i=i+1){
			push(values[offset + i]);
		}
	}
	
	public final void pushFrom( PathStack[] values,int offset ){

		// Pushes every element from offset to the end of values.
		pushRange(values,offset,bb_std_lang.length(values)-offset);
	}
	
	public final void setLength( int newLength ){

		if(newLength<length){
			for(int i=newLength;i<length;i=i+1){
				// Slots past the new length are reset to NIL before length shrinks.
				data[i]=NIL;
			}
		}else{
			if(newLength>bb_std_lang.length(data)){
				data=(PathStack[] )bb_std_lang.resize(data,bb_math2.g_Max(length*2+10,newLength),PathStack.class);
			}
		}
		length=newLength;
	}
	
	public final int getLength(){

		return length;
	}
	
	public final PathStack get( int index ){
		return data[index];
	}
	static PathStack NIL;
}
