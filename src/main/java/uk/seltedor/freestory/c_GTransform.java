/*
 * Keeps a 2D affine matrix together with cached values derived from it: rotation in degrees, axis
 * lengths, and the cosine between the axes. Operations that edit the matrix directly recompute the
 * cache. Operations that set angle or scale rebuild the matrix from the cache.
 */
package uk.seltedor.freestory;

//this class is the same as a matrix but also caches scale and rotate OUTS
//^ these are recomputed by p_CleanInputs and applied back by p_CleanMatrix
class c_GTransform extends c_GMatrix{
	float m_angle=0.0F;
	@Override
	public final float p_GetAngle(){ return m_angle; }
	float m_si=1.0F;
	float m_sj=1.0F;
	float m_JDotI=0.0F;
	
	@Override
	public final int p_SetIdentity(){
		m_ix=1.0F;m_iy=0;
		m_jx=0;m_jy=1.0F;
		m_x=0;m_y=0;
		m_angle=0.0F;m_si=1.0F;m_sj=1.0F;m_JDotI=0.0F;
		return 0;
	}
	
	public final c_GTransform m_GTransform_new(){
		super.m_GMatrix_new();
		p_SetIdentity();
		return this;
	}
	
	public final int p_CleanInputs(){
		// Axis lengths come from the i and j vectors, and the dot product is divided by both
		// lengths to give the cosine of the angle between them. Example: i=(0,-2) gives si 2 and
		// acos(0)=90 degrees, kept positive because iy is negative. With i zero, the angle comes
		// from j; with both zero it is 0.
		m_JDotI=m_ix*m_jx+m_iy*m_jy;
		m_si=(float)Math.sqrt(m_ix*m_ix+m_iy*m_iy);
		m_sj=(float)Math.sqrt(m_jx*m_jx+m_jy*m_jy);
		if (m_si>0){
			if(m_sj>0) m_JDotI=m_JDotI/(m_si*m_sj);
			m_angle=(float)(bb_std_lang.R2D*Math.acos(m_ix/m_si));
			if (m_iy>0) m_angle=-m_angle;
		}else{
			if (m_sj>0){
				m_angle=(float)(bb_std_lang.R2D*Math.atan2(m_jx,m_jy));
			}else{
				m_angle=0;
			}
		}
		return 0;
	}
	
	@Override
	public final int p_GetLocal(c_GMatrix mainParent,c_GMatrix mainChild){
		super.p_GetLocal(mainParent,mainChild);
		p_CleanInputs();
		return 0;
	}
	

	@Override
	public final int p_Clone2(c_GMatrix mat){
		super.p_Clone2(mat);
		c_GTransform trans=null;
		trans=bb_std_lang.as(c_GTransform.class,mat);
		// Caches are copied from another transform; a plain matrix source has them derived
		// instead.
		if (trans!=null){
			m_si=trans.m_si;
			m_sj=trans.m_sj;
			m_JDotI=trans.m_JDotI;
			m_angle=trans.m_angle;
		}else{
			p_CleanInputs();
		}
		return 0;
	}
	
	public final int p_CleanMatrix(){
		// Rebuilds i at the cached angle, j perpendicular to it, both scaled, then adds shear
		// along i. Example: angle 90, si 2, sj 1, JDotI 0 gives i=(0,-2) and j=(1,0).
		m_ix=(float)Math.cos(bb_std_lang.D2R*m_angle);
		m_iy=-(float)Math.sin(bb_std_lang.D2R*m_angle);
		m_jx=-m_iy;
		m_jy=m_ix;
		m_ix=m_ix*m_si;m_iy=m_iy*m_si;
		m_jx=m_jx*m_sj;m_jy=m_jy*m_sj;
		m_jx+=m_sj*m_ix*m_JDotI;
		m_jy+=m_sj*m_iy*m_JDotI;
		return 0;
	}
	
	public final int p_SetScale(float scalei, float scalej){
		m_si=scalei;m_sj=scalej;
		p_CleanMatrix();
		return 0;
	}
	public final int p_SetScale2(float scale){
		p_SetScale(scale,scale);
		return 0;
	}

	public final int p_SetAngle(float degs){
		m_angle=degs;
		p_CleanMatrix();
		return 0;
	}
	
	@Override
	public final int p_InvConcat(c_GMatrix mat){
		super.p_InvConcat(mat);
		p_CleanInputs();
		return 0;
	}
	
	@Override
	public final int p_Concat(c_GMatrix other,c_GMatrix source){
		super.p_Concat(other,source);
		p_CleanInputs();
		return 0;
	}
	
	@Override
	public final int p_Rotate(float degs){
		m_angle+=degs;
		p_CleanMatrix();
		return 0;
	}
	
	public final int p_SetAngleAndScale(float degs,float scalei,float scalej){
		m_angle=degs;
		m_si=scalei;m_sj=scalej;
		p_CleanMatrix();
		return 0;
	}
	
	@Override
	public final int p_Scale(float scalei,float scalej){
		// Scales the axes in place without a rebuild, leaving the angle unchanged. The stored
		// cosine still holds for positive factors.
		m_si*=scalei;
		m_sj*=scalej;
		m_ix=m_ix*scalei;m_iy=m_iy*scalei;
		m_jx=m_jx*scalej;m_jy=m_jy*scalej;
		return 0;
	}
	
}
