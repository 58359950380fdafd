package uk.seltedor.freestory;

/**
 * draw2 and draw4 do nothing here. bakedTrans and localColour are static, so all instances share
 * them and the last setColourAndAlpha call wins.
 */
class SpineGImageRenderObject implements SpineRenderObject{
	static GMatrix bakedTrans;
	static c_GColour localColour;
	c_GImage image = null;
	float hx = .0f;
	float hy = .0f;
	public final SpineGImageRenderObject init(c_GImage img,float h1,float h2){
		 this.image=img;
		 this.hx=h1;
		 this.hy=h2;
		return this;
	}
	
	public final SpineGImageRenderObject init(){
		
		return this;
	}
	
	@Override 
	public final void draw3(GMatrix baseTrans){
		// Alpha below 0.005 skips the draw entirely.
		if( localColour.m_a<0.005f ) return;
		bakedTrans.concat(c_Gel.transtack, baseTrans);
		image.createSpineRenderPacket( bakedTrans,localColour);
		
	}
	@Override 
	public final void draw2(float[] vertices){
	}

	@Override 
	public final void draw4(float x,float y,float angle,float scaleX,float scaleY,float atlasScale){
		
	}
	@Override 
	public final int width(){
		return (int)image.originalImageWidth;
	}
	@Override 
	public final int height(){ 
	    return (int) image.originalImageHeight;
	}
	@Override 
	public final void stateRequirements(int[] stateArray){
		image.stateRequirements( stateArray );
	}
	@Override
	public final void setColourAndAlpha(float r,float g,float b,float a){
		localColour.p_Set21(r, g, b, a, 1, 1, 1, 1);
	}
	
}
