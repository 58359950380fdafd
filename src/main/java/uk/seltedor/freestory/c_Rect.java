package uk.seltedor.freestory;

/**
 * Rectangle from x, y, width and height.
 */
class Rect{
	float x ;
	float y ;
	float w ;
	float h ;
	boolean empty ;
	
	/**
	 * Only w and h are reset, to -1, so a later intersect also clears.
	 */
	public void clear(){
		w = -1.0F;
		h = -1.0F;
		empty = true;
	}
	
	/**
	 * Edges are inclusive. A cleared rect (w = -1) contains no point, since xRel can't be both >=
	 * 0 and <= -1.
	 */
	public boolean contains7( float px , float py ){
		float xRel = px-x;
		float yRel = py-y;
		
		return (((xRel<0) ? 1 : 0)==0) && (((xRel>w) ? 1 : 0)==0) && (((yRel<0) ? 1 : 0)==0) && (((yRel>h) ? 1 : 0)==0);
	}
	/**
	 * Clips this rect in place. Touching edges count as no overlap: (0,0,10,10) with (10,0,5,5)
	 * clears.
	 */
	public void intersect( float rectX , float rectY , float rectW , float rectH ){
		float oldRight = x+w;
		float oldBottom = y+h;
		
		if((((rectX>=oldRight) ? 1 : 0)==0) && (((rectY>=oldBottom) ? 1 : 0)==0) ){ //no intersection if they are directly touching
			if(!(x>=rectX+rectW) && !(y>=rectY+rectH)){		
				if(x<rectX){
					x=rectX;
				}
				if(y<rectY){
					y=rectY;
				}
				if(oldRight>rectX+rectW){
					oldRight=rectX+rectW;
				}			
				if(oldBottom>rectY+rectH){
					oldBottom=rectY+rectH;
				}		
				
				// E.g. (0,0,10,10) clipped by (5,5,10,10) gives (5,5,5,5).
				w=oldRight-x;
				h=oldBottom-y;
			}else{
				clear();
			}
		}else{
			clear();
		}
	}
	/**
	 * Same as intersect, taking the other rect's fields.
	 */
	public void intersect2( Rect rectObj ){
		float oldRight = x+w;
		float oldBottom = y+h;
		if((((rectObj.x>=oldRight) ? 1 : 0)==0) && (((rectObj.y>=oldBottom) ? 1 : 0)==0) ){ //no intersection if they are directly touching
			if(!(x>=rectObj.x+rectObj.w) && !(y>=rectObj.y+rectObj.h)){
				
				if(x<rectObj.x){
					x=rectObj.x;
				}
				if(y<rectObj.y){
					y=rectObj.y;
				}
				if(oldRight>rectObj.x+rectObj.w){
					oldRight=rectObj.x+rectObj.w;
				}
				if(oldBottom>rectObj.y+rectObj.h){
					oldBottom=rectObj.y+rectObj.h;
				}
				
				w=oldRight-x;
				h=oldBottom-y;	
			}else{
				clear();
			}
		}else{
			clear();
		}
	}
	
	public void set41( float newX , float newY , float newW , float newH ){
		x=newX;
		y=newY;
		w=newW;
		h=newH;
		// Zero width or height counts as empty.
		empty = (w<=0) || (h<=0);
	}
	
	public void set42( Rect that ){
		x=that.x;
		y=that.y;
		w=that.w;
		h=that.h;
		empty = (w<=0) || (h<=0);
	}	
		
	public Rect init(float p0,float p1,float p2,float p3){
		set41( p0 , p1 , p2 , p3 );
		return this;
	}
	public Rect init2(){
		return this;
	}
}
