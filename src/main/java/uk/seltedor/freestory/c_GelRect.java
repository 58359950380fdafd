/*
 * Holds a width and height and hit-tests points against that rectangle in the gel's local space.
 * p_PointOver maps a screen point through the baked transform into local coordinates using two
 * static scratch transforms. On a hit it records the fractional hit position in c_GScreen. The
 * mouse-over checks use a loose 40-unit margin for the current touch point and exact bounds for
 * the touch start.
 */
package uk.seltedor.freestory;

class c_GelRect extends c_Gel{
	float m_w=0.0F;
	float m_h=0.0F;
	@Override
	public int p_Shelve(){
		super.p_Shelve();
		this.m_w=0.0F;
		this.m_h=0.0F;
		return 0;
	}
	public final c_GelRect m_GelRect_new(){
		super.m_Gel_new();
		return this;
	}
	@Override
	public final int p_Height(){
		return (int)(this.m_h);
	}
	@Override
	public final int p_Width(){
		return (int)(this.m_w);
	}
	static c_GelRect m__pool;
	@Override
	public c_Instantiatable p__Pool(){
		return((c_Instantiatable)(c_GelRect.m__pool));
	}
	@Override
	public c_Instantiatable p__Fact(){
		return((c_Instantiatable)(new c_GelRect().m_GelRect_new()));
	}
	@Override
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelRect t_myInstance=bb_std_lang.as(c_GelRect.class,this.m_instance);
		t_myInstance.m_w=this.m_w;
		t_myInstance.m_h=this.m_h;
		return 0;
	}
	@Override
	public final int p_PointOver(float t_px,float t_py,float t_buffer){
		// Flag bit 2 removes the rectangle from all hit tests.
		if((this.m_flags&2)!=0){
			return 0;
		}
		// The shared static scratch transforms make this method non-reentrant.
		m_globalTrans.m_x=t_px;
		m_globalTrans.m_y=t_py;
		m_localTrans.p_GetLocal(this.m_bakedTrans,m_globalTrans);
		// Adding the handle moves the origin to the rectangle's corner, so the bounds run from 0
		// to w and 0 to h.
		m_localTrans.m_x=m_localTrans.m_x+this.m_hx;
		m_localTrans.m_y=m_localTrans.m_y+this.m_hy;
		if(m_localTrans.m_x<-t_buffer || m_localTrans.m_x>this.m_w+t_buffer || m_localTrans.m_y<-t_buffer || m_localTrans.m_y>this.m_h+t_buffer){
			return 0;
		}
		// Example: w 100 and local x 25 give 0.25; a zero width or height divides by zero here.
		c_GScreen.m_ClickedInRectFraction.m_x=m_localTrans.m_x/this.m_w;
		c_GScreen.m_ClickedInRectFraction.m_y=m_localTrans.m_y/this.m_h;
		return 1;
	}
	@Override
	public final int p_MouseOver(){
		if((this.m_flags&2)!=0){
			return 0;
		}
		c_Point t_m=c_GUIInterface.m_Get().p_GetTouchPosition();
		c_Point t_mstart=c_GUIInterface.m_Get().p_GetTouchStartPosition();
		// A touch counts only if it is still near the rectangle and also started inside it.
		if(p_PointOver(t_m.m_x,t_m.m_y,40.0F)!=0){
			return p_PointOver(t_mstart.m_x,t_mstart.m_y,0.0F);
		}
		return 0;
	}
	@Override
	public final int p_MouseOver2(float t_tx,float t_ty,float t_tsx,float t_tsy){
		if((this.m_flags&2)!=0){
			return 0;
		}
		if(p_PointOver(t_tx,t_ty,40.0F)!=0){
			return p_PointOver(t_tsx,t_tsy,0.0F);
		}
		return 0;
	}
	@Override
	public final int p_SetWidth(float t__w){
		this.m_w=t__w;
		return 0;
	}
	@Override
	public final int p_SetHeight(float t__h){
		this.m_h=t__h;
		return 0;
	}
	static c_GTransform m_globalTrans;
	static c_GTransform m_localTrans;
}
