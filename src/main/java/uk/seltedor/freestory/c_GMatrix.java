/*
 * A 2D affine transform with axis i=(ix,iy), axis j=(jx,jy) and origin (x,y). p_Concat expresses a
 * child in its parent's space, p_GetLocal recovers the child's local transform from both world
 * transforms, and the InvConcat methods apply a parent to this matrix in place. Every method
 * mutates this matrix and returns 0.
 */
package uk.seltedor.freestory;

class c_GMatrix
{
	public final c_GMatrix m_GMatrix_new() {
		return this;
	}
	float m_ix=.0f;
	float m_iy=.0f;
	float m_jx=.0f;
	float m_jy=.0f;
	float m_x=.0f;
	float m_y=.0f;
	public int p_SetIdentity(){
		this.m_ix=1.f;
		this.m_iy=.0f;
		this.m_jx=.0f;
		this.m_jy=1.f;
		this.m_x=.0f;
		this.m_y=.0f;
		return 0;
	}
	/**
	 * Each child axis is mapped through the parent's axes, and the child origin is also offset by
	 * the parent origin. this must not be either argument, because fields are overwritten while
	 * still being read.
	 */
	public int p_Concat(c_GMatrix t_parent,c_GMatrix t_child){
		this.m_ix=t_child.m_ix*t_parent.m_ix+t_child.m_iy*t_parent.m_jx;
		this.m_iy=t_child.m_ix*t_parent.m_iy+t_child.m_iy*t_parent.m_jy;
		this.m_jx=t_child.m_jx*t_parent.m_ix+t_child.m_jy*t_parent.m_jx;
		this.m_jy=t_child.m_jx*t_parent.m_iy+t_child.m_jy*t_parent.m_jy;
		this.m_x=t_child.m_x*t_parent.m_ix+t_child.m_y*t_parent.m_jx+t_parent.m_x;
		this.m_y=t_child.m_x*t_parent.m_iy+t_child.m_y*t_parent.m_jy+t_parent.m_y;
		return 0;
	}
	public final int p_Concat2(c_Mat4 t_parent,c_GMatrix t_child){
		return 0;
	}
	public int p_Clone2(c_GMatrix t_other){
		this.m_x=t_other.m_x;
		this.m_y=t_other.m_y;
		this.m_ix=t_other.m_ix;
		this.m_iy=t_other.m_iy;
		this.m_jx=t_other.m_jx;
		this.m_jy=t_other.m_jy;
		return 0;
	}
	/**
	 * Projects the child's origin and axes onto the parent axes, dividing by their squared
	 * lengths, which is exact for perpendicular axes. For example, a parent scaled by 2 at (10,0)
	 * and a child at x=14 give x=(4*2)/4=2. The matrix is left unchanged if either parent axis has
	 * zero length.
	 */
	public int p_GetLocal(c_GMatrix t_parent,c_GMatrix t_child){
		float t_XLen2=t_parent.m_ix*t_parent.m_ix+t_parent.m_iy*t_parent.m_iy;
		if(t_XLen2!=.0f){
			float t_YLen2=t_parent.m_jx*t_parent.m_jx+t_parent.m_jy*t_parent.m_jy;
			if(t_YLen2!=.0f){
				float t_px=t_child.m_x-t_parent.m_x;
				float t_py=t_child.m_y-t_parent.m_y;
				float t_YDotX=t_parent.m_ix*t_parent.m_jx+t_parent.m_iy*t_parent.m_jy;
				this.m_x=(t_parent.m_ix*t_px+t_parent.m_iy*t_py)/t_XLen2;
				this.m_y=(t_parent.m_jx*t_px+t_parent.m_jy*t_py)/t_YLen2;
				this.m_ix=(t_parent.m_ix*t_child.m_ix+t_parent.m_iy*t_child.m_iy)/t_XLen2;
				this.m_iy=(t_parent.m_jx*t_child.m_ix+t_parent.m_jy*t_child.m_iy)/t_YLen2;
				this.m_jx=(t_parent.m_ix*t_child.m_jx+t_parent.m_iy*t_child.m_jy)/t_XLen2;
				this.m_jy=(t_parent.m_jx*t_child.m_jx+t_parent.m_jy*t_child.m_jy)/t_YLen2;
				// For skewed parent axes, a correction based on the dot product over the cross
				// product is subtracted. It is skipped when the axes are parallel, because the
				// cross product is then zero.
				if(t_YDotX!=.0f){
					float t_YDotrX=t_parent.m_ix*t_parent.m_jy-t_parent.m_iy*t_parent.m_jx;
					if(t_YDotrX!=.0f){
						float t_tan=t_YDotX/t_YDotrX;
						float t_pDotrX=t_parent.m_ix*t_py-t_parent.m_iy*t_px;
						float t_pDotrY=t_parent.m_jy*t_px-t_parent.m_jx*t_py;
						this.m_x-=t_pDotrX*t_tan/t_XLen2;
						this.m_y-=t_pDotrY*t_tan/t_YLen2;
						t_pDotrX=t_child.m_iy*t_parent.m_ix-t_child.m_ix*t_parent.m_iy;
						t_pDotrY=t_child.m_ix*t_parent.m_jy-t_child.m_iy*t_parent.m_jx;
						this.m_ix-=t_pDotrX*t_tan/t_XLen2;
						this.m_iy-=t_pDotrY*t_tan/t_YLen2;
						t_pDotrX=t_child.m_jy*t_parent.m_ix-t_child.m_jx*t_parent.m_iy;
						t_pDotrY=t_child.m_jx*t_parent.m_jy-t_child.m_jy*t_parent.m_jx;
						this.m_jx-=t_pDotrX*t_tan/t_XLen2;
						this.m_jy-=t_pDotrY*t_tan/t_YLen2;
					}
				}
			}
		}
		return 0;
	}
	public int p_InvConcat(c_GMatrix t_parent){
		// Same formula as p_Concat, with this as the child, but it uses temporaries so that the
		// in-place update reads only old values.
		float t_ix2=this.m_ix*t_parent.m_ix+this.m_iy*t_parent.m_jx;
		float t_iy2=this.m_ix*t_parent.m_iy+this.m_iy*t_parent.m_jy;
		float t_jx2=this.m_jx*t_parent.m_ix+this.m_jy*t_parent.m_jx;
		float t_jy2=this.m_jx*t_parent.m_iy+this.m_jy*t_parent.m_jy;
		float t_x2=this.m_x*t_parent.m_ix+this.m_y*t_parent.m_jx+t_parent.m_x;
		float t_y2=this.m_x*t_parent.m_iy+this.m_y*t_parent.m_jy+t_parent.m_y;
		this.m_x=t_x2;
		this.m_y=t_y2;
		this.m_ix=t_ix2;
		this.m_iy=t_iy2;
		this.m_jx=t_jx2;
		this.m_jy=t_jy2;
		return 0;
	}
	/**
	 * Applies a Spine bone as the parent, negating M01, M10 and WorldY in the process.
	 */
	public final int p_InvConcat2(c_SpineBone t_parent){
		float t_ix2=this.m_ix*t_parent.m_M00-this.m_iy*t_parent.m_M01;
		float t_iy2=this.m_ix*-t_parent.m_M10+this.m_iy*t_parent.m_M11;
		float t_jx2=this.m_jx*t_parent.m_M00-this.m_jy*t_parent.m_M01;
		float t_jy2=this.m_jx*-t_parent.m_M10+this.m_jy*t_parent.m_M11;
		float t_x2=this.m_x*t_parent.m_M00-this.m_y*t_parent.m_M01+t_parent.m_WorldX;
		float t_y2=this.m_x*-t_parent.m_M10+this.m_y*t_parent.m_M11-t_parent.m_WorldY;
		this.m_x=t_x2;
		this.m_y=t_y2;
		this.m_ix=t_ix2;
		this.m_iy=t_iy2;
		this.m_jx=t_jx2;
		this.m_jy=t_jy2;
		return 0;
	}
	/**
	 * The angle is in degrees and the sine is negated. For example, rotating the identity by 90
	 * gives i=(0,1) and j=(-1,0).
	 */
	public int p_Rotate(float t_a){
		float t_c=(float)(Math.cos((double)(bb_std_lang.D2R*t_a)));
		float t_s=-((float)(Math.sin((double)(bb_std_lang.D2R*t_a))));
		float t_x2=this.m_ix*t_c+this.m_iy*t_s;
		float t_y2=this.m_iy*t_c-this.m_ix*t_s;
		this.m_ix=t_x2;
		this.m_iy=t_y2;
		t_x2=this.m_jx*t_c+this.m_jy*t_s;
		t_y2=this.m_jy*t_c-this.m_jx*t_s;
		this.m_jx=t_x2;
		this.m_jy=t_y2;
		return 0;
	}
	/**
	 * Angle of axis i with its y negated, falling back to axis j when i is zero and to 0 when both
	 * are zero. For example, i=(0,-1) gives 90.
	 */
	public float p_GetAngle(){
		float f=.0f;
		if(this.m_ix!=.0f || this.m_iy!=.0f){
			f=(float)(Math.atan2((double)(-this.m_iy),(double)(this.m_ix))*bb_std_lang.R2D);
		}else{
			if(this.m_jx!=.0f || this.m_jy!=.0f){
				f=(float)(Math.atan2((double)(this.m_jx),(double)(this.m_jy))*bb_std_lang.R2D);
			}else{
				f=.0f;
			}
		}
		return f;
	}
	/**
	 * Scales each axis separately and leaves the origin untouched.
	 */
	public int p_Scale(float t_scalei,float t_scalej){
		this.m_ix*=t_scalei;
		this.m_iy*=t_scalei;
		this.m_jx*=t_scalej;
		this.m_jy*=t_scalej;
		return 0;
	}
}
