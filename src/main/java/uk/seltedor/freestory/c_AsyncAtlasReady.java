/*
 * Callback for one atlas slot's asynchronous image load. On completion it copies the loaded image
 * into the shared atlas slot and updates that slot's status. It then starts the next waiting
 * atlas, so atlases load one after another instead of all at once.
 */
package uk.seltedor.freestory;

class c_AsyncAtlasReady implements c_IOnLoadImageComplete{
	int m_index=0;
	public final c_AsyncAtlasReady m_AsyncAtlasReady_new(int t_i){
		m_index=t_i;
		return this;
	}
	public final c_AsyncAtlasReady m_AsyncAtlasReady_new2(){
		return this;
	}
	public final void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source){
		// When the slot's status is 4, the loaded image is ignored, the slot is reset to status 1,
		// and no further load is started.
		if(c_AtlasManager.m_atlasStatus[m_index]!=4){
			c_Image t_copyTo=c_AtlasManager.m_atlases[m_index];
			if(t_image!=null){
				// The fields are copied into the existing image object rather than swapping the
				// object, so any code already holding m_atlases[m_index] sees the new surface.
				t_copyTo.m_surface=t_image.m_surface;
				t_copyTo.m_width=t_image.m_width;
				t_copyTo.m_height=t_image.m_height;
				t_copyTo.m_flags=t_image.m_flags;
				c_AtlasManager.m_atlasStatus[m_index]=3;
				bb_std_lang.print("Finished async load of "+c_AtlasManager.m_atlasPath[m_index]);
			}else{
				c_AtlasManager.m_atlasStatus[m_index]=1;
			}
			// Only later slots are scanned. The first non-null slot with status 1 is set to 2 and
			// loaded, and break keeps a single load in flight. Example: after slot 2 finishes,
			// with slot 3 at status 3 and slot 4 at status 1, slot 4 starts.
			for(int t_i=m_index+1;t_i<bb_std_lang.length(c_AtlasManager.m_atlases);t_i=t_i+1){
				if(c_AtlasManager.m_atlases[t_i]!=null && c_AtlasManager.m_atlasStatus[t_i]==1){
					c_AtlasManager.m_atlasStatus[t_i]=2;
					bb_asyncloaders.g_LoadImageAsync(c_AtlasManager.m_atlasPath[t_i],1,c_Image.m_DefaultFlags,new c_AsyncAtlasReady().m_AsyncAtlasReady_new(t_i));
					break;
				}
			}
		}else{
			c_AtlasManager.m_atlasStatus[m_index]=1;
		}
	}
}
