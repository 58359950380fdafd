package uk.seltedor.freestory;

class SaveCallback implements ISaveCallback{

	public final SaveCallback init(){
		return this;
	}

	/**
	 * Does nothing when no player exists yet.
	 */
	@Override public final void save(){
		if(FreeStoryGlobals.player != null){

			FreeStoryGlobals.player.saveCareer();
		}
	}
}
