/*
 * Creates the instance for an error-text row. With story debug on, this is a text instance built
 * from the row, using whether params[25] differs from "Yes"; otherwise it is an ErrorTextInstance.
 */
package uk.seltedor.freestory;

class ErrorTextParser extends c_BaseParser {
	
	public final ErrorTextParser initErrorTextParser(){
		super.m_BaseParser_new();
		return this;
	}

	@Override
	public final c_BaseInstance p_CreateInst(String[] params){
		if(FreeStoryGlobals.g_StoriesDebugOn){
			return new c_TextInstance().m_TextInstance_new(params,6,params[25].compareTo("Yes") != 0,"ParaTemplate");
		}else{
			return new ErrorTextInstance().initErrorTextInstance(params);
		}
	}
}
