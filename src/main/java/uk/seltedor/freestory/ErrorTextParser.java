package uk.seltedor.freestory;

class ErrorTextParser extends BaseParser {
	
	public final ErrorTextParser initErrorTextParser(){
		super.initBaseParser();
		return this;
	}

	@Override
	public final BaseInstance createInst(String[] params){
		// With story debugging on, the entry is shown as an ordinary text instance instead of an
		// error-text instance.
		if(FreeStoryGlobals.g_StoriesDebugOn){
			return new TextInstance().initTextInstance(params,6,params[25].compareTo("Yes") != 0,"ParaTemplate");
		}else{
			return new ErrorTextInstance().initErrorTextInstance(params);
		}
	}
}
