package uk.seltedor.freestory;

class c_ParseCategory implements c_BufferParsable{

	static CategoryStack catStack;
	static Category currentCat;
	static CategoryMap categories;
	
	public final c_ParseCategory init(){

		return this;
	}
	@Override
	public final int parse(String word){
		String[] params = c_Language.m_ParseParamsFromBuffer(0,0,",");
		// PUSHCAT also falls into the else branch. So it saves the current category and then
		// selects or creates params[0].
		if(word.compareTo("PUSHCAT:")==0)catStack.push(currentCat);
		if(word.compareTo("POPCAT:")==0)currentCat=catStack.pop();
		else {
			// An unknown name creates a category and registers it.
			currentCat = categories.get(params[0]);
			if(currentCat == null){
				currentCat = new Category().init();
				currentCat.name = params[0];
				categories.set(params[0], currentCat);
			}
			
			if(bb_std_lang.length(params)>=1+1){
				// Options are matched as substrings anywhere in params[1]. EXC is checked only
				// when RLE is absent. SIMPLE, NOTRIM and VOL add 2, 8 and 4.
				int index = params[1].indexOf("RLE");
		    	if(index!=-1)
		    	{
		    		currentCat.rleSettings = new RLESettings().init();
		    		if(bb_std_lang.length(params)>=2+1){
		    		currentCat.rleSettings.paletteSize = (int) c_MathUtils.m_EvalFloat2(params[2],0);
		    		if(bb_std_lang.length(params)>=3+1)
		    			currentCat.rleSettings.alphaQuant = (int) c_MathUtils.m_EvalFloat2(params[3],0);
	    			if(bb_std_lang.length(params)>=4+1)
	    			currentCat.rleSettings.alphaThreshold = (int) c_MathUtils.m_EvalFloat2(params[4],0);
	    			}
		    	}
	    		else
				{
					index = params[1].indexOf("EXC");
			    	if(index!=(-1))
			    		currentCat.flags|=1;
				}
			    	
			    	index = params[1].indexOf("SIMPLE");
			    	if(index!=(-1))
			    		currentCat.flags|=2;
			    	index = params[1].indexOf("NOTRIM");
			    	if(index!=(-1))
			    		currentCat.flags|=8;
			    	index = params[1].indexOf("VOL");
			    	if(index!=(-1))
			    		currentCat.flags|=4;
			    	// PACK takes its name from params[2], the same slot RLE reads as paletteSize.
			    	index = params[1].indexOf("PACK");
			    	if(index!=(-1))
			    		currentCat.packName = params[2];
			}
		}
		return 0;
	}

}
