/*
 * Ends parsing early by skipping the line, setting the buffer's early-out flag and storing this
 * stop's type in the shared m_reason.
 */
package uk.seltedor.freestory;

class c_ParseStop implements c_BufferParsable {
	int type;
	
	public c_ParseStop m_ParseStop_new (int stopType) {
		type = stopType;
		return this;
	}
	
	public c_ParseStop m_ParseStop_new2 () {
		return this;
	}
	
	@Override
	public int p_Parse (String word) {
		c_ParseBuffer.m_NextLine();
		c_ParseBuffer.m_earlyOut = true;
		m_reason = type;
		return 0;
	}
	
		
	
	static int m_reason;
}
