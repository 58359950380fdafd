/*
 * Turns one or two bones so that the chain reaches toward a target bone's world position. The
 * solved rotation is blended into each bone's IK rotation by the mix value. The constructor
 * resolves the data's bone and target names to skeleton bones. p_Apply picks the one-bone aim
 * solver or the two-bone law-of-cosines solver by chain length and does nothing for other lengths.
 */
package uk.seltedor.freestory;

class c_SpineIkConstraint{
	c_SpineIkConstraintData m_Data = null;
	 float m_mix = 1.0f;
	  int m_bendDirection = 1;
	
	  c_SpineBone[] m_Bones = new c_SpineBone[0];
	 c_SpineBone m_target = null;
	 int m_parentIndex = 0;
	
	/**
	 * Computes the world angle to the target, minus the parent's world rotation (zero when
	 * rotation is not inherited or there is no parent). It then lerps from the local rotation
	 * toward that angle by alpha.
	 */
	public static void m_ApplyOne (c_SpineBone bone, float targetX, float targetY, float alpha) {
		float parentRotation = (!bone.m_Data.m_InheritRotation || bone.m_Parent == null) ? 0 : bone.m_Parent.m_WorldRotation;
		float rotation = bone.m_Rotation;
		float rotationIK = (float)(Math.atan2(targetY - bone.m_WorldY, targetX - bone.m_WorldX) * bb_std_lang.R2D) - parentRotation;
		bone.m_RotationIK = rotation + (rotationIK - rotation) * alpha;
	}

	 public static void m_ApplyTwo (c_SpineBone parent, c_SpineBone child, float targetX, float targetY, int data_bendDirection, float alpha) {
		float childRotation = child.m_Rotation, parentRotation = parent.m_Rotation;
		// With zero alpha the IK rotations just copy the local ones.
		if (alpha == 0) {
			child.m_RotationIK = childRotation;
			parent.m_RotationIK = parentRotation;
			return;
		}
		float[] psll = new float[2];
		c_SpineBone pp = parent.m_Parent;
		float tx = 0.0f;
		float ty=0.0f;
		// Expresses the target relative to the parent's position in the grandparent's scaled local
		// space, or in world space when there is no grandparent.
		if (pp!= null) {
			pp.p_WorldToLocal(targetX, targetY,psll);
			tx = (psll[0] - parent.m_X) * pp.m_WorldScaleX;
			ty = (psll[1] - parent.m_Y) * pp.m_WorldScaleY;
		} else {
			tx = targetX - parent.m_X;
			ty = targetY - parent.m_Y;
		}
		// Gets the child's position in the parent's local space, converting through world space
		// when the child hangs under a different bone.
		if (child.m_Parent == parent) {
			psll[0]=child.m_X;
			psll[1]=child.m_Y;
		} else {
			child.m_Parent.p_LocalToWorld(child.m_X, child.m_Y,psll);
			parent.p_WorldToLocal(psll[0],psll[1],psll);
		}
		float childX = psll[0] * parent.m_WorldScaleX, childY = psll[1] * parent.m_WorldScaleY;
		float offset = (float)(Math.atan2(childY, childX) * bb_std_lang.R2D);
		float len1 = (float)Math.sqrt(childX * childX + childY * childY);
		float len2 = child.m_Data.m_Length * child.m_WorldScaleX;

		float cosDenom = 2 * len1 * len2;
		// When either bone length is near zero the triangle is degenerate, so only the child is
		// aimed at the target and the parent is left unchanged.
		if (cosDenom < 0.0001f) {
			child.m_RotationIK = ((float)(Math.atan2(ty, tx) * bb_std_lang.R2D) - parentRotation - childRotation) * alpha + childRotation;
			return;
		}
		// Law of cosines for the bend angle, clamped so that an unreachable target cannot give
		// acos a value outside -1..1. For example, len1 = len2 = 1 and a target distance of 3 give
		// (9 - 2) / 2 = 3.5, which is clamped to 1, a straight chain.
		float cosx = (tx * tx + ty * ty - len1 * len1 - len2 * len2) / cosDenom;
		if (cosx < -1)
			cosx = -1;
		else if (cosx > 1)
			cosx = 1;
		// The sign of the bend direction picks which side the joint bends to.
		float childAngle = (float)(Math.acos(cosx) * bb_std_lang.R2D) * data_bendDirection;
		float adjacent = len1 + len2 * cosx, opposite = len2 * (float)Math.sin(childAngle*bb_std_lang.D2R);
		float parentAngle = (float)(Math.atan2(ty * adjacent - tx * opposite, tx * adjacent + ty * opposite)* bb_std_lang.R2D);
		float rotation = parentAngle - offset - parentRotation;
		// Wraps once into about -180..180 so that blending by alpha turns the short way.
		if (rotation > 180)
			rotation -= 360;
		else if (rotation < -180)
			rotation += 360;
		parent.m_RotationIK = parentRotation + rotation * alpha;
		rotation = childAngle + offset - childRotation;
		if (rotation > 180)
			rotation -= 360;
		else if (rotation < -180)
			rotation += 360;
		// Adds the gap between the parent's and the child's own parent's world rotations, for when
		// those bones differ.
		child.m_RotationIK = childRotation + (rotation + parent.m_WorldRotation - child.m_Parent.m_WorldRotation) * alpha;
	}
	
	public final c_SpineIkConstraint m_SpineIkConstraint_new(c_SpineIkConstraintData ikconst,c_SpineSkeleton skel) { 
		this.m_Data = ikconst;
		this.m_mix = ikconst.m_mix;
		this.m_bendDirection = ikconst.m_bendDirection;
		
		m_Bones = new c_SpineBone[ bb_std_lang.length(m_Data.m_Bones)];
		
		for( int i=0;i<bb_std_lang.length(this.m_Data.m_Bones);i++ ){
			c_SpineBoneData bone = this.m_Data.m_Bones[i];
			this.m_Bones[i] = skel.p_FindBone( bone.m_Name );
			this.m_target   = skel.p_FindBone( ikconst.m_target.m_Name);
		}
		
		return this; 
	}

	public final c_SpineIkConstraint m_SpineIkConstraint_new(){
		return this;
	}

	 public final  void p_Apply(){
		
		int len =bb_std_lang.length( this.m_Bones );
		if( len == 1 ) {
			m_ApplyOne(m_Bones[0],  m_target.m_WorldX,   m_target.m_WorldY, m_mix);
		}else if (len == 2) {
			m_ApplyTwo(m_Bones[0], m_Bones[1],  m_target.m_WorldX,  m_target.m_WorldY, m_bendDirection, m_mix);
		}
		
	}

}
