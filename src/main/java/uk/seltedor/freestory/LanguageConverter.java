package uk.seltedor.freestory;

class LanguageConverter{
	Language fromLang = null;
	Language toLang = null;
	boolean ignore = false;


	/**
	 * Also attaches itself to the source language as its compressor.
	 */
	public final LanguageConverter init(Language f, Language t){
		fromLang = f;
		toLang = t;
		f.compressor=this;
		return this;
	}

	public final LanguageConverter init2(){
		return this;
	}

	/**
	 * An empty sh reuses key; nothing is stored while ignore is set. Always returns false.
	 */
	public final boolean set(String key,c_BufferParsable value, String sh){
		if (sh.length() == 0) {
			sh = key;
		}
		if (!ignore) {
			fromLang.p_Set13(key, value);
			toLang.p_Set13(sh, value);
		}
		return false;
	}
}
