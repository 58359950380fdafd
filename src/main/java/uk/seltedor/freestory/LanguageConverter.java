/*
 * Binds two c_Language tables so that p_Set15 registers one parser under a full key in the first
 * and a short key in the second.
 */
package uk.seltedor.freestory;

class c_LanguageConverter{
	c_Language m_fromLang = null;
	c_Language m_toLang = null;
	boolean m_ignore = false;


	public final c_LanguageConverter m_LanguageConverter_new(c_Language f, c_Language t){
		m_fromLang = f;
		m_toLang = t;
		f.m_compressor=this;
		return this;
	}

	public final c_LanguageConverter m_LanguageConverter_new2(){
		return this;
	}

	/**
	 * An empty sh reuses key; while m_ignore is set nothing is stored.
	 */
	public final boolean p_Set15(String key,c_BufferParsable value, String sh){
		if (sh.length() == 0) {
			sh = key;
		}
		if (!m_ignore) {
			m_fromLang.p_Set13(key, value);
			m_toLang.p_Set13(sh, value);
		}
		return false;
	}
}
