/*
 * Parses a tuple of surface-array name, x, y, width, height, angle and colour into a cached draw
 * gel. The gel is positioned relative to the top of the origin stack, parented to the root stack
 * top, and added to the loading screen.
 */
package uk.seltedor.freestory;

class c_Draw_CachedFactory extends c_Draw_Factory{
	public final c_Draw_CachedFactory m_Draw_CachedFactory_new(int t_f){
		super.m_Draw_Factory_new2();
		m_fmt = t_f;
		return this;
	}
	
	public final c_Draw_CachedFactory m_Draw_CachedFactory_new2(){
		super.m_Draw_Factory_new2();
		return this;
	}
	
	@Override public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_GelDrawCached t_inst = c_Instance15.m_Allocate();
		c_Phrase t_params = c_Phrase.m_parsed.p_PopTupleContents();
		String n = t_params.p_PopString("");
		t_inst.m_subSurfaceArray = c_SubSurfaceArray.m_arrays.p_Get(n);
		// An unknown surface array drops the entry, as a missing image does for Draw:.
		if (t_inst.m_subSurfaceArray == null) {
			// Only strict parsing reports the error; otherwise the entry is skipped silently.
			if (c_Language.m_strictparsing) c_Language.m_ParseError("Cannot find surface array: " + n);
			t_params.p_Shelve();
			return 0;
		}
		m_workTrans.p_SetIdentity();
		m_workTrans.m_x=t_params.p_PopFloat(.0f);
		m_workTrans.m_y=t_params.p_PopFloat(.0f);
		float t_w = t_params.p_PopFloat(.0f);
		float t_h = t_params.p_PopFloat(.0f);
		m_workTrans.p_SetAngle(t_params.p_PopFloat(.0f));
		// In format 1 the width and height arrive as right and bottom edges, so x 10 with a given
		// width of 110 yields 100.
		if (m_fmt == 1) {
			t_w -= m_workTrans.m_x;
			t_h -= m_workTrans.m_y;
			}
		m_workTrans.p_InvConcat(m_origin[m_originstack]);
		// Zero sizes fall back to the cell size minus 2. If only one size is zero, aspect is kept:
		// with cells 34x18 (32x16) and height 8, the width becomes 32*8/16 = 16.
		if (t_w == 0.0f && t_h == 0.0f) {
			t_w = (float)(t_inst.m_subSurfaceArray.m_cellWidth - 2);
			t_h = (float)(t_inst.m_subSurfaceArray.m_cellHeight - 2);
			} else {
			if (t_w == 0.0f) {
				t_w = (float)(t_inst.m_subSurfaceArray.m_cellWidth - 2) * t_h / (float)(t_inst.m_subSurfaceArray.m_cellHeight - 2);
				} else {
				if (t_h == 0.0f) {
					t_h = (float)(t_inst.m_subSurfaceArray.m_cellHeight - 2) * t_w / (float)(t_inst.m_subSurfaceArray.m_cellWidth - 2);
					}
				}
			}
		t_inst.m_source = null;
		t_inst.m_cleanKey=-1;
		t_inst.m_trans.m_x=m_workTrans.m_x;
		t_inst.m_trans.m_y=m_workTrans.m_y;
		t_inst.m_w=t_w;
		t_inst.m_h=t_h;
		t_inst.m_parent = null;
		t_inst.m_colour = t_params.p_PopColour(null);
		t_inst.m_trans.p_SetAngle(m_workTrans.m_angle);
		if (m_rootStackTop >= 0) {
			m_rootStack[m_rootStackTop].p_AddChild(t_inst);
			}
		t_inst.p_ParseCaveats();
		c_GScreen.m_loading.m_content.p_AddLast5(t_inst);
		m_SetGelForDoodads(t_inst);
		t_params.p_Shelve();
		return 0;
	}
}
