/*
 * Queues one object packet per render, copying the baked transform, vertex and colour arrays and
 * the source into a packet taken from a render pool.
 */
package uk.seltedor.freestory;

class c_GelObject extends c_GelDraw{
	float[] m_verts=bb_std_lang.emptyFloatArray;
	int[] m_cols=bb_std_lang.emptyIntArray;
	public final c_GelObject m_GelObject_new(){
		super.m_GelDraw_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelObject t_myInstance=bb_std_lang.as(c_GelObject.class,this.m_instance);
		t_myInstance.m_verts=this.m_verts;
		t_myInstance.m_cols=this.m_cols;
		return 0;
	}
	@Override
	public final int p_Render(){
		// The packet is already queued when it is taken, so all of its fields must be filled
		// before p_Render returns.
		c_ObjectPacket t_op=c_RenderPool22.m_AllocateAndQueue();
		t_op.m_x=this.m_bakedTrans.m_x;
		t_op.m_y=this.m_bakedTrans.m_y;
		t_op.m_ix=this.m_bakedTrans.m_ix;
		t_op.m_iy=this.m_bakedTrans.m_iy;
		t_op.m_jx=this.m_bakedTrans.m_jx;
		t_op.m_jy=this.m_bakedTrans.m_jy;
		t_op.m_cols=this.m_cols;
		t_op.m_verts=this.m_verts;
		// Blend factors are fixed here, unlike c_GelPoly, which takes them from m_blend.
		t_op.m_srcblend=1;
		t_op.m_destblend=0;
		t_op.m_source=this.m_source;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		return 0;
	}
	static c_GelObject m__pool;
	@Override
	public final c_Instantiatable p__Fact(){
		return((c_Instantiatable)(new c_GelObject().m_GelObject_new()));
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return((c_Instantiatable)(c_GelObject.m__pool));
	}
}
