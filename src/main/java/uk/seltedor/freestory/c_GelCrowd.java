/*
 * Renders a tiled crowd by queuing one packet with the node's baked position, size, tiling fields
 * and a seed.
 */
package uk.seltedor.freestory;

class c_GelCrowd extends c_GelDrawTiled{
	static c_GelCrowd m__pool;
	int m_size=1;
	int m_seed=0;


	public final c_GelCrowd m_GelCrowd_new(){
		super.m_GelDrawTiled_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelCrowd myInstance=bb_std_lang.as(c_GelCrowd.class, m_instance);
		myInstance.m_size=this.m_size;
		// A zero seed is replaced with the current millisecond count and kept on the template, so
		// instances imprinted from it share one seed.
		if(m_seed==0){m_seed=diddy.systemMillisecs();}
		myInstance.m_seed=this.m_seed;
		return 0;
	}
	@Override
	public final int p_Render(){
		c_CrowdPacket cp=c_RenderPool24.m_AllocateAndQueue();
		cp.m_leftx=m_bakedTrans.m_x;
		cp.m_topy=m_bakedTrans.m_y;
		cp.m_w=this.m_w;
		cp.m_h=this.m_h;
		cp.m_sx=this.m_sx;
		cp.m_sy=this.m_sy;
		cp.m_tx=this.m_tx;
		cp.m_ty=this.m_ty;
		cp.m_hx=this.m_hx;
		cp.m_hy=this.m_hy;
		cp.m_size=this.m_size;
		// The seed is stored back, so later renders reuse it instead of picking a new one each
		// frame.
		if(m_seed==0){m_seed=diddy.systemMillisecs();}
		cp.m_seed=m_seed;
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		this.m_size=1;
		return 0;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GelCrowd().m_GelCrowd_new();
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
