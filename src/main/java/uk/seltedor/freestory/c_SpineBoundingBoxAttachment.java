/*
 * Maps a bounding box polygon into world space with its bone's 2x2 matrix, plus the bone's world
 * position and the skeleton's offset.
 */
package uk.seltedor.freestory;

/**
 * A polygon in its bone's space, as x, y pairs.
 */
class c_SpineBoundingBoxAttachment extends c_SpineAttachment{
	float[] m_vertices=bb_std_lang.emptyFloatArray;
	public final void p_ComputeWorldVertices(c_SpineBone t_bone,float[] t_worldVertices){
		float t_x=t_bone.m_Skeleton.m_X+t_bone.m_WorldX;
		float t_y=t_bone.m_Skeleton.m_Y+t_bone.m_WorldY;
		// t_worldVertices must hold at least as many floats as m_vertices, and each input pair
		// lands at the same index pair.
		for(int t_v=0;t_v<m_vertices.length;t_v+=2){
			float t_px=m_vertices[t_v];
			float t_py=m_vertices[t_v+1];
			t_worldVertices[t_v]=t_px*t_bone.m_M00+t_py*t_bone.m_M01+t_x;
			t_worldVertices[t_v+1]=t_px*t_bone.m_M10+t_py*t_bone.m_M11+t_y;
		}
	}
}
