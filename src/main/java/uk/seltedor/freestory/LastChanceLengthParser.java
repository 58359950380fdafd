package uk.seltedor.freestory;

// a parser for conditions on the event that are based on the length of the last chance
class LastChanceLengthParser extends c_BaseParser{
	
	public final LastChanceLengthParser init(){
		super.m_BaseParser_new();
		return this;
	}

	@Override
	public final c_BaseInstance p_CreateInst(String[] args){
		c_BaseInstance bi = (new c_BaseInstance()).m_BaseInstance_new(args, -1, true, 0);
		
		// Inclusive range: args[4] minimum, args[6] maximum; args[8] is chosen inside it, args[10]
		// outside. Non-numeric bounds throw.
		if (c_TMatch.m_lastChanceLength >= Float.parseFloat(args[4].trim()) && 
				c_TMatch.m_lastChanceLength <= Float.parseFloat(args[6].trim()))
		{
			bi.m_outcomeId = args[8];
		}
		else {
			bi.m_outcomeId = args[10];
		}
		
		return bi;
	}
}
