package uk.seltedor.freestory;

/**
 * A doodad for debugging scripts: each update of its gel stops in the debugger. ParseStopper
 * clears m_okToReparse when a script asks to stop parsing.
 */
class c_DebugStopper extends c_Doodad{
	static c_DebugStopper m__pool;
	static boolean m_okToReparse;
	public final c_DebugStopper m_DebugStopper_new(){
		super.m_Doodad_new();
		return this;
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return (new c_DebugStopper().m_DebugStopper_new());
	}
	public final int p_Update2(c_Gel t_ge){
		bb_std_lang.debugStop();
		return 0;
	}
}
