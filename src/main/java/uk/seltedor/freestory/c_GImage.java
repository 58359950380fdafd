/*
 * Represents an image as a single textured quad stored in m_renderData as eight floats. The eight
 * floats are two corners, each given as a position in the unit square plus a UV normalised to the
 * image size, and p_AddPoly fills them in. m_Create builds a whole-image quad, or hands off to
 * c_GSlicedImage when any border is set. p_CreateSubImage cuts a rectangle from the same image.
 * p_CreateRenderPacket queues a pooled packet that points back at this object, refreshes the UVs
 * from RLE atlas data when present, and repeats for each image chained through m_cel. p_Render2
 * draws the quad directly, scaling the unit positions by the requested size.
 */
package uk.seltedor.freestory;

class c_GImage
{
	public final c_GImage m_GImage_new() {
		return this;
	}
	c_Image m_image=null;
	/**
	 * Starts as the shared empty array; m_Create leaves it empty, with m_image null, when the
	 * atlas manager is not running normally and no override is given.
	 */
	float[] m_renderData=bb_std_lang.emptyFloatArray;
	int m_renderDataLength=0;
	float m_originalImageWidth=.0f;
	float m_originalImageHeight=.0f;
	String m_refname="";
	int m_atlas=-1;
	int m_frame=0;
	int m_trimmedWidth=0;
	int m_trimmedHeight=0;
	/**
	 * Shared scratch buffer for the four UV values that g_RLEUnpack writes; it must be allocated
	 * before any p_UnpackImage call.
	 */
	static float[] m_uvs;
	static int m_unpackMasterKey=0;
	c_GImage m_cel=null;
	c_TweakValueColour m_coltwk=null;
	/**
	 * Compared with m_unpackMasterKey. Starting at -1 while the master key starts at 0 makes the
	 * first p_UnpackImage call unpack, and changing the master key marks every instance for a
	 * fresh unpack.
	 */
	int m_cleanKey=-1;
	/**
	 * Writes the corners crosswise: vertex one is (px1, py2, u1/width, v2/height) and vertex two
	 * is (px2, py1, u2/width, v1/height). It returns the next free index so quads can be chained.
	 * Flipping measures v from the other edge: with height 64, v1=0 and v2=64 become 64 and 0.
	 */
	public final int p_AddPoly(int t_i,float t_px1,float t_py1,float t_u1,float t_v1,
		float t_px2,float t_py2,float t_u2,float t_v2,boolean t_flipy){
		if(t_flipy){
			t_v1=(float)(m_image.m_height)-t_v1;
			t_v2=(float)(m_image.m_height)-t_v2;
		}
		this.m_renderData[t_i]=t_px1;
		this.m_renderData[t_i+1]=t_py2;
		this.m_renderData[t_i+2]=t_u1/(float)(this.m_image.m_width);
		this.m_renderData[t_i+3]=t_v2/(float)(this.m_image.m_height);
		this.m_renderData[t_i+4]=t_px2;
		this.m_renderData[t_i+5]=t_py1;
		this.m_renderData[t_i+6]=t_u2/(float)(this.m_image.m_width);
		this.m_renderData[t_i+7]=t_v1/(float)(this.m_image.m_height);
		return t_i+8;
	}
	public static c_GImage m_Create(c_Image t__img,float t_l,float t_r,float t_t,float t_b,
		float t__pixelsizeU,float t__pixelsizeV,String t__refname,boolean t_overrideAtlasCheck,boolean t_flipy){
		c_GImage t_li=null;
		// Any positive total of the four borders selects the sliced image.
		if(t_l+t_r+t_t+t_b>.0f){
			t_li=c_GSlicedImage.m_CreateSliced(t__img,t_l,t_r,t_t,t_b,t__pixelsizeU,t__pixelsizeV,
				t__refname,t_overrideAtlasCheck,t_flipy);
		}else{
			t_li=new c_GImage().m_GImage_new();
			if(c_AtlasManager.m_runAsNormal || t_overrideAtlasCheck){
				t_li.m_image=t__img;
				t_li.m_renderData=new float[8];
				t_li.m_renderDataLength=8;
				float t_w=(float)(t__img.m_width)*1.0f;
				float t_h=(float)(t__img.m_height)*1.0f;
				t_li.m_originalImageWidth=t_w;
				t_li.m_originalImageHeight=t_h;
				// For a 128x64 image this yields [0,1,0,1, 1,0,1,0]; with flipy it yields
				// [0,1,0,0, 1,0,1,1].
				t_li.p_AddPoly(0,.0f,.0f,.0f,.0f,1.f,1.f,t_w,t_h,t_flipy);
				t_li.m_refname=t__refname;
			}
		}
		return t_li;
	}
	public final c_GImage p_CreateSubImage(String t_refName,int t_left,int t_top,
		int t_width,int t_height,boolean t_flipy){
		c_GImage t_result=new c_GImage().m_GImage_new();
		t_result.m_image=this.m_image;
		t_result.m_atlas=this.m_atlas;
		t_result.m_frame=this.m_frame;
		t_result.m_originalImageWidth=(float)(t_width);
		t_result.m_originalImageHeight=(float)(t_height);
		t_result.m_trimmedWidth=t_width;
		t_result.m_trimmedHeight=t_height;
		t_result.m_renderData=new float[8];
		// Insets the UV rectangle by one pixel on each edge and measures v from the bottom. For
		// example, on a 256-high image with left 10, top 20, width 32 and height 16, this passes
		// u1=11, v1=235, u2=41 and v2=221 before normalising.
		t_result.p_AddPoly(0,.0f,.0f,(float)(t_left+1),(float)(this.m_image.m_height-(t_top+1)),
			1.f,1.f,(float)(t_left+t_width-1),(float)(this.m_image.m_height-(t_top+t_height-1)),t_flipy);
		t_result.m_renderDataLength=8;
		t_result.m_refname=t_refName;
		return t_result;
	}
	public final float p_DefaultWidth(){
		return this.m_originalImageWidth;
	}
	public final float p_DefaultHeight(){
		return this.m_originalImageHeight;
	}
	/**
	 * Sets a flag at this image's atlas index and at those of every chained cel, so t_req must
	 * have a slot for each atlas index used.
	 */
	public final int p_StateRequirements(int[] t_req){
		if(this.m_atlas>=0){
			t_req[this.m_atlas]=1;
		}
		if(this.m_cel!=null){
			this.m_cel.p_StateRequirements(t_req);
		}
		return 0;
	}
	public int p_UnpackImage(){
		if(this.m_cleanKey!=c_GImage.m_unpackMasterKey){
			this.m_cleanKey=c_GImage.m_unpackMasterKey;
			bb_graphics.g_RLEUnpack(this.m_atlas,this.m_frame,m_uvs,this.m_trimmedWidth,this.m_trimmedHeight);
			// Copies the unpacked UVs: m_uvs[0] and m_uvs[3] become vertex one's u and v, and
			// m_uvs[2] and m_uvs[1] become vertex two's u and v.
			this.m_renderData[2]=m_uvs[0];
			this.m_renderData[7]=m_uvs[1];
			this.m_renderData[6]=m_uvs[2];
			this.m_renderData[3]=m_uvs[3];
		}
		return 0;
	}
	public int p_CreateRenderPacket(c_GMatrix t_bakedTrans,float t_w,float t_h,
		float t_hx,float t_hy,c_GColour t_colstack,int t_srcblend,int t_destblend){
		c_ImagePacket t_sip=c_RenderPool8.m_AllocateAndQueue();
		t_sip.m_x=t_bakedTrans.m_x;
		t_sip.m_y=t_bakedTrans.m_y;
		t_sip.m_w=t_w;
		t_sip.m_h=t_h;
		t_sip.m_ix=t_bakedTrans.m_ix;
		t_sip.m_iy=t_bakedTrans.m_iy;
		t_sip.m_jx=t_bakedTrans.m_jx;
		t_sip.m_jy=t_bakedTrans.m_jy;
		t_sip.m_hx=t_hx;
		t_sip.m_hy=t_hy;
		t_sip.m_col.p_Dissolve(t_colstack);
		// The optional colour tweak is mixed in after the colour stack has been applied.
		if(this.m_coltwk!=null){
			t_sip.m_col.p_Mix(this.m_coltwk.m_col);
		}
		t_sip.m_source=this;
		t_sip.m_srcblend=t_srcblend;
		t_sip.m_destblend=t_destblend;
		// UVs are refreshed only for atlas images whose RLE data is loaded.
		if(this.m_atlas>=0 && c_AtlasManager.m_rleData[this.m_atlas]!=null){
			p_UnpackImage();
		}
		if(this.m_cel!=null){
			// The cel gets the same transform, size, handle, colour and blend, and its packet is
			// queued after this one.
			this.m_cel.p_CreateRenderPacket(t_bakedTrans,t_w,t_h,t_hx,t_hy,t_colstack,t_srcblend,t_destblend);
		}
		return 0;
	}
	public c_TiledImagePacket p_CreateTiledRenderPacket(){
		return c_RenderPool17.m_AllocateAndQueue();
	}
	/**
	 * A negative width or height becomes a -1 scale applied after the handle offset, which mirrors
	 * the quad about the handle; the unit positions are then multiplied by the absolute size.
	 */
	public int p_Render2(float t_x,float t_y,float t_w,float t_h,float t_ix,float t_iy,
		float t_jx,float t_jy,float t_hx,float t_hy){
		float t_xflip=1.f;
		float t_yflip=1.f;
		if(t_w<.0f){
			t_xflip=-1.f;
			t_w=-t_w;
		}
		if(t_h<.0f){
			t_yflip=-1.f;
			t_h=-t_h;
		}
		bb_graphics.g_SetMatrix(t_ix,t_iy,t_jx,t_jy,t_x,t_y);
		bb_graphics.g_Translate(-t_hx,-t_hy);
		bb_graphics.g_Scale(t_xflip,t_yflip);
		bb_graphics.g_DrawImageRectRaw(this.m_image,m_renderData[0]*t_w,m_renderData[1]*t_h,
			m_renderData[2],m_renderData[3],m_renderData[4]*t_w,m_renderData[5]*t_h,m_renderData[6],m_renderData[7]);
		return 0;
	}
	/**
	 * Uses the original image size with the handle at its centre and fixed blend values. Unlike
	 * p_CreateRenderPacket, it applies no colour tweak, no unpacking and no cel chaining.
	 */
	public int p_CreateSpineRenderPacket(c_GMatrix t_bakedTrans,c_GColour t_colstack){
		c_ImagePacket t_sip=c_RenderPool8.m_AllocateAndQueue();
		t_sip.m_x=t_bakedTrans.m_x;
		t_sip.m_y=t_bakedTrans.m_y;
		t_sip.m_w=this.m_originalImageWidth;
		t_sip.m_h=this.m_originalImageHeight;
		t_sip.m_ix=t_bakedTrans.m_ix;
		t_sip.m_iy=t_bakedTrans.m_iy;
		t_sip.m_jx=t_bakedTrans.m_jx;
		t_sip.m_jy=t_bakedTrans.m_jy;
		t_sip.m_hx=this.m_originalImageWidth*0.5f;
		t_sip.m_hy=this.m_originalImageHeight*0.5f;
		t_sip.m_col.p_Dissolve(t_colstack);
		t_sip.m_source=this;
		t_sip.m_srcblend=1;
		t_sip.m_destblend=771;
		return 0;
	}
}
