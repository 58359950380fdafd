package uk.seltedor.freestory;

class c_RandPool{
	static c_StringMap29 m_pool;
	static c_StringMap29 m_randomisedPool;
	static c_StringMap9 m_counts;
	public static c_RandTextPoolObject m_GetElement(String t_key,boolean t_repeatable){
		c_ArrayList13 t_elements=c_RandPool.m_randomisedPool.p_Get(t_key);
		if(t_repeatable){
			// Setting the count to the size forces a reshuffle on the next non-repeatable call for
			// this key.
			c_RandPool.m_counts.p_Set12(t_key,t_elements.p_Size());
			return t_elements.p_Get2(bb_various.g_Rand2(0,t_elements.p_Size()-1));
		}else{
			int t_count=c_RandPool.m_counts.p_Get(t_key);
			t_count+=1;
			// count+1 reaching the size means a full cycle has passed; with a single element this
			// happens on every call.
			if(t_count>=t_elements.p_Size()){
				// Reshuffle once every element has been handed out; the last one used sorts first
				// and is reinserted near the end so it does not repeat straight away
				t_count=0;
				t_elements.p_Get2(0).m_randNo=10000;
				for(int t_i=1;t_i<=t_elements.p_Size()-1;t_i=t_i+1){
					t_elements.p_Get2(t_i).m_randNo=(int)(bb_random.g_Rnd2(0.0f,9999.0f));
				}
				t_elements.p_Sort3(false,((new c_RandPoolObjectComparator()).m_RandPoolObjectComparator_new()));
				c_RandTextPoolObject t_copy=t_elements.p_Get2(0);
				t_elements.p_RemoveAt(0);
				if(t_elements.p_Size()>5){
					// The insert index is drawn between size-5 and size-1 of the shortened list.
					t_elements.p_Insert4(bb_various.g_Rand2(t_elements.p_Size()-5,t_elements.p_Size()-1),t_copy);
				}else{
					t_elements.p_AddLast35(t_copy);
				}
				c_RandPool.m_randomisedPool.p_Set37(t_key,t_elements);
			}else{
				// Rotate the front element to the back
				c_RandTextPoolObject t_copy2=t_elements.p_Get2(0);
				t_elements.p_RemoveAt(0);
				t_elements.p_AddLast35(t_copy2);
			}
			c_RandPool.m_counts.p_Set12(t_key,t_count);
			return t_elements.p_Get2(0);
		}
	}
}
