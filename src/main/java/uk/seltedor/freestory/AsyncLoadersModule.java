package uk.seltedor.freestory;

class AsyncLoadersModule {
	
	/**
	 * The loader is started and not returned. Results arrive only through onComplete.
	 */
	public static void loadImageAsync(String path, int numFrames, int flags, IOnLoadImageComplete onComplete) {
		AsyncImageLoader loader = new AsyncImageLoader().init(path, numFrames, flags, onComplete);
		loader.Start();
	}

	public static void loadSoundAsync(String path, IOnLoadSoundComplete onComplete) {
		AsyncSoundLoader loader = new AsyncSoundLoader().init(path, onComplete);
		loader.Start();
	}
}
