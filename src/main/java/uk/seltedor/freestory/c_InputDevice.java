/*
 * Gathers raw key, mouse, touch, character and accelerometer events into per-frame state that game
 * code polls. Mouse buttons map to key codes data+1 and touches to data+384, so both share the
 * key-down and key-hit tables. Keys 1 and 384 mirror each other, so the first touch also acts as
 * the first mouse button. Hits and typed characters build up during a frame, and EndUpdate clears
 * them, so it must run once per frame after polling.
 */
package uk.seltedor.freestory;

class c_InputDevice{
	c_JoyState[] m__joyStates=new c_JoyState[4];
	/**
	 * Indexed by key code, and every code must be below 512.
	 */
	boolean[] m__keyDown=new boolean[512];
	int m__keyHitPut;
	/**
	 * Lists the keys hit this frame so EndUpdate resets only their counters. It holds at most 33
	 * hits per frame.
	 */
	int[] m__keyHitQueue=new int[33];
	int[] m__keyHit=new int[512];
	int m__charGet;
	int m__charPut;
	int[] m__charQueue=new int[32];
	float m__mouseX;
	float m__mouseY;
	float[] m__touchX=new float[32];
	float[] m__touchY=new float[32];
	float m__accelX;
	float m__accelY;
	float m__accelZ;
	public c_InputDevice() {
		m__keyHitPut=0;
		m__charGet=0;
		m__charPut=0;
		m__mouseX=0.0f;
		m__mouseY=0.0f;
		m__accelX=0.0f;
		m__accelY=0.0f;
		m__accelZ=0.0f;
	}
	public final c_InputDevice m_InputDevice_new(){
		for(int i=0;i<4;i=i+1){
			this.m__joyStates[i]=new c_JoyState().m_JoyState_new();
		}
		return this;
	}
	public final void p_PutKeyHit(int key){
		// When the queue is full, a hit is dropped entirely, counter included, so every counted
		// key is in the queue and gets reset.
		if(this.m__keyHitPut!=bb_std_lang.length(this.m__keyHitQueue)){
			this.m__keyHit[key]+=1;
			this.m__keyHitQueue[this.m__keyHitPut]=key;
			this.m__keyHitPut+=1;
		}
	}
	public final void p_BeginUpdate(){
	}
	public final void p_EndUpdate(){
		// Zeroes only the counters of keys queued this frame.
		for(int i=0;i<this.m__keyHitPut;i=i+1){
			this.m__keyHit[this.m__keyHitQueue[i]]=0;
		}
		this.m__keyHitPut=0;
		this.m__charGet=0;
		this.m__charPut=0;
	}
	public final void p_KeyEvent(int event,int data){
		int eventType=event;
		// Event 1 is key down, 2 is key up and 3 is a typed character. A held key yields a single
		// hit because repeats are ignored while its down flag is set.
		if(eventType==1){
			if(!m__keyDown[data]){
				m__keyDown[data]=true;
				p_PutKeyHit(data);
				// Mirrors key 1 and key 384 both ways, so each press also registers a hit on the
				// other.
				if(data==1){
					m__keyDown[384]=true;
					p_PutKeyHit(384);
				}else{
					if(data==384){
						m__keyDown[1]=true;
						p_PutKeyHit(1);
					}
				}
			}
		}else{
			if(eventType==2){
				if(m__keyDown[data]){
					m__keyDown[data]=false;
					if(data==1){
						m__keyDown[384]=false;
					}else{
						if(data==384){
							m__keyDown[1]=false;
						}
					}
				}
			}else{
				if(eventType==3){
					// Characters past 32 in one frame are dropped.
					if(this.m__charPut<bb_std_lang.length(this.m__charQueue)){
						this.m__charQueue[this.m__charPut]=data;
						this.m__charPut+=1;
					}
				}
			}
		}
	}
	public final void p_MouseEvent(int event,int data,float x,float y){
		int eventType=event;
		// Event 4 is button down and 5 is button up, with button 0 mapped to key 1. Event 6 is a
		// move that only updates the position.
		if(eventType==4){
			p_KeyEvent(1,data+1);
		}else{
			if(eventType==5){
				p_KeyEvent(2,data+1);
				// A release returns early, so the position keeps the last down or move
				// coordinates.
				return;
			}else{
				if(eventType==6){
				}else{
					return;
				}
			}
		}
		this.m__mouseX=x;
		this.m__mouseY=y;
		this.m__touchX[0]=x;
		this.m__touchY[0]=y;
	}
	public final void p_TouchEvent(int event,int data,float x,float y){
		int eventType=event;
		// Events 7, 8 and 9 are touch down, up and move, with touch index data mapped to key
		// data+384.
		if(eventType==7){
			p_KeyEvent(1,data+384);
		}else{
			if(eventType==8){
				p_KeyEvent(2,data+384);
				return;
			}else{
				if(eventType==9){
				}else{
					return;
				}
			}
		}
		// The touch index is not range-checked here and must be below 32.
		this.m__touchX[data]=x;
		this.m__touchY[data]=y;
		// Touch 0 also drives the mouse position.
		if(data==0){
			this.m__mouseX=x;
			this.m__mouseY=y;
		}
	}
	public final void p_MotionEvent(int event,int data,float x,float y,float z){
		int eventType=event;
		if(eventType==10){
			this.m__accelX=x;
			this.m__accelY=y;
			this.m__accelZ=z;
		}
	}
	public final boolean p_KeyDown(int key){
		// Key 0 and out-of-range codes read as not held.
		if(key>0 && key<512){
			return this.m__keyDown[key];
		}
		return false;
	}
	public final float p_TouchX(int index){
		if(index>=0 && index<32){
			return this.m__touchX[index];
		}
		return 0.0f;
	}
	public final float p_TouchY(int index){
		if(index>=0 && index<32){
			return this.m__touchY[index];
		}
		return 0.0f;
	}
	public final int p_KeyHit(int key){
		// Returns how many times the key was hit this frame, and 0 for codes outside 1 to 511.
		if(key>0 && key<512){
			return this.m__keyHit[key];
		}
		return 0;
	}
	public final float p_MouseX(){
		return this.m__mouseX;
	}
	public final float p_MouseY(){
		return this.m__mouseY;
	}
	public final int p_SetKeyboardEnabled(boolean enabled,boolean autoCaps){
		BBGame.Game().SetKeyboardEnabled(enabled,autoCaps);
		return 1;
	}
	public final int p_GetChar(){
		int chr=0;
		// Returns queued characters in order and 0 once all are read. The queue resets at
		// EndUpdate, so unread characters are lost.
		if(this.m__charGet==this.m__charPut){
			return 0;
		}
		chr=this.m__charQueue[this.m__charGet];
		this.m__charGet+=1;
		return chr;
	}
}
