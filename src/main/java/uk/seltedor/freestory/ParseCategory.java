/*
 * Selects the category that later lines belong to, keyed by the first comma-separated parameter
 * and created and registered on first use, then reads options from the second parameter. PUSHCAT:
 * saves the current category on the stack before selecting, and POPCAT: restores the saved one and
 * reads nothing else.
 */
package uk.seltedor.freestory;

class c_ParseCategory implements c_BufferParsable{

	static c_CategoryStack m_catstack;
	static c_Category m_currentcat;
	static c_StringMap36 m_categories;
	
	public final c_ParseCategory m_ParseCategory_new(){

		return this;
	}
	@Override
	public final int p_Parse(String word){
		String[] params = c_Language.m_ParseParamsFromBuffer(0,0,",");
		if(word.compareTo("PUSHCAT:")==0)m_catstack.p_Push73(m_currentcat);
		// The else pairs only with the POPCAT test, so PUSHCAT: also goes on to select params[0]
		// and read its options.
		if(word.compareTo("POPCAT:")==0)m_currentcat=m_catstack.p_Pop();
		else {
			m_currentcat = m_categories.p_Get(params[0]);
			if(m_currentcat == null){
				m_currentcat = new c_Category().m_Category_new();
				m_currentcat.m_name = params[0];
				m_categories.p_Set(params[0], m_currentcat);
			}
			
			if(bb_std_lang.length(params)>=1+1){
				// Options are found by substring search in params[1], so one parameter such as
				// "RLE SIMPLE" sets several of them. EXC is checked only when RLE is absent.
				int index = params[1].indexOf("RLE");
		    	if(index!=-1)
		    	{
		    		m_currentcat.m_rleSettings = new c_RLESettings().m_RLESettings_new();
		    		if(bb_std_lang.length(params)>=2+1){
		    		m_currentcat.m_rleSettings.m_paletteSize = (int) c_MathUtils.m_EvalFloat2(params[2],0);
		    		if(bb_std_lang.length(params)>=3+1)
		    			m_currentcat.m_rleSettings.m_alphaQuant = (int) c_MathUtils.m_EvalFloat2(params[3],0);
	    			if(bb_std_lang.length(params)>=4+1)
	    			m_currentcat.m_rleSettings.m_alphaThreshold = (int) c_MathUtils.m_EvalFloat2(params[4],0);
	    			}
		    	}
	    		else
				{
					index = params[1].indexOf("EXC");
			    	if(index!=(-1))
			    		m_currentcat.m_flags|=1;
				}
			    	
			    	index = params[1].indexOf("SIMPLE");
			    	if(index!=(-1))
			    		m_currentcat.m_flags|=2;
			    	index = params[1].indexOf("NOTRIM");
			    	if(index!=(-1))
			    		m_currentcat.m_flags|=8;
			    	index = params[1].indexOf("VOL");
			    	if(index!=(-1))
			    		m_currentcat.m_flags|=4;
			    	index = params[1].indexOf("PACK");
			    	if(index!=(-1) && bb_std_lang.length(params)>=2+1)
			    		m_currentcat.m_packName = params[2];
			}
		}
		return 0;
	}

}
