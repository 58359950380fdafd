/*
 * Script command that skips the rest of its line and sets a shared for-export flag to this
 * instance's value.
 */
package uk.seltedor.freestory;

class c_ForExportOnly implements c_BufferParsable{
	static boolean m_applies;
	boolean m_value=false;
	public final c_ForExportOnly m_ForExportOnly_new(boolean t_v){
		this.m_value=t_v;
		return this;
	}
	public final c_ForExportOnly m_ForExportOnly_new2(){
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_ParseBuffer.m_NextLine();
		// The flag is static, so the most recently parsed instance decides it.
		m_applies=this.m_value;
		return 0;
	}
}
