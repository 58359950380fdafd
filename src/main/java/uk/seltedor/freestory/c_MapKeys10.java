package uk.seltedor.freestory;

/**
 * The keys of a c_Map37, enumerated in key order.
 */
class c_MapKeys10{
	c_Map37 m_map=null;
	public final c_MapKeys10 m_MapKeys_new(c_Map37 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator10 p_ObjectEnumerator(){
		return (new c_KeyEnumerator10()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
