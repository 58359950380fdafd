package uk.seltedor.freestory;

/**
 * Array-backed stack of c_CatalogueListener. Slots from m_length up to the capacity are spare.
 */
class c_Stack13{
	c_CatalogueListener[] m_data=new c_CatalogueListener[0];
	int m_length=0;
	static c_CatalogueListener m_NIL;
	public final c_Stack13 m_Stack_new(){
		return this;
	}
	public final c_Stack13 m_Stack_new2(c_CatalogueListener[] t_data){
		m_data=(c_CatalogueListener[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
}
