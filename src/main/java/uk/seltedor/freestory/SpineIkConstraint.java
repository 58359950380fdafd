package uk.seltedor.freestory;

class SpineIkConstraint{
	SpineIkConstraintData data = null;
	 float mix = 1.0f;
	  int bendDirection = 1;
	
	  SpineBone[] bones = new SpineBone[0];
	 SpineBone target = null;
	 int parentIndex = 0;
	
	/**
	 * Aims one bone at a world target, blending from rotation by alpha into rotationIK; rotation
	 * itself is left untouched.
	 */
	public static void applyOne (SpineBone bone, float targetX, float targetY, float alpha) {
		float parentRotation = (!bone.data.inheritRotation || bone.parent == null) ? 0 : bone.parent.worldRotation;
		float rotation = bone.rotation;
		float rotationIK = (float)(Math.atan2(targetY - bone.worldY, targetX - bone.worldX) * bb_std_lang.R2D) - parentRotation;
		bone.rotationIK = rotation + (rotationIK - rotation) * alpha;
	}

	 /**
	  * Two-bone solve by the law of cosines; the sign of data_bendDirection picks which of the two
	  * elbow solutions is used.
	  */
	 public static void applyTwo (SpineBone parent, SpineBone child, float targetX, float targetY, int data_bendDirection, float alpha) {
		float childRotation = child.rotation, parentRotation = parent.rotation;
		if (alpha == 0) {
			child.rotationIK = childRotation;
			parent.rotationIK = parentRotation;
			return;
		}
		float[] psll = new float[2];
		SpineBone pp = parent.parent;
		float tx = 0.0f;
		float ty=0.0f;
		// The target is brought into the space of the parent's parent, relative to the parent's
		// own position.
		if (pp!= null) {
			pp.worldToLocal(targetX, targetY,psll);
			tx = (psll[0] - parent.x) * pp.worldScaleX;
			ty = (psll[1] - parent.y) * pp.worldScaleY;
		} else {
			tx = targetX - parent.x;
			ty = targetY - parent.y;
		}
		if (child.parent == parent) {
			psll[0]=child.x;
			psll[1]=child.y;
		} else {
			child.parent.localToWorld(child.x, child.y,psll);
			parent.worldToLocal(psll[0],psll[1],psll);
		}
		float childX = psll[0] * parent.worldScaleX, childY = psll[1] * parent.worldScaleY;
		float offset = (float)(Math.atan2(childY, childX) * bb_std_lang.R2D);
		float len1 = (float)Math.sqrt(childX * childX + childY * childY);
		float len2 = child.data.length * child.worldScaleX;

		float cosDenom = 2 * len1 * len2;
		// A zero-length bone leaves no triangle to solve, so only the child is aimed and
		// parent.rotationIK is not written.
		if (cosDenom < 0.0001f) {
			child.rotationIK = ((float)(Math.atan2(ty, tx) * bb_std_lang.R2D) - parentRotation - childRotation) * alpha + childRotation;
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
		parent.rotationIK = parentRotation + rotation * alpha;
		rotation = childAngle + offset - childRotation;
		if (rotation > 180)
			rotation -= 360;
		else if (rotation < -180)
			rotation += 360;
		child.rotationIK = childRotation + (rotation + parent.worldRotation - child.parent.worldRotation) * alpha;
	}
	
	public final SpineIkConstraint init(SpineIkConstraintData ikconst,SpineSkeleton skel) { 
		this.data = ikconst;
		this.mix = ikconst.mix;
		this.bendDirection = ikconst.bendDirection;
		
		bones = new SpineBone[ bb_std_lang.length(data.bones)];
		
		for( int i=0;i<bb_std_lang.length(this.data.bones);i++ ){
			SpineBoneData bone = this.data.bones[i];
			this.bones[i] = skel.findBone( bone.name );
			this.target   = skel.findBone( ikconst.target.name);
		}
		
		return this; 
	}

	public final SpineIkConstraint init(){
		return this;
	}

	 public final  void apply(){
		
		int len =bb_std_lang.length( this.bones );
		// Only one- or two-bone chains are solved; any other count does nothing.
		if( len == 1 ) {
			applyOne(bones[0],  target.worldX,   target.worldY, mix);
		}else if (len == 2) {
			applyTwo(bones[0], bones[1],  target.worldX,  target.worldY, bendDirection, mix);
		}
		
	}

}
