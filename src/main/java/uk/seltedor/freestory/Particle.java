/*
 * Runs a particle effect system whose particles all live in one shared static list. m_SetUp must
 * run first, because it creates that list and loads the star image and skill sound that m_GainLife
 * and m_StarShower use. The constructor adds each particle to the list. m_UpdateAll moves, spins
 * and fades each particle once per call and drops the ones that have faded out, and m_RenderAll
 * draws what remains as text or as an image.
 */
package uk.seltedor.freestory;

class c_TParticle {


	/*Globals*/

	static c_ParticleList m_glist;
	static c_ImageAsset m_imgStar;
	static c_Sound m_sndSkill;

	float  m_x     = 0;
	float  m_y     = 0;
	float  m_dir   = 0;
	float  m_velocity = 0;
	float  m_scale = 0;
	float  m_alpha = 0;
	float  m_rot   = 0;
	float  m_grav  = 0;
	float  m_inflate = 0;
	String    m_colour = "";
	String    m_txt    = "";
	c_Image m_img = null;
	int    m_frame   = 0;

	public final c_TParticle m_TParticle_new(){
		m_glist.p_AddLast(this);
		return this;
	}

	
	public static int m_Count() {
		return m_glist.p_Count();
	}

	public final int p_Render() {
		if (m_txt.length()!=0) {
			// Text uses twice the alpha, clamped to 1, so it stays fully opaque until alpha falls
			// below 0.5; a text particle starting at 3.0 holds full opacity for about 50 updates.
			float a = bb_various.g_ValidateMinMaxFloat(m_alpha*2.0f,0f,1f);
			c_TScreen.m_DrawMyText(m_txt, m_x, m_y, 2, 2, m_colour, a, 2);
		} else {
			if(m_img!=null) {
				bb_graphics.g_SetAlpha(
					bb_various.g_ValidateMinMaxFloat(m_alpha,0f,1f), 0);
					bb_various.g_SetHexColour(m_colour);
					bb_graphics.g_DrawImage2(m_img, m_x, m_y, m_rot, m_scale * FreeStoryGlobals.g_drawscl, m_scale * FreeStoryGlobals.g_drawscl, m_frame);
			}
		}
		return 0;
	}

	/**
	 * Returns 0 rather than the particle, so the new particle is reached only through the shared
	 * list. Velocity, scale and rotation are rescaled on the way in, so a scale of 0.1 is stored
	 * as 0.275.
	 */
	public static int m_CreateParticle(float x, float y, float dir, float vel, float scale, float alpha, float rot, float grav, float inflate, String colour, String txt, c_Image img, int frame) {

		c_TParticle p = new c_TParticle().m_TParticle_new();
		p.m_x = x;
		p.m_y = y;
		p.m_dir = dir;
		p.m_velocity = vel *(1.75f);
		p.m_scale = scale *(2.75f);
		p.m_alpha = alpha;
		p.m_rot  = rot *(0.75f);
		p.m_grav = grav;
		p.m_inflate = inflate;
		p.m_colour = colour;
		p.m_txt = txt;
		p.m_img = img;
		p.m_frame = frame;
		return 0;
	}
	public static int m_GainLife(float x, float y) {
		bb_various.g_PlayMySound(m_sndSkill, 2, 0, 1.0f, 1.0f, true);
		if (c_TBall2.m_imgBall2 != null) {
			m_CreateParticle(x, y, 0, 0, 0.5f,
				0.7f, 0, 0, 1.02f, "FFFFFF", "", m_imgStar.p_GetAsset(), 1);
		}

		return 0;
	}

	public static int m_RenderAll() {
		if (m_glist != null) {
			c_ParticleEnumerator t = m_glist.p_ObjectEnumerator();
			while(t.p_HasNext()) {
				c_TParticle p;
				p = t.p_NextObject();
				p.p_Render();
			}
		}
		return 0;
	}

	public static int m_SetUp() {
		if (m_glist == null) {
			m_glist = new c_ParticleList().p_ListNew();
		}
		m_sndSkill = bb_various.g_LoadMySound("Sounds/Skill."+ FreeStoryGlobals.g_fmt);
		m_imgStar = bb_various.g_LoadMyImageAsset("Images/Icons/Star_Grey2.png",2,1,false,0,0);
		return 0;
	}

	public static int m_StarShower(int x, int y, String txt,String txtcol) {
		float dir=0;
		// Eighteen stars at 20-degree steps (20 to 360) start 5 pixels out from the centre.
		// Even-numbered ones get velocity 2.5 (stored as 4.375) and odd ones get 2 (stored as
		// 3.5), which makes two expanding rings.
		for(int s=1;s<=18;s++) {
			dir +=20;
			float px = x + ((float) Math.cos(bb_std_lang.D2R * dir)*5.0f);
			float py = y + ((float) Math.sin(bb_std_lang.D2R * dir)*5.0f);
			float vel = 2;
			if((s%2)==0) {
				vel= 2.5f;
			}
				m_CreateParticle(px,py,dir,vel,0.1f,1.0f,bb_random.g_Rnd3(360.0f),0,1.015f,"FFFF00","",m_imgStar.p_GetAsset(),0);
		}
		m_CreateParticle(x,y,0,0,0.5f,3.0f,0,0,1.015f,"FFFFFF",bb_various.g_MyToUpper(txt),null,0);
		bb_various.g_PlayMySound(m_sndSkill, 2, 0, 1.0f, 1.0f, true);
		return 0;
	}

	public final int p_Update() {
		// A direction of exactly 0 means no directional movement, so particles made with dir 0, as
		// in m_GainLife, stay in place apart from gravity.
		if (m_dir != 0) {
			m_x += (float) Math.cos(m_dir * bb_std_lang.D2R) * m_velocity;
			m_y += (float) Math.sin(m_dir * bb_std_lang.D2R) * m_velocity;
		}
		m_y += m_grav;
		m_rot += (m_velocity * 10.0f);
		m_velocity = m_velocity * 0.96f;
		m_scale = m_scale * m_inflate;
		// Alpha decays by 3.5% per update, so a particle starting at 1.0 drops below 0.01 after
		// about 130 updates, and one starting at 3.0 after about 160.
		m_alpha *= 0.965f;
		// Remove once faded out
		if (m_alpha < 0.01f) {
			m_glist.p_RemoveFirst(this);
		}
		return 0;
	}

	public static int m_UpdateAll() {
		if (m_glist != null) {
			c_TParticle p;
			c_ParticleEnumerator t = m_glist.p_ObjectEnumerator();
			while(t.p_HasNext()) {
				p = t.p_NextObject();
				p.p_Update();
			}
		}
		return 0;
	}
}
