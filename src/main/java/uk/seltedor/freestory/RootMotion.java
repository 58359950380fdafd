/*
 * Moves a 3D gel by the root-motion steps stored in a model buffer. Parsing allocates a copy bound
 * to the buffer named in the script tuple and captures its expressions. ImprintInstance hands the
 * instance the same buffer reference. Each update applies every step in turn.
 */
package uk.seltedor.freestory;

class c_RootMotion extends c_Doodad{

	c_ModelBuffer m_buffer = null;
	public final c_RootMotion m_RootMotion_new(){
		super.m_Doodad_new();
		return this;
	}

	@Override public final c_Instantiatable p__Pool(){
		return c_RootMotion.m__pool;
	}
	@Override public final c_Instantiatable p__Fact(){
		return (new c_RootMotion()).m_RootMotion_new();
	}

	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_RootMotion myInstance = (c_RootMotion) this.m_instance;
		myInstance.m_buffer = this.m_buffer;
		return 0;
	}
	static c_RootMotion m__pool;

	@Override public final int p_Parse(String word){
		c_Phrase params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
		c_RootMotion rm = c_Instance153.m_Allocate();
		rm.m_buffer = c_ModelBuffer.m_Get(params.p_PopString(""));
		rm.p_CaptureExps(0);
		return 0;
	}
	@Override public final int p_Update2(c_Gel ge){
		c_Gel3D g3d = (c_Gel3D) ge;
		for(int i = 0; i < this.m_buffer.m_rootMotions; i++){
			// Each step's offset is rotated by the gel heading minus that step's base angle, cut
			// to whole degrees. For example, heading 90, base 0 and offset (1,0) give cos 0 and
			// sin 1, so posX gains 0 and posY gains 1.
			int angleMod = (int)(g3d.m_rotZ - this.m_buffer.m_rootMotionBaseAngle[i]);
			float c = (float)Math.cos(angleMod * bb_std_lang.D2R);
			float s = (float)Math.sin(angleMod * bb_std_lang.D2R);
			c_Vec3 rm = this.m_buffer.m_rootMotion[i];
			g3d.m_posX += (rm.m_x) * c - (rm.m_y) * s;
			g3d.m_posY += (rm.m_y) * c + (rm.m_x) * s;
			// The heading and transform are updated inside the loop, so each later step is rotated
			// by the heading the earlier steps left.
			g3d.m_rotZ += rm.m_z;
			g3d.p_UpdateTrans3D();
		}
		return 0;
	}
}
