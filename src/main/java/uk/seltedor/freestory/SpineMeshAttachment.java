package uk.seltedor.freestory;

class SpineMeshAttachment  extends SpineAttachment{
	float[] vertices = bb_std_lang.emptyFloatArray;

	int[] triangles = bb_std_lang.emptyIntArray;

	float[] regionUVs = bb_std_lang.emptyFloatArray;
	 SpineRenderObject  renderObject=null;

	int hullLength=0;

	/**
	 * Writes world x/y pairs into worldVertices, which must be at least as long as vertices; the
	 * skeleton position is added in.
	 */
	public final void computeWorldVertices2 (SpineSlot slot, float[] worldVertices) {
		float x = slot.bone.skeleton.x + slot.bone.worldX;
		float y = slot.bone.skeleton.y + slot.bone.worldY;
		
		float m00 = slot.bone.m00;
		float m01 = slot.bone.m01;
		float m10 = slot.bone.m10;
		float m11 = slot.bone.m11;
			
		// This counts floats, not vertices: two per vertex.
		final int arg_bonesCount = bb_std_lang.length(vertices);
	
		// Use the slot's deformed vertices when they match this mesh.
		if( slot.attachmentVerticesCount == arg_bonesCount  )
			vertices = slot.attachmentVertices;
		
		for (int v = 0; v < arg_bonesCount; v += 2) {
			float wx = vertices[v];
			float wy = vertices[v + 1];
			
			worldVertices[v] = wx * m00 + wy * m01 + x;
			worldVertices[v + 1] = wx * m10 + wy * m11 + y;
		}
			
	}
}
