package uk.seltedor.freestory;

/**
 * verts holds six floats per vertex. map keeps loaded models by ref.
 */
class StaticModel extends ModelBase {
	float[] verts = bb_std_lang.emptyFloatArray;
	static StringMap map;
	public StaticModel() {}
	
	public final StaticModel init(){
		super.init();
		
		return this;
	}
}
