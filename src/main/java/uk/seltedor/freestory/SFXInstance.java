/*
 * Script instance that plays one sound effect. Parse2 takes the sound ID from args[4], and Setup4
 * clears the played flag so the sound can play again. HasUpdateFinished plays it at most once per
 * setup, and only once m_firstUpdate is false. It always reports finished. CheckForIssue2 reports
 * an issue for any row other than 80.
 */
package uk.seltedor.freestory;

class SFXInstance extends c_BaseInstance{

	String sfxID = "";
	boolean sfxPlayed = false;
	public final SFXInstance init(String[] args, int outcomePos, boolean inst){
		super.m_BaseInstance_new(args, outcomePos, inst, 0);
		return this;
	}
	public final SFXInstance init2(){
		super.m_BaseInstance_new2();
		return this;
	}

	@Override public final c_InstanceIssue p_CheckForIssue2(int y, int dir, String shell, int prevInstType, int nextInstType){
		if(y != 80){
			return (new c_InstanceIssue()).m_InstanceIssue_new(this, true, true, 0, -1);
		}
		return null;
	}
	@Override public final boolean p_HasUpdateFinished(float holdCounter){
		// While m_firstUpdate is still true the sound is held back, yet the method still returns
		// finished.
		if(!this.m_firstUpdate){
			if(!this.sfxPlayed){
				c_AudioManager.m_Get().p_Play(this.sfxID, 1.0f, 0.0f, -1, true, 1.0f);
				this.sfxPlayed = true;
			}
		}
		super.p_HasUpdateFinished(holdCounter);
		return true;
	}
	@Override public final void p_Parse2(String[] args){
		this.sfxID = args[4];
	}
	
	@Override public final void p_Setup4(int y, int dir, String shell){
		this.sfxPlayed = false;
	}
}
