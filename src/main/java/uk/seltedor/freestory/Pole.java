package uk.seltedor.freestory;

class Pole extends TrainingObject {

	static Sound sndBoing;
	String colour = "FFFF00";
	int     wobbling = 0;

	public final Pole initPole(){
		super.init();
		return this;
	}


	public final int checkHit() {
		// Red marks a pole that has already been hit. It cannot be hit again until resetPoles
		// turns it yellow.
		if (colour.compareTo("FF0000")!=0) {
			int hit = 0;
			// The hit radius is 0.6 yards (11.52 px), and the ball must also be below height 100.
			if (bb_various.g_GetDistance(x, y, c_TBall.m_x, c_TBall.m_y)<c_TPitch.m_YardsToPixels(0.6f)) {
				if (c_TBall.m_z<100) {
					hit = 1;
				}
			}
			if (hit!=0) {
				alive = 0;
				wobbling = 1;
				colour = "FF0000";
				bb_various.g_PlayMySound(sndBoing, 7, 0, 1.0f, 1.0f, true);
				// In training 8 the ball bounces back at 20% of its dribble speed and a life is
				// lost. Otherwise the ball's alive flag is cleared.
				if(c_TMatch.m_training==8) {
					c_TBall.m_dribble_xvel = -c_TBall.m_dribble_xvel * 0.2f;
					c_TBall.m_dribble_yvel = -c_TBall.m_dribble_yvel * 0.2f;
					c_TMatch.m_LoseLife(true);
				} else {
					c_TBall.m_alive = 0;
				}

				if (FreeStoryGlobals.g_IsAppearanceNew()) {
					aitem.hit();
				}
			}
		}
		return 0;
	}

	@Override public final int clear() {
		glist.removeFirst(this);
		return 0;
	}

	@Override public final int render() {
		float dscl=1;
		if(c_TMatch.m_training==8) {
			dscl=1.75f;
		}
		// The shadow is drawn first, offset and black at 30% alpha.
		DrawObject.addDrawOb(img,x+1.5f, y-1, 0, frame+6,2,alpha*0.3f,-24,"000000",0.6f * dscl, 0.6f * dscl,0,0,"",0,0);
		DrawObject.addDrawOb(img,x, y, 0, frame+6,3,alpha,0,colour,0.6f * dscl, 0.6f * dscl,0,0,"",0,0);
		return 0;
	}

	@Override public final int update() {
		checkHit();
		if (wobbling>0) {
			wobbling += 1;
			// Frames run 0,1,0,2 for 5 updates each over a 20-update cycle. The wobble stops after
			// 60 updates.
			int w = (wobbling%20);
			if (w<5) {
				frame = 0;
			} else if (w<10) {
				frame = 1;
			} else if (w<15) {
				frame = 0;
			} else {
				frame = 2;
			}
			if (wobbling>60) {
				wobbling = 0;
				frame = 0;
			}
		}
		return 0;
	}

	public static int create(int x,int y,String col) {
		if(sndBoing==null) {
			sndBoing = bb_various.g_LoadMySound("Sounds/PoleBoing."+ FreeStoryGlobals.g_fmt);
		}

		Pole p = new Pole().initPole();
		p.frame = 0;
		p.x = x;
		p.y = y;
		p.colour = col;

		p.type = ClassTraining.CTRAININGITEM_POLE;
		return 0;
	}

	public static int resetPoles() {
		TrainingObject p;
		TrainingObjectEnumerator t = TrainingObject.glist.objectEnumerator();
		while(t.hasNext()) {
			p = t.nextObject();
			// Only Pole entries are touched. Every pole goes back to yellow, whatever colour
			// create gave it.
			if (bb_std_lang.as(Pole.class,p) != null) {
				p.alive = 1;
				bb_std_lang.as(Pole.class, p).colour = "FFFF00";
			}
		}
		return 0;
	}
}
