package uk.seltedor.freestory;

/**
 * The keys of a c_Map40, enumerated in key order.
 */
class c_MapKeys7{
	c_Map40 m_map=null;
	public final c_MapKeys7 m_MapKeys_new(c_Map40 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator7 p_ObjectEnumerator(){
		return (new c_KeyEnumerator7()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
