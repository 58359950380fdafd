package uk.seltedor.freestory;

// transform model into modelbuffer
class TransformModelPacket extends RenderPacket{
	public final TransformModelPacket init(){
		super.init();
		return this;
	}
	@Override
	public final int draw(){
		scissorAndSheet(true);
		this.buffer.transform(this.model,this.lightVector);
		// Drops both references after transforming, so the packet holds no model or buffer once
		// drawn.
		this.model=null;
		this.buffer=null;
		return 0;
	}
	static TransformModelPacket pool;
	StaticModel model=null;
	c_ModelBuffer buffer=null;
	Vec3 lightVector=null;
}
