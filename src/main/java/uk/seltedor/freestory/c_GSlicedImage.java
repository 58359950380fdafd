/*
 * Builds a nine-slice image from up to nine quads: corners keep a fixed size while edges and
 * centre stretch to any requested size. m_CreateSliced fills m_renderData through p_AddSlicedPoly,
 * and p_Render2 maps each quad onto the drawn size. The packet methods queue a pooled
 * c_SlicedImagePacket that points back at this image.
 */
package uk.seltedor.freestory;

class c_GSlicedImage extends c_GImage{
	static float[] m_uvs;
	public final c_GSlicedImage m_GSlicedImage_new() {
		super.m_GImage_new();
		return this;
	}
	/**
	 * Writes one quad's two corners from index t_i, six floats each: stretch factors (0 or 1),
	 * offsets scaled by t__pU/t__pV, and texture coordinates divided by the image size. Returns
	 * t_i + 12, the next write position. t_flipy measures v from the opposite edge.
	 */
	public final int p_AddSlicedPoly(int t_i,float t_px1,float t_py1,float t_ox1,float t_oy1,float t_u1,float t_v1,float t_px2,float t_py2,float t_ox2,float t_oy2,float t_u2,float t_v2,boolean t_flipy,float t__pU,float t__pV) {
		if (t_flipy) {
			t_v1 = (float)m_image.m_height - t_v1;
			t_v2 = (float)m_image.m_height - t_v2;
		}
		m_renderData[t_i] = t_px1;
		m_renderData[t_i + 1] = t_py1;
		m_renderData[t_i + 2] = t_ox1 * t__pU;
		m_renderData[t_i + 3] = t_oy1 * t__pV;
		m_renderData[t_i + 4] = t_u1 / (float)m_image.m_width;
		m_renderData[t_i + 5] = t_v1 / (float)m_image.m_height;
		m_renderData[t_i + 6] = t_px2;
		m_renderData[t_i + 7] = t_py2;
		m_renderData[t_i + 8] = t_ox2 * t__pU;
		m_renderData[t_i + 9] = t_oy2 * t__pV;
		m_renderData[t_i + 10] = t_u2 / (float)m_image.m_width;
		m_renderData[t_i + 11] = t_v2 / (float)m_image.m_height;
		return t_i + 12;
	}
	/**
	 * Each axis has 1 slice plus one per nonzero border, so four borders give 3 x 3 slices and
	 * 3*3*12+2 = 110 floats. Quads are added top row, bottom row, then middle row, each only where
	 * its borders exist, which fills the array exactly. If neither m_runAsNormal nor
	 * t_overrideAtlasCheck holds, the instance comes back without image or render data.
	 */
	public static c_GImage m_CreateSliced(c_Image t__img,float t_l,float t_r,float t_t,float t_b,float t__pU,float t__pV,String t__refname,boolean t_overrideAtlasCheck,boolean t_flipy) {
		c_GSlicedImage t_li = new c_GSlicedImage().m_GSlicedImage_new();
		if (c_AtlasManager.m_runAsNormal || t_overrideAtlasCheck) {
			t_li.m_image = t__img;
			int t_slicesh = 1;
			int t_slicesv = 1;
			if (t_l>0.0f) {
				t_slicesh+=1;
			}
			if (t_r>0.0f) {
				t_slicesh+=1;
			}
			if (t_t>0.0f) {
				t_slicesv+=1;
			}
			if (t_b>0.0f) {
				t_slicesv+=1;
			}
			// Two header values (total fixed border size) followed by 12 values per slice
			t_li.m_renderData = new float[t_slicesh*t_slicesv*2*6+2];
			t_li.m_renderDataLength = bb_std_lang.length(t_li.m_renderData);
			t_li.m_renderData[0] = (t_l + t_r) * t__pU;
			t_li.m_renderData[1] = (t_t + t_b) * t__pV;
			float t_w = (float)t__img.m_width;
			float t_h = (float)t__img.m_height;
			t_li.m_originalImageWidth = t_w * t__pU;
			t_li.m_originalImageHeight = t_h * t__pV;
			int t_i = 2;
			if (t_t>0.0f) {
				if (t_l>0.0f) {
					t_i = t_li.p_AddSlicedPoly(t_i,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,t_l,t_t,t_l,t_t,t_flipy,t__pU,t__pV);
				}
				if (t_r>0.0f) {
					t_i = t_li.p_AddSlicedPoly(t_i,1.0f,0.0f,t_l,0.0f,t_w - t_r,0.0f,1.0f,0.0f,t_l + t_r,t_t,t_w,t_t,t_flipy,t__pU,t__pV);
				}
				// Example: with l = r = 10 on a 40-wide image, this quad spans u from 10/40 = 0.25
				// to 30/40 = 0.75.
				t_i = t_li.p_AddSlicedPoly(t_i,0.0f,0.0f,t_l,0.0f,t_l,0.0f,1.0f,0.0f,t_l,t_t,t_w - t_r,t_t,t_flipy,t__pU,t__pV);
			}
			if (t_b>0.0f) {
				if (t_l>0.0f) {
					t_i = t_li.p_AddSlicedPoly(t_i,0.0f,1.0f,0.0f,t_t,0.0f,t_h - t_b,0.0f,1.0f,t_l,t_t + t_b,t_l,t_h,t_flipy,t__pU,t__pV);
				}
				if (t_r>0.0f) {
					t_i = t_li.p_AddSlicedPoly(t_i,1.0f,1.0f,t_l,t_t,t_w - t_r,t_h - t_b,1.0f,1.0f,t_l + t_r,t_t + t_b,t_w,t_h,t_flipy,t__pU,t__pV);
				}
				t_i = t_li.p_AddSlicedPoly(t_i,0.0f,1.0f,t_l,t_t,t_l,t_h - t_b,1.0f,1.0f,t_l,t_t + t_b,t_w - t_r,t_h,t_flipy,t__pU,t__pV);
			}
			if (t_l>0.0f) {
				t_i = t_li.p_AddSlicedPoly(t_i,0.0f,0.0f,0.0f,t_t,0.0f,t_t,0.0f,1.0f,t_l,t_t,t_l,t_h - t_b,t_flipy,t__pU,t__pV);
			}
			if (t_r>0.0f) {
				t_i = t_li.p_AddSlicedPoly(t_i,1.0f,0.0f,t_l,t_t,t_w - t_r,t_t,1.0f,1.0f,t_l + t_r,t_t,t_w,t_h - t_b,t_flipy,t__pU,t__pV);
			}
			// The centre quad is always added; its returned index is unused because the array is
			// then full.
			t_li.p_AddSlicedPoly(t_i,0.0f,0.0f,t_l,t_t,t_l,t_t,1.0f,1.0f,t_l,t_t,t_w - t_r,t_h - t_b,t_flipy,t__pU,t__pV);
			t_li.m_refname = t__refname;
		}
		return t_li;
	}
	@Override
	public final int p_UnpackImage() {
		if (m_cleanKey!=c_GImage.m_unpackMasterKey) {
			m_cleanKey = c_GImage.m_unpackMasterKey;
			bb_graphics.g_RLEUnpack(m_atlas,m_frame,m_uvs,m_trimmedWidth,m_trimmedHeight);
			m_renderData[6] = m_uvs[0];
			m_renderData[13] = m_uvs[1];
			m_renderData[12] = m_uvs[2];
			m_renderData[7] = m_uvs[3];
		}
		return 0;
	}
	@Override
	public final int p_CreateRenderPacket(c_GMatrix t_bakedTrans,float t_w,float t_h,float t_hx,float t_hy,c_GColour t_colstack,int t_srcblend,int t_destblend) {
		c_SlicedImagePacket t_sip = c_RenderPool.m_AllocateAndQueue();
		t_sip.m_x = t_bakedTrans.m_x;
		t_sip.m_y = t_bakedTrans.m_y;
		t_sip.m_w = t_w;
		t_sip.m_h = t_h;
		t_sip.m_ix = t_bakedTrans.m_ix;
		t_sip.m_iy = t_bakedTrans.m_iy;
		t_sip.m_jx = t_bakedTrans.m_jx;
		t_sip.m_jy = t_bakedTrans.m_jy;
		t_sip.m_hx = t_hx;
		t_sip.m_hy = t_hy;
		t_sip.m_col.p_Dissolve(t_colstack);
		if (m_coltwk!=null) {
			t_sip.m_col.p_Mix(m_coltwk.m_col);
		}
		t_sip.m_source = this;
		t_sip.m_srcblend = t_srcblend;
		t_sip.m_destblend = t_destblend;
		if (m_atlas>=0 && c_AtlasManager.m_rleData[m_atlas]!=null) {
			p_UnpackImage();
		}
		if (m_cel!=null) {
			m_cel.p_CreateRenderPacket(t_bakedTrans,t_w,t_h,t_hx,t_hy,t_colstack,t_srcblend,t_destblend);
		}
		return 0;
	}
	@Override
	public final c_TiledImagePacket p_CreateTiledRenderPacket() {
		return c_RenderPool26.m_AllocateAndQueue();
	}
	@Override
	public final int p_CreateSpineRenderPacket(c_GMatrix t_bakedTrans,c_GColour t_colstack) {
		c_SlicedImagePacket t_sip = c_RenderPool.m_AllocateAndQueue();
		t_sip.m_x = t_bakedTrans.m_x;
		t_sip.m_y = t_bakedTrans.m_y;
		t_sip.m_w = m_originalImageWidth;
		t_sip.m_h = m_originalImageHeight;
		t_sip.m_ix = t_bakedTrans.m_ix;
		t_sip.m_iy = t_bakedTrans.m_iy;
		t_sip.m_jx = t_bakedTrans.m_jx;
		t_sip.m_jy = t_bakedTrans.m_jy;
		t_sip.m_hx = m_originalImageWidth*0.5f;
		t_sip.m_hy = m_originalImageHeight*0.5f;
		t_sip.m_col.p_Dissolve(t_colstack);
		t_sip.m_source = this;
		t_sip.m_srcblend = 1;
		t_sip.m_destblend = 771;
		return 0;
	}
	@Override
	public final int p_Render2(float t_x,float t_y,float t_w,float t_h,float t_ix,float t_iy,float t_jx,float t_jy,float t_hx,float t_hy) {
		float t_xflip = 1.0f;
		float t_yflip = 1.0f;
		if (t_w<0.0f) {
			t_xflip = -1.0f;
			t_w = -t_w;
		}
		if (t_h<0.0f) {
			t_yflip = -1.0f;
			t_h = -t_h;
		}
		bb_graphics.g_SetMatrix(t_ix,t_iy,t_jx,t_jy,t_x,t_y);
		bb_graphics.g_Translate(-t_hx,-t_hy);
		bb_graphics.g_Scale(t_xflip,t_yflip);
		t_w-=m_renderData[0];
		t_h-=m_renderData[1];
		for (int t_i = 2;t_i<m_renderDataLength;t_i=t_i+12) {
			bb_graphics.g_DrawImageRectRaw(m_image,m_renderData[t_i]*t_w + m_renderData[t_i + 2],m_renderData[t_i + 1]*t_h + m_renderData[t_i + 3],m_renderData[t_i + 4],m_renderData[t_i + 5],m_renderData[t_i + 6]*t_w + m_renderData[t_i + 8],m_renderData[t_i + 7]*t_h + m_renderData[t_i + 9],m_renderData[t_i + 10],m_renderData[t_i + 11]);
		}
		return 0;
	}
}
