/*
 * Places a 3D node by baking its transform, optionally through a locator of the current draw
 * model, and makes that the transform stack for later 3D drawing. It also pushes its colour onto
 * the colour stack before placing.
 */
package uk.seltedor.freestory;

class c_GelLocator  extends c_Gel3D{

	//member variables--------------------------------------------
	
	int m_link;
	
	// construction--------------------------------------------
	
	public final c_GelLocator m_GelLocator_new()
	{
		super.m_Gel3D_new();
		return this;
	}

	protected c_GelLocator(){
		this.m_link=-1;
	}
	
	// inherits-----------------------------------------------------

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		
		c_GelLocator t_myInstance = bb_std_lang.as(c_GelLocator.class, this.m_instance );
		t_myInstance.m_link = this.m_link;
		return 0;		
	}
	

	@Override
	public final int p_PreDraw(){		
		c_Gel.m_colstack.p_PushMix(this.m_colour);
		
		int t_link = m_link;
		
		// a linked locator is placed relative to the current model's locator
		if (t_link >= 0) {
			// Combines the stack, then the model locator, then this node's own transform; the link
			// index must lie within the current model's locator array.
			m_bakedTrans3D.p_Set25(c_Gel3D.m_transtack3D.p_Times3(c_GelDrawModel.m_current.m_buffer.m_locators[t_link].p_Times3(m_trans3D)));
		}
		else {
			m_bakedTrans3D.p_Set25(c_Gel3D.m_transtack3D.p_Times3(m_trans3D));
		}		
		
		// Later 3D nodes now build on this baked transform.
		c_Gel3D.m_transtack3D=m_bakedTrans3D;
		
		return 0;
	}
	

	
	//--------------------------------------------------------------------------------------------------
	
	
	static c_GelLocator m__pool;
		
	@Override
	public final c_Instantiatable p__Fact() {
		return ( new c_GelLocator().m_GelLocator_new());
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
		
}
