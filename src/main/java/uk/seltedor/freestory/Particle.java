package uk.seltedor.freestory;

class Particle {


	/*Globals*/

	static ParticleList glist;
	static c_ImageAsset imgStar;
	static Sound sndSkill;

	float  x     = 0;
	float  y     = 0;
	float  dir   = 0;
	float  velocity = 0;
	float  scale = 0;
	float  alpha = 0;
	float  rot   = 0;
	float  grav  = 0;
	float  inflate = 0;
	String    colour = "";
	String    txt    = "";
	Image img = null;
	int    frame   = 0;

	/**
	 * Adds this particle to the shared list. setUp must have run first, because glist stays null
	 * until then.
	 */
	public final Particle init(){
		glist.addLast(this);
		return this;
	}

	
	public static int count() {
		return glist.count();
	}

	public final int render() {
		// Text particles double their alpha before clamping, so they stay fully opaque until alpha
		// drops below 0.5.
		if (txt.length()!=0) {
			float a = bb_various.g_ValidateMinMaxFloat(alpha*2.0f,0f,1f);
			c_TScreen.m_DrawMyText(txt, x, y, 2, 2, colour, a, 2);
		} else {
			if(img!=null) {
				bb_graphics.g_SetAlpha(
					bb_various.g_ValidateMinMaxFloat(alpha,0f,1f), 0);
					bb_various.g_SetHexColour(colour);
					bb_graphics.g_DrawImage2(img, x, y, rot, scale * FreeStoryGlobals.g_drawscl, scale * FreeStoryGlobals.g_drawscl, frame);
			}
		}
		return 0;
	}

	public static int createParticle(float x, float y, float dir, float vel, float scale, float alpha, float rot, float grav, float inflate, String colour, String txt, Image img, int frame) {

		Particle p = new Particle().init();
		p.x = x;
		p.y = y;
		p.dir = dir;
		// Values passed in are scaled here. For example, vel 2 becomes 3.5 and scale 0.1 becomes
		// 0.275.
		p.velocity = vel *(1.75f);
		p.scale = scale *(2.75f);
		p.alpha = alpha;
		p.rot  = rot *(0.75f);
		p.grav = grav;
		p.inflate = inflate;
		p.colour = colour;
		p.txt = txt;
		p.img = img;
		p.frame = frame;
		return 0;
	}
	public static int gainLife(float x, float y) {
		bb_various.g_PlayMySound(sndSkill, 2, 0, 1.0f, 1.0f, true);
		if (Ball2.imgBall2 != null) {
			createParticle(x, y, 0, 0, 0.5f,
				0.7f, 0, 0, 1.02f, "FFFFFF", "", imgStar.p_GetAsset(), 1);
		}

		return 0;
	}

	public static int renderAll() {
		if (glist != null) {
			ParticleEnumerator t = glist.objectEnumerator();
			while(t.hasNext()) {
				Particle p;
				p = t.nextObject();
				p.render();
			}
		}
		return 0;
	}

	public static int setUp() {
		if (glist == null) {
			glist = new ParticleList().listNew();
		}
		sndSkill = bb_various.g_LoadMySound("Sounds/Skill."+ FreeStoryGlobals.g_fmt);
		imgStar = bb_various.g_LoadMyImageAsset("Images/Icons/Star_Grey2.png",2,1,false,0,0);
		return 0;
	}

	public static int starShower(int x, int y, String txt,String txtcol) {
		float dir=0;
		// Emits 18 stars at 20-degree steps (20 to 360), starting 5 px out from the centre. Every
		// second star is faster.
		for(int s=1;s<=18;s++) {
			dir +=20;
			float px = x + ((float) Math.cos(bb_std_lang.D2R * dir)*5.0f);
			float py = y + ((float) Math.sin(bb_std_lang.D2R * dir)*5.0f);
			float vel = 2;
			if((s%2)==0) {
				vel= 2.5f;
			}
				createParticle(px,py,dir,vel,0.1f,1.0f,RandomUtil.rnd3(360.0f),0,1.015f,"FFFF00","",imgStar.p_GetAsset(),0);
		}
		// Alpha 3.0 keeps the label opaque for about 50 updates, and it is removed after about
		// 160.
		createParticle(x,y,0,0,0.5f,3.0f,0,0,1.015f,"FFFFFF",bb_various.g_MyToUpper(txt),null,0);
		bb_various.g_PlayMySound(sndSkill, 2, 0, 1.0f, 1.0f, true);
		return 0;
	}

	public final int update() {
		// A dir of exactly 0 means no travel, so only grav moves such a particle.
		if (dir != 0) {
			x += (float) Math.cos(dir * bb_std_lang.D2R) * velocity;
			y += (float) Math.sin(dir * bb_std_lang.D2R) * velocity;
		}
		y += grav;
		rot += (velocity * 10.0f);
		velocity = velocity * 0.96f;
		scale = scale * inflate;
		// Starting at alpha 1.0, a particle falls below 0.01 and is dropped after about 130
		// updates.
		alpha *= 0.965f;
		// Remove once faded out
		if (alpha < 0.01f) {
			glist.removeFirst(this);
		}
		return 0;
	}

	public static int updateAll() {
		if (glist != null) {
			Particle p;
			ParticleEnumerator t = glist.objectEnumerator();
			while(t.hasNext()) {
				p = t.nextObject();
				p.update();
			}
		}
		return 0;
	}
}
