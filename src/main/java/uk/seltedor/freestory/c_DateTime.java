/*
 * Holds a calendar date and time as separate integer fields, filled from diddy's clock by p_Reset
 * or from explicit parts by p_Create and p_FromString. Setting parts through p_Set32 always runs
 * p_Validate, which carries overflow upward from milliseconds to years, so sums built by p_Add15
 * land back in range. p_ToString2 and p_FromString share a colon-separated, year-first text form.
 * p_AsSeconds turns the fields into a count of seconds from the start of 2000, which
 * p_DifferenceSeconds and p_IsBefore compare.
 */
package uk.seltedor.freestory;

class c_DateTime{
	int m_year = 0;
	int m_month = 0;
	int m_day = 0;
	
	int m_hour = 0;
	int m_minute = 0;
	int m_second = 0;
	int m_millisecond = 0;
	
	public final void p_Reset(){
		this.m_year = diddy.getYear();
		this.m_month = diddy.getMonth();
		this.m_day = diddy.getDayOfMonth();
		
		this.m_hour = diddy.getHours();
		this.m_minute = diddy.getMinutes();
		this.m_second = diddy.getSeconds();
		this.m_millisecond = diddy.getMilliSeconds();
	}
	
	public final c_DateTime m_DateTime_new(){
		this.p_Reset();
		return this;
	}
	
	/**
	 * Each loop pass moves 1000 ms into one second, so 2500 ms becomes 500 ms and 2 extra seconds.
	 * Like the other p_Validate steps, it only carries values that are too large; values below
	 * zero are left unchanged.
	 */
	public final void p_ValidateMillisecond(){
		while( this.m_millisecond >= 1000 ){
			this.m_millisecond -= 1000;
			
			this.m_second++;
		}
	}
	
	public final void p_ValidateSecond(){
		while( this.m_second >= 60 ){
			this.m_second -= 60;
			
			this.m_minute++;
		}
	}
	
	public final void p_ValidateMinute(){
		while( this.m_minute >= 60 ){
			this.m_minute -= 60;
			
			this.m_hour++;
		}
	}
	
	public final void p_ValidateHour(){
		while( this.m_hour >= 24 ){
			this.m_hour -= 24;
			
			this.m_day++;
		}
	}
	
	/**
	 * Months run from 1 to 12, so only values above 12 wrap; 14 becomes 2 and the year goes up by
	 * one.
	 */
	public final void p_ValidateMonth(){
		while( this.m_month > 12 ){
			this.m_month -= 12;
			
			this.m_year++;
		}
	}
	
	/**
	 * February is always 28 here; the leap day is counted only by p_GetMonthAsSeconds. Any month
	 * outside 1..12 prints a warning and gives 0.
	 */
	public final int p_GetDaysInMonth(int month){
		switch( month ){
		case 1:
			return 31;
		case 2:
			return 28;
		case 3:
			return 31;
		case 4:
			return 30;
		case 5:
			return 31;
		case 6:
			return 30;
		case 7:
			return 31;
		case 8:
			return 31;
		case 9:
			return 30;
		case 10:
			return 31;
		case 11:
			return 30;
		case 12:
			return 31;
		default:
			bb_std_lang.print( "!! Unknown Month: " + String.valueOf( month ) );
			return 0;
		
		}
	}
	
	/**
	 * Normalises the month first so the lookup sees a month in range, then peels whole months off
	 * the day: day 32 in month 1 becomes day 1 in month 2. A month of 0 gives a length of 0, so
	 * the first pass leaves the day alone and only moves on to month 1.
	 */
	public final void p_ValidateDay(){
		this.p_ValidateMonth();
		
		int daysInMonth = this.p_GetDaysInMonth( this.m_month );
		while( this.m_day > daysInMonth ){
			this.m_day -= daysInMonth;
			
			this.m_month++;
			this.p_ValidateMonth();
			daysInMonth = this.p_GetDaysInMonth( this.m_month );
		}
	}
	
	/**
	 * Runs from the smallest unit up, because each step's carry feeds the next larger field.
	 */
	public final void p_Validate(){
		this.p_ValidateMillisecond();
		this.p_ValidateSecond();
		this.p_ValidateMinute();
		this.p_ValidateHour();
		this.p_ValidateDay();
		this.p_ValidateMonth();
	}
	
	public final void p_Set32( int millisecond, int second, int minute, int hour, int day, int month, int year ){
		this.m_millisecond = millisecond;
		this.m_second = second;
		this.m_minute = minute;
		this.m_hour = hour;
		this.m_day = day;
		this.m_month = month;
		this.m_year = year;
		
		this.p_Validate();
	}

	public final void p_Create( int millisecond, int second, int minute, int hour, int day, int month, int year ){
		this.p_Set32( millisecond, second, minute, hour, day, month, year );
	}
	
	/**
	 * Expects seven colon-separated parts, year first, in the same order that p_ToString2 writes.
	 * Each part is trimmed and parsed, and a non-number makes Integer.parseInt throw. Any other
	 * part count only prints a message and leaves the fields unchanged.
	 */
	public final void p_FromString( String str ){
		String args[] = bb_std_lang.split( str, ":" );
		if( bb_std_lang.length( args ) == 7 ){
			this.p_Create( Integer.parseInt( args[6].trim() ),
							Integer.parseInt( args[5].trim() ),
							Integer.parseInt( args[4].trim() ),
							Integer.parseInt( args[3].trim() ),
							Integer.parseInt( args[2].trim() ),
							Integer.parseInt( args[1].trim() ),
							Integer.parseInt( args[0].trim() ) );
		} else {
			bb_std_lang.print( "!! Failed to load DateTime" );
		}
	}
	
	public final String p_ToString2(){
		String  str = String.valueOf( this.m_year );
		str += ":";
		str += String.valueOf( this.m_month );
		str += ":";
		str += String.valueOf( this.m_day );
		str += ":";
		str += String.valueOf( this.m_hour );
		str += ":";
		str += String.valueOf( this.m_minute );
		str += ":";
		str += String.valueOf( this.m_second );
		str += ":";
		str += String.valueOf( this.m_millisecond );
		
		return str;
	}
	
	/**
	 * Adds the two values field by field into a new instance and normalises the sums, so 23 h plus
	 * 2 h gives hour 1 and one more day. The new instance first reads the clock through
	 * m_DateTime_new, but p_Create then overwrites every field.
	 */
	public final c_DateTime p_Add15( c_DateTime datetime ){
		c_DateTime ret = new c_DateTime().m_DateTime_new();
		ret.p_Create(	this.m_millisecond + datetime.m_millisecond,
					this.m_second + datetime.m_second,
					this.m_minute + datetime.m_minute,
					this.m_hour + datetime.m_hour,
					this.m_day + datetime.m_day,
					this.m_month + datetime.m_month,
					this.m_year + datetime.m_year );
		return ret;
	}
	
	/**
	 * Seconds from the start of 2000 to the start of this year. Example for 2005: 5*31,536,000 +
	 * 2*86,400 = 157,852,800.
	 */
	public final int p_GetYearsAsSeconds(){
		int seconds = this.m_year - 2000;
		seconds *= 365*24*60*60;
		// Adds one day for each leap year already passed: (year-1-2000)/4 counts the leap years
		// after 2000, and one more is added for 2000 itself once the year is past it.
		seconds += ((((this.m_year - 1) - 2000) / 4) + (this.m_year > 2000 ? 1 : 0)) * 24*60*60;
		
		return seconds;
	}
	
	/**
	 * Every fourth year counted from 2000 is a leap year, so 2004 gives true and 2001 gives false.
	 */
	public final boolean p_IsLeapYear(){
		return ((this.m_year - 2000) % 4) == 0;
	}
	
	public final int p_GetMonthAsSeconds( int month ){
		return ((month == 2) && this.p_IsLeapYear()) ? (29*24*60*60) : ((this.p_GetDaysInMonth( month )) * 24*60*60 );
	}
	
	/**
	 * Sums the lengths of the whole months before the current one. Month 1 gives 0, and March 2004
	 * gives 31+29 days, which is 5,184,000 s.
	 */
	public final int p_GetMonthsAsSeconds(){
		int seconds = 0;
		int lastFullMonth = this.m_month - 1;
		if( lastFullMonth > 0 ){
			for( int i = 1; i <= lastFullMonth; i++ ){
				seconds += this.p_GetMonthAsSeconds( i );
			}
		}
		
		return seconds;
	}
	
	/**
	 * Day 1 counts as zero elapsed days.
	 */
	public final int p_GetDaysAsSeconds(){
		return (this.m_day - 1) * 24*60*60;
	}
	
	public final int p_GetHoursAsSeconds(){
		return this.m_hour * 60 * 60;
	}
	
	public final int p_GetMinutesAsSeconds(){
		return this.m_minute * 60;
	}
	
	/*Milliseconds are not counted*/
	public final int p_AsSeconds(){
		// The result is an int. For example, 1 March 2004 00:00:00 gives 126,230,400 + 5,184,000 +
		// 0 = 131,414,400.
		return this.p_GetYearsAsSeconds() + this.p_GetMonthsAsSeconds() + this.p_GetDaysAsSeconds() +
				this.p_GetHoursAsSeconds() + this.p_GetMinutesAsSeconds() + this.m_second;
	}
	
	/**
	 * The result is positive when this instance is later. Milliseconds are ignored, so two times
	 * within the same second give 0.
	 */
	public final int p_DifferenceSeconds( c_DateTime datetime ){
		return this.p_AsSeconds() - datetime.p_AsSeconds();
	}
	
	/**
	 * Two times that are equal to the second are not before each other.
	 */
	public final boolean p_IsBefore( c_DateTime datetime ){
		return this.p_DifferenceSeconds( datetime ) < 0;
	}
}
