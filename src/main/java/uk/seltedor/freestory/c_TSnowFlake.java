/*
 * Runs a snowfall effect from one static list of flakes. The constructor adds each flake to
 * m_objList, so m_SetUp must create the list, which it does once, before any flake is made.
 * m_SetUp then loads the image and makes 51 flakes. m_UpdateAll steps a shared wave value and then
 * each flake, and m_RenderAll draws them all in blend mode 1 before restoring the blend and alpha.
 */
package uk.seltedor.freestory;

class c_TSnowFlake{
	float m_x;
	float m_y;
	int m_rot;
	float m_a;
	float m_g;
	float m_s;
	int m_w;
	int m_d;
	float m_inerD;
	float m_scl;
	float m_iner;
	static c_List28 m_objList;
	static c_Image m_imgFlake;
	static int m_counter;
	static int m_waveD;
	static float m_waveI;
	static float m_waves;
	public static c_TSnowFlake m_Create(){
		c_TSnowFlake t_o=(new c_TSnowFlake()).m_TSnowFlake_new();
		t_o.m_x=(float)(bb_various.g_Rand2((int)(c_TMatch.m_masterpx),
			(int)((float)(bb_app.g_DeviceWidth())*FreeStoryGlobals.g_drawscl)));
		t_o.m_y=(float)(bb_various.g_Rand2((int)(c_TMatch.m_masterpy),
			(int)((float)(bb_app.g_DeviceHeight())*FreeStoryGlobals.g_drawscl)));
		t_o.m_rot=0;
		t_o.m_a=bb_random.g_Rnd2(0.2f,1.0f);
		t_o.m_g=bb_random.g_Rnd2(1.0f,2.5f);
		t_o.m_s=bb_random.g_Rnd2(1.0f,5.0f);
		t_o.m_w=bb_various.g_Rand2(2,5);
		t_o.m_d=bb_various.g_Rand2(0,1);
		// m_inerD, between -1 and -0.5, is the inertia at which a flake's sideways sway turns
		// around.
		t_o.m_inerD=bb_random.g_Rnd2(-0.5f,-1.0f);
		t_o.m_scl=bb_random.g_Rnd2(0.5f,1.0f);
		m_counter+=1;
		return t_o;
	}
	public static int m_RenderAll(){
		bb_graphics.g_SetBlend(1);
		c_Enumerator21 t_=m_objList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TSnowFlake t_o=t_.p_NextObject();
			t_o.p_Render();
		}
		bb_graphics.g_SetAlpha(1.0f,0);
		bb_graphics.g_SetBlend(0);
		return 0;
	}
	public static int m_SetUp(){
		if(m_objList==null){
			m_imgFlake=bb_various.g_LoadMyImage("Images/Match/SnowFlake.png",1,
				c_Image.m_DefaultFlags,false,0);
			m_objList=new c_List28().m_List_new();
			m_waves=1.0f;
			m_waveD=0;
			m_waveI=bb_random.g_Rnd2(0.001f,0.005f);
			// The loop runs from 0 to 50 inclusive, so 51 flakes are made.
			for(int t_i=0;t_i<=50;t_i=t_i+1){
				m_Create();
			}
		}
		return 0;
	}
	public static int m_UpdateAll(){
		// m_waves moves between 0.1 and 2 by a random step, which is picked again at each turn.
		// There is also a 1-in-1000 chance per call that the direction flips early.
		if(m_waveD==0){
			if(m_waves>0.1f){
				m_waves-=m_waveI;
			}else{
				m_waveD=1;
				m_waveI=bb_random.g_Rnd2(0.001f,0.005f);
			}
		}else{
			if(m_waves<2.0f){
				m_waves+=m_waveI;
			}else{
				m_waveD=0;
				m_waveI=bb_random.g_Rnd2(0.001f,0.005f);
			}
		}
		if(bb_various.g_Rand2(1,1000)==1){
			if(m_waveD==1){
				m_waveD=0;
			}else{
				m_waveD=1;
			}
		}
		c_Enumerator21 t_=m_objList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TSnowFlake t_o=t_.p_NextObject();
			t_o.p_Update();
		}
		return 0;
	}
	public final c_TSnowFlake m_TSnowFlake_new(){
		this.m_objList.p_AddLast40(this);
		return this;
	}
	public final int p_Render(){
		bb_graphics.g_SetAlpha(this.m_a,0);
		// In match state 3, flakes are drawn at twice their scale.
		if(c_TMatch.m_GetState()==3){
			bb_graphics.g_DrawImage2(m_imgFlake,this.m_x,this.m_y,(float)(this.m_rot),this.m_scl*2.0f,
				this.m_scl*2.0f,0);
		}else{
			bb_graphics.g_DrawImage2(m_imgFlake,this.m_x,this.m_y,(float)(this.m_rot),this.m_scl,
				this.m_scl,0);
		}
		return 0;
	}
	public final int p_Update(){
		// m_iner drops by 0.01 on each call and is added to or taken from x depending on m_d. When
		// it reaches m_inerD, the direction flips and it resets to 1, so with m_inerD=-0.5 one
		// swing lasts about 150 calls. A new flake starts with m_iner at 0.
		if(this.m_d==0){
			this.m_x-=this.m_iner;
			this.m_iner-=0.01f;
			if(this.m_iner<=this.m_inerD){
				this.m_d=1;
				this.m_iner=1.0f;
			}
		}else{
			this.m_x+=this.m_iner;
			this.m_iner-=0.01f;
			if(this.m_iner<=this.m_inerD){
				this.m_d=0;
				this.m_iner=1.0f;
			}
		}
		// The rotation is cut to an int on each call, so a speed of 2.7 adds 2 each time.
		this.m_rot=(int)(this.m_rot+this.m_s);
		this.m_y+=this.m_g;
		this.m_scl-=0.0005f;
		// A flake that reaches the scaled screen bottom reappears at m_masterpy with a new random
		// x and scale, which also undoes the 0.0005-per-call shrink.
		if(this.m_y>=(float)(bb_app.g_DeviceHeight())*FreeStoryGlobals.g_drawscl){
			this.m_y=c_TMatch.m_masterpy;
			this.m_x=(float)(bb_various.g_Rand2((int)(c_TMatch.m_masterpx),
				(int)((float)(bb_app.g_DeviceWidth())*FreeStoryGlobals.g_drawscl)));
			this.m_scl=bb_random.g_Rnd2(0.5f,1.0f);
		}
		return 0;
	}
}
