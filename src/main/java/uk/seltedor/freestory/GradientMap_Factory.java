/*
 * Builds a 256-entry colour table from a name, a start colour and colour stops, blending linearly
 * between stops, and registers it under the name unless that name is already present.
 */
package uk.seltedor.freestory;

class c_GradientMap_Factory implements c_BufferParsable{
	@Override
	public final int p_Parse(String t_word){
		
		c_Phrase t_params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		String t_ref = t_params.p_PopString("");
		if(c_GradientMap.m_map.p_Get(t_ref)!=null){
			t_params.p_Shelve();
			return 0;
		}
		
		int t_fromindex = 0;
		c_GColour t_midcol = new c_GColour().m_GColour_new5();
		c_GColour t_fromcol = t_params.p_PopColour(null);
		c_GradientMap t_im = new c_GradientMap().m_GradientMap_new();
		t_im.m_cols = new int[256];
		
		while(!t_params.p_IsEmpty()){
			c_GColour t_tocol = t_params.p_PopColour(null);
			
			int t_toindex = 255;
			// A stop without a following index runs to entry 255.
			if(!t_params.p_IsEmpty()){
				t_toindex = t_params.p_PopInt(0);
			}
			for(int t_i = t_fromindex; t_i<=t_toindex; t_i = t_i + 1){
				// Example: red at 0 and blue at 128 give entry 64 the blend at f 0.5; each
				// segment's last entry is rewritten by the next segment at f 0.
				float t_f = ((float)(t_i-t_fromindex))/(float)(t_toindex-t_fromindex);
				t_midcol.p_LerpCol(t_fromcol, t_tocol, t_f);
				t_im.m_cols[t_i] = bb_graphics.g_EncodeColourAsInt2(t_midcol.m_r, t_midcol.m_g, t_midcol.m_b, t_midcol.m_a);
			}
			t_fromindex = t_toindex;
			t_fromcol = t_tocol;
		}
		
		c_GradientMap.m_map.p_Set49(t_ref, t_im);
		
		t_params.p_Shelve();
		
		return 0;
	}

	public final c_GradientMap_Factory m_GradientMap_Factory_new(){
		return this;
	}
}
