/*
 * Listens to catalogue events and, when new screen or shell source files arrive, drops affected
 * screens and rebuilds shell references.
 */
package uk.seltedor.freestory;

class c_ScreenListener implements c_CatalogueListener
{
	static c_ScreenListener m_instance;
	public final c_ScreenListener m_ScreenListener_new()
	{
		return this;
	}
	/**
	 * Lazy singleton: the first call creates the instance, and later calls return that same
	 * instance.
	 */
	public static c_ScreenListener m_Get()
	{
		if(m_instance==null)
		{
			m_instance=new c_ScreenListener().m_ScreenListener_new();
		}
		return m_instance;
	}
	public static int m_Setup()
	{
		// Registers the shared instance, so calling m_Setup twice adds it to the manager twice.
		c_CatalogueManager.m_Get().p_AddListener(m_Get());
		return 0;
	}
	public final int p_Priority()
	{
		return 3;
	}
	public final int p_CatalogueIndexReady(String zipFile,String[] files)
	{
		return 0;
	}
	public final int p_ProcessFiles2(String[] files,boolean[] areNews)
	{
		// Collect new screen/shell source files
		c_List removeThese=new c_List().m_List_new();
		// i indexes areNews in step with files, so areNews must be at least as long as files.
		int i=0;
		String[] bb_=files;
		int bb_2=0;
		while(bb_2<bb_std_lang.length(bb_)){
			String f=bb_[bb_2];
			bb_2=bb_2+1;
			if(areNews[i] && (f.endsWith(".uis") || f.endsWith(".uih") || f.endsWith(".shs") || f.endsWith(".shh")))
			{
				removeThese.p_AddLast(f);
			}
			i+=1;
		}
		if(removeThese.p_Count()!=0)
		{
			c_List10 screensToRemove=new c_List10().m_List_new();
			c_Enumerator4 it=c_GScreen.m_screenList.p_ObjectEnumerator();
			while(it.p_HasNext())
			{
				c_GScreen scr=it.p_NextObject();
				c_Enumerator18 it2=removeThese.p_ObjectEnumerator();
				while(it2.p_HasNext())
				{
					String f=it2.p_NextObject();
					// A screen matches when its own source or any of its dependencies is a new
					// file. The break adds it once even when several files match.
					if(scr.m_source.compareTo(f)==0 || scr.m_dependencies.p_Contains(f))
					{
						screensToRemove.p_AddFirst2(scr);
						break;
					}
				}
			}
			// The list is reused to hold the names of removed screens, which the shell pass then
			// looks up.
			removeThese.p_Clear();
			it=screensToRemove.p_ObjectEnumerator();
			while(it.p_HasNext())
			{
				c_GScreen scr=it.p_NextObject();
				bb_std_lang.print("Removing because DLC: "+scr.m_name);
				c_GScreen.m_screenList.p_Remove4(scr);
				removeThese.p_AddFirst(scr.m_name);
				// Dropping the cached source makes a later load read the file again rather than
				// reuse the old text.
				c_ParseBuffer.m_sourceFileCache.p_Remove3(scr.m_source);
			}
			// Reload removed screens referenced by shells
			c_NodeEnumerator it3=c_GShell.m_shellMap.p_ObjectEnumerator();
			while(it3.p_HasNext())
			{
				c_Node4 node=it3.p_NextObject();
				int index=0;
				while(index<node.p_Value().p_Length2())
				{
					String id=node.p_Value().p_Get2(index).m_name;
					if(removeThese.p_Contains(id))
					{
						// Each shell slot whose screen name was removed is refilled through
						// c_GScreen.m_Get with the same id, while other slots are left untouched.
						node.p_Value().p_Set4(index,c_GScreen.m_Get(id));
					}
					index+=1;
				}
			}
		}
		return 0;
	}
	public final int p_CatalogueFilesReady(String zipFile,String[] files,boolean[] areNews)
	{
		p_ProcessFiles2(files,areNews);
		return 0;
	}
	public final int p_CatalogueSafeModeFilesReady(String[] files)
	{
		// Every flag is false, so p_ProcessFiles2 collects no files and returns without removing
		// or reloading anything.
		boolean[] areNews=new boolean[bb_std_lang.length(files)];
		int i=0;
		while(i<bb_std_lang.length(files))
		{
			areNews[i]=false;
			i+=1;
		}
		p_ProcessFiles2(files,areNews);
		return 0;
	}
	public final int p_CatalogueIndexFail(String zipFile)
	{
		return 0;
	}
	public final int p_CatalogueFilesFail(String zipFile)
	{
		return 0;
	}
}
