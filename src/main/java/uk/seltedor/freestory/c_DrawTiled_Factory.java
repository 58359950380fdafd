/*
 * Configures a tiled draw gel and resets it to one untransformed tile.
 */
package uk.seltedor.freestory;

class c_DrawTiled_Factory extends c_Draw_Factory{
	public final c_DrawTiled_Factory m_DrawTiled_Factory_new(){
		super.m_Draw_Factory_new2();
		return this;
	}
	
	@Override public final int p_Parse(String t_word){
		c_GelDrawTiled t_inst = c_Instance17.m_Allocate();
		c_Phrase.m_ParseFromBuffer(null,0);
		p_Configure(t_inst);
		t_inst.m_tx = 0;
		t_inst.m_ty = 0;
		// Must follow p_Configure, which sets m_w and m_h, so the tile size matches the drawn
		// size.
		t_inst.m_sx = t_inst.m_w;
		t_inst.m_sy = t_inst.m_h;
		t_inst.m_shearX = .0f;
		t_inst.m_shearY = .0f;
		return 0;
	}
}
