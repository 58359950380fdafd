package uk.seltedor.freestory;

// a parser for conditions on the event that are based on how the last chance was played
class LastChanceTouchParser extends c_BaseParser{
	public final LastChanceTouchParser init(){
		super.m_BaseParser_new();
		return this;
	}

	@Override
	public final c_BaseInstance p_CreateInst(String[] args){
		c_BaseInstance bi = (new c_BaseInstance()).m_BaseInstance_new(args, -1, true, 0);
		
		// An exact, case-sensitive match against args[4] picks args[6]; anything else picks
		// args[8].
		if (c_TMatch.m_lastChanceTouch.compareTo(args[4]) == 0) {
			bi.m_outcomeId = args[6];
		}
		else {
			bi.m_outcomeId = args[8];
		}
		
		return bi;
	}
}
