/*
 * Doodad that ties a model buffer's lighting to an angle. Parsing finds the buffer by the first
 * captured expression, and instantiation copies that buffer to the instance. Each update writes
 * the second expression as an offset on the buffer's last illumination packet, if there is one.
 */
package uk.seltedor.freestory;

class c_IllAngle extends c_Doodad {
			
	static c_IllAngle m__pool;
	
	c_ModelBuffer buffer = null;
	public c_IllAngle m_IllAngle_new()
	{
		super.m_Doodad_new();
		return this;
	}

	
	@Override
	public c_Instantiatable p__Pool(){
		return m__pool;				
	}

	@Override
	public c_Instantiatable p__Fact(){
		return new c_IllAngle().m_IllAngle_new();
	}

	@Override
	public int p_Parse(String string) {
		c_IllAngle ia = bb_std_lang.as(c_IllAngle.class, p_Allocate());
		c_Phrase.m_ParseFromBuffer(null, 0);
		ia.p_CaptureExps(2);
		ia.buffer = c_ModelBuffer.m_Get(ia.m_exps[0].p_AsString());

		return 0;
	}

	@Override
	public int p_InstantiateOnce() {
		super.p_InstantiateOnce();
		c_IllAngle myInstance = (c_IllAngle) m_instance;
		myInstance.buffer = buffer;
		return 0;
	}

	@Override
	public int p_Update2(c_Gel theGel) {
		c_SetIlluminationMapPacket sip = buffer.m_lastIlluminationPacket;
		if(sip == null) return 0;
		float ang = m_exps[1].p_AsFloat();
		// map the angle onto 16 lighting steps
		ang+=36000;
		ang%=360.f;
		ang*=16.0f;
		ang/=360.f;
		// For example, 90 degrees gives step 4, which is stored as 64. Adding 36000 first keeps
		// angles down to -36000 non-negative.
		sip.m_illuminationoffset = (((int)(ang)))<<4;
    	return 0;
	}
	
}
