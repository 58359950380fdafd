package uk.seltedor.freestory;

/**
 * The keys of a c_Map3, enumerated in key order.
 */
class c_MapKeys2{
	c_Map3 m_map=null;
	public final c_MapKeys2 m_MapKeys_new(c_Map3 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator2 p_ObjectEnumerator(){
		return (new c_KeyEnumerator2()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
