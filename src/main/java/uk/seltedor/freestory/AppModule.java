/*
 * Fronts the BBGame held in g__game with static helpers for time, saved state, dates, data
 * strings, URLs and update rate, and caches the device size. g_DeviceWidth and g_DeviceHeight
 * query graphics only while the cached value is zero or less. g_ValidateDeviceWindow reloads both
 * from the game and calls g__app.p_OnResize when either changed and notifyApp is true.
 * g_EnumDisplayModes builds a list of unique sizes and sets the desktop mode. g__game must be
 * assigned before any of these run.
 */
package uk.seltedor.freestory;

class bb_app {

	static int g__updateRate;
	static c_App g__app;
	static c_GameDelegate g__delegate;

	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static int  g__devWidth;
	static int  g__devHeight;
	static BBGame g__game;

	public static int g_DeviceHeight(){
		if(g__devHeight<=0){
			g__devHeight=bb_graphics.g_GraphicsDeviceHeight();
		}
		return g__devHeight;
	}

	public static int g_DeviceWidth(){
		if(g__devWidth<=0){
			g__devWidth=bb_graphics.g_GraphicsDeviceWidth();
		}
		return g__devWidth;
	}

	public static void g_EndApp(){
		bb_std_lang.error("");
	}

	public static void g_EnumDisplayModes(){
		c_Stack6 mstack;
		c_IntMap mmap;

		BBDisplayMode[] modes = g__game.GetDisplayModes();

		mmap = new c_IntMap().m_IntMap_new();
		mstack = new c_Stack6().m_Stack_new();

		for (int i=0;i<bb_std_lang.length(modes);i++)
		{
			int w = modes[i].width;
			int h = modes[i].height;
			// Packs width into the upper bits and height into the low 16 as a map key, e.g.
			// 800x600 gives 800*65536+600 = 52429400.
			int size = (w << 16)|h;

			// skip sizes already collected
			if (mmap.p_Contains(size)) continue;

			c_DisplayMode mode = new c_DisplayMode().m_DisplayMode_new(modes[i].width, modes[i].height);
			mmap.p_Insert(size, mode);
			mstack.p_Push(mode);
		}

		g__displayModes = mstack.p_ToArray();

		BBDisplayMode mode = g__game.GetDesktopMode();
		if (mode!=null){
			g__desktopMode = new c_DisplayMode().m_DisplayMode_new(mode.width, mode.height);
		}else{
			// With no reported desktop mode, the current device size stands in.
			g__desktopMode = new c_DisplayMode().m_DisplayMode_new(g_DeviceWidth(), g_DeviceHeight());
		}
	}



	public static void g_GetDate(int[] date){
		g__game.GetDate(date);
	}

	public static int[] g_GetDate2(){
		int[] date=new int[7];
		g_GetDate(date);
		return date;
	}

	public static String g_LoadState(){
		return g__game.LoadState();
	}


	public static String g_LoadString(String path){
		return g__game.LoadString(bb_data.g_FixDataPath(path));
	}

	public static int g_Millisecs(){
		return g__game.Millisecs();
	}

	public static void g_OpenUrl(String url){
		g__game.OpenUrl(url);
	}
	
	public static void g_SaveState(String state){
		g__game.SaveState(state);
	}

	public static void g_SetUpdateRate(int hertz){
		g__updateRate=hertz;
		
		g__game.SetUpdateRate(hertz);
	}

	public static void g_ValidateDeviceWindow(boolean notifyApp){
		int w=g__game.GetDeviceWidth();
		int h=g__game.GetDeviceHeight();

		if(w!=g__devWidth || h!=g__devHeight){
			g__devWidth=w;
			g__devHeight=h;

			if (notifyApp) g__app.p_OnResize();
		}
	}
}
