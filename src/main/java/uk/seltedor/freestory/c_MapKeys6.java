package uk.seltedor.freestory;

/**
 * The keys of a c_Map39, enumerated in key order.
 */
class c_MapKeys6{
	c_Map39 m_map=null;
	public final c_MapKeys6 m_MapKeys_new(c_Map39 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator6 p_ObjectEnumerator(){
		return (new c_KeyEnumerator6()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
