package uk.seltedor.freestory;

class RefMap extends c_StringMap15{
	/**
	 * Groups gels by ref id, each id mapping to a list kept in insertion order.
	 */
	public int addGel(c_EX_TempExp ref , c_Gel gelX)
	{	// pick out ref id as a string from the given buffer position
// check if this ref id is already in the table
	c_Node19 node = getNodeMatchingRange2( c_Phrase.m_line , ref.s , ref.e );
	// An existing entry's gel takes the table's key string, so gels with one id share the same
	// key.
	if (node!=null)
	{
		c_List4 list = node.value();
		
		list.addLast5(gelX);
		gelX.ref = node.key();
	}	
	else
	{
		c_List4 list = new c_List4().init();		
		
		list.addLast5(gelX);
		
// Pick out string again for permanent record, and add it to table along with a list holding the given gel...
		gelX.ref =  ref.asString();
		set22(gelX.ref,list);
	}
	
	return 0;
}


	public int addGel2(c_Gel thisGel)
	{
		// Keys by the gel's existing ref rather than reading it from a buffer.
		c_List4 gelList = get(thisGel.ref);
			
		if (gelList!=null)
		{
			gelList.addLast5(thisGel);
		}
		else
		{
			gelList = new c_List4().init();
			
			gelList.addLast5(thisGel);
		
			set22(thisGel.ref, gelList);
		}
		
		return 0;
	}

	public RefMap init(){
		super.init();
		return this;
	}
}
