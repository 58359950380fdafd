/*
 * Records a light direction and illumination map, and on render writes them into two static fields
 * that later drawing can read. Whichever lightsource renders last sets the values.
 */
package uk.seltedor.freestory;

class c_GelLightsource extends c_Gel{
// this sets the 'current' light direction and illumination map

	// member variables---------------------------------------
	c_Vec3 m_direction;
	c_IlluminationMap m_lightmap;
	

	protected c_GelLightsource(){
		// Each node builds its own vector, and imprinting writes into it with p_Set44 rather than
		// swapping in another vector object.
		m_direction= new c_Vec3().m_Vec3_new();
		m_lightmap=null;
	}
	
	// construction-------------------------------------------
	
	public final c_GelLightsource m_GelLightsource_new()
	{
		super.m_Gel_new();
		return this;
	}

	
	// interface------------------------------------------------
	
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		
		c_GelLightsource t_myInstance = bb_std_lang.as(c_GelLightsource.class, this.m_instance);
		t_myInstance.m_direction.p_Set44(this.m_direction);
		// The illumination map is shared by reference between template and instance.
		t_myInstance.m_lightmap=this.m_lightmap;
		return 0;		
	}
		

	static c_Vec3 m_currentlightDirection;
	static c_IlluminationMap m_currentIlluminationMap;
	@Override
	public final int p_Render(){

		// These statics keep their values after this node renders, until another lightsource
		// renders.
		m_currentlightDirection.p_Set44(this.m_direction);
		m_currentIlluminationMap=this.m_lightmap;
		return 0;
	}
	
	
	//--------------------------------------------------------------------------------------------------
	
	static c_GelLightsource m__pool;
	
	@Override
	public final c_Instantiatable p__Fact() {
		return ( new c_GelLightsource().m_GelLightsource_new());
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	
}
