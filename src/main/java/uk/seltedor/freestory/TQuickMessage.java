package uk.seltedor.freestory;

/**
 * Every message adds itself to the shared static list when it is built, and drawAll walks that
 * list each frame.
 */
class c_TQuickMessage {
	int m_delaytime = 0;
	int m_finishtime = 0;
	int m_starttime = 0;
	String m_message = "";
	String m_type = "";

	static c_List35 m_glist;

	static boolean m_visible;

	static int m_log;

	public static int m_ClearAll(boolean inAlerts) {
		if (m_glist != null) {
			c_TQuickMessage Mess;

			c_Enumerator26 objEnum = m_glist.p_ObjectEnumerator();

			while (objEnum.p_HasNext()) {
				Mess = objEnum.p_NextObject();

				Mess.p_Clear();
			}
		}
		return 0;
	}

	public static int m_Count() {
		if (m_glist == null) {
			// there are none
			return 0;
		} else {
			// return the count
			return m_glist.p_Count();
		}
	}

	public static int m_Create(String type, String txt, int delayTime) {
		c_TQuickMessage newMsg;

		newMsg = m_CreateInstance();

		// setup the message
		newMsg.p_InitBanner(txt, type, delayTime);
		return 0;
	}

	public static int m_CreateAlert(String txt, int delayTime, String type) {
		c_TQuickMessage newMsg;

		if (m_log != 0) {
			bb_std_lang.print("TQuickMessage.CreateAlert with Image:" + txt);
		}

		// create the message
		newMsg = m_CreateInstance();

		// initialise it with what it needs to know
		newMsg.p_InitAlert(txt, type, delayTime);
		return 0;
	}

	/**
	 * appearanceLook 0 selects the Classic subclass; any other value selects the Modern one.
	 */
	public static c_TQuickMessage m_CreateInstance() {
		if (c_TPlayer.m_appearanceLook == 0) {
			return new c_ClassicQuickMessage().m_ClassicQuickMessage_new();
		}
		return new c_ModernQuickMessage().m_ModernQuickMessage_new();
	}

	public static int m_DrawAll() {
		// Reset on every frame; nothing in this method sets it back to true.
		m_visible = false;

		// if there are some then render them
		if (m_glist != null) {
			// Used to work out appropriate start times for Classic appearance
			int lastFinish = 0;
			c_Node52 m;
			c_Node52 nextM;
			m = m_glist.p_FirstNode();
			while (m != null) {
				if (FreeStoryGlobals.g_IsAppearanceClassic()) {
					// If in Classic mode, check whether running pending message
					if (m.p_Value().m_starttime < lastFinish) {
						m.p_Value().m_starttime = lastFinish + 500;
						m.p_Value().m_finishtime = lastFinish + 500
								+ m.p_Value().m_delaytime;
					}
					lastFinish = m.p_Value().m_finishtime;
				}

				// The next node is taken before m can be unlinked, so the walk continues after a
				// removal.
				nextM = m.p_NextNode();
				if (m.p_Value().p_Draw()) {
					m.p_Remove2();
				}

				m = nextM;
			}

			// reset the alpha
			bb_graphics.g_SetAlpha(1.0f, 0);
		}
		return 0;
	}

	public final c_TQuickMessage m_TQuickMessage_new() {
		if (m_glist == null) {
			m_glist = new c_List35().m_List_new();
		}

		// add it to the list
		m_glist.p_AddLast49(this);
		return this;
	}

	public int p_Clear() {
		m_finishtime = 0;
		m_starttime = 0;
		m_message = "";

		m_glist.p_RemoveFirst4(this);
		return 0;
	}

	/**
	 * True only between startTime and finishTime. Once past finishTime the message takes itself
	 * out of the list and returns false.
	 */
	public boolean p_Draw() {
		// returns true while the message is showing
		boolean result;

		result = false;

		if (bb_app.g_Millisecs() < m_starttime) {
			// we are not ready to show this one
			result = false;
			if (m_log != 0) {
				bb_std_lang.print("NOT READY TO SHOW " + m_type + " " + m_message);
			}

		} else if (bb_app.g_Millisecs() > m_finishtime) {
			// remove it
			m_glist.p_RemoveFirst4(this);

		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Never earlier than now. With now at 5000 and messages ending at 4000 and 7000, the result is
	 * 7000.
	 */
	public final int p_GetLastFinish() {
		int lastFinish = bb_app.g_Millisecs();

		// Find out when the last current message finishes, so we can insert in
		// our new Messages
		c_Node52 m;
		for (m = m_glist.p_FirstNode(); m != null; m = m.p_NextNode()) {
			if (lastFinish < m.p_Value().m_finishtime) {
				// mesage not finished yet
				lastFinish = m.p_Value().m_finishtime;
			}
		}
		return lastFinish;
	}

	/**
	 * This base version keeps only the delay; txt and type are not stored here.
	 */
	public int p_InitAlert(String txt, String type, int delayTime) {
		this.m_delaytime = delayTime;
		return 0;
	}

	public int p_InitBanner(String txt, String type, int delayTime) {
		m_message = bb_various.g_MyToUpper(txt);

		// Only the Classic branch stores delayTime, which drawAll's Classic rescheduling reads.
		if (FreeStoryGlobals.g_IsAppearanceNew()) {
			// slot the new message in after the current one(s)
			m_starttime = p_GetLastFinish();
			m_finishtime = m_starttime + delayTime;
		} else {
			m_starttime = bb_app.g_Millisecs();
			this.m_delaytime = delayTime;
			m_finishtime = m_starttime + delayTime;
		}

		this.m_type = type;

		return 0;
	}

}
