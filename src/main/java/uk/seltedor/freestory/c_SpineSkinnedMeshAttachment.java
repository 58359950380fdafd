package uk.seltedor.freestory;

/**
 * A mesh whose vertices follow several bones. m_bones holds, per vertex, a bone count and that
 * many bone indices; m_weights holds x, y and weight for each of those bones in turn.
 */
class c_SpineSkinnedMeshAttachment extends c_SpineAttachment{
	int[] m_bones=bb_std_lang.emptyIntArray;
	float[] m_weights=bb_std_lang.emptyFloatArray;
	int[] m_triangles=bb_std_lang.emptyIntArray;
	float[] m_regionUVs=bb_std_lang.emptyFloatArray;
	c_SpineRenderObject m_renderObject=null;
	int m_hullLength=0;
	public final void p_ComputeWorldVertices(c_SpineSlot t_slot,float[] t_worldVertices){
		c_SpineSkeleton t_skeleton=t_slot.m_Bone.m_Skeleton;
		int t_w=0;
		int t_v=0;
		for(int t_b=0;t_b<m_bones.length;t_v+=2){
			float t_wx=0.0f;
			float t_wy=0.0f;
			int t_n=m_bones[t_b]+t_b+1;
			for(t_b=t_b+1;t_b<t_n;t_b=t_b+1){
				c_SpineBone t_bone=t_skeleton.m_Bones[m_bones[t_b]];
				float t_px=m_weights[t_w];
				float t_py=m_weights[t_w+1];
				float t_weight=m_weights[t_w+2];
				t_wx+=(t_px*t_bone.m_M00+t_py*t_bone.m_M01+t_bone.m_WorldX)*t_weight;
				t_wy+=(t_px*t_bone.m_M10+t_py*t_bone.m_M11+t_bone.m_WorldY)*t_weight;
				t_w+=3;
			}
			t_worldVertices[t_v]=t_wx+t_skeleton.m_X;
			t_worldVertices[t_v+1]=t_wy+t_skeleton.m_Y;
		}
	}
}
