/*
 * Draws one image attachment by concatenating the global transform stack with a base matrix into a
 * shared static matrix and handing it, with a shared static colour, to the image's render-packet
 * builder. Size and state requirements come from the wrapped image. The vertex and position draw
 * variants do nothing.
 */
package uk.seltedor.freestory;

class c_SpineGImageRenderObject implements c_SpineRenderObject{
	/**
	 * Static, so shared by every instance: the last colour set by any object is the one the next
	 * draw of any object uses.
	 */
	static c_GMatrix m_bakedTrans;
	static c_GColour m_localColour;
	c_GImage m_image = null;
	float m_hx = .0f;
	float m_hy = .0f;
	public final c_SpineGImageRenderObject m_SpineGImageRenderObject_new(c_GImage img,float h1,float h2){
		 this.m_image=img;
		 this.m_hx=h1;
		 this.m_hy=h2;
		return this;
	}
	
	public final c_SpineGImageRenderObject m_SpineGImageRenderObject_new(){
		
		return this;
	}
	
	@Override 
	public final void p_Draw3(c_GMatrix baseTrans){
		// Skips drawing when alpha is below 0.005.
		if( m_localColour.m_a<0.005f ) return;
		m_bakedTrans.p_Concat(c_Gel.m_transtack, baseTrans);
		m_image.p_CreateSpineRenderPacket( m_bakedTrans,m_localColour);
		
	}
	@Override 
	public final void p_Draw2(float[] vertices){
	}

	@Override 
	public final void p_Draw4(float x,float y,float angle,float scaleX,float scaleY,float atlasScale){
		
	}
	@Override 
	public final int p_Width(){
		return (int)m_image.m_originalImageWidth;
	}
	@Override 
	public final int p_Height(){ 
	    return (int) m_image.m_originalImageHeight;
	}
	@Override 
	public final void p_StateRequirements(int[] stateArray){
		m_image.p_StateRequirements( stateArray );
	}
	@Override
	public final void p_SetColourAndAlpha(float r,float g,float b,float a){
		m_localColour.p_Set21(r, g, b, a, 1, 1, 1, 1);
	}
	
}
