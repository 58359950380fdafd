package uk.seltedor.freestory;

class ErrorTextInstance extends BaseInstance{ // Class ErrorTextInstance
	
	//Methods
	public final ErrorTextInstance initErrorTextInstance(String[] args){ // Function: initErrorTextInstance
		super.initBaseInstance(args,-1,true,14);
		return this;
	}

	public final ErrorTextInstance initErrorTextInstance(){ // Function: initErrorTextInstance
		super.initBaseInstance();
		return this;
	}

	@Override
	public final void parseArgs(String[] args){ // Function: parseArgs
		// Only the first parse takes the outcome from args[6] and reports the event; later calls
		// keep the existing outcome.
		if(outcomeId.compareTo("") == 0){
			outcomeId = args[6];
			SocialHub.getInstance().flurry.submitStoryEvent("Error Text Event",new String[]{"Event ID", id});
		}
	}
}
