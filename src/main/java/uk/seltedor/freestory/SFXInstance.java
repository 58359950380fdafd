package uk.seltedor.freestory;

class SFXInstance extends BaseInstance{

	String sfxID = "";
	boolean sfxPlayed = false;
	public final SFXInstance init(String[] args, int outcomePos, boolean inst){
		super.init(args, outcomePos, inst, 0);
		return this;
	}
	public final SFXInstance init2(){
		super.init2();
		return this;
	}

	@Override public final InstanceIssue checkForIssue2(int y, int dir, String shell, int prevInstType, int nextInstType){
		// Any y other than 80 yields an issue.
		if(y != 80){
			return (new InstanceIssue()).init(this, true, true, 0, -1);
		}
		return null;
	}
	/**
	 * Plays the sound at most once per setup, on a call where firstUpdate is false. It always
	 * reports finished.
	 */
	@Override public final boolean hasUpdateFinished(float holdCounter){
		if(!this.firstUpdate){
			if(!this.sfxPlayed){
				AudioManager.get().play(this.sfxID, 1.0f, 0.0f, -1, true, 1.0f);
				this.sfxPlayed = true;
			}
		}
		super.hasUpdateFinished(holdCounter);
		return true;
	}
	@Override public final void parse2(String[] args){
		this.sfxID = args[4];
	}
	
	@Override public final void setup4(int y, int dir, String shell){
		this.sfxPlayed = false;
	}
}
