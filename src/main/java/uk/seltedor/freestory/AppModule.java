package uk.seltedor.freestory;

class AppModule {

	static int updateRate;
	static App app;
	static GameDelegate delegate;

	static DisplayMode[] displayModes;
	static DisplayMode desktopMode;
	static int  devWidth;
	static int  devHeight;
	static BBGame game;

	/**
	 * The height is fetched lazily while the cache is zero or negative. validateDeviceWindow also
	 * overwrites the cache.
	 */
	public static int deviceHeight(){
		if(devHeight<=0){
			devHeight=GraphicsModule.graphicsDeviceHeight();
		}
		return devHeight;
	}

	public static int deviceWidth(){
		if(devWidth<=0){
			devWidth=GraphicsModule.graphicsDeviceWidth();
		}
		return devWidth;
	}

	public static void endApp(){
		bb_std_lang.error("");
	}

	public static void enumDisplayModes(){
		DisplayModeStack mstack;
		IntMap mmap;

		BBDisplayMode[] modes = game.GetDisplayModes();

		mmap = new IntMap().init();
		mstack = new DisplayModeStack().init();

		for (int i=0;i<bb_std_lang.length(modes);i++)
		{
			int w = modes[i].width;
			int h = modes[i].height;
			// Width goes in the upper 16 bits and height in the lower, so 1024x768 becomes
			// 0x04000300. The first mode of each size wins and keeps its order.
			int size = (w << 16)|h;

			// skip sizes already collected
			if (mmap.contains(size)) continue;

			DisplayMode mode = new DisplayMode().init(modes[i].width, modes[i].height);
			mmap.insert(size, mode);
			mstack.push(mode);
		}

		displayModes = mstack.toArray();

		BBDisplayMode mode = game.GetDesktopMode();
		// If no desktop mode is reported, the current device size is used instead.
		if (mode!=null){
			desktopMode = new DisplayMode().init(mode.width, mode.height);
		}else{
			desktopMode = new DisplayMode().init(deviceWidth(), deviceHeight());
		}
	}



	public static void getDate(int[] date){
		game.GetDate(date);
	}

	public static int[] getDate2(){
		// The game's GetDate fills a fresh seven-slot array.
		int[] date=new int[7];
		getDate(date);
		return date;
	}

	public static String loadState(){
		return game.LoadState();
	}


	public static String loadString(String path){
		return game.LoadString(DataModule.fixDataPath(path));
	}

	public static int millisecs(){
		return game.Millisecs();
	}

	public static void openUrl(String url){
		game.OpenUrl(url);
	}
	
	public static void saveState(String state){
		game.SaveState(state);
	}

	public static void setUpdateRate(int hertz){
		updateRate=hertz;
		
		game.SetUpdateRate(hertz);
	}

	public static void validateDeviceWindow(boolean notifyApp){
		int w=game.GetDeviceWidth();
		int h=game.GetDeviceHeight();

		// The cached size updates whenever it differs. onResize fires only when notifyApp is also
		// true.
		if(w!=devWidth || h!=devHeight){
			devWidth=w;
			devHeight=h;

			if (notifyApp) app.onResize();
		}
	}
}
