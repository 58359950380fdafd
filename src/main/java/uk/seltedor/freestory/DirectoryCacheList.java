package uk.seltedor.freestory;

/**
 * Growable array list; only the first length slots of data hold entries.
 */
class DirectoryCacheList {
	c_DirectoryCache[] data = new c_DirectoryCache[0];
	int length = 0;
	public DirectoryCacheList() {}
	
	public final DirectoryCacheList init(){

		return this;
	}
	
	public final DirectoryCacheList initFrom( c_DirectoryCache[] data_ ){

		data=(c_DirectoryCache[] )bb_std_lang.sliceArray(data_,0);
		length=bb_std_lang.length(data_);
		return this;
	}
	
	public final void clear(){

		for(int i=0;i<length;i=i+1){
			// Used slots are reset to NIL before length drops to zero, so the array keeps its
			// capacity.
			data[i]=NIL;
		}
		length=0;
	}
	
	public final void push( c_DirectoryCache value ){

		if(length==bb_std_lang.length(data)){
			// Capacity grows to length*2+10: 0 slots become 10, then 30.
			data=(c_DirectoryCache[] )bb_std_lang.resize(data,length*2+10,c_DirectoryCache.class);
		}
		data[length]=value;
		length+=1;
	}
	
	public final void pushRange( c_DirectoryCache[] values,int offset,int count ){

		for(int i=0;i<count;i=i+1){
			push(values[offset + i]);
		}
	}
	
	public final void pushFrom( c_DirectoryCache[] values,int offset ){

		// Pushes everything from offset to the end of values.
		pushRange(values,offset,bb_std_lang.length(values)-offset);
	}
	
	public final void setLength( int newLength ){

		if(newLength<length){
			for(int i=newLength;i<length;i=i+1){
				data[i]=NIL;
			}
		}else{
			if(newLength>bb_std_lang.length(data)){
				// Grows to the larger of length*2+10 and newLength, so one call always fits
				// newLength.
				data=(c_DirectoryCache[] )bb_std_lang.resize(data,bb_math2.g_Max(length*2+10,newLength),c_DirectoryCache.class);
			}
		}
		length=newLength;
	}
	
	public final int getLength(){

		return length;
	}
	
	public final c_DirectoryCache get( int index ){
		return data[index];
	}
	static c_DirectoryCache NIL;
}
