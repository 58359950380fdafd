/*
 * Builds gadget templates from a bit string on a screen and detaches each template's root from any
 * parent, so the template itself is not shown. Tables clone rows from these templates. Creation
 * comes in durable and disposable forms, each reachable by screen, by shell name, or through the
 * default shell, where a shell supplies its top screen.
 */
package uk.seltedor.freestory;

class c_GTemplate extends c_GGadget{
	static c_GTemplate m__pool;
	
	public final c_GTemplate m_GTemplate_new(){
		super.m_GGadget_new();
		m_uid=m_nextuid;
		m_nextuid+=1;
		return this;
	}

	public static c_GTemplate m_CreateDurable(c_GScreen scrn, String bitString,int zoneParent,int transRowsBy){
		c_GTemplate g=(new c_GTemplate()).m_GTemplate_new();
		g.p_SetupGraphicalElements(scrn,bitString,zoneParent,transRowsBy);
		if (g.m_root!=null) g.m_root.p_SetParent(null);
		return g;
	}
	
	public static c_GTemplate m_CreateDurable2(String shell,String bitstring,int zoneParent,int transRowsBy){
		return c_GTemplate.m_CreateDurable(c_GShell.m_shellMap.p_Get(shell).p_Top(),bitstring,zoneParent,transRowsBy);
	}
	
	public static c_GTemplate m_CreateDurable3(String bitstring,int zoneParent,int transRowsBy){
		return c_GTemplate.m_CreateDurable(c_GShell.m_shellMap.p_Get(c_GShell.m_defaultGShell).p_Top(),bitstring,zoneParent,transRowsBy);
	}


	public static c_GTemplate m_CreateDisposable(c_GScreen scrn, String bitString,int zoneParent,int transRowsBy){
		c_GTemplate g=(new c_GTemplate()).m_GTemplate_new();
		// Disposable templates share the disposable uid and are marked not durable, replacing the
		// uid taken from m_nextuid in the constructor.
		g.m_uid=m_disposableuid; 
		g.m_durable=false;
		g.p_SetupGraphicalElements(scrn,bitString,zoneParent,transRowsBy);
		if (g.m_root!=null) g.m_root.p_SetParent(null);
		return g;
	}
	
	public static c_GTemplate m_CreateDisposable2(String shell,String bitstring,int zoneParent,int transRowsBy){
		return c_GTemplate.m_CreateDisposable(c_GShell.m_shellMap.p_Get(shell).p_Top(),bitstring,zoneParent,transRowsBy);
	}
	
	public static c_GTemplate m_CreateDisposable3(String bitstring,int zoneParent,int transRowsBy){
		return c_GTemplate.m_CreateDisposable(c_GShell.m_shellMap.p_Get(c_GShell.m_defaultGShell).p_Top(),bitstring,zoneParent,transRowsBy);
	}

	
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GTemplate().m_GTemplate_new();
	}
	
}
