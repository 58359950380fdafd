/*
 * Loads an image on a background thread and reports back from the main loop. Start registers this
 * object as an async event source before the thread starts. Each p_UpdateAsyncEvents poll does
 * nothing while the thread is still running. Once it has stopped, the poll unregisters the object
 * and passes either the built image or null to the callback, along with the caller's original
 * path.
 */
package uk.seltedor.freestory;

class c_AsyncImageLoader extends c_AsyncImageLoaderThread implements c_IAsyncEventSource{
	String m__mpath="";
	int m__frames=0;
	int m__flags=0;
	c_IOnLoadImageComplete m__onComplete=null;
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		super.m_AsyncImageLoaderThread_new();
		m__device=bb_graphics.g_GetDevice();
		m__mpath=t_path;
		// m__mpath keeps the path as given, for the callback, while m__path holds the fixed data
		// path the thread actually loads.
		m__path=bb_data.g_FixDataPath(t_path);
		m__frames=t_frames;
		m__flags=t_flags;
		m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncImageLoader m_AsyncImageLoader_new2(){
		super.m_AsyncImageLoaderThread_new();
		return this;
	}
	public final void Start(){
		// Registering before the thread starts means that even a very fast load is picked up by
		// the next poll.
		bb_asyncevent.g_AddAsyncEventSource(this);
		super.Start();
	}
	public final void p_UpdateAsyncEvents(){
		if(!this.IsRunning()){
			bb_asyncevent.g_RemoveAsyncEventSource(this);
			if(m__result){
				m__surface.OnUnsafeLoadComplete(false);
				// The surface's completion call runs before it is wrapped in a c_Image with the
				// requested frame count and flags.
				c_Image t_image=new c_Image().m_Image_new().p_Init2(m__surface,m__frames,m__flags);
				m__onComplete.p_OnLoadImageComplete(t_image,m__mpath,this);
			}else{
				m__onComplete.p_OnLoadImageComplete(null,m__mpath,this);
			}
		}
	}
}
