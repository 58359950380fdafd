/*
 * Holds one bone's local pose and derives its world transform from its parent's. p_SetToSetupPose
 * copies the local values from m_Data, and p_UpdateWorldTransform composes them with the parent's
 * matrix and world position. p_WorldToLocal and p_LocalToWorld map points through the resulting
 * matrix in either direction.
 */
package uk.seltedor.freestory;

/**
 * A posed bone. Its world transform is the matrix M and the position WorldX, WorldY, in the
 * skeleton's y-up space; RotationIK is the rotation the world transform uses.
 */
class c_SpineBone{
	c_SpineBoneData m_Data=null;
	c_SpineSkeleton m_Skeleton=null;
	c_SpineBone m_Parent=null;
	float m_X=0.0f;
	float m_Y=0.0f;
	float m_Rotation=0.0f;
	float m_RotationIK=0.0f;
	float m_ScaleX=1.0f;
	float m_ScaleY=1.0f;
	float m_M00=1.0f;
	float m_M01=0.0f;
	float m_M10=0.0f;
	float m_M11=1.0f;
	float m_WorldX=0.0f;
	float m_WorldY=0.0f;
	float m_WorldRotation=0.0f;
	float m_WorldScaleX=1.0f;
	float m_WorldScaleY=1.0f;
	public final c_SpineBone m_SpineBone_new(c_SpineBoneData t_data,c_SpineSkeleton t_skeleton,c_SpineBone t_parent){
		m_Data=t_data;
		m_Skeleton=t_skeleton;
		m_Parent=t_parent;
		p_SetToSetupPose();
		return this;
	}
	public final void p_SetToSetupPose(){
		m_X=m_Data.m_X;
		m_Y=m_Data.m_Y;
		m_Rotation=m_Data.m_Rotation;
		m_RotationIK=m_Rotation;
		m_ScaleX=m_Data.m_ScaleX;
		m_ScaleY=m_Data.m_ScaleY;
	}
	/**
	 * Reads the parent's matrix, world position, world scale and world rotation, so within a pass
	 * the parent must be updated before its children.
	 */
	public final void p_UpdateWorldTransform(){
		if(m_Parent!=null){
			m_WorldX=m_X*m_Parent.m_M00+m_Y*m_Parent.m_M01+m_Parent.m_WorldX;
			m_WorldY=m_X*m_Parent.m_M10+m_Y*m_Parent.m_M11+m_Parent.m_WorldY;
			if(m_Data.m_InheritScale){
				m_WorldScaleX=m_Parent.m_WorldScaleX*m_ScaleX;
				m_WorldScaleY=m_Parent.m_WorldScaleY*m_ScaleY;
			}else{
				m_WorldScaleX=m_ScaleX;
				m_WorldScaleY=m_ScaleY;
			}
			m_WorldRotation=m_Data.m_InheritRotation?m_Parent.m_WorldRotation+m_RotationIK:m_RotationIK;
		}else{
			m_WorldX=m_X;
			m_WorldY=m_Y;
			m_WorldScaleX=m_ScaleX;
			m_WorldScaleY=m_ScaleY;
			m_WorldRotation=m_RotationIK;
		}
		// Column (M00,M10) is the bone's x axis and column (M01,M11) its y axis, each scaled. For
		// example, rotation 90 with scales 2 and 1 gives about M00=0, M10=2, M01=-1 and M11=0.
		float t_cos=(float)Math.cos(m_WorldRotation*bb_std_lang.D2R);
		float t_sin=(float)Math.sin(m_WorldRotation*bb_std_lang.D2R);
		m_M00=t_cos*m_WorldScaleX;
		m_M10=t_sin*m_WorldScaleX;
		m_M01=-t_sin*m_WorldScaleY;
		m_M11=t_cos*m_WorldScaleY;
	}
	public final void p_WorldToLocal(float t_worldX,float t_worldY,float[] t_out){
		float t_dx=t_worldX-m_WorldX;
		float t_dy=t_worldY-m_WorldY;
		// Inverts the 2x2 matrix. With the bone at world (10,0), rotation 90 and scale 1, the
		// point (10,5) gives local (5,0). A zero world scale makes the determinant zero, and the
		// float division then yields infinity instead of throwing.
		float t_invDet=1.0f/(m_M00*m_M11-m_M01*m_M10);
		t_out[0]=(t_dx*m_M11-t_dy*m_M01)*t_invDet;
		t_out[1]=(t_dy*m_M00-t_dx*m_M10)*t_invDet;
	}
	public final void p_LocalToWorld(float t_localX,float t_localY,float[] t_out){
		float t_x=t_localX*m_M00+t_localY*m_M01+m_WorldX;
		t_out[1]=t_localX*m_M10+t_localY*m_M11+m_WorldY;
		t_out[0]=t_x;
	}
}
