package uk.seltedor.freestory;

/**
 * A screen of the new GUI, built from a .uis script: its gels hang under m_root, every gel the
 * script makes is listed in m_content, and it draws into its own strata. Screens in m_screenList
 * are templates; shells push clones of them.
 */
class c_GScreen extends c_Instantiatable{
	static c_Point m_screenSize;
	static float m_drawingScale;
	static c_PathStack m_screensPath;
	// Screen classes registered by name, made into screens on first use.
	static c_StringMap8 m_templateMap;
	static String m_scriptExtension;
	static c_GScreen m__pool;
	static boolean m_USE_PARSEBUFFER;
	static c_GScreen m_loading;
	static int m_loadingIndex;
	static c_List10 m_screenList;
	static c_GScreen m_rendering;
	static int[] m_layerRemap;
	static c_GTransform m_transtackroot;
	static c_Vector2D m_ClickedInRectFraction;

	String m_name="";
	String m_source="";
	c_List m_dependencies=new c_List().m_List_new();
	boolean m_custom=false;
	c_GStrata m_strata=null;
	c_Gel m_root=null;
	c_PooledList2 m_content=null;
	// The gels that have a ref, by ref.
	RefMap m_refMap=null;
	c_List5 m_relevantTweakCategories=new c_List5().m_List_new();
	int[] m_atlasRequirements=new int[0];
	int[] m_volatileAtlasRequirements=new int[0];
	int m_updateRate=0;

	public final c_GScreen m_GScreen_new(){
		super.m_Instantiatable_new();
		return this;
	}
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
	public c_Instantiatable p__Fact(){
		return (new c_GScreen().m_GScreen_new());
	}
	/**
	 * A class made for a screen name; the script file defaults to the name plus the script
	 * extension.
	 */
	public static int m_RegisterClass(c_GScreen t_screen,String t_screenClassName,String t_fileName){
		t_screen.m_name=t_screenClassName;
		t_screen.m_source=t_fileName;
		m_templateMap.p_Set8(t_screenClassName,t_screen);
		return 0;
	}
	/**
	 * Lists a copy of a screen built in code under a new name. Shells push it without reloading
	 * its script.
	 */
	public static int m_RegisterCustom(c_GScreen t_screen,String t_name){
		c_GScreen t_custom=bb_std_lang.as(c_GScreen.class,t_screen.p_Clone());
		t_custom.m_name=t_name;
		t_custom.m_custom=true;
		c_Enumerator4 t_s=m_screenList.p_ObjectEnumerator();
		while(t_s.p_HasNext()){
			c_GScreen t_old=t_s.p_NextObject();
			if(t_old.m_name.compareTo(t_name)==0){
				m_screenList.p_Remove4(t_old);
				break;
			}
		}
		m_screenList.p_AddLast11(t_custom);
		return 0;
	}
	/**
	 * Makes and loads the screen t_name from t_file, as t_proto when given, else as the class
	 * registered for the name, else as a plain screen. Returns null when the script is empty or
	 * missing.
	 */
	public static c_GScreen m_CreateScreen(String t_name,String t_file,c_GScreen t_proto){
		c_GScreen t_scr=t_proto;
		if(t_scr==null){
			t_scr=m_templateMap.p_Get(t_name);
			if(t_scr!=null){
				if(t_scr.m_source.length()!=0){
					t_file=t_scr.m_source;
				}
			}
		}
		if(t_scr==null){
			t_scr=(new c_GScreen().m_GScreen_new());
		}
		t_scr.m_name=t_name;
		if(!t_file.endsWith(m_scriptExtension)){
			t_file=t_file+m_scriptExtension;
		}
		t_scr.m_source=t_file;
		if(!t_scr.p_Load()){
			bb_disclog.g_DiscLog("Could not load screen "+t_name+" from "+t_file);
			return null;
		}
		m_screenList.p_AddLast11(t_scr);
		return t_scr;
	}
	/**
	 * The listed screen of that name, made on first use.
	 */
	public static c_GScreen m_Get(String t_name){
		c_Enumerator4 t_s=m_screenList.p_ObjectEnumerator();
		while(t_s.p_HasNext()){
			c_GScreen t_scr=t_s.p_NextObject();
			if(t_scr.m_name.compareTo(t_name)==0){
				return t_scr;
			}
		}
		return m_CreateScreen(t_name,t_name,null);
	}
	/**
	 * Gels made earlier by this screen go back to their pools. The old content is dropped before the
	 * script runs, so a reload starts empty.
	 */
	public final int p_ShelveContent(){
		if(m_root!=null){
			// A screen may be put away while it is drawn (a button's handler changes screens), so
			// its gels go to the shelf queue, which is emptied once the frame is drawn.
			m_root.p_EnterShelfQueue();
			m_root=null;
		}
		if(m_content!=null){
			for(c_PooledNode t_n=m_content.p_FirstNode();t_n!=null;t_n=t_n.p_NextNode()){
				if(t_n.p_Value().m_parent==null){
					t_n.p_Value().p_Shelve();
				}
			}
			m_content.p_Shelve();
			m_content=null;
		}
		return 0;
	}
	/**
	 * Runs the screen's script with this screen as the one loading. True when the script held
	 * anything.
	 */
	public boolean p_Load(){
		p_ShelveContent();
		m_root=(new c_Gel().m_Gel_new());
		m_content=bb_std_lang.as(c_PooledList2.class,c_PooledList2.m__pool.p_Allocate());
		m_refMap=(new RefMap().init());
		m_strata=(new c_GStrata().m_GStrata_new());
		m_relevantTweakCategories=(new c_List5().m_List_new());
		m_atlasRequirements=new int[0];
		m_volatileAtlasRequirements=new int[0];
		c_GScreen t_outer=m_loading;
		m_loading=this;
		m_loadingIndex+=1;
		c_SceneFactory.m_originstack=0;
		c_SceneFactory.m_ResetPanel();
		c_SceneFactory.m_rootStackTop=0;
		c_SceneFactory.m_rootStack[0]=m_root;
		c_SceneFactory.m_gelForDoodads=m_root;
		// The script's outermost variable scope; its braces open and close the inner ones.
		c_EX_VarDecl.m_currentVars.p_AddLast10(null);
		c_List t_outerImported=c_ParseImport.m_imported;
		c_StringMap18 t_outerSourceFiles=c_ParseImport.m_importedSourceFiles;
		c_ParseImport.m_imported=(new c_List().m_List_new());
		c_ParseImport.m_importedSourceFiles=(new c_StringMap18().m_StringMap_new());
		boolean t_parsed=c_Language.m_ParseFileUsingBuffer(m_source,"");
		c_EX_VarDecl.m_currentVars.p_RemoveLast();
		m_dependencies=c_ParseImport.m_imported;
		if(t_outer!=null){
			c_ParseImport.m_imported=t_outerImported;
			c_ParseImport.m_importedSourceFiles=t_outerSourceFiles;
		}
		m_loading=t_outer;
		return t_parsed;
	}
	public int p_OnActive(){
		return 0;
	}
	public int p_OnRevealed(){
		return 0;
	}
	public int p_Pump(boolean t_isTop){
		return 0;
	}
	/**
	 * Draws the gels under the root into the current strata.
	 */
	public int p_Render(){
		c_GScreen t_outer=m_rendering;
		m_rendering=this;
		m_transtackroot.p_SetIdentity();
		c_Gel.m_transtack=m_transtackroot;
		if(m_root!=null){
			m_root.p_Draw();
		}
		m_rendering=t_outer;
		return 0;
	}
	public final int p_AddVolatileAtlasRequirement(int t_a){
		if(t_a<bb_std_lang.length(m_volatileAtlasRequirements)){
			m_volatileAtlasRequirements[t_a]=1;
		}
		return 0;
	}
	/**
	 * Names a gel of the screen being loaded, for the lookups below.
	 */
	public final int p_AddReferencedGel(c_EX_TempExp t_ref,c_Gel t_gel){
		m_refMap.addGel(t_ref,t_gel);
		return 0;
	}
	/**
	 * Appends every gel of the screen named t_ref, in script order.
	 */
	public final int p_GetGraphicalElements(c_ListWithIndex2 t_list,String t_ref){
		c_List4 t_gels=m_refMap.p_Get(t_ref);
		if(t_gels!=null){
			for(c_Node20 t_n=t_gels.p_FirstNode();t_n!=null;t_n=t_n.p_NextNode()){
				t_list.p_AddLast12(t_n.p_Value());
			}
		}
		return 0;
	}
	/**
	 * The first gel named t_ref, or null.
	 */
	public final c_Gel p_GetGraphicalElement(String t_ref){
		c_List4 t_gels=m_refMap.p_Get(t_ref);
		if(t_gels==null || t_gels.p_FirstNode()==null){
			return null;
		}
		return t_gels.p_FirstNode().p_Value();
	}
	public final c_GelAnimation p_GetAnimation(String t_ref){
		return bb_std_lang.as(c_GelAnimation.class,p_GetGraphicalElement(t_ref));
	}
	/**
	 * Hangs a copy of the screen t_screen under the gel named t_hook (or the root when there is
	 * none) and takes over its gels, so this screen's atlas needs cover them. Returns the copy.
	 */
	public final c_GScreen p_AttachSubscreen2(String t_screen,String t_hook,boolean t_refreshAtlases){
		c_GScreen t_template=m_Get(t_screen);
		if(t_template==null){
			return null;
		}
		c_GScreen t_sub=bb_std_lang.as(c_GScreen.class,t_template.p_Clone());
		c_Gel t_parent=p_GetGraphicalElement(t_hook);
		if(t_parent==null){
			t_parent=m_root;
		}
		t_sub.m_root.p_SetParent(t_parent);
		for(c_PooledNode t_n=t_sub.m_content.p_FirstNode();t_n!=null;t_n=t_n.p_NextNode()){
			if(t_n.p_Value().m_ref.length()!=0){
				m_refMap.addGel2(t_n.p_Value());
			}
		}
		m_content.p_Absorb2(t_sub.m_content);
		m_atlasRequirements=new int[0];
		m_volatileAtlasRequirements=new int[0];
		if(t_refreshAtlases){
			c_AtlasManager.m_Refresh();
		}
		return t_sub;
	}
	/**
	 * The copy shares the script's strata, names and lists, and gets copies of the gels.
	 */
	public int p_ImprintInstance(){
		c_GScreen t_i=bb_std_lang.as(c_GScreen.class,m_instance);
		t_i.m_name=m_name;
		t_i.m_source=m_source;
		t_i.m_custom=m_custom;
		t_i.m_dependencies=m_dependencies;
		t_i.m_strata=m_strata;
		t_i.m_relevantTweakCategories=m_relevantTweakCategories;
		t_i.m_updateRate=m_updateRate;
		t_i.m_atlasRequirements=bb_std_lang.resize(m_atlasRequirements,bb_std_lang.length(m_atlasRequirements));
		t_i.m_volatileAtlasRequirements=bb_std_lang.resize(m_volatileAtlasRequirements,bb_std_lang.length(m_volatileAtlasRequirements));
		t_i.m_content=bb_std_lang.as(c_PooledList2.class,c_PooledList2.m__pool.p_Allocate());
		t_i.m_refMap=(new RefMap().init());
		if(m_content!=null){
			for(c_PooledNode t_n=m_content.p_FirstNode();t_n!=null;t_n=t_n.p_NextNode()){
				t_n.p_Value().p_InstantiateOnce();
				c_Gel t_gel=bb_std_lang.as(c_Gel.class,t_n.p_Value().m_instance);
				t_i.m_content.p_AddLast5(t_gel);
				if(t_gel.m_ref.length()!=0){
					t_i.m_refMap.addGel2(t_gel);
				}
			}
		}
		t_i.m_root=null;
		if(m_root!=null){
			m_root.p_InstantiateOnce();
			t_i.m_root=bb_std_lang.as(c_Gel.class,m_root.m_instance);
		}
		return 0;
	}
	public int p_Shelve(){
		p_ShelveContent();
		super.p_Shelve();
		return 0;
	}
}
