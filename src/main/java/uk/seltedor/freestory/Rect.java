/*
 * Stores an axis-aligned float rectangle as x, y, width and height, plus an empty flag. The
 * Intersect methods clip it in place to another rectangle. When the two do not overlap, the
 * rectangle is cleared to width and height -1, with x and y left as they were.
 */
package uk.seltedor.freestory;

class c_Rect{
	float m_x ;
	float m_y ;
	float m_w ;
	float m_h ;
	boolean m_empty ;
	
	public void p_Clear(){
		m_w = -1.0F;
		m_h = -1.0F;
		m_empty = true;
	}
	
	/**
	 * Edges count as inside. For example, with x=0 and w=10, px=10 is contained.
	 */
	public boolean p_Contains7( float px , float py ){
		float xRel = px-m_x;
		float yRel = py-m_y;
		
		return (((xRel<0) ? 1 : 0)==0) && (((xRel>m_w) ? 1 : 0)==0) && (((yRel<0) ? 1 : 0)==0) && (((yRel>m_h) ? 1 : 0)==0);
	}
	/**
	 * Rectangles that only touch do not intersect. This (0,0,10,10) against (10,0,5,5) is cleared,
	 * while against (5,5,10,10) it becomes (5,5,5,5).
	 */
	public void p_Intersect( float rectX , float rectY , float rectW , float rectH ){
		float oldRight = m_x+m_w;
		float oldBottom = m_y+m_h;
		
		if((((rectX>=oldRight) ? 1 : 0)==0) && (((rectY>=oldBottom) ? 1 : 0)==0) ){ //no intersection if they are directly touching
			if(!(m_x>=rectX+rectW) && !(m_y>=rectY+rectH)){		
				if(m_x<rectX){
					m_x=rectX;
				}
				if(m_y<rectY){
					m_y=rectY;
				}
				if(oldRight>rectX+rectW){
					oldRight=rectX+rectW;
				}			
				if(oldBottom>rectY+rectH){
					oldBottom=rectY+rectH;
				}		
				
				m_w=oldRight-m_x;
				m_h=oldBottom-m_y;
			}else{
				p_Clear();
			}
		}else{
			p_Clear();
		}
	}
	/**
	 * Follows the same clipping rules as p_Intersect, reading the other rectangle's fields.
	 */
	public void p_Intersect2( c_Rect rectObj ){
		float oldRight = m_x+m_w;
		float oldBottom = m_y+m_h;
		if((((rectObj.m_x>=oldRight) ? 1 : 0)==0) && (((rectObj.m_y>=oldBottom) ? 1 : 0)==0) ){ //no intersection if they are directly touching
			if(!(m_x>=rectObj.m_x+rectObj.m_w) && !(m_y>=rectObj.m_y+rectObj.m_h)){
				
				if(m_x<rectObj.m_x){
					m_x=rectObj.m_x;
				}
				if(m_y<rectObj.m_y){
					m_y=rectObj.m_y;
				}
				if(oldRight>rectObj.m_x+rectObj.m_w){
					oldRight=rectObj.m_x+rectObj.m_w;
				}
				if(oldBottom>rectObj.m_y+rectObj.m_h){
					oldBottom=rectObj.m_y+rectObj.m_h;
				}
				
				m_w=oldRight-m_x;
				m_h=oldBottom-m_y;	
			}else{
				p_Clear();
			}
		}else{
			p_Clear();
		}
	}
	
	public void p_Set41( float newX , float newY , float newW , float newH ){
		m_x=newX;
		m_y=newY;
		m_w=newW;
		m_h=newH;
		// Zero width or height counts as m_empty.
		m_empty = (m_w<=0) || (m_h<=0);
	}
	
	/**
	 * The empty flag is recomputed from the copied size rather than copied.
	 */
	public void p_Set42( c_Rect that ){
		m_x=that.m_x;
		m_y=that.m_y;
		m_w=that.m_w;
		m_h=that.m_h;
		m_empty = (m_w<=0) || (m_h<=0);
	}	
		
	public c_Rect m_Rect_new(float p0,float p1,float p2,float p3){
		p_Set41( p0 , p1 , p2 , p3 );
		return this;
	}
	public c_Rect m_Rect_new2(){
		return this;
	}
}
