/*
 * Holds a layer's name, its depth and two render flags; the draw, flush and packet methods return
 * 0, p_TempClone2 returns null, and subclasses may override any of them.
 */
package uk.seltedor.freestory;

class c_Layer{
	String m_name = "";
	int m_depth = 0;
	boolean m_backFaceCulling = false;
	boolean m_alphaTest = false;
	
	c_Layer m__poolnxt = null;
	
	public final c_Layer m_Layer_new(){
		return this;
	}
	
	public int p_Flush() {
		return 0;
	}
	public int p_Draw() {
		return 0;
	}
	public int p_AddPacket(c_RenderPacket rp) {
		return 0;
	}
	public int p_DrawLastPacket() {
		return 0;
	}

	public c_Layer p_TempClone2() {
		return null;
	}
}
