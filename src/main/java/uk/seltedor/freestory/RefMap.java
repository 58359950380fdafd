package uk.seltedor.freestory;

class RefMap extends c_StringMap15{
	/**
	 * Groups gels by ref id, each id mapping to a list kept in insertion order.
	 */
	public int addGel(c_EX_TempExp ref , c_Gel gelX)
	{	// pick out ref id as a string from the given buffer position
// check if this ref id is already in the table
	c_Node19 node = p_GetNodeMatchingRange2( c_Phrase.m_line , ref.m_s , ref.m_e );
	// An existing entry's gel takes the table's key string, so gels with one id share the same
	// key.
	if (node!=null)
	{
		c_List4 list = node.p_Value();
		
		list.p_AddLast5(gelX);
		gelX.m_ref = node.p_Key();
	}	
	else
	{
		c_List4 list = new c_List4().m_List_new();		
		
		list.p_AddLast5(gelX);
		
// Pick out string again for permanent record, and add it to table along with a list holding the given gel...
		gelX.m_ref =  ref.p_AsString();
		p_Set22(gelX.m_ref,list);
	}
	
	return 0;
}


	public int addGel2(c_Gel thisGel)
	{
		// Keys by the gel's existing ref rather than reading it from a buffer.
		c_List4 gelList = p_Get(thisGel.m_ref);
			
		if (gelList!=null)
		{
			gelList.p_AddLast5(thisGel);
		}
		else
		{
			gelList = new c_List4().m_List_new();
			
			gelList.p_AddLast5(thisGel);
		
			p_Set22(thisGel.m_ref, gelList);
		}
		
		return 0;
	}

	public RefMap init(){
		super.m_StringMap_new();
		return this;
	}
}
