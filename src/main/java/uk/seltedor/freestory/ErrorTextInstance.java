/*
 * Story instance for error-text events. The first time it parses with an empty outcome id, it
 * takes the id from args[6] and submits an "Error Text Event" with its id.
 */
package uk.seltedor.freestory;

class ErrorTextInstance extends c_BaseInstance{ // Class ErrorTextInstance
	
	//Methods
	public final ErrorTextInstance initErrorTextInstance(String[] args){ // Function: initErrorTextInstance
		super.m_BaseInstance_new(args,-1,true,14);
		return this;
	}

	public final ErrorTextInstance initErrorTextInstance(){ // Function: initErrorTextInstance
		super.m_BaseInstance_new2();
		return this;
	}

	@Override
	public final void p_Parse2(String[] args){ // Function: parseArgs
		// Only that first parse, while the outcome id is still empty, reports the event, so
		// parsing again does not report it twice.
		if(m_outcomeId.compareTo("") == 0){
			m_outcomeId = args[6];
			c_SocialHub.m_Instance2().m_Flurry.p_SubmitStoryEvent("Error Text Event",new String[]{"Event ID", m_id});
		}
	}
}
