/*
 * Pairs a console string with an integer status; the second constructor keeps the defaults, an
 * empty string and zero.
 */
package uk.seltedor.freestory;

class c_ConsoleEntry{
	String m_str="";
	int m_status=0;
	public final c_ConsoleEntry m_ConsoleEntry_new(String t_str,int t_status){
		m_str=t_str;
		m_status=t_status;
		return this;
	}
	public final c_ConsoleEntry m_ConsoleEntry_new2(){
		return this;
	}
}
