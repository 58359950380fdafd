/*
 * Base for a parse source: a name, a line index that starts at 1, and the current line text
 * supplied by subclasses.
 */
package uk.seltedor.freestory;

abstract class c_Parsing {
	
	public abstract String p_CurrentLine();
	
	String m_name;
	int m_lineIndex;
	static c_Parsing m_lastUsed;
	
	public c_Parsing () {
		m_name = "";
		m_lineIndex = 1;
	}
}
