/*
 * Thread subclass whose constructor does nothing and whose m_Strdup returns its argument
 * unchanged.
 */
package uk.seltedor.freestory;

class c_Thread extends BBThread {
	public final c_Thread m_Thread_new() {
		return this;
	}

	public static String m_Strdup(String str) {
		return str;
	}
}
