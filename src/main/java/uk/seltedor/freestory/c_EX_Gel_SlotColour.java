package uk.seltedor.freestory;

class c_EX_Gel_SlotColour extends c_ExpressionWithTuple{
	public final c_EX_Gel_SlotColour m_EX_Gel_SlotColour_new(){
		super.m_ExpressionWithTuple_new();
		return this;
	}
	public final String p_token(){
		return "slotcol";
	}
	static c_EX_Gel_SlotColour m__pool;
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final c_Instantiatable p__Fact(){
		return new c_EX_Gel_SlotColour().m_EX_Gel_SlotColour_new();
	}
	/**
	 * Scales red, green and blue from the slot by 255 but passes alpha through unscaled, so R=0.5
	 * gives 127.5. Returns null when the gel is not a spine or the slot is missing.
	 */
	public final c_GColour p_AsColour(){
		c_GelSpine t_sp=(c_GelSpine)bb_std_lang.as(c_GelSpine.class,c_EX_CurrentGel.m_currentGel);
		c_GColour colour;
		if(t_sp!=null){
			c_SpineSlot t_ss=t_sp.p_GetSlot(m_children[0].p_AsString());
			colour=t_ss!=null?new c_GColour().m_GColour_new3(t_ss.m_R*255.0f,t_ss.m_G*255.0f,t_ss.m_B*255.0f,t_ss.m_A):null;
		}else{
			colour=null;
		}
		return colour;
	}
	/**
	 * A '.' (character 46) right after the token introduces a mask read by m_ParseRGBArgbaMask.
	 * Without it the mask stays 255, which selects all eight bits.
	 */
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=p_token().length();
		int t_m=255;
		if(c_Phrase.m_length>c_Phrase.m_toke && c_Phrase.m_line[c_Phrase.m_toke]==46){
			c_Phrase.m_toke+=1;
			t_m=c_Phrase.m_ParseRGBArgbaMask();
		}
		c_Phrase.m_RequestTuple();
		c_EX_Gel_SlotColour t_result=c_Instance197.m_Allocate();
		t_result.m_mask=t_m;
		return t_result;
	}
	/**
	 * Bit mask over colour fields: 1 r, 2 g, 4 b, 8 a, and 16, 32, 64, 128 the matching mix
	 * values.
	 */
	int m_mask;
	public c_EX_Gel_SlotColour(){
		m_mask=255;
	}
	/**
	 * Copies this expression's mask onto the generated instance, so that instance writes the same
	 * channels.
	 */
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_EX_Gel_SlotColour t_myInstance=(c_EX_Gel_SlotColour)this.m_instance;
		t_myInstance.m_mask=this.m_mask;
		return 0;
	}
	public final int p_ParamsAfter(){
		return 1;
	}
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
	public final int p_Set16(c_Expression t_from){
		c_GelSpine t_sp=(c_GelSpine)bb_std_lang.as(c_GelSpine.class,c_EX_CurrentGel.m_currentGel);
		if(t_sp!=null){
			c_GColour t_gc=t_from.p_AsColour();
			c_SpineSlot t_ss=t_sp.p_GetSlot(m_children[0].p_AsString());
			if(t_ss==null){
				bb_std_lang.print("Looking For: "+m_children[0].p_AsString());
				// Lists every slot name; no slot is coloured
				c_SpineSlot[] t_slots=t_sp.m_skeleton.m_Slots;
				int t_i=0;
				while(t_i<bb_std_lang.length(t_slots)){
					t_ss=t_slots[t_i];
					t_i=t_i+1;
					bb_std_lang.print(t_ss.m_Data.m_Name);
				}
				bb_std_lang.print("Not found!");
				return 0;
			}
			// With the full mask, the whole colour is copied. With a partial mask, a default
			// colour is created if needed and only the selected fields change; for example, mask 9
			// copies r and a.
			if(m_mask==255){
				if(t_ss.m_mixCol==null){
					t_ss.m_mixCol=new c_GColour().m_GColour_new4(t_gc);
				}else{
					t_ss.m_mixCol.p_Clone4(t_gc);
				}
			}else{
				if(t_ss.m_mixCol==null){
					t_ss.m_mixCol=new c_GColour().m_GColour_new5();
				}
				c_GColour t_mc=t_ss.m_mixCol;
				if((m_mask&1)!=0){
					t_mc.m_r=t_gc.m_r;
				}
				if((m_mask&2)!=0){
					t_mc.m_g=t_gc.m_g;
				}
				if((m_mask&4)!=0){
					t_mc.m_b=t_gc.m_b;
				}
				if((m_mask&8)!=0){
					t_mc.m_a=t_gc.m_a;
				}
				if((m_mask&16)!=0){
					t_mc.m_rMix=t_gc.m_rMix;
				}
				if((m_mask&32)!=0){
					t_mc.m_gMix=t_gc.m_gMix;
				}
				if((m_mask&64)!=0){
					t_mc.m_bMix=t_gc.m_bMix;
				}
				if((m_mask&128)!=0){
					t_mc.m_aMix=t_gc.m_aMix;
				}
			}
		}
		return 0;
	}
	static c_EX_Gel_SlotColour m_inst;
}
