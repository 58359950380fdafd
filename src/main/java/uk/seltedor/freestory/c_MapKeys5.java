package uk.seltedor.freestory;

/**
 * The keys of a c_Map21, enumerated in key order.
 */
class c_MapKeys5{
	c_Map21 m_map=null;
	public final c_MapKeys5 m_MapKeys_new(c_Map21 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator5 p_ObjectEnumerator(){
		return (new c_KeyEnumerator5()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
