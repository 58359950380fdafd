package uk.seltedor.freestory;

/**
 * For the debug screen: per chapter number, each tally name with the values the story sets it to.
 */
class IntTallyMap{
	java.util.TreeMap<Integer,c_StringMap45> m_map=new java.util.TreeMap<Integer,c_StringMap45>();
	public final IntTallyMap m_IntMap_new(){
		return this;
	}
	public final boolean p_Contains2(int t_key){
		return m_map.containsKey(t_key);
	}
	public final c_StringMap45 p_Get2(int t_key){
		return m_map.get(t_key);
	}
	public final boolean p_Set(int t_key,c_StringMap45 t_value){
		return m_map.put(t_key,t_value)==null;
	}
}
