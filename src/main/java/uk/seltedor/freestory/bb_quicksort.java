/*
 * Sorts an Object array in place over the inclusive range left to right, using a c_IDepComparator,
 * in ascending order or in descending order when t_reverse is set. Each call takes the middle
 * element as pivot, partitions around it, and recurses on the two sides.
 */
package uk.seltedor.freestory;

class bb_quicksort{
	public static void g_QuickSort(Object[] t_arr,int t_left,int t_right,c_IDepComparator t_comp,boolean t_reverse){
		// Both bounds are inclusive, so a whole array is sorted with left=0 and right=length-1; a
		// range of one item, or an empty one, returns at once.
		if(t_right>t_left){
			int t_pivotIndex=t_left+(t_right-t_left)/2;
			int t_pivotNewIndex=g_QuickSortPartition(t_arr,t_left,t_right,t_pivotIndex,t_comp,t_reverse);
			g_QuickSort(t_arr,t_left,t_pivotNewIndex-1,t_comp,t_reverse);
			g_QuickSort(t_arr,t_pivotNewIndex+1,t_right,t_comp,t_reverse);
		}
	}
	public static int g_QuickSortPartition(Object[] t_arr,int t_left,int t_right,int t_pivotIndex,c_IDepComparator t_comp,boolean t_reverse){
		// The pivot is parked at the right end while smaller items (larger when reversed) move left.
		Object t_pivotValue=t_arr[t_pivotIndex];
		t_arr[t_pivotIndex]=t_arr[t_right];
		t_arr[t_right]=t_pivotValue;
		int t_storeIndex=t_left;
		Object t_val=null;
		for(int t_i=t_left;t_i<t_right;t_i=t_i+1){
			int t_cmp=t_comp.p_Compare10(t_arr[t_i],t_pivotValue);
			// Items equal to the pivot count as belonging on the left in both directions.
			if(!t_reverse && t_cmp<=0 || t_reverse && t_cmp>=0){
				t_val=t_arr[t_i];
				t_arr[t_i]=t_arr[t_storeIndex];
				t_arr[t_storeIndex]=t_val;
				t_storeIndex+=1;
			}
		}
		// Moves the pivot from the right end into its final slot. Example: for [3,1,2] the pivot 1
		// is first swapped to the end, giving [3,2,1]; no item is <=1, so storeIndex stays 0 and
		// the swap yields [1,2,3].
		t_val=t_arr[t_storeIndex];
		t_arr[t_storeIndex]=t_arr[t_right];
		t_arr[t_right]=t_val;
		return t_storeIndex;
	}
}
