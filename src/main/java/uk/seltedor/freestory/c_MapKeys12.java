package uk.seltedor.freestory;

/**
 * The keys of a c_Map52, enumerated in key order.
 */
class c_MapKeys12{
	c_Map52 m_map=null;
	public final c_MapKeys12 m_MapKeys_new(c_Map52 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator12 p_ObjectEnumerator(){
		return (new c_KeyEnumerator12()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
