/*
 * Save callback that saves the global player's career and does nothing while no player exists.
 */
package uk.seltedor.freestory;

interface c_ISaveCallback {

    public void save();
}

class c_SaveCallback implements c_ISaveCallback{

	public final c_SaveCallback m_SaveCallback_new(){
		return this;
	}

	@Override public final void save(){
		if(FreeStoryGlobals.g_player != null){

			FreeStoryGlobals.g_player.p_SaveCareer();
		}
	}
}
