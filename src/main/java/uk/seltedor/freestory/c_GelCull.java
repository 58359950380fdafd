/*
 * Works like a clip, except the intersected rectangle only decides whether the children draw at
 * all. It is never made the current scissor, so children draw under the outer scissor and are
 * skipped entirely when the box falls outside it.
 */
package uk.seltedor.freestory;

class c_GelCull extends c_GelRect{
	static c_GelCull m__pool;

	public final c_GelCull m_GelCull_new(){
		super.m_GelRect_new();
		return this;
	}
	@Override
	public final int p_PostDraw(){
		c_ScissorRect currentScissor=c_GelClip.m_currentScissor;
		c_ScissorRect s=c_ScratchPool.m_Allocate();
		s.p_Set41(
						m_bakedTrans.m_x-m_hx*m_bakedTrans.m_ix,
						m_bakedTrans.m_y-m_hy*m_bakedTrans.m_jy,
						m_w*m_bakedTrans.m_ix,
						m_h*m_bakedTrans.m_jy
		);
		s.p_Intersect2(currentScissor);
		c_Mat4 prevTrans3D=c_Gel3D.m_transtack3D;
		if(!s.m_empty){
			c_InstantiatableNode c=m_child;
			while(c!=null){
				m_transtack=m_bakedTrans;
				c_Gel3D.m_transtack3D=prevTrans3D;
				c.p_Draw();
				c=c.m_rsib;
				if(c==m_child){break;}
			}
		}
		m_colstack.p_Pop();
		return 0;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GelCull().m_GelCull_new();
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
