/*
 * Builds stripped-down image packets taken from render pools and queued for drawing. The packets
 * carry the matrix position and axes, the size, the hotspot, the blended colour and the blend
 * factors. A chained cel receives the same packet request.
 */
package uk.seltedor.freestory;

class c_GStrippedImage extends c_GImage{
		
	public final c_GStrippedImage m_GStrippedImage_new(){
		super.m_GImage_new();
		return this;
	}
		
	
	//draw complete method override.  This is a stripped down method optimised for gadget art
	@Override
	public final int p_CreateRenderPacket(c_GMatrix gm,float width,float height,float xhot,float yhot,c_GColour baseColour,int blenda,int blendb){
		//SOURCE xhot and yhot in ABSOLUTE pixel offsets as distinct to 0-1.0 string values as usual
		c_StrippedImagePacket sip=c_RenderPool27.m_AllocateAndQueue();
		sip.m_x=gm.m_x;
		sip.m_y=gm.m_y;
		sip.m_w=width;
		sip.m_h=height;
		sip.m_ix=gm.m_ix;
		sip.m_iy=gm.m_iy;
		sip.m_jx=gm.m_jx;
		sip.m_jy=gm.m_jy;
		// The hotspot is passed through as pixel offsets, not scaled by width or height.
		sip.m_hx=xhot;
		sip.m_hy=yhot;
		// Colour starts from the base colour and, if a colour tweak is set, is mixed with the
		// tweak's colour.
		sip.m_col.p_Dissolve(baseColour);
		if(m_coltwk!=null) sip.m_col.p_Mix(m_coltwk.m_col);
		sip.m_source=this;
		sip.m_srcblend=blenda;
		sip.m_destblend=blendb;
		// The image is unpacked only when its atlas slot still holds run-length data.
		if(m_atlas>=0 && c_AtlasManager.m_rleData[m_atlas]!=null) p_UnpackImage();

		if (m_cel!=null) m_cel.p_CreateRenderPacket(gm,width,height,xhot,yhot,baseColour,blenda,blendb);
		return 0;
	}
	
	@Override
	public final c_TiledImagePacket p_CreateTiledRenderPacket(){
		return c_RenderPool28.m_AllocateAndQueue();
	}
	
	
	@Override
	public final int p_CreateSpineRenderPacket(c_GMatrix gm, c_GColour baseColour){
		c_StrippedImagePacket sip=c_RenderPool27.m_AllocateAndQueue();
		sip.m_x=gm.m_x;
		sip.m_y=gm.m_y;
		sip.m_w=m_originalImageWidth;
		sip.m_h=m_originalImageHeight;
		sip.m_ix=gm.m_ix;
		sip.m_iy=gm.m_iy;
		sip.m_jx=gm.m_jx;
		sip.m_jy=gm.m_jy;
		// The Spine packet uses the image's own original size and a centred hotspot. Example: a
		// 64x32 image gets hotspot (32,16). It also uses fixed blend factors 1 and 771 instead of
		// caller-supplied ones.
		sip.m_hx=m_originalImageWidth*.5F;
		sip.m_hy=m_originalImageHeight*.5F;
		sip.m_col.p_Dissolve(baseColour);
		sip.m_source=this;
		sip.m_srcblend=1;
		sip.m_destblend=771;
		return 0;
	}
}
