package uk.seltedor.freestory;

/**
 * For chances-only play: per chapter number, the ids of the chances that lead to a match.
 */
class IntStackMap{
	java.util.TreeMap<Integer,c_StringStack> m_map=new java.util.TreeMap<Integer,c_StringStack>();
	public final IntStackMap m_IntMap_new(){
		return this;
	}
	public final boolean p_Contains2(int t_key){
		return m_map.containsKey(t_key);
	}
	public final c_StringStack p_Get2(int t_key){
		return m_map.get(t_key);
	}
	public final boolean p_Set(int t_key,c_StringStack t_value){
		return m_map.put(t_key,t_value)==null;
	}
}
