/*
 * Vertex-animated model holding locator names by index and named clips, with a shared registry.
 */
package uk.seltedor.freestory;

class c_AnimModel extends c_ModelBase {
	int m_pairedVertexCount=0;
	c_StringMap9 m_locmap=(new c_StringMap9().m_StringMap_new());
	c_StringMap38 m_clips=(new c_StringMap38().m_StringMap_new());
	public final c_AnimModel m_AnimModel_new(){
		super.m_ModelBase_new();
		return this;
	}
	/**
	 * Registry keyed by reference, filled by c_AnimModel_Factory.
	 */
	static c_StringMap37 m_map;
}
