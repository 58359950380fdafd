package uk.seltedor.freestory;

/**
 * The keys of a c_Map53, enumerated in key order.
 */
class c_MapKeys8{
	c_Map53 m_map=null;
	public final c_MapKeys8 m_MapKeys_new(c_Map53 t_map){
		m_map=t_map;
		return this;
	}
	public final StringKeyEnumerator p_ObjectEnumerator(){
		return (new StringKeyEnumerator()).init(m_map.p_FirstNode());
	}
}
