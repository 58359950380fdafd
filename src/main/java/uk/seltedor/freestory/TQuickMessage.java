package uk.seltedor.freestory;

/**
 * Every message adds itself to the shared static list when it is built, and drawAll walks that
 * list each frame.
 */
class TQuickMessage {
	int delayTime = 0;
	int finishTime = 0;
	int startTime = 0;
	String message = "";
	String type = "";

	static ObjectList list;

	static boolean visible;

	static int log;

	public static int clearAll(boolean inAlerts) {
		if (list != null) {
			TQuickMessage Mess;

			ObjectEnumerator objEnum = list.objectEnumerator();

			while (objEnum.hasNext()) {
				Mess = objEnum.nextObject();

				Mess.clear();
			}
		}
		return 0;
	}

	public static int count() {
		if (list == null) {
			// there are none
			return 0;
		} else {
			// return the count
			return list.count();
		}
	}

	public static int create(String type, String txt, int delayTime) {
		TQuickMessage newMsg;

		newMsg = createInstance();

		// setup the message
		newMsg.initBanner(txt, type, delayTime);
		return 0;
	}

	public static int createAlert(String txt, int delayTime, String type) {
		TQuickMessage newMsg;

		if (log != 0) {
			bb_std_lang.print("TQuickMessage.CreateAlert with Image:" + txt);
		}

		// create the message
		newMsg = createInstance();

		// initialise it with what it needs to know
		newMsg.initAlert(txt, type, delayTime);
		return 0;
	}

	/**
	 * appearanceLook 0 selects the Classic subclass; any other value selects the Modern one.
	 */
	public static TQuickMessage createInstance() {
		if (c_TPlayer.m_appearanceLook == 0) {
			return new ClassicQuickMessage().initClassicQuickMessage();
		}
		return new ModernQuickMessage().initModernQuickMessage();
	}

	public static int drawAll() {
		// Reset on every frame; nothing in this method sets it back to true.
		visible = false;

		// if there are some then render them
		if (list != null) {
			// Used to work out appropriate start times for Classic appearance
			int lastFinish = 0;
			ListNode m;
			ListNode nextM;
			m = list.firstNode();
			while (m != null) {
				if (FreeStoryGlobals.g_IsAppearanceClassic()) {
					// If in Classic mode, check whether running pending message
					if (m.value().startTime < lastFinish) {
						m.value().startTime = lastFinish + 500;
						m.value().finishTime = lastFinish + 500
								+ m.value().delayTime;
					}
					lastFinish = m.value().finishTime;
				}

				// The next node is taken before m can be unlinked, so the walk continues after a
				// removal.
				nextM = m.nextNode();
				if (m.value().draw()) {
					m.remove();
				}

				m = nextM;
			}

			// reset the alpha
			Graphics.setAlpha(1.0f, 0);
		}
		return 0;
	}

	public final TQuickMessage initQuickMessage() {
		if (list == null) {
			list = new ObjectList().init();
		}

		// add it to the list
		list.addLast(this);
		return this;
	}

	public int clear() {
		finishTime = 0;
		startTime = 0;
		message = "";

		list.removeFirst(this);
		return 0;
	}

	/**
	 * True only between startTime and finishTime. Once past finishTime the message takes itself
	 * out of the list and returns false.
	 */
	public boolean draw() {
		// returns true while the message is showing
		boolean result;

		result = false;

		if (bb_app.g_Millisecs() < startTime) {
			// we are not ready to show this one
			result = false;
			if (log != 0) {
				bb_std_lang.print("NOT READY TO SHOW " + type + " " + message);
			}

		} else if (bb_app.g_Millisecs() > finishTime) {
			// remove it
			list.removeFirst(this);

		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Never earlier than now. With now at 5000 and messages ending at 4000 and 7000, the result is
	 * 7000.
	 */
	public final int getLastFinish() {
		int lastFinish = bb_app.g_Millisecs();

		// Find out when the last current message finishes, so we can insert in
		// our new Messages
		ListNode m;
		for (m = list.firstNode(); m != null; m = m.nextNode()) {
			if (lastFinish < m.value().finishTime) {
				// mesage not finished yet
				lastFinish = m.value().finishTime;
			}
		}
		return lastFinish;
	}

	/**
	 * This base version keeps only the delay; txt and type are not stored here.
	 */
	public int initAlert(String txt, String type, int delayTime) {
		this.delayTime = delayTime;
		return 0;
	}

	public int initBanner(String txt, String type, int delayTime) {
		message = bb_various.g_MyToUpper(txt);

		// Only the Classic branch stores delayTime, which drawAll's Classic rescheduling reads.
		if (FreeStoryGlobals.g_IsAppearanceNew()) {
			// slot the new message in after the current one(s)
			startTime = getLastFinish();
			finishTime = startTime + delayTime;
		} else {
			startTime = bb_app.g_Millisecs();
			this.delayTime = delayTime;
			finishTime = startTime + delayTime;
		}

		this.type = type;

		return 0;
	}

}
