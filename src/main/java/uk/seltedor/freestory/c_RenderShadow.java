/*
 * Declares a doodad that draws several rotated copies of a gel as shadow packets. The first
 * construction after c_Tweaks.m_categories exists fetches the shared tweak values and fills the
 * cos and sin tables from m_angle. p_Parse reads four hotspot pairs and a depth from the buffer
 * into a pooled instance and attaches it to the current doodad gel. For each c_GelDraw gel,
 * p_Update2 then queues one c_ShadowPacket per step on the current strata, using the shared tables
 * and tweaks for every packet.
 */
package uk.seltedor.freestory;

class c_RenderShadow extends c_Doodad{
	static c_TweakValueColour m_shadowCol;
	static c_TweakValueFloat m_shadowCount;
	static float[] m_flip;
	static float[] m_angle;
	static c_TweakValueFloat m_shadowFade;
	static c_TweakValueFloat m_shadowStep;
	static c_TweakValueFloat m_shadowFirst;
	static float[] m_cos;
	static float[] m_sin;
	float[] m_hx=new float[4];
	float[] m_hy=new float[4];
	int m_depth=-1000;
	public final c_RenderShadow m_RenderShadow_new(){
		super.m_Doodad_new();
		// Runs only while m_shadowCol is still null and tweak categories exist, so the lookups and
		// trig tables are built once and shared by all instances. p_Update2 reads these statics
		// without checking, so at least one instance must be built after the tweaks load.
		if(m_shadowCol==null && c_Tweaks.m_categories!=null){
			m_shadowCol=(c_TweakValueColour)bb_std_lang.as(c_TweakValueColour.class,c_TweakValue.m_Get("CelColours","Shadow"));
			m_shadowCount=c_TweakValueFloat.m_Get("CelColours","ShadowCount");
			m_shadowFade=c_TweakValueFloat.m_Get("CelColours","ShadowFade");
			m_shadowStep=c_TweakValueFloat.m_Get("CelColours","ShadowStep");
			m_shadowFirst=c_TweakValueFloat.m_Get("CelColours","ShadowFirst");
			m_cos=new float[bb_std_lang.length(m_angle)];
			m_sin=new float[bb_std_lang.length(m_angle)];
			// Each cos and sin entry is taken from the m_angle entry at the same index, scaled by
			// D2R, so the three arrays always have the same length.
			for(int t_i=0;t_i<=bb_std_lang.length(m_angle)-1;t_i=t_i+1){
				m_cos[t_i]=(float)(Math.cos(m_angle[t_i]*bb_std_lang.D2R));
				m_sin[t_i]=(float)(Math.sin(m_angle[t_i]*bb_std_lang.D2R));
			}
		}
		return this;
	}
	/**
	 * Copies the four hotspot pairs and the depth into the instance so it holds its own values.
	 */
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_RenderShadow t_myInstance=(c_RenderShadow)bb_std_lang.as(c_RenderShadow.class,m_instance);
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			t_myInstance.m_hx[t_i]=m_hx[t_i];
			t_myInstance.m_hy[t_i]=m_hy[t_i];
		}
		// A parsed depth of 50 becomes 50 on the instance, and the unparsed default stays -1000.
		t_myInstance.m_depth=m_depth;
		return 0;
	}
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	public final int p_Update2(c_Gel t_ge){
		// Gels with bit 1 of m_flags set produce no packets at all.
		if((t_ge.m_flags&1)==0){
			c_GelDraw t_gsi=(c_GelDraw)bb_std_lang.as(c_GelDraw.class,t_ge);
			int t_c=(int)m_shadowCount.m_value;
			// The baked transform joins the transform stack with the gel's own transform, and
			// every packet takes its position from it.
			t_gsi.m_bakedTrans.p_Concat(c_Gel.m_transtack,t_gsi.m_trans);
			// The fade is read once per update and shared by every packet queued in the loop.
			float t_af=m_shadowFade.p_Output();
			// t_i indexes m_flip, m_cos and m_sin directly, so ShadowCount must not exceed their
			// length. The step is added and then cut back to an int, so it must be at least 1 or
			// t_i never advances. With first 0, step 2 and count 6, the loop visits 0, 2 and 4.
			for(int t_i=(int)m_shadowFirst.m_value;t_i<t_c;t_i=(int)((float)(t_i)+m_shadowStep.m_value)){
				// Picks one of the four hotspot pairs: t_i 5 gives 1, and t_i 4 gives 0.
				int t_j=t_i&3;
				// The packet is already queued on the current strata before its fields are set
				// below.
				c_ShadowPacket t_sip=c_RenderPool3.m_AllocateAndQueue();
				t_sip.m_x=t_gsi.m_bakedTrans.m_x;
				t_sip.m_y=t_gsi.m_bakedTrans.m_y;
				t_sip.m_w=t_gsi.m_w*m_flip[t_i];
				t_sip.m_h=t_gsi.m_h;
				// These four values are the two axes of a rotation by angle t_i, taken from the
				// precomputed tables.
				t_sip.m_ix=m_cos[t_i];
				t_sip.m_iy=-m_sin[t_i];
				t_sip.m_jx=m_sin[t_i];
				t_sip.m_jy=m_cos[t_i];
				t_sip.m_hx=m_hx[t_j];
				t_sip.m_hy=m_hy[t_j];
				t_sip.m_col.p_Dissolve(m_shadowCol.m_col);
				t_sip.m_alphaFade=t_af;
				t_sip.m_source=t_gsi.m_source;
				t_sip.m_srcblend=770;
				t_sip.m_destblend=771;
				t_sip.m_depth=m_depth;
			}
		}
		return 0;
	}
	static c_RenderShadow m__pool;
	public final c_Instantiatable p__Fact(){
		return new c_RenderShadow().m_RenderShadow_new();
	}
	/**
	 * The tuple is read in interleaved order, hx0, hy0, hx1 and so on, then a depth, so
	 * (1,2,3,4,5,6,7,8,50) gives hx {1,3,5,7}, hy {2,4,6,8} and depth 50. Each read passes 0.0 as
	 * its fallback, or -1000 for the depth.
	 */
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null,0);
		c_Phrase t_params=c_Phrase.m_parsed.p_PopTupleContents();
		c_RenderShadow t_rs=c_Instance112.m_Allocate();
		t_rs.m_flags=c_Language.m_Flags;
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			t_rs.m_hx[t_i]=t_params.p_PopFloat(0.0f);
			t_rs.m_hy[t_i]=t_params.p_PopFloat(0.0f);
		}
		// The depth is read as a float and cast to int, so 2.7 becomes 2.
		t_rs.m_depth=(int)(t_params.p_PopFloat((float)-1000));
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_rs);
		t_rs.p_ParseCaveats();
		// The tuple is shelved only after every value has been popped and the doodad attached.
		t_params.p_Shelve();
		return 0;
	}
}
