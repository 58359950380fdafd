/*
 * Gives a scene node its own 3D position, rotation and scale, kept as a TRS matrix in m_trans3D,
 * and composes it onto the shared static 3D stack m_transtack3D as the tree draws. PreDraw bakes
 * parent times local into m_bakedTrans3D and makes that the stack top. PostDraw then draws every
 * child in the circular sibling ring from that baked matrix, with the 2D stack reset to identity,
 * and Draw puts back the stack the caller had. The setters refresh m_trans3D, so writing the
 * fields directly leaves the matrix stale until UpdateTrans3D runs.
 */
package uk.seltedor.freestory;

class c_Gel3D extends c_Gel{
	static c_Gel3D m__pool;
	float m_posX=0;
	float m_posY=0;
	float m_posZ=0;
	float m_rotX=0;
	float m_rotY=0;
	float m_rotZ=0;
	float m_scaleX=1;
	float m_scaleY=1;
	float m_scaleZ=1;
	c_Mat4 m_trans3D=new c_Mat4().m_Mat4_new();
	static c_Mat4 m_transtack3D;
	static c_Mat4 m_identityTrans3D;
	c_Mat4 m_bakedTrans3D=new c_Mat4().m_Mat4_new();

	public final c_Gel3D m_Gel3D_new(){
		super.m_Gel_new();
		return this;
	}
	/**
	 * Both 2D bake accessors return the identity matrix, so this node's placement lives only in
	 * its 3D matrices.
	 */
	@Override
	public final c_GMatrix p_Bake(){
		return m_identityMatrix;
	}
	public final void p_ChangeCameraPos(float x,float y,float z){
		m_posX=x;
		m_posY=y;
		m_posZ=z;
		this.p_UpdateTrans3D();
	}
	public final void p_ChangeCameraRot(float x,float y,float z){
		m_rotX=x;
		m_rotY=y;
		m_rotZ=z;
		this.p_UpdateTrans3D();
	}
	@Override
	public final c_GMatrix p_ExposedBakedTrans(){
		return m_identityMatrix;
	}

	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Gel3D myInstance=bb_std_lang.as(c_Gel3D.class, m_instance);
		// The matrix is copied as well as the nine TRS fields, so the instance can draw without
		// calling UpdateTrans3D first.
		myInstance.m_trans3D.p_Set25(this.m_trans3D);
		myInstance.m_posX=this.m_posX;
		myInstance.m_posY=this.m_posY;
		myInstance.m_posZ=this.m_posZ;
		myInstance.m_rotX=this.m_rotX;
		myInstance.m_rotY=this.m_rotY;
		myInstance.m_rotZ=this.m_rotZ;
		myInstance.m_scaleX=this.m_scaleX;
		myInstance.m_scaleY=this.m_scaleY;
		myInstance.m_scaleZ=this.m_scaleZ;
		return 0;
	}

	/**
	 * Puts the 3D stack back as it was before this node drew, so what draws next does not compound
	 * onto this node's transform. This also covers the locator and the sheet, which build and
	 * reset the stack their own way.
	 */
	@Override
	public int p_Draw(){
		c_Mat4 t_prevTrans3D=m_transtack3D;
		super.p_Draw();
		m_transtack3D=t_prevTrans3D;
		return 0;
	}
	@Override
	public int p_PostDraw(){
		c_InstantiatableNode c=m_child;
		while(c!=null){
			// Both stacks are reset before each child because a child's draw may leave them
			// changed, and every sibling must start from this node's baked matrix.
			m_transtack=m_identityTrans;
			m_transtack3D=m_bakedTrans3D;
			c.p_Draw();
			c=c.m_rsib;
			if(c==m_child){break;}
		}
		m_colstack.p_Pop();
		return 0;
	}
	@Override
	public int p_PreDraw(){
		m_colstack.p_PushMix(m_colour);
		m_bakedTrans3D.p_Set25(m_transtack3D.p_Times3(m_trans3D));
		m_transtack3D=m_bakedTrans3D;
		return 0;
	}

	public void p_ProjectToPlane(c_Vec3 proj,c_Vec3 planePos,c_Vec3 planeNorm){
		m_trans3D.p_Set25(bb_mat4.g_TRSMatrix(m_posX, m_posY, m_posZ, m_rotX, m_rotY, m_rotZ, m_scaleX, m_scaleY, m_scaleZ));
	}

	@Override
	public final int p_Render(){
		return 0;
	}
	public final void p_SetTRS(float tx,float ty,float tz,float rx,float ry,float rz,float sx,float sy,float sz){
		m_posX=tx;
		m_posY=ty;
		m_posZ=tz;
		m_rotX=rx;
		m_rotY=ry;
		m_rotZ=rz;
		m_scaleX=sx;
		m_scaleY=sy;
		m_scaleZ=sz;
		this.p_UpdateTrans3D();
	}
	public void p_UpdateTrans3D(){
		m_trans3D.p_Set25(bb_mat4.g_TRSMatrix(m_posX, m_posY, m_posZ, m_rotX, m_rotY, m_rotZ, m_scaleX, m_scaleY, m_scaleZ));
	}
	@Override
	public c_Instantiatable p__Fact(){
		return new c_Gel3D().m_Gel3D_new();
	}
	@Override
	public c_Instantiatable p__Pool(){
		return m__pool;
	}
}
