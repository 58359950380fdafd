/*
 * Callback contract that receives a loaded sound along with its path and the asynchronous source
 * that raised it.
 */
package uk.seltedor.freestory;

interface c_IOnLoadSoundComplete{
	public void p_OnLoadSoundComplete(c_Sound t_sound,String t_path,c_IAsyncEventSource t_source);
}
