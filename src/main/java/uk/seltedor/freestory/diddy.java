package uk.seltedor.freestory;

import java.util.Calendar;

/**
 * The Diddy framework's native functions: the system clock in milliseconds, and today's date and
 * time (month 1 to 12).
 */
class diddy {
	static int systemMillisecs() {
		return (int)System.currentTimeMillis();
	}
	static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	static int getMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}
	static int getDayOfMonth() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}
	static int getHours() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}
	static int getMinutes() {
		return Calendar.getInstance().get(Calendar.MINUTE);
	}
	static int getSeconds() {
		return Calendar.getInstance().get(Calendar.SECOND);
	}
	static int getMilliSeconds() {
		return Calendar.getInstance().get(Calendar.MILLISECOND);
	}
}
