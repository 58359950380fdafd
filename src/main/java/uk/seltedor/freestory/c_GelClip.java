/*
 * Clips children to this rectangle. PostDraw narrows the static scissor m_currentScissor to the
 * node's on-screen box, draws children only when the result is non-empty, then puts the outer
 * scissor back. FullDisplay and FullScreen reset that scissor to the whole display or screen for
 * nested clips to intersect with.
 */
package uk.seltedor.freestory;

class c_GelClip extends c_GelRect{
	static c_GelClip m__pool;
	static c_ScissorRect m_currentScissor;

	public final c_GelClip m_GelClip_new(){
		super.m_GelRect_new();
		return this;
	}
	@Override
	public final int p_PostDraw(){
		c_ScissorRect prevScissor=m_currentScissor;
		m_currentScissor=c_ScratchPool.m_Allocate();
		// The box comes from the baked 2D transform: x 100, hx 10, ix 2 and w 40 give left 80 and
		// width 80.
		m_currentScissor.p_Set41(
						m_bakedTrans.m_x-m_hx*m_bakedTrans.m_ix,
						m_bakedTrans.m_y-m_hy*m_bakedTrans.m_jy,
						m_w*m_bakedTrans.m_ix,
						m_h*m_bakedTrans.m_jy
		);
		m_currentScissor.p_Intersect2(prevScissor);
		c_Mat4 prevTrans3D=c_Gel3D.m_transtack3D;
		if(!m_currentScissor.m_empty){
			c_InstantiatableNode c=m_child;
			while(c!=null){
				m_transtack=m_bakedTrans;
				c_Gel3D.m_transtack3D=prevTrans3D;
				c.p_Draw();
				c=c.m_rsib;
				if(c==m_child){break;}
			}
		}
		m_currentScissor=prevScissor;
		m_colstack.p_Pop();
		return 0;
	}
	public static int m_FullDisplay(){
		m_currentScissor=c_ScratchPool.m_Allocate();
		m_currentScissor.p_Set41(
						c_VirtualDisplay.m_Display.m_device_ss_LeftEdge,c_VirtualDisplay.m_Display.m_device_ss_TopEdge,
						c_VirtualDisplay.m_Display.m_device_ss_Width,c_VirtualDisplay.m_Display.m_device_ss_Height
		);
		return 0;
	}
	public static int m_FullScreen(){
		m_currentScissor=c_ScratchPool.m_Allocate();
		m_currentScissor.p_Set41(
						0,0,
						c_GScreen.m_screenSize.m_x,c_GScreen.m_screenSize.m_y
		);
		return 0;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GelClip().m_GelClip_new();
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
