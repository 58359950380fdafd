/*
 * Singleton that queues index and file download requests for named catalogues and runs them one at
 * a time through the DLC service. p_Setup must be called first, then p_Update repeatedly. Each
 * call reads the service's load state, starts the queue head when idle, and finishes it on success
 * or failure. It then pops the head and starts the next request. Results reach every listener
 * through the NotifyListeners methods. A failure before any success switches to safe mode, which
 * reports empty lists plus all local assets. A later failure switches to block mode. m_assetsPath
 * is shared with c_Catalogue.
 */
package uk.seltedor.freestory;

class c_CatalogueManager{
	/**
	 * Loops and range checks use these counts rather than the stack sizes, so they must change
	 * with every push.
	 */
	int m_cataloguesCount=0;
	int m_listenersCount=0;
	c_CatalogueStack m_catalogues=null;
	/**
	 * Maps a catalogue name to its position in m_catalogues, which is the index that requests
	 * carry.
	 */
	c_StringMap9 m_nameToIndex=null;
	c_ListenerStack m_listeners=null;
	c_CatalogueReqDeque m_requestQueue=null;
	/**
	 * Set while a request started here is being loaded by the service; load results are only
	 * consumed while it is set.
	 */
	boolean m_pendingRequest=false;
	boolean m_SafeMode=false;
	/**
	 * Stays true until the first successful request. Failing while it is true enters safe mode,
	 * and failing afterwards enters block mode.
	 */
	boolean m_SafeToFail=true;
	/**
	 * m_progress is where the current download step starts and m_targetProgress where it ends;
	 * Update interpolates between them into m_currentProgress.
	 */
	float m_progress=.0f;
	float m_targetProgress=.0f;
	float m_currentProgress=.0f;
	boolean m_BlockMode=false;
	public final c_CatalogueManager m_CatalogueManager_new(){
		m_cataloguesCount=0;
		m_listenersCount=0;
		return this;
	}
	static c_CatalogueManager m_instance;
	/**
	 * Directory prefix for every asset and index path, shared with c_Catalogue.
	 */
	static String m_assetsPath;
	public static c_CatalogueManager m_Get(){
		if((m_instance)==null){
			m_instance=(new c_CatalogueManager().m_CatalogueManager_new());
		}
		return m_instance;
	}
	/**
	 * Must run before any other instance call: it creates the stacks, name map and request queue
	 * and resets the counters.
	 */
	public final int p_Setup(){
		m_catalogues=(new c_CatalogueStack().m_CatalogueStack_new2());
		m_cataloguesCount=0;
		m_nameToIndex=(new c_StringMap9().m_StringMap_new());
		m_listeners=(new c_ListenerStack().m_ListenerStack_new2());
		m_listenersCount=0;
		m_requestQueue=(new c_CatalogueReqDeque().m_CatalogueReqDeque_new());
		m_pendingRequest=false;
		return 0;
	}
	/**
	 * The stack is re-sorted after every push, so notification order follows that sort, not
	 * registration order.
	 */
	public final int p_AddListener(c_CatalogueListener t_listener){
		m_listeners.p_Push37(t_listener);
		m_listeners.p_Sort(true);
		m_listenersCount+=1;
		return 0;
	}
	public final int p_NotifyListeners_CatalogueIndexReady(String t_name,String[] t_files){
		for(int t_i=0;t_i<m_listenersCount;t_i=t_i+1){
			m_listeners.p_Get2(t_i).p_CatalogueIndexReady(t_name,t_files);
		}
		return 0;
	}
	public final int p_NotifyListeners_CatalogueFilesReady(String t_name,String[] t_files,boolean[] t_fileIsNew){
		c_PathStack.m_DirtyPath(m_assetsPath);
		for(int t_i=0;t_i<m_listenersCount;t_i=t_i+1){
			m_listeners.p_Get2(t_i).p_CatalogueFilesReady(t_name,t_files,t_fileIsNew);
		}
		return 0;
	}
	public final int p_NotifyListeners_CatalogueSafeModeFilesReady(String[] t_files){
		for(int t_i=0;t_i<m_listenersCount;t_i=t_i+1){
			m_listeners.p_Get2(t_i).p_CatalogueSafeModeFilesReady(t_files);
		}
		return 0;
	}
	/**
	 * With a catalogue given, marks it as having index and files and reports empty lists for both.
	 * It then hands listeners every file already in the assets directory.
	 */
	public final int p_FailSafe(c_Catalogue t_cat){
		bb_std_lang.print("Catalogue Manager Entering Safe Mode.");
		m_SafeMode=true;
		m_SafeToFail=false;
		if(t_cat!=null){
			t_cat.m_state=2;
			p_NotifyListeners_CatalogueIndexReady(t_cat.m_name,bb_std_lang.stringArray(0));
			p_NotifyListeners_CatalogueFilesReady(t_cat.m_name,bb_std_lang.stringArray(0),new boolean[0]);
		}
		String[] t_allAssets=bb_filesystem.g_LoadDir(m_assetsPath,false,false);
		p_NotifyListeners_CatalogueSafeModeFilesReady(t_allAssets);
		return 0;
	}
	public final int p_NotifyListeners_CatalogueIndexFail(String t_name){
		for(int t_i=0;t_i<m_listenersCount;t_i=t_i+1){
			m_listeners.p_Get2(t_i).p_CatalogueIndexFail(t_name);
		}
		return 0;
	}
	public final int p_NotifyListeners_CatalogueFilesFail(String t_name){
		for(int t_i=0;t_i<m_listenersCount;t_i=t_i+1){
			m_listeners.p_Get2(t_i).p_CatalogueFilesFail(t_name);
		}
		return 0;
	}
	/**
	 * Returns true only when a load was handed to the service. False tells Update to drop the
	 * request without waiting; out-of-range indices and safe mode always give false.
	 */
	public final boolean p_StartRequest(c_CatalogueRequest t_req){
		boolean t_started=false;
		if(t_req.m_catalogueIndex>=m_cataloguesCount){
			bb_std_lang.print("Error: Request index out of range.");
		}else{
			c_Catalogue t_cat=m_catalogues.p_Get2(t_req.m_catalogueIndex);
			bb_catalogue.g_CataloguePrint("StartRequest for "+t_cat.m_name+" ...");
			if(m_SafeMode){
				int t_safeType=t_req.m_type;
				// Safe mode completes the step at once with empty lists, so listeners still
				// receive ready events.
				if(t_safeType==0){
					t_cat.m_state=1;
					p_NotifyListeners_CatalogueIndexReady(t_cat.m_name,bb_std_lang.stringArray(0));
				}else if(t_safeType==1){
					t_cat.m_state=2;
					p_NotifyListeners_CatalogueFilesReady(t_cat.m_name,bb_std_lang.stringArray(0),new boolean[0]);
					m_progress=m_targetProgress;
				}
			}else{
				// Block mode reports failure and advances the state. The state checks below then
				// return false, so nothing is downloaded and the request is dropped.
				if(m_BlockMode){
					int t_blockType=t_req.m_type;
					if(t_blockType==0){
						t_cat.m_state=1;
						p_NotifyListeners_CatalogueIndexFail(t_cat.m_name);
					}else if(t_blockType==1){
						t_cat.m_state=2;
						m_progress=m_targetProgress;
						p_NotifyListeners_CatalogueFilesFail(t_cat.m_name);
					}
				}
				int t_reqType=t_req.m_type;
				if(t_reqType==0){
					// The index is fetched only from state 0 or after a failure (-1), so repeat
					// requests for a loaded catalogue are skipped.
					if(t_cat.m_state!=0 && t_cat.m_state!=-1){
						bb_catalogue.g_CataloguePrint("... but alreay HaveIndex");
						return t_started;
					}
					bb_catalogue.g_CataloguePrint("... GetIndex");
					String[] t_assets=bb_std_lang.stringArray(1);
					t_assets[0]=t_cat.m_name+".txt";
					c_DLCService.m_AssetsLoad(t_assets);
				}else if(t_reqType==1){
					// Files need the index loaded (state 1). State 2 means they were already
					// fetched and is skipped without an error.
					if(t_cat.m_state!=1){
						if(t_cat.m_state!=2){
							bb_std_lang.print("Error! Trying to get files with no index file");
						}
						return t_started;
					}
					String t_fileNames="";
					for(int t_i=0;t_i<bb_std_lang.length(t_cat.m_files);t_i=t_i+1){
						t_fileNames=t_fileNames+t_cat.m_files[t_i]+" ";
					}
					bb_catalogue.g_CataloguePrint("... GetAssets: "+t_fileNames);
					// Deleting marked entries and recording timestamps before the load lets
					// EndRequestSuccess flag changed files by comparing times.
					t_cat.p_RemoveUnwantedAssets();
					t_cat.p_UpdateFileTimeStamps();
					c_DLCService.m_AssetsLoad(t_cat.m_files);
				}
				t_started=true;
			}
		}
		return t_started;
	}
	public final int p_EndRequestSuccess(c_CatalogueRequest t_req){
		if(t_req.m_catalogueIndex>=m_cataloguesCount){
			bb_std_lang.print("Error: Request index out of range.");
		}else{
			c_Catalogue t_cat=m_catalogues.p_Get2(t_req.m_catalogueIndex);
			bb_catalogue.g_CataloguePrint("EndRequestSuccess for "+t_cat.m_name+" ...");
			// Any success ends the window in which a failure would enter safe mode.
			m_SafeToFail=false;
			int t_reqType=t_req.m_type;
			if(t_reqType==0){
				if(t_cat.m_state!=0 && t_cat.m_state!=-1){
					bb_catalogue.g_CataloguePrint("... but alreay HaveIndex");
				}else{
					bb_catalogue.g_CataloguePrint("... now HasIndex");
					t_cat.m_state=1;
					t_cat.p_LoadFileNamesFromIndex();
					p_NotifyListeners_CatalogueIndexReady(t_cat.m_name,t_cat.m_files);
				}
			}else if(t_reqType==1){
				// The files step is done, so the next step's progress starts from this target.
				m_progress=m_targetProgress;
				if(t_cat.m_state==1){
					bb_catalogue.g_CataloguePrint("... now HasIndexAndFiles");
					t_cat.m_state=2;
					t_cat.p_UpdateNewFilesState();
					p_NotifyListeners_CatalogueFilesReady(t_cat.m_name,t_cat.m_files,t_cat.m_fileIsNew);
				}else{
					bb_catalogue.g_CataloguePrint("... but alreay HasIndexAndFiles");
				}
			}
		}
		return 0;
	}
	public final int p_EndRequestFail(c_CatalogueRequest t_req){
		if(t_req.m_catalogueIndex>=m_cataloguesCount){
			bb_std_lang.print("Error: Request index out of range.");
		}else{
			c_Catalogue t_cat=m_catalogues.p_Get2(t_req.m_catalogueIndex);
			bb_catalogue.g_CataloguePrint("EndRequestFail for "+t_cat.m_name+" ...");
			// Before the first success a failure enters safe mode. Otherwise block mode is turned
			// on, and later StartRequest calls report failure.
			if(m_SafeToFail){
				p_FailSafe(t_cat);
			}else{
				if(!m_BlockMode){
					m_BlockMode=true;
				}
				int t_reqType=t_req.m_type;
				if(t_reqType==0){
					if(t_cat.m_state==0){
						bb_catalogue.g_CataloguePrint("... failed GetIndex");
						p_NotifyListeners_CatalogueIndexFail(t_cat.m_name);
					}
				}else if(t_reqType==1){
					bb_catalogue.g_CataloguePrint("... failed GetFiles");
					p_NotifyListeners_CatalogueFilesFail(t_cat.m_name);
				}
				// State -1 lets a later index request start again.
				t_cat.m_state=-1;
			}
		}
		return 0;
	}
	/**
	 * For example, with m_progress 0.2, target 0.5 and load progress 0.4, m_currentProgress = 0.2
	 * + 0.3 * 0.4 = 0.32. A failed session registration enters safe mode once.
	 */
	public final int p_Update(){
		if(c_DLCService.m_SessionRegisterFailed() && !m_SafeMode){
			p_FailSafe(null);
		}
		if(c_DLCService.m_AssetsSystemReady() || m_SafeMode){
			m_currentProgress=m_progress+(m_targetProgress-m_progress)*c_DLCService.m_AssetsGetLoadProgress();
			if(m_requestQueue.p_Length2()>0){
				c_CatalogueRequest t_req=m_requestQueue.p_First();
				int t_state=c_DLCService.m_AssetsGetLoadState();
				boolean t_moveToNext=false;
				int t_stateSwitch=t_state;
				// When idle, the head is started; if it cannot start, it is dropped.
				if(t_stateSwitch==c_DLCService.m_Idle()){
					if(p_StartRequest(t_req)){
						m_pendingRequest=true;
					}else{
						t_moveToNext=true;
					}
				}else if(t_stateSwitch==c_DLCService.m_Loading()){
				}else if(t_stateSwitch==c_DLCService.m_LoadSuccess()){
					// Results are only consumed for a request this manager started; otherwise the
					// head waits.
					if(m_pendingRequest){
						p_EndRequestSuccess(t_req);
						t_moveToNext=true;
						m_pendingRequest=false;
					}
				}else if(t_stateSwitch==c_DLCService.m_LoadFail()){
					if(m_pendingRequest){
						bb_std_lang.print("Error! Download for catalogue "+String.valueOf(t_req.m_catalogueIndex)+" failed");
						p_EndRequestFail(t_req);
						t_moveToNext=true;
						m_pendingRequest=false;
					}
				}
				// Pops the finished head and keeps starting the next request until one is handed
				// to the service or the queue empties. Requests that cannot start are drained in
				// the same call.
				while(t_moveToNext && m_requestQueue.p_Length2()!=0){
					m_requestQueue.p_PopFirst();
					if(m_requestQueue.p_Length2()>0){
						c_CatalogueRequest t_reqNext=m_requestQueue.p_First();
						if(p_StartRequest(t_reqNext)){
							m_pendingRequest=true;
							t_moveToNext=false;
						}else{
							m_pendingRequest=false;
							t_moveToNext=true;
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Returns the new catalogue's position in the stack, which becomes its index in requests and
	 * the name map.
	 */
	public final int p_AddCatalogue(String t_name){
		if(m_nameToIndex.p_Contains(t_name)){
			bb_assert.g_AssertError("Adding duplicate catalogue name! : "+t_name);
		}
		int t_index=m_cataloguesCount;
		m_catalogues.p_Push34(new c_Catalogue().m_Catalogue_new(t_name));
		m_nameToIndex.p_Insert2(t_name,t_index);
		m_cataloguesCount+=1;
		return t_index;
	}
	/**
	 * Get-or-create: an unknown name is added as a new catalogue in state 0.
	 */
	public final int p_GetCatalogue(String t_name){
		int t_catIndex=0;
		if(m_nameToIndex.p_Contains(t_name)){
			t_catIndex=m_nameToIndex.p_Get(t_name);
		}else{
			t_catIndex=p_AddCatalogue(t_name);
		}
		return t_catIndex;
	}
	public final int p_AddRequest(int t_reqType,int t_catIndex){
		c_CatalogueRequest t_req=(new c_CatalogueRequest().m_CatalogueRequest_new(t_reqType,t_catIndex));
		m_requestQueue.p_PushLast2(t_req);
		return 0;
	}
	public final int p_RequestCatalogue(String t_name){
		int t_catIndex=p_GetCatalogue(t_name);
		m_catalogues.p_Get2(t_catIndex);
		bb_catalogue.g_CataloguePrint("RequestCatalogue added for "+t_name+" (index "+String.valueOf(t_catIndex)+")");
		p_AddRequest(0,t_catIndex);
		return 0;
	}
	/**
	 * Queues an index step, then a files step. The files step downloads only if the catalogue is
	 * in state 1 when it starts, which a successful index step sets. t_progress becomes the target
	 * for m_currentProgress.
	 */
	public final int p_DownloadAssets(String t_name,boolean t_ovewrite,float t_progress){
		m_targetProgress=t_progress;
		int t_catIndex=p_GetCatalogue(t_name);
		m_catalogues.p_Get2(t_catIndex);
		bb_catalogue.g_CataloguePrint("DownloadAssets added for "+t_name+" (index "+String.valueOf(t_catIndex)+")");
		p_AddRequest(0,t_catIndex);
		p_AddRequest(1,t_catIndex);
		return 0;
	}
	/**
	 * Matches only the last path segment against each catalogue's index file name and listed
	 * files. For example, "sub/hero.png" is compared as "hero.png". Returns 1 on a match, else 0.
	 */
	public final int p_IsAssetInAnyCatalogue(String t_assetPath){
		int t_result=0;
		String[] t_assetParts=bb_std_lang.split(t_assetPath,"/");
		if(bb_std_lang.length(t_assetParts)==0){
			return 0;
		}
		String t_assetName=t_assetParts[bb_std_lang.length(t_assetParts)-1];
		for(int t_i=0;t_i<m_cataloguesCount;t_i=t_i+1){
			c_Catalogue t_cat=m_catalogues.p_Get2(t_i);
			if(t_assetName.compareTo(t_cat.m_name+".txt")==0){
				return 1;
			}
			for(int t_j=0;t_j<bb_std_lang.length(t_cat.m_files);t_j=t_j+1){
				if(t_cat.m_files[t_j].compareTo(t_assetName)==0){
					return 1;
				}
			}
		}
		return t_result;
	}
	/**
	 * Deletes each file in the assets directory that no catalogue claims. In block or safe mode
	 * nothing is deleted.
	 */
	public final int p_FlushUnusedAssets(){
		bb_catalogue.g_CataloguePrint("Flushing assets");
		if(!m_BlockMode && !m_SafeMode){
			String[] t_allAssets=bb_filesystem.g_LoadDir(m_assetsPath,false,false);
			String t_assetPath;
			int t_index=0;
			String[] t_assets=t_allAssets;
			while(t_index<bb_std_lang.length(t_assets)){
				t_assetPath=t_assets[t_index];
				t_index=t_index+1;
				if(p_IsAssetInAnyCatalogue(t_assetPath)==0){
					bb_catalogue.g_CataloguePrint(" Dele "+t_assetPath);
					bb_filesystem.g_DeleteFile(m_assetsPath+t_assetPath);
				}else{
					bb_catalogue.g_CataloguePrint(" Keep "+t_assetPath);
				}
			}
			c_PathStack.m_DirtyPath(m_assetsPath);
		}
		return 0;
	}
}
