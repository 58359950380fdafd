/*
 * A string list whose enumerator is a c_StringListEnumerator bound to this list.
 */
package uk.seltedor.freestory;

class c_StringArrayList extends c_ArrayList3
{
	
	public final c_StringArrayList m_StringArrayList_new(){
		super.m_ArrayList_new();
		return this;
	}
	
	@Override
	public final c_IDepEnumerator p_Enumerator(){
		return new c_StringListEnumerator().m_StringListEnumerator_new(this);
	}
	
}
