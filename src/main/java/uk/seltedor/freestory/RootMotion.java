package uk.seltedor.freestory;

class RootMotion extends Doodad{

	c_ModelBuffer buffer = null;
	public final RootMotion init(){
		super.init();
		return this;
	}

	@Override public final Instantiatable pool(){
		return RootMotion.pool;
	}
	@Override public final Instantiatable fact(){
		return (new RootMotion()).init();
	}

	@Override public final int imprintInstance(){
		super.imprintInstance();
		RootMotion myInstance = (RootMotion) this.instance;
		myInstance.buffer = this.buffer;
		return 0;
	}
	static RootMotion pool;

	@Override public final int parse(String word){
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		RootMotion rm = Instance153.allocate();
		rm.buffer = c_ModelBuffer.get(params.p_PopString(""));
		rm.captureExps(0);
		return 0;
	}
	@Override public final int update2(c_Gel ge){
		Gel3D g3d = (Gel3D) ge;
		for(int i = 0; i < this.buffer.rootMotions; i++){
			// Each step is rotated by the current heading minus its base angle, truncated to whole
			// degrees. For example, heading 90 with base 0 turns step (1,0) into (0,1).
			int angleMod = (int)(g3d.rotZ - this.buffer.rootMotionBaseAngle[i]);
			float c = (float)Math.cos(angleMod * bb_std_lang.D2R);
			float s = (float)Math.sin(angleMod * bb_std_lang.D2R);
			Vec3 rm = this.buffer.rootMotion[i];
			g3d.posX += (rm.x) * c - (rm.y) * s;
			g3d.posY += (rm.y) * c + (rm.x) * s;
			// Heading changes inside the loop, so later steps use the updated rotZ.
			g3d.rotZ += rm.z;
			g3d.updateTrans3D();
		}
		return 0;
	}
}
