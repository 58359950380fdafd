package uk.seltedor.freestory;

// touch list management
class TouchPacket extends RenderPacket{
	public final TouchPacket init(){
		super.init();
		return this;
	}
	// packet append to touch list
	@Override
	public final int draw(){
		this.nxt=null;
		if(tail!=null){
			tail.nxt=this;
		}else{
			head=this;
		}
		tail=this;
		return 0;
	}
	static TouchPacket pool;
	static TouchPacket head;
	static TouchPacket tail;
	/**
	 * Handles one packet and returns the next, unlinking this one so the list empties as it is
	 * walked.
	 */
	public final TouchPacket process(){
		boolean noTouch=false;
		// the channel is open only while nothing has grabbed this index
		if(c_Gel.grabbed[this.index]==null){
			noTouch=true;
		}
		// Drag, down, over and swipe only claim the target while nothing holds a grab on this
		// index.
		if(this.gel.mouseOver2(this.tx,this.ty,this.tsx,this.tsy)!=0){
			if(this.type==4){
				if(noTouch){
					c_Gel.pressed[this.index]=this.gel;
					c_Gel.grabbing[this.index]=this.gel;
					c_Gel.swipeHit[this.index]=null;
				}
			}else if(this.type==0 || this.type==3){
				if(noTouch){
					c_Gel.pressed[this.index]=this.gel;
				}
			}else if(this.type==2){
				if(noTouch){
					c_Gel.swipeHit[this.index]=this.gel;
				}
			}else if(this.type==1){
				if(bb_touch.g_GTouchHitIgnoreDebugPanel()!=0 || (bb_touch.g_GTouchDownIgnoreDebugPanel()!=0 && this.gel==c_Gel.buttonDown[this.index])){
					// A hit clears swipe and press targets unless they are this gel or linked to
					// it by ancestry.
					if(c_Gel.swipeHit[this.index]!=null && c_Gel.swipeHit[this.index]!=this.gel && !this.gel.isAncestor(c_Gel.swipeHit[this.index])){
						c_Gel.swipeHit[this.index]=null;
					}
					if(c_Gel.pressed[this.index]!=null && c_Gel.pressed[this.index]!=this.gel && !this.gel.isAncestor(c_Gel.pressed[this.index]) && !c_Gel.pressed[this.index].isAncestor(this.gel)){
						c_Gel.pressed[this.index]=null;
						c_Gel.grabbing[this.index]=null;
					}
					c_Gel.buttonHit[this.index]=this.gel;
				}
			}
		}else{
			// A hover press is dropped when the pointer leaves its gel.
			if(this.type==3 && c_Gel.pressed[this.index]==this.gel){
				if(noTouch){
					c_Gel.pressed[this.index]=null;
				}
			}
		}
		TouchPacket pac=this.nxt;
		this.nxt=null;
		return pac;
	}
	int index=0;
	float tx=.0f;
	float ty=0.0f;
	float tsx=0.0f;
	float tsy=0.0f;
	c_Gel gel=null;
	// touch type
	// 0 : mouse down
	// 1 : mouse hit
	// 2 : mouse swipe
	// 3 : mouse over
	// 4 : drag
	int type=0;
	TouchPacket nxt=null;
	static float touchX;
	static float touchY;
}
