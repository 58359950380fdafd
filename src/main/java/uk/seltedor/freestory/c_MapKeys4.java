package uk.seltedor.freestory;

/**
 * The keys of a c_Map38, enumerated in key order.
 */
class c_MapKeys4{
	c_Map38 m_map=null;
	public final c_MapKeys4 m_MapKeys_new(c_Map38 t_map){
		m_map=t_map;
		return this;
	}
	public final IntKeyEnumerator p_ObjectEnumerator(){
		return (new IntKeyEnumerator()).init(m_map.p_FirstNode());
	}
}
