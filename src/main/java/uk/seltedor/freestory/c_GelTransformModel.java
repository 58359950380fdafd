/*
 * Queues a static model for drawing. Each render hands a pooled packet the model, its buffer and
 * the current light direction, and shelving drops both references.
 */
package uk.seltedor.freestory;

class c_GelTransformModel extends c_Gel
{
	//constructor
	public final c_GelTransformModel m_GelTransformModel_new(){
		super.m_Gel_new();

	return this;
	}
	
	c_ModelBuffer m_buffer=null;
	c_StaticModel m_model=null;

	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		
		c_GelTransformModel myInstance=bb_std_lang.as(c_GelTransformModel.class, m_instance);
		
		// The instance shares the same model and buffer objects rather than copies of them.
		myInstance.m_model=m_model;
		myInstance.m_buffer=m_buffer;
		return 0;
	}
	
	
	
	@Override
	public final int p_Render(){
		c_TransformModelPacket tmp=c_RenderPool14.m_AllocateAndQueue();
		tmp.m_model=m_model;
		tmp.m_buffer=m_buffer;
		// The light direction is read from a static at render time, so each packet takes whatever
		// value it holds at that moment.
		tmp.m_lightVector=c_GelLightsource.m_currentlightDirection;

		
		return 0;
	}
	
	
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		m_model=null;
		m_buffer=null;
		return 0;
	}
	
	@Override
	public final c_Instantiatable p__Fact(){ return new c_GelTransformModel().m_GelTransformModel_new(); }
	static c_GelTransformModel m__pool;
	@Override
	public final c_Instantiatable p__Pool(){ return m__pool; }
}
