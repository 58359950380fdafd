/*
 * An enumerator for string lists; the first constructor binds it to the given list, and the second
 * takes no list.
 */
package uk.seltedor.freestory;

class c_StringListEnumerator extends c_ListEnumerator3
{
	
	public final c_StringListEnumerator m_StringListEnumerator_new(c_IList3 lst){
		super.m_ListEnumerator_new(lst);
		return this;
	}
	
	public final c_StringListEnumerator m_StringListEnumerator_new2(){
		super.m_ListEnumerator_new2();
		return this;
	}
}
