/*
 * Clears the target. Draw queues a clear packet coloured by m_colexp, or by fixed values when no
 * expression is set, inside the node's layer and depth, and draws no children.
 */
package uk.seltedor.freestory;

class c_GelCls extends c_Gel{
	static c_GelCls m__pool;
	c_Expression m_colexp=null;

	public final c_GelCls m_GelCls_new(){
		super.m_Gel_new();
		return this;
	}

	@Override
	public final int p_Draw(){
		c_GStrata.m_current.p_PushLayerDepth(m_layer,m_depth);
		c_Doodad.m_PreDrawUpdate(this);
		// With bit 1 of m_flags set nothing is queued, but the layer depth is still popped.
		if((m_flags&1)!=0){
		}else{
			c_ClsPacket clsp=c_RenderPool23.m_AllocateAndQueue();
			if(m_colexp!=null){
				clsp.m_col.p_Clone4(m_colexp.p_AsColour());
			}else{
				clsp.m_col.p_Set21(0,0,0,1,0,0,0,0);
			}
		}
		c_GStrata.m_current.p_PopLayerDepth();
		return 0;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelCls myInstance=bb_std_lang.as(c_GelCls.class, m_instance);
		myInstance.m_colexp=m_colexp;
		if(m_colexp!=null){m_colexp.p_InstantiateOnce();}
		return 0;
	}
	@Override
	public final int p_ResolveLinks(){
		super.p_ResolveLinks();
		// Swaps the shared expression for the one c_Instance43.m_Of returns for it.
		m_colexp=c_Instance43.m_Of(m_colexp);
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		if(m_colexp!=null){m_colexp.p_Shelve();}
		return 0;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_GelCls().m_GelCls_new();
	}
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
}
