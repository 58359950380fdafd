package uk.seltedor.freestory;

class SetIlluminationMapPacket extends RenderPacket{
	
	
	static SetIlluminationMapPacket pool;
	
	
	int illuminationoffset = 0;
	
	
	c_ModelBuffer buffer = null;
	
	
	IlluminationMap lighting = null;
	
	
	public final SetIlluminationMapPacket init(){
		super.init();
		return this;
	}
	
	
	@Override
	public final int draw(){
		// Installs lighting on the buffer and drops the packet's own reference. illuminationoffset
		// is kept.
		buffer.lighting = lighting;
		buffer.illuminationoffset = illuminationoffset;
		buffer.skinModel = null;
		lighting = null;
		return 0;
	}
}
