/*
 * Model type adding a vertex float array, with a static map of loaded models by reference.
 */
package uk.seltedor.freestory;

class c_StaticModel extends c_ModelBase {
	float[] m_verts = bb_std_lang.emptyFloatArray;
	static c_StringMap39 m_map;
	public c_StaticModel() {}
	
	public final c_StaticModel m_StaticModel_new(){
		super.m_ModelBase_new();
		
		return this;
	}
}
