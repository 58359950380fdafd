/*
 * Doodad that, on each update, lays a gel's child rects out left to right with gaps, wrapping to a
 * new row when the next child would pass the parent's width. Parse reads both gaps and a third
 * value that decides whether flag 2 is added, then appends the doodad to the current gel.
 */
package uk.seltedor.freestory;

class c_GridList extends c_Doodad{
	int m_gapx;
	int m_gapy;

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		
		c_GridList t_myInstance = bb_std_lang.as(c_GridList.class,m_instance);
		t_myInstance.m_gapx = m_gapx;
		t_myInstance.m_gapy = m_gapy;
		
		return 0;
	}

	@Override
	public final int p_Parse(String t_word){
		
		c_Phrase.m_ParseFromBuffer(null, 0);
		
		c_GridList t_d = c_Instance77.m_Allocate();
		
		c_Phrase t_params = c_Phrase.m_parsed.p_PopTupleContents();
		// Gaps are read as floats and truncated toward zero.
		t_d.m_gapx = (int)t_params.p_PopFloat(0.0f);
		t_d.m_gapy = (int)t_params.p_PopFloat(0.0f);
		
		float t_jitterflag = t_params.p_PopFloat(0.0f);
		if(t_jitterflag>0.0f){
			t_d.m_flags=c_Language.m_Flags;
		}else{
			t_d.m_flags=c_Language.m_Flags|2;
		}
		
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_d);
		t_d.p_ParseCaveats();
		
		t_params.p_Shelve();
		
		return 0;
	}

	public final void p_OffsetChild2(c_GelRect t_g,int t_x,int t_y){
		if(t_g!=null){
			t_g.m_trans.m_x = (float)t_x;
			t_g.m_trans.m_y = (float)t_y;
		}
	}

	public final int p_OffsetChildren(c_Gel t_ge){
		// Starts at the right sibling of m_child and walks until it comes back to m_child or
		// reaches null; that first sibling must be a non-null c_GelRect.
		c_GelRect t_c = bb_std_lang.as(c_GelRect.class,t_ge.m_child.m_rsib);

		int t_totalw=t_ge.p_Width();
		int t_accumulatedX=0;
		int t_accumulatedY=0;
		p_OffsetChild2(t_c,t_accumulatedX,t_accumulatedY);

		t_accumulatedX+=m_gapx+t_c.p_Width();
		t_c = bb_std_lang.as(c_GelRect.class,t_c.m_rsib);

		while(t_c!=t_ge.m_child && t_c!=null){
			// Example: width 100, gap 10, children 40 wide land at x 0 and 50; the third needs
			// 140, so it wraps to x 0, y raised by gap plus its height.
			if((t_accumulatedX+t_c.p_Width())<=t_totalw){
				p_OffsetChild2(t_c,t_accumulatedX,t_accumulatedY);
				t_accumulatedX+=m_gapx+t_c.p_Width();
			}else{
				//start a new row
				t_accumulatedY+=m_gapy+t_c.p_Height();
				t_accumulatedX=0;
				p_OffsetChild2(t_c,t_accumulatedX,t_accumulatedY);
				t_accumulatedX+=m_gapx+t_c.p_Width();
			}
			t_c = bb_std_lang.as(c_GelRect.class,t_c.m_rsib);
		}
		
		return 0;
	}

	@Override
	public final int p_Update2(c_Gel t_ge){
		
		if(t_ge.m_child!=null){
			p_OffsetChildren(t_ge);
		}
		
		return 0;
	}
	
	public final c_GridList m_GridList_new(){
		super.m_Doodad_new();

		return this;
	}

	static c_GridList m__pool;

	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}

	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GridList().m_GridList_new();
	}
}
