package uk.seltedor.freestory;

class c_IllAngle extends c_Doodad {
			
	static c_IllAngle pool;
	
	c_ModelBuffer buffer = null;
	public c_IllAngle init()
	{
		super.init();
		return this;
	}

	
	@Override
	public c_Instantiatable pool(){
		return pool;				
	}

	@Override
	public c_Instantiatable fact(){
		return new c_IllAngle().init();
	}

	@Override
	public int parse(String string) {
		c_IllAngle ia = Lang.as(c_IllAngle.class, allocate());
		c_Phrase.m_ParseFromBuffer(null, 0);
		ia.captureExps(2);
		ia.buffer = c_ModelBuffer.get(ia.exps[0].asString());

		return 0;
	}

	@Override
	public int instantiateOnce() {
		super.instantiateOnce();
		c_IllAngle myInstance = (c_IllAngle) instance;
		// The instance shares the template's buffer, which parse resolved from the first
		// expression.
		myInstance.buffer = buffer;
		return 0;
	}

	@Override
	public int update2(c_Gel theGel) {
		c_SetIlluminationMapPacket sip = buffer.lastIlluminationPacket;
		if(sip == null) return 0;
		float ang = exps[1].asFloat();
		// map the angle onto 16 lighting steps
		ang+=36000;
		// Adding 36000 keeps angles down to -36000 non-negative before the float modulo.
		ang%=360.f;
		ang*=16.0f;
		ang/=360.f;
		// Example: -90 becomes 35910, mod 360 gives 270, times 16/360 gives 12, and shifted by 4
		// gives 192.
		sip.illuminationoffset = (((int)(ang)))<<4;
    	return 0;
	}
	
}
