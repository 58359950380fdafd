/*
 * Queues touch-test packets on a static singly linked list during drawing. Each packet is later
 * resolved against the shared per-index gel state: pressed, grabbing, swipe hit and button hit.
 * p_Draw appends at m_tail. p_Process handles one packet, unlinks it and returns the next, so a
 * caller walks the list by repeated calls from m_head.
 */
package uk.seltedor.freestory;

// touch list management
class c_TouchPacket extends c_RenderPacket{
	public final c_TouchPacket m_TouchPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	// packet append to touch list
	@Override
	public final int p_Draw(){
		// Clearing the link first keeps the new tail from pointing at a packet from an earlier
		// pass.
		this.m_nxt=null;
		if(m_tail!=null){
			m_tail.m_nxt=this;
		}else{
			m_head=this;
		}
		m_tail=this;
		return 0;
	}
	static c_TouchPacket m_pool;
	static c_TouchPacket m_head;
	static c_TouchPacket m_tail;
	public final c_TouchPacket p_Process(){
		boolean noTouch=false;
		// the channel is open only while nothing has grabbed this index
		if(c_Gel.m_grabbed[this.m_index]==null){
			noTouch=true;
		}
		// Only a packet whose rectangle contains the touch changes state; the one exception is a
		// mouse-over packet releasing its pressed gel.
		if(this.m_gel.p_MouseOver2(this.m_tx,this.m_ty,this.m_tsx,this.m_tsy)!=0){
			if(this.m_type==4){
				if(noTouch){
					c_Gel.m_pressed[this.m_index]=this.m_gel;
					c_Gel.m_grabbing[this.m_index]=this.m_gel;
					c_Gel.m_swipeHit[this.m_index]=null;
				}
			}else if(this.m_type==0 || this.m_type==3){
				if(noTouch){
					c_Gel.m_pressed[this.m_index]=this.m_gel;
				}
			}else if(this.m_type==2){
				if(noTouch){
					c_Gel.m_swipeHit[this.m_index]=this.m_gel;
				}
			}else if(this.m_type==1){
				// A hit counts on a fresh tap, or while held when this gel is already the button
				// down for this index.
				if(bb_touch.g_GTouchHitIgnoreDebugPanel()!=0 || (bb_touch.g_GTouchDownIgnoreDebugPanel()!=0 && this.m_gel==c_Gel.m_buttonDown[this.m_index])){
					// A swipe target that is neither this gel nor related to it by the ancestor
					// test is cleared.
					if(c_Gel.m_swipeHit[this.m_index]!=null && c_Gel.m_swipeHit[this.m_index]!=this.m_gel && !this.m_gel.p_IsAncestor(c_Gel.m_swipeHit[this.m_index])){
						c_Gel.m_swipeHit[this.m_index]=null;
					}
					// Press and grab are dropped when the pressed gel is unrelated to this gel in
					// both ancestor directions.
					if(c_Gel.m_pressed[this.m_index]!=null && c_Gel.m_pressed[this.m_index]!=this.m_gel && !this.m_gel.p_IsAncestor(c_Gel.m_pressed[this.m_index]) && !c_Gel.m_pressed[this.m_index].p_IsAncestor(this.m_gel)){
						c_Gel.m_pressed[this.m_index]=null;
						c_Gel.m_grabbing[this.m_index]=null;
					}
					c_Gel.m_buttonHit[this.m_index]=this.m_gel;
				}
			}
		}else{
			// Leaving the rectangle releases a mouse-over press, but only while nothing is grabbed
			// at this index.
			if(this.m_type==3 && c_Gel.m_pressed[this.m_index]==this.m_gel){
				if(noTouch){
					c_Gel.m_pressed[this.m_index]=null;
				}
			}
		}
		c_TouchPacket pac=this.m_nxt;
		// Detaching the returned next packet leaves this packet free of list links.
		this.m_nxt=null;
		return pac;
	}
	int m_index=0;
	float m_tx=.0f;
	float m_ty=0.0f;
	float m_tsx=0.0f;
	float m_tsy=0.0f;
	c_Gel m_gel=null;
	// touch type
	// 0 : mouse down
	// 1 : mouse hit
	// 2 : mouse swipe
	// 3 : mouse over
	// 4 : drag
	int m_type=0;
	c_TouchPacket m_nxt=null;
	static float m_touchx;
	static float m_touchy;
}
