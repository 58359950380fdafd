/*
 * Implements a training pole obstacle that reacts when the ball touches it. m_Create loads the
 * boing sound on first use and builds a pole, and each p_Update runs p_CheckHit and then advances
 * the wobble animation that a hit starts. A hit pole turns red, which both shows the hit and
 * blocks further hits until m_ResetPoles makes it yellow and alive again.
 */
package uk.seltedor.freestory;

class c_TPole extends c_TTrainingObject {

	static c_Sound m_sndBoing;
	String m_colour = "FFFF00";
	int     m_wobbling = 0;

	public final c_TPole m_TPole_new(){
		super.m_TTrainingObject_new();
		return this;
	}


	public final int p_CheckHit() {
		if (m_colour.compareTo("FF0000")!=0) {
			int hit = 0;
			// A hit needs the ball within 0.6 yards (11.52 pixels) of the pole and its height
			// below 100.
			if (bb_various.g_GetDistance(m_x, m_y, c_TBall.m_x, c_TBall.m_y)<c_TPitch.m_YardsToPixels(0.6f)) {
				if (c_TBall.m_z<100) {
					hit = 1;
				}
			}
			if (hit!=0) {
				m_alive = 0;
				m_wobbling = 1;
				m_colour = "FF0000";
				bb_various.g_PlayMySound(m_sndBoing, 7, 0, 1.0f, 1.0f, true);
				// In training mode 8 the dribble velocity is reversed at a fifth of its size and a
				// life is lost; in other modes the ball itself stops being alive.
				if(c_TMatch.m_training==8) {
					c_TBall.m_dribble_xvel = -c_TBall.m_dribble_xvel * 0.2f;
					c_TBall.m_dribble_yvel = -c_TBall.m_dribble_yvel * 0.2f;
					c_TMatch.m_LoseLife(true);
				} else {
					c_TBall.m_alive = 0;
				}

				if (FreeStoryGlobals.g_IsAppearanceNew()) {
					m_aitem.p_Hit();
				}
			}
		}
		return 0;
	}

	@Override public final int p_Clear() {
		m_glist.p_RemoveFirst8(this);
		return 0;
	}

	@Override public final int p_Render() {
		float dscl=1;
		if(c_TMatch.m_training==8) {
			dscl=1.75f;
		}
		// A black copy at 30% alpha, offset by (1.5, -1), is added first as a shadow, then the
		// coloured pole; both use scale 0.6, or 1.05 in training mode 8.
		c_TDrawOb.m_AddDrawOb(m_img,m_x+1.5f, m_y-1, 0, m_frame+6,2,m_alph*0.3f,-24,"000000",0.6f * dscl, 0.6f * dscl,0,0,"",0,0);
		c_TDrawOb.m_AddDrawOb(m_img,m_x, m_y, 0, m_frame+6,3,m_alph,0,m_colour,0.6f * dscl, 0.6f * dscl,0,0,"",0,0);
		return 0;
	}

	@Override public final int p_Update() {
		p_CheckHit();
		if (m_wobbling>0) {
			m_wobbling += 1;
			// The wobble cycles frames 0, 1, 0, 2 in five-update blocks every 20 updates, and
			// stops once the counter passes 60, after about three cycles.
			int w = (m_wobbling%20);
			if (w<5) {
				m_frame = 0;
			} else if (w<10) {
				m_frame = 1;
			} else if (w<15) {
				m_frame = 0;
			} else {
				m_frame = 2;
			}
			if (m_wobbling>60) {
				m_wobbling = 0;
				m_frame = 0;
			}
		}
		return 0;
	}

	public static int m_Create(int x,int y,String col) {
		if(m_sndBoing==null) {
			m_sndBoing = bb_various.g_LoadMySound("Sounds/PoleBoing."+ FreeStoryGlobals.g_fmt);
		}

		c_TPole p = new c_TPole().m_TPole_new();
		p.m_frame = 0;
		p.m_x = x;
		p.m_y = y;
		p.m_colour = col;

		p.m_type = bb_class_training.g_CTRAININGITEM_POLE;
		return 0;
	}

	public static int m_ResetPoles() {
		c_TTrainingObject p;
		c_Enumerator17 t = c_TTrainingObject.m_glist.p_ObjectEnumerator();
		while(t.p_HasNext()) {
			p = t.p_NextObject();
			// Only poles in the shared training-object list are changed; their wobble counter and
			// frame are left as they are.
			if (bb_std_lang.as(c_TPole.class,p) != null) {
				p.m_alive = 1;
				bb_std_lang.as(c_TPole.class, p).m_colour = "FFFF00";
			}
		}
		return 0;
	}
}
