package uk.seltedor.freestory;

/**
 * The keys of a c_Map41, enumerated in key order.
 */
class c_MapKeys9{
	c_Map41 m_map=null;
	public final c_MapKeys9 m_MapKeys_new(c_Map41 t_map){
		m_map=t_map;
		return this;
	}
	public final c_KeyEnumerator9 p_ObjectEnumerator(){
		return (new c_KeyEnumerator9()).m_KeyEnumerator_new(m_map.p_FirstNode());
	}
}
