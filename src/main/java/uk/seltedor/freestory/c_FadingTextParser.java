/*
 * Creates fading text instances from parsed arguments. For ids starting with PROL it swaps the
 * ParaTemplate gadget for FadingTextTemplate.
 */
package uk.seltedor.freestory;

class c_FadingTextParser extends c_BaseParser{
	public final c_FadingTextParser m_FadingTextParser_new(){
		super.m_BaseParser_new();
		return this;
	}
	@Override
	public final c_BaseInstance p_CreateInst(String[] args){
		c_TextFadingInstance inst=(new c_TextFadingInstance()).m_TextFadingInstance_new(args,6,true,true,false,true,"ParaTemplate",0.75f,1.0f);
		if(inst.m_id.startsWith("PROL")){
			inst.m_gadgName="FadingTextTemplate";
		}
		return inst;
	}
}
