package uk.seltedor.freestory;

class c_SpineIkConstraint{
	c_SpineIkConstraintData m_data = null;
	 float m_mix = 1.0f;
	  int m_bendDirection = 1;
	
	  SpineBone[] m_bones = new SpineBone[0];
	 SpineBone m_target = null;
	 int m_parentIndex = 0;
	
	/**
	 * Aims one bone at a world target, blending from rotation by alpha into rotationIK; rotation
	 * itself is left untouched.
	 */
	public static void m_ApplyOne (SpineBone bone, float targetX, float targetY, float alpha) {
		float parentRotation = (!bone.m_data.m_inheritRotation || bone.m_parent == null) ? 0 : bone.m_parent.m_worldRotation;
		float rotation = bone.m_rotation;
		float rotationIK = (float)(Math.atan2(targetY - bone.m_worldY, targetX - bone.m_worldX) * bb_std_lang.R2D) - parentRotation;
		bone.m_rotationIK = rotation + (rotationIK - rotation) * alpha;
	}

	 /**
	  * Two-bone solve by the law of cosines; the sign of data_bendDirection picks which of the two
	  * elbow solutions is used.
	  */
	 public static void m_ApplyTwo (SpineBone parent, SpineBone child, float targetX, float targetY, int data_bendDirection, float alpha) {
		float childRotation = child.m_rotation, parentRotation = parent.m_rotation;
		if (alpha == 0) {
			child.m_rotationIK = childRotation;
			parent.m_rotationIK = parentRotation;
			return;
		}
		float[] psll = new float[2];
		SpineBone pp = parent.m_parent;
		float tx = 0.0f;
		float ty=0.0f;
		// The target is brought into the space of the parent's parent, relative to the parent's
		// own position.
		if (pp!= null) {
			pp.p_WorldToLocal(targetX, targetY,psll);
			tx = (psll[0] - parent.m_x) * pp.m_worldScaleX;
			ty = (psll[1] - parent.m_y) * pp.m_worldScaleY;
		} else {
			tx = targetX - parent.m_x;
			ty = targetY - parent.m_y;
		}
		if (child.m_parent == parent) {
			psll[0]=child.m_x;
			psll[1]=child.m_y;
		} else {
			child.m_parent.p_LocalToWorld(child.m_x, child.m_y,psll);
			parent.p_WorldToLocal(psll[0],psll[1],psll);
		}
		float childX = psll[0] * parent.m_worldScaleX, childY = psll[1] * parent.m_worldScaleY;
		float offset = (float)(Math.atan2(childY, childX) * bb_std_lang.R2D);
		float len1 = (float)Math.sqrt(childX * childX + childY * childY);
		float len2 = child.m_data.length * child.m_worldScaleX;

		float cosDenom = 2 * len1 * len2;
		// A zero-length bone leaves no triangle to solve, so only the child is aimed and
		// parent.rotationIK is not written.
		if (cosDenom < 0.0001f) {
			child.m_rotationIK = ((float)(Math.atan2(ty, tx) * bb_std_lang.R2D) - parentRotation - childRotation) * alpha + childRotation;
			return;
		}
		float cosx = (tx * tx + ty * ty - len1 * len1 - len2 * len2) / cosDenom;
		// An out-of-reach target gives cosx beyond ±1; clamping fully straightens or folds the
		// chain instead of acos returning NaN.
		if (cosx < -1)
			cosx = -1;
		else if (cosx > 1)
			cosx = 1;
		float childAngle = (float)(Math.acos(cosx) * bb_std_lang.R2D) * data_bendDirection;
		float adjacent = len1 + len2 * cosx, opposite = len2 * (float)Math.sin(childAngle*bb_std_lang.D2R);
		float parentAngle = (float)(Math.atan2(ty * adjacent - tx * opposite, tx * adjacent + ty * opposite)* bb_std_lang.R2D);
		float rotation = parentAngle - offset - parentRotation;
		if (rotation > 180)
			rotation -= 360;
		else if (rotation < -180)
			rotation += 360;
		parent.m_rotationIK = parentRotation + rotation * alpha;
		rotation = childAngle + offset - childRotation;
		if (rotation > 180)
			rotation -= 360;
		else if (rotation < -180)
			rotation += 360;
		child.m_rotationIK = childRotation + (rotation + parent.m_worldRotation - child.m_parent.m_worldRotation) * alpha;
	}
	
	public final c_SpineIkConstraint m_SpineIkConstraint_new(c_SpineIkConstraintData ikconst,SpineSkeleton skel) { 
		this.m_data = ikconst;
		this.m_mix = ikconst.m_mix;
		this.m_bendDirection = ikconst.m_bendDirection;
		
		m_bones = new SpineBone[ bb_std_lang.length(m_data.m_bones)];
		
		for( int i=0;i<bb_std_lang.length(this.m_data.m_bones);i++ ){
			SpineBoneData bone = this.m_data.m_bones[i];
			this.m_bones[i] = skel.p_FindBone( bone.m_name );
			this.m_target   = skel.p_FindBone( ikconst.m_target.m_name);
		}
		
		return this; 
	}

	public final c_SpineIkConstraint m_SpineIkConstraint_new(){
		return this;
	}

	 public final  void p_Apply(){
		
		int len =bb_std_lang.length( this.m_bones );
		// Only one- or two-bone chains are solved; any other count does nothing.
		if( len == 1 ) {
			m_ApplyOne(m_bones[0],  m_target.m_worldX,   m_target.m_worldY, m_mix);
		}else if (len == 2) {
			m_ApplyTwo(m_bones[0], m_bones[1],  m_target.m_worldX,  m_target.m_worldY, m_bendDirection, m_mix);
		}
		
	}

}
