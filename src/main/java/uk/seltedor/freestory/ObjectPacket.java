package uk.seltedor.freestory;

class ObjectPacket extends c_RenderPacket{
	public ObjectPacket(){
	}
	float x=0.0f;
	float y=0.0f;
	float ix=0.0f;
	float iy=0.0f;
	float jx=0.0f;
	float jy=0.0f;
	int[] cols=bb_std_lang.emptyIntArray;
	float[] verts=bb_std_lang.emptyFloatArray;
	int srcblend=0;
	int destblend=0;
	c_GImage source=null;
	public final ObjectPacket init(){
		super.m_RenderPacket_new();
		return this;
	}
	static ObjectPacket pool;
	static float[] transformedVerts;
	/**
	 * transformedVerts is shared by all packets and must be at least as long as verts.
	 */
	@Override public final int p_Draw(){
		p_ScissorAndSheet(true);
		bb_graphics.g_SetBlend2(srcblend,destblend);
		// Each vertex is five floats: position x/y, then three values copied unchanged
		int i;
		for(i=0;i<bb_std_lang.length(verts);i+=5){
			final float px=(verts[i]);
			final float py=(verts[i+1]);
			// ix, iy, jx and jy form a 2x2 matrix applied to the position, which is then offset by
			// x and y.
			transformedVerts[i]=ix*px+-iy*py+x;
			transformedVerts[i+1]=-jx*px+jy*py+y;
			// Copy the other details over
			transformedVerts[i+2]=(verts[i+2]);
			transformedVerts[i+3]=(verts[i+3]);
			transformedVerts[i+4]=(verts[i+4]);
		}
		if(source!=null){
			// After the loop i is the float count, so 30 floats give 6 vertices.
			bb_graphics.g_Draw3DTriList(transformedVerts,cols,source.m_image,(int)(i/5));
		}else{
			bb_graphics.g_Draw3DTriList(transformedVerts,cols,null,(int)(i/5));
		}
		return 0;
	}
}
