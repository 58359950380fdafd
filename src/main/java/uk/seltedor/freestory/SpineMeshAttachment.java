/*
 * Holds a mesh's local vertex pairs, triangles and UVs. It maps vertices to world space through
 * the slot bone's 2x2 matrix plus the bone's world position offset by the skeleton position.
 */
package uk.seltedor.freestory;

class c_SpineMeshAttachment  extends c_SpineAttachment{
	float[] m_vertices = bb_std_lang.emptyFloatArray;

	int[] m_triangles = bb_std_lang.emptyIntArray;

	float[] m_regionUVs = bb_std_lang.emptyFloatArray;
	 c_SpineRenderObject  m_renderObject=null;

	int m_hullLength=0;

	public final void p_ComputeWorldVertices2 (c_SpineSlot slot, float[] worldVertices) {
		float x = slot.m_Bone.m_Skeleton.m_X + slot.m_Bone.m_WorldX;
		float y = slot.m_Bone.m_Skeleton.m_Y + slot.m_Bone.m_WorldY;
		
		float m00 = slot.m_Bone.m_M00;
		float m01 = slot.m_Bone.m_M01;
		float m10 = slot.m_Bone.m_M10;
		float m11 = slot.m_Bone.m_M11;
			
		final int arg_bonesCount = bb_std_lang.length(m_vertices);
	
		// Use the slot's deformed vertices when they match this mesh.
		float[] vertices = m_vertices;
		if( slot.m_attachmentVerticesCount == arg_bonesCount  )
			vertices = slot.m_attachmentVertices;
		
		// worldVertices must hold at least as many floats as m_vertices.
		for (int v = 0; v < arg_bonesCount; v += 2) {
			float wx = vertices[v];
			float wy = vertices[v + 1];
			
			worldVertices[v] = wx * m00 + wy * m01 + x;
			worldVertices[v + 1] = wx * m10 + wy * m11 + y;
		}
			
	}
}
