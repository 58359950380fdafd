/*
 * Builds 4x4 transform matrices stored as four columns i, j, k and t, each with x, y, z and w
 * fields. The two projection builders get a matrix from c_Mat4.m_AllocTmp and write all sixteen
 * fields. Every other builder gets one from c_Mat4.m_Tmp and writes only the fields it needs, so
 * the other fields keep whatever m_Tmp returns. g_RotationMatrix and g_TRSMatrix chain the
 * single-purpose builders through p_Times3 and leave out any factor whose arguments are all
 * neutral. Angles are multiplied by bb_std_lang.D2R before Math.sin and Math.cos, which take
 * radians.
 */
package uk.seltedor.freestory;

class bb_mat4{
	//Frustum matrix
	public static c_Mat4 g_FrustumMatrix(float l,float r,float b,float t,float n,float f){
		// r2 is twice the near distance and feeds both diagonal terms and tz; with l=-1, r=1,
		// b=-1, t=1 and n=1, the diagonal entries come out as 2/2=1.
		float r2=n*2.0f;
		float w=r-l;
		float h=t-b;
		float d=f-n;
		c_Mat4 t_=c_Mat4.m_AllocTmp();
		t_.m_ix=r2/w;
		t_.m_iy=0.0f;
		t_.m_iz=0.0f;
		t_.m_iw=0.0f;
		t_.m_jx=0.0f;
		t_.m_jy=r2/h;
		t_.m_jz=0.0f;
		t_.m_jw=0.0f;
		t_.m_kx=(r+l)/w;
		t_.m_ky=(t+b)/h;
		// Among the w fields only kw is 1, so output w takes the input z and z'=kz*z+tz is later
		// divided by it; with n=1 and f=3 this gives kz=2 and tz=-3, so z=1 maps to -1/1=-1 and
		// z=3 maps to 3/3=1.
		t_.m_kz=(f+n)/d;
		t_.m_kw=1.0f;
		t_.m_tx=0.0f;
		t_.m_ty=0.0f;
		t_.m_tz=-(f*r2)/d;
		t_.m_tw=0.0f;
		return t_;
	}
	
	//Ortho matrix
	public static c_Mat4 g_OrthoMatrix(float l,float r,float b,float t,float n,float f){
		c_Mat4 t_=c_Mat4.m_AllocTmp();
		t_.m_ix=2.0f/(r-l);t_.m_iy=0.0f;t_.m_iz=0.0f;t_.m_iw=0.0f;
		t_.m_jx=0.0f;t_.m_jy=2.0f/(t-b);t_.m_jz=0.0f;t_.m_jw=0.0f;
		// Depth runs along negative z here, unlike the frustum builder: with n=0 and f=10, kz=-0.2
		// and tz=-1, so z=0 maps to -1 and z=-10 maps to 1.
		t_.m_kx=0.0f;t_.m_ky=0.0f;t_.m_kz=-2.0f/(f-n);t_.m_kw=0.0f;
		t_.m_tx=-(r+l)/(r-l);t_.m_ty=-(t+b)/(t-b);t_.m_tz=-(f+n)/(f-n);t_.m_tw=1.0f;
		return t_; 
	}
	
	//Parallel projection matrix
	public static c_Mat4 g_ParallelProjectMatrix(c_Vec3 l,c_Vec3 p,c_Vec3 n){
		// Moves each point x along direction l by -l*(n·x+nd)/(n·l), onto the plane through p with
		// normal n, so points already on that plane stay where they are; none of the w fields are
		// written.
		c_Mat4 t_=c_Mat4.m_Tmp();
		n.p_Normalize();
		float nx=n.m_x,ny=n.m_y,nz=n.m_z;
		// This runs after the normalize, so nd is computed with the unit normal.
		float nd=-p.p_Dot2(n);
		float lx=l.m_x,ly=l.m_y,lz=l.m_z;
		// If l is parallel to the plane, n·l is 0 and ndl becomes infinite in float arithmetic.
		float ndl=1.0f/(nx*lx+ny*ly+nz*lz);
		float lx1=lx*ndl,ly1=ly*ndl,lz1=lz*ndl;
		t_.m_ix=1.0f-nx*lx1;t_.m_iy=-nx*ly1;t_.m_iz=-nx*lz1;
		t_.m_jx=-ny*lx1;t_.m_jy=1.0f-ny*ly1;t_.m_jz=-ny*lz1;
		t_.m_kx=-nz*lx1;t_.m_ky=-nz*ly1;t_.m_kz=1.0f-nz*lz1;
		// Example with n=(0,1,0), p at the origin and l=(1,1,0): ndl=1, and the point (0,2,0) goes
		// to (-2,0,0), sliding back along l onto y=0.
		t_.m_tx=-nd*lx1;t_.m_ty=-nd*ly1;t_.m_tz=-nd*lz1;
		return t_; 		
	}
	
	//Matrix to rotate around x-axis
	public static c_Mat4 g_PitchMatrix(float p){
		c_Mat4 t_=c_Mat4.m_Tmp();
		// Only the j and k y/z entries are written below, so the x axis passes through unchanged.
		float s=(float)Math.sin(bb_std_lang.D2R*p);
		float c=(float)Math.cos(bb_std_lang.D2R*p);
		t_.m_jy=c;t_.m_jz=s;
		t_.m_ky=-s;t_.m_kz=c;
		return t_;
	}
	
	//Matrix to rotate around z-axis
	public static c_Mat4 g_RollMatrix(float r){
		c_Mat4 t_=c_Mat4.m_Tmp();
		float s=(float)Math.sin(bb_std_lang.D2R*r);
		float c=(float)Math.cos(bb_std_lang.D2R*r);
		t_.m_ix=c;t_.m_iy=s;
		t_.m_jx=-s;t_.m_jy=c;
		return t_;
	}

	//Rotation matrices
	public static c_Mat4 g_RotationMatrix(float pitch,float yaw,float roll){
		c_Mat4 t_;
		// Product order is yaw, then pitch, then roll, and a zero angle skips both its matrix and
		// its multiply; for example, yaw=90 with the other angles 0 returns the yaw matrix alone.
		if(yaw!=0.0f){
			t_=g_YawMatrix(yaw);
			if(pitch!=0.0f) t_=t_.p_Times3(g_PitchMatrix(pitch));
			if(roll!=0.0f) t_=t_.p_Times3(g_RollMatrix(roll));
		}else if(pitch!=0.0f){
			t_=g_PitchMatrix(pitch);
			if(roll!=0.0f)t_=t_.p_Times3(g_RollMatrix(roll));
		}else if(roll!=0.0f){
			t_=g_RollMatrix(roll);
		}else{
			t_=c_Mat4.m_Tmp();
		}
		return t_;
	}
	
	public static c_Mat4 g_RotationMatrix2(c_Vec3 r){
		return g_RotationMatrix(r.m_x,r.m_y,r.m_z);
	}

	//Matrix to scale x, y, z
	public static c_Mat4 g_ScaleMatrix(float sx,float sy,float sz){
		c_Mat4 t_=c_Mat4.m_Tmp();
		t_.m_ix=sx;
		t_.m_jy=sy;
		t_.m_kz=sz;
		return t_;
	}
	
	public static c_Mat4 g_ScaleMatrix2(c_Vec3 s){
		return g_ScaleMatrix(s.m_x,s.m_y,s.m_z);
	}

	//Matrix to translate, rotate and scale x,y,z
	public static c_Mat4 g_TRSMatrix(float tx,float ty,float tz,float pitch,float yaw,float roll,float sx,float sy,float sz){
		c_Mat4 t_;
		// Product order is translation, then rotation, then scale. The tests compare floats
		// exactly, so a tiny angle such as 0.0001 still builds and multiplies a rotation.
		if(tx!=0.0f || ty!=0.0f || tz!=0.0f){
			t_=g_TranslationMatrix(tx,ty,tz);
			if(pitch!=0.0f || yaw!=0.0f || roll!=0.0f) t_=t_.p_Times3(g_RotationMatrix(pitch,yaw,roll));
			if(sx!=1.0f || sy!=1.0f || sz!=1.0f) t_=t_.p_Times3(g_ScaleMatrix(sx,sy,sz));
		}else if(pitch!=0.0f || yaw!=0.0f || roll!=0.0f){
			t_=g_RotationMatrix(pitch,yaw,roll);
			if(sx!=1.0f || sy!=1.0f || sz!=1.0f)t_=t_.p_Times3(g_ScaleMatrix(sx,sy,sz));
		}else if(sx!=1.0f || sy!=1.0f || sz!=1.0f){
			t_=g_ScaleMatrix(sx,sy,sz);
		}else{
			// Reached when nothing is requested, so the unmodified m_Tmp matrix is returned.
			t_=c_Mat4.m_Tmp();
		}
		return t_;
	}
	
	public static c_Mat4 g_TRSMatrix2(c_Vec3 t,c_Vec3 r,c_Vec3 s){
		return g_TRSMatrix(t.m_x,t.m_y,t.m_z,r.m_x,r.m_y,r.m_z,s.m_x,s.m_y,s.m_z);
	}
	
	//Translation matrices
	public static c_Mat4 g_TranslationMatrix(float tx,float ty,float tz){
		c_Mat4 t_=c_Mat4.m_Tmp();
		t_.m_tx=tx;t_.m_ty=ty;t_.m_tz=tz;
		return t_;
	}

	public static c_Mat4 g_TranslationMatrix2(c_Vec3 t){
		return g_TranslationMatrix(t.m_x,t.m_y,t.m_z);
	}

	//Matrix to rotate around y-axis
	public static c_Mat4 g_YawMatrix(float y){
		c_Mat4 t_=c_Mat4.m_Tmp();
		float s=(float)Math.sin(bb_std_lang.D2R*y);
		float c=(float)Math.cos(bb_std_lang.D2R*y);
		// Sine goes to iz and its negation to kx, the reverse of the sign placement in the pitch
		// and roll builders.
		t_.m_ix=c;t_.m_iz=s;
		t_.m_kx=-s;t_.m_kz=c;
		return t_;
	}
}
