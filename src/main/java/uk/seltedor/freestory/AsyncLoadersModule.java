/*
 * Builds an async image or sound loader from the arguments and starts it at once, handing it the
 * onComplete callback.
 */
package uk.seltedor.freestory;

class bb_asyncloaders {
	
	public static void g_LoadImageAsync(String path, int numFrames, int flags, c_IOnLoadImageComplete onComplete) {
		c_AsyncImageLoader loader = new c_AsyncImageLoader().m_AsyncImageLoader_new(path, numFrames, flags, onComplete);
		loader.Start();
	}

	public static void g_LoadSoundAsync(String path, c_IOnLoadSoundComplete onComplete) {
		c_AsyncSoundLoader loader = new c_AsyncSoundLoader().m_AsyncSoundLoader_new(path, onComplete);
		loader.Start();
	}
}
