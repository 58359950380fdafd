/*
 * Runs one slot-machine reel as two copies of a strip, m_yPos1 and m_yPos2 one reel height apart,
 * which scroll down by m_yVel on each update. p_Spin sets a speed and a duration in milliseconds.
 * Once that time has passed, p_Update snaps the reel onto a fruit cell, plays a lock sound and
 * stops it. The strip image is static, shared by every reel and loaded by the first m_Create.
 * Under the new appearance, positions are also passed to c_AScreen_Slots.
 */
package uk.seltedor.freestory;

class c_TSlotStrip{
	static c_Image m_imgStrip;
	float m_yVel;
	float m_yPos1;
	float m_yPos2;
	int m_index;
	int m_reelH;
	int m_reelstopped;
	int m_spintime;
	int m_spinlength;
	int m_fruitCount;
	int m_fruit;
	int m_xPos;
	public static c_TSlotStrip m_Create(int t_x,int t_index){
		if(m_imgStrip==null){
			m_imgStrip=bb_various.g_LoadMyImage("Images/Casino/Slots/Strip.png",1,
				c_Image.m_DefaultFlags,false,0);
		}
		c_TSlotStrip t_s=(new c_TSlotStrip()).m_TSlotStrip_new();
		t_s.m_fruitCount=8;
		// Scales a 688-pixel reel by the draw scale and splits it into eight cells by integer
		// division; at scale 1 each cell is 86 pixels.
		t_s.m_reelH=(int)(688.0f*FreeStoryGlobals.g_drawscl);
		t_s.m_xPos=t_x;
		// Starts the reel on a cell boundary chosen by g_Rand(6), and places the second copy one
		// reel height above it.
		t_s.m_yPos1=(float)(bb_various.g_Rand(6))*(float)(t_s.m_reelH/t_s.m_fruitCount);
		t_s.m_yPos2=t_s.m_yPos1-(float)(t_s.m_reelH);
		t_s.m_yVel=0.0f;
		t_s.m_reelstopped=1;
		t_s.m_index=t_index;
		// Gets the fruit index back from the position; 258/86 gives fruit 3.
		t_s.m_fruit=(int)(t_s.m_yPos1/(float)((t_s.m_reelH/t_s.m_fruitCount)));
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			c_AScreen_Slots.m_SetIcon(t_index,t_s.m_fruit);
		}
		return t_s;
	}
	public final c_TSlotStrip m_TSlotStrip_new(){
		return this;
	}
	/**
	 * Clearing the static image affects all reels, and the next m_Create loads it again.
	 */
	public final int p_Clear(){
		this.m_imgStrip=null;
		return 0;
	}
	/**
	 * Modes 1, 2 and 3 give speeds of 8 to 10 and durations of 1000, 1500 or 2000 ms plus
	 * g_Rand(200). Any other value changes only the start time and the stopped flag.
	 */
	public final int p_Spin(int t_s){
		this.m_spintime=bb_app.g_Millisecs();
		int t_2=t_s;
		if(t_2==1){
			this.m_yVel=bb_random.g_Rnd2(8.0f,10.0f);
			this.m_spinlength=bb_various.g_Rand(200)+1000;
		}else{
			if(t_2==2){
				this.m_yVel=bb_random.g_Rnd2(8.0f,10.0f);
				this.m_spinlength=bb_various.g_Rand(200)+1500;
			}else{
				if(t_2==3){
					this.m_yVel=bb_random.g_Rnd2(8.0f,10.0f);
					this.m_spinlength=bb_various.g_Rand(200)+2000;
				}
			}
		}
		this.m_reelstopped=0;
		return 0;
	}
	public final int p_Update(){
		String t_str="";
		if(this.m_yVel>0.0f){
			this.m_yPos1+=this.m_yVel;
			this.m_yPos2+=this.m_yVel;
			if(FreeStoryGlobals.g_IsAppearanceNew()){
				c_AScreen_Slots.m_SetByOldUIPos(this.m_index,this.m_yPos1,this.m_reelH);
			}
		}
		// After the spin time, the position is wrapped into the 0 to m_reelH range before a cell
		// is looked for.
		if(this.m_reelstopped==0){
			if(bb_app.g_Millisecs()>this.m_spintime+this.m_spinlength){
				int t_fruitH=this.m_reelH/this.m_fruitCount;
				int t_pos1=(int)(this.m_yPos1);
				if(t_pos1<0){
					t_pos1+=this.m_reelH;
				}
				if(t_pos1>this.m_reelH){
					t_pos1-=this.m_reelH;
				}
				for(int t_l=0;t_l<=this.m_fruitCount-1;t_l=t_l+1){
					// Snaps only when the position is in the upper half of a cell. At 86-pixel
					// cells, 300 locks to cell 3 (258 to 301), but 310 matches none. The reel then
					// keeps moving and is tested again on the next update until it reaches cell 4
					// at 344.
					if(t_pos1>=t_l*t_fruitH && t_pos1<=t_l*t_fruitH+t_fruitH/2){
						this.m_yPos1=(float)(t_l*t_fruitH);
						this.m_yPos2=this.m_yPos1-(float)(this.m_reelH);
						if(FreeStoryGlobals.g_IsAppearanceNew()){
							c_AScreen_Slots.m_SetByOldUIPos(this.m_index,this.m_yPos1,this.m_reelH);
						}
						this.m_fruit=t_l;
						t_str="";
						// The fruit name is used only in the printed log line.
						int t_1=t_l;
						if(t_1==0){
							t_str="Cup";
						}else{
							if(t_1==1){
								t_str="Shirt";
							}else{
								if(t_1==2){
									t_str="Whistle";
								}else{
									if(t_1==3){
										t_str="Boots";
									}else{
										if(t_1==4){
											t_str="Flag";
										}else{
											if(t_1==5){
												t_str="Scarf";
											}else{
												if(t_1==6){
													t_str="Gloves";
												}else{
													if(t_1==7){
														t_str="Ball";
													}
												}
											}
										}
									}
								}
							}
						}
						c_AudioManager.m_Get().p_Play("SlotsItemLock",1.0f,0.0f,-1,true,1.0f);
						this.m_reelstopped=1;
						this.m_yVel=0.0f;
						bb_std_lang.print("SLOT:"+t_str);
						break;
					}
				}
			}
		}
		// When a copy passes the bottom, it is moved one reel height above the other copy, so the
		// pair stays joined as it wraps.
		if(this.m_yPos1>(float)(this.m_reelH)){
			this.m_yPos1=this.m_yPos2-(float)(this.m_reelH);
		}
		if(this.m_yPos2>(float)(this.m_reelH)){
			this.m_yPos2=this.m_yPos1-(float)(this.m_reelH);
		}
		return 0;
	}
}
