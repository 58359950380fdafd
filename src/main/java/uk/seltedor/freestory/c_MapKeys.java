package uk.seltedor.freestory;

/**
 * The keys of a c_Map4, enumerated in key order.
 */
class c_MapKeys{
	c_Map4 m_map=null;
	public final c_MapKeys m_MapKeys_new(c_Map4 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator p_ObjectEnumerator(){
		return (new c_KeyEnumerator()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
