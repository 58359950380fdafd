/*
 * Draw factory whose first constructor sets m_fmt; parsing takes a gel from the pool and
 * configures it through the inherited p_Configure.
 */
package uk.seltedor.freestory;

class c_DrawFixedScale_Factory extends c_Draw_Factory{
	
	public final c_DrawFixedScale_Factory m_DrawFixedScale_Factory_new(int t_f){
		super.m_Draw_Factory_new2();
		m_fmt = t_f;
		return this;
	}
	
	public final c_DrawFixedScale_Factory m_DrawFixedScale_Factory_new2(){
		super.m_Draw_Factory_new2();
		return this;
	}
	
	@Override public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_GelDraw t_inst = c_Instance16.m_Allocate();
		p_Configure(t_inst);
		return 0;
	}
	
}
