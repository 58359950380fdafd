/*
 * String map of style elements, looked up by a span of the current phrase line instead of a built
 * string. A miss gives null.
 */
package uk.seltedor.freestory;

class c_EXMap extends c_StringMap43 {
	public final c_EXMap m_EXMap_new() {
		super.m_StringMap_new();
		return this;
	}
	public final c_StyleElement p_GetWithTempExp(c_EX_TempExp t_key) {
		c_Node83 t_resultNode=p_GetNodeMatchingRange2(c_Phrase.m_line,t_key.m_s,t_key.m_e);
		return t_resultNode!=null ? t_resultNode.p_Value() : null;
	}
}
