package uk.seltedor.freestory;

/**
 * The keys of a c_Map7, enumerated in key order.
 */
class c_MapKeys11{
	c_Map7 m_map=null;
	public final c_MapKeys11 m_MapKeys_new(c_Map7 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator11 p_ObjectEnumerator(){
		return (new c_KeyEnumerator11()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
