/*
 * Holds a vertical list of row gadgets, each cloned from a template and stacked below the previous
 * one. Rows hang under an optional scroll hook element, or under the table root if there is none.
 * Draw eases the hook toward a target scroll position and can drop rows that have scrolled off the
 * top. Instancing copies rows and the hook, and ResolveLinks remaps the hook to its instance.
 */
package uk.seltedor.freestory;

class c_GTable extends c_GGadget{
	static c_GTable m__pool;
//the "scroll hook" here is a pervasive "hook" that represents a currently scrolled view
//to scroll a table, we will have to scroll the scroll hook....

	int m_targetScrollx=0;
	int m_targetScrolly=0;
	c_Gel m_scrollHook=null;
	
	/**
	 * Works only with a scroll hook, since the discard test in Draw reads the hook's position.
	 */
	int m_discardOffTop=-1;//set if you intend to discard, otherwise -1 
	c_ListWithIndex4 m_rows=(new c_ListWithIndex4()).m_ListWithIndex_new();//: List<c_GGadget> 
	

	public static c_GTable m_CreateDisposable(c_GScreen scrn, String bitString,int scrollHook,int zoneParent,int transRowsBy){
		c_GTable g=(new c_GTable()).m_GTable_new();
		// Overrides the fresh uid from the constructor with the shared disposable uid and marks
		// the gadget not durable. The durable variant keeps the constructor's uid.
		g.m_uid=c_GGadget.m_disposableuid; 
		g.m_durable=false;
		g.p_SetupGraphicalElements(scrn,bitString,zoneParent,transRowsBy);
		if (scrollHook>=0){
			// The scroll hook is chosen by index among the graphical elements. The targets start
			// at its current position, so no scrolling happens until a target changes.
			g.m_scrollHook=g.m_graphicalElements.p_Get2(scrollHook);
			g.m_targetScrollx=(int)g.m_scrollHook.m_trans.m_x;
			g.m_targetScrolly=(int)g.m_scrollHook.m_trans.m_y;
		}
		return g;
	}

	public static c_GTable m_CreateDisposable2(String bitstring,int scrollHook,int zoneParent,int transRowsBy){
		return c_GTable.m_CreateDisposable(c_GShell.m_GetCurrent2(),bitstring,scrollHook,zoneParent,transRowsBy);
	}
	
	
	public static c_GTable m_CreateDurable(c_GScreen scrn, String bitString,int scrollHook,int zoneParent,int transRowsBy){
		c_GTable g=(new c_GTable()).m_GTable_new();
		g.p_SetupGraphicalElements(scrn,bitString,zoneParent,transRowsBy);
		if (scrollHook>=0){
			g.m_scrollHook=g.m_graphicalElements.p_Get2(scrollHook);
			g.m_targetScrollx=(int)g.m_scrollHook.m_trans.m_x;
			g.m_targetScrolly=(int)g.m_scrollHook.m_trans.m_y;
		}
		return g;
	}

	public static c_GTable m_CreateDurable2(String bitstring,int scrollHook,int zoneParent,int transRowsBy){
		return c_GTable.m_CreateDurable(c_GShell.m_GetCurrent2(),bitstring,scrollHook,zoneParent,transRowsBy);
	}

	
	public final c_GTable m_GTable_new(){
		super.m_GGadget_new();
		this.m_uid=c_GGadget.m_nextuid;
		c_GGadget.m_nextuid+=1;
		return this;
	}
	
	public final c_GGadget p_AddItem4(c_GTemplate template){

		c_GGadget row=template.p_CloneDurable();
		if(m_scrollHook!=null){
			row.m_root.p_SetParent(m_scrollHook);
		}else{
			row.m_root.p_SetParent(m_root);
		}
		int h=0;
		c_Node73 r=m_rows.p_LastNode();  
		// The new row sits at the bottom edge of the last row, or at y 0 for the first row.
		// Example: last row at y 40 with height 20 places the new row at y 60.
		if(r!=null) h=(int)((r.p_Value().m_root).m_trans.m_y+(r.p_Value().m_root).p_Height());
	
		row.p_SetPosition2((float)0,(float)h,true);
		// Baked after positioning so the row's root reflects its final placement.
		row.m_root.p_Bake();
		m_rows.p_AddLast45(row);
		return row;
	}
	
	@Override
	public final int p_Draw(){
		if (m_scrollHook!=null){
			// Moves 10% of the remaining distance to the target on each Draw call, so scrolling
			// eases out over several frames.
			m_scrollHook.m_trans.m_x=bb_functions.g_Lerp(m_scrollHook.m_trans.m_x,(float)m_targetScrollx,.1F);
			m_scrollHook.m_trans.m_y=bb_functions.g_Lerp(m_scrollHook.m_trans.m_y,(float)m_targetScrolly,.1F);
		}
		//DISCARD ONLY
		if (m_discardOffTop>=0){
			c_Node73 r=m_rows.p_FirstNode();
			if (r!=null){
				// At most one row is removed per Draw. Example: m_discardOffTop 100 and hook y
				// -300 give the limit 200, so a first row at y 0 with height 150 (bottom 150) is
				// shelved and removed.
				if (r.p_Value().m_root.m_trans.m_y+r.p_Value().m_root.p_Height()<-(m_discardOffTop+m_scrollHook.m_trans.m_y)){
					r.p_Value().p_ShelveRoot();	//unparent
					m_rows.p_RemoveFirst2();
				}
			}
		}
		
		return 0;
	}
	
	@Override
	public final int p_ImprintInstance(){
		c_GTable my;
		super.p_ImprintInstance();
		my=bb_std_lang.as(c_GTable.class,m_instance);
		//rows
		c_Node73 c=m_rows.p_FirstNode();
		while(c!=null){
			// Each row is instantiated before its instance is added, so the copy's row list points
			// at row instances, not the template rows.
			c.p_Value().p_InstantiateOnce();
			my.m_rows.p_AddLast45(bb_std_lang.as(c_GGadget.class, c.p_Value().m_instance));
			c=c.p_NextNode();
		}
		// This copies the original hook reference; ResolveLinks later swaps it for the hook's
		// instance.
		my.m_scrollHook=m_scrollHook;
		my.m_targetScrollx=m_targetScrollx;
		my.m_targetScrolly=m_targetScrolly;
		return 0;
	}

	//replaces LINKS only
	@Override
	public final int p_ResolveLinks(){
		m_scrollHook=c_Instance2.m_Of(m_scrollHook);
		super.p_ResolveLinks();
		return 0;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GTable().m_GTable_new();
	}
	
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

}
