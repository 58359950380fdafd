package uk.seltedor.freestory;

abstract class Parsing {
	
	public abstract String p_CurrentLine();
	
	String name;
	int lineIndex;
	static Parsing lastUsed;
	
	public Parsing () {
		name = "";
		// Line numbers count from 1.
		lineIndex = 1;
	}
}
