package uk.seltedor.freestory;

abstract class c_Parsing {
	
	public abstract String p_CurrentLine();
	
	String name;
	int lineIndex;
	static c_Parsing m_lastUsed;
	
	public c_Parsing () {
		name = "";
		// Line numbers count from 1.
		lineIndex = 1;
	}
}
