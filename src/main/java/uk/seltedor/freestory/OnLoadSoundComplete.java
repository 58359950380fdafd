/*
 * Callback receiving a loaded sound, its source path and the event source.
 */
package uk.seltedor.freestory;

interface OnLoadSoundComplete {
	public void onLoadSoundComplete(Sound sound, String srcPath, AsyncEventSource source);
}
