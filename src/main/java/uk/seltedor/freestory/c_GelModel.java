/*
 * Queues a triangle model for drawing each render, passing its vertex and index arrays and
 * unpacked blend modes to a pooled render packet. Imprinting shares the template's arrays and
 * blend settings with each instance.
 */
package uk.seltedor.freestory;

class c_GelModel extends c_GelDraw{

	float[]	m_verts;
	int[] m_tris;

	protected c_GelModel(){
		this.m_verts=bb_std_lang.emptyFloatArray;
		this.m_tris=bb_std_lang.emptyIntArray;
	}

	// construction-------------------------------------------
	
	public final c_GelModel m_GelModel_new()
	{
		super.m_GelDraw_new();
		return this;
	}

	// inherits-------------------------------------------------
	
	
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_GelModel t_myInstance = bb_std_lang.as(c_GelModel.class, this.m_instance);		 
		t_myInstance.m_source=this.m_source;
		t_myInstance.m_blend=this.m_blend;	
		// Arrays are shared by reference with the instance, not duplicated here.
		t_myInstance.m_verts=this.m_verts;
		t_myInstance.m_tris=this.m_tris;
		return 0;		
	}

	@Override
	public final int p_Render(){
	
		//flags check
		if((m_shelfstate & 1)!=0)
		{
			bb_std_lang.error("Drawing a shelved GEL");		
		}
		
		
		// A model with no vertices or no triangles queues nothing.
		if( bb_std_lang.length(m_verts)>0 && bb_std_lang.length(m_tris)>0)
		{
			// send to renderer
			c_ModelPacket_Legacy t_sip = c_RenderPool10.m_AllocateAndQueue();

			// low 16 bits hold the source blend, high bits the destination blend
			t_sip.m_source=m_source;
			t_sip.m_srcblend=m_blend & 0xffff;
			// A blend of 0x00050002 gives source 2 and destination 5.
			t_sip.m_destblend=m_blend >> 16;

			// The packet holds references to this node's arrays.
			t_sip.m_verts=m_verts;
			t_sip.m_tris=m_tris;
		}

		return 0;
	}
		
	//--------------------------------------------------------------------------------------------------
	
	static c_GelModel m__pool;
		
	@Override
	public final c_Instantiatable p__Fact() {
		return ( new c_GelModel().m_GelModel_new());
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}


}
