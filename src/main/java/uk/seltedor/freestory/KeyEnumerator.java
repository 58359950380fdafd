package uk.seltedor.freestory;

/**
 * Walks the keys of a story map in key order.
 */
class KeyEnumerator{
	java.util.Iterator<String> m_keys;
	public final KeyEnumerator m_KeyEnumerator_new(java.util.Iterator<String> t_keys){
		m_keys=t_keys;
		return this;
	}
	public final boolean p_HasNext(){
		return m_keys.hasNext();
	}
	public final String p_NextObject(){
		return m_keys.next();
	}
}
