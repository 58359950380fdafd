/*
 * Tracks a start time plus a duration as two c_DateTime values and reports whether their sum lies
 * before the current time. The constructor must run first, since every other method uses the two
 * fields it fills. fromString and toString2 round-trip the pair as "start|duration".
 */
package uk.seltedor.freestory;

// basic class to help handle start of event, expected duration, end of event
class c_TimeOut {
	c_DateTime startTime=null;
	c_DateTime duration=null;
	public final c_TimeOut m_TimeOut_new(int ms, int sc, int mn, int hr, int dy, int mt, int yr){
		startTime=(new c_DateTime()).m_DateTime_new();
		duration=(new c_DateTime()).m_DateTime_new();
		duration.p_Create(ms,sc,mn,hr,dy,mt,yr);
		return this;
	}
	public final void fromString(String load){
		String[] bufferLines=bb_std_lang.split(load,"|");
		// Any split other than exactly two parts leaves both times unchanged and only prints a
		// message.
		if(bb_std_lang.length(bufferLines)==2){
			startTime.p_FromString(bufferLines[0]);
			duration.p_FromString(bufferLines[1]);
		}else{
			bb_std_lang.print("!! Failed to load TimeOut");
		}
	}
	public final void setDuration(int ms, int sc, int mn, int hr, int dy, int mt, int yr){
		duration.p_Create(ms,sc,mn,hr,dy,mt,yr);
	}
	public final String toString2(){
		String ret="";
		ret=ret+startTime.p_ToString2();
		ret=ret+"|";
		ret=ret+duration.p_ToString2();
		return ret;
	}
	public final boolean p_HasEnded(){
		// The end is start plus duration. For example, a 30-second duration stamped at 10:00:00
		// ends at 10:00:30, and the result turns true once that end is before a freshly taken now.
		c_DateTime endTime=startTime.p_Add15(duration);
		c_DateTime now=(new c_DateTime()).m_DateTime_new();
		return endTime.p_IsBefore(now);
	}
	public final void p_StampStartTime(){
		// Only the start is reset; the duration set earlier is kept.
		startTime.p_Reset();
	}
}
