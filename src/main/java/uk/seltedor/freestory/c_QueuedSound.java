/*
 * Holds a sound with its delay, volume, channel and rate; the channel starts at -1 and the rate at
 * 1.
 */
package uk.seltedor.freestory;

class c_QueuedSound{
	int m_delay=0;
	c_Sound m_snd=null;
	float m_volume=.0F;
	int m_chn=-1;
	float m_rate=1.0F;
	public final c_QueuedSound m_QueuedSound_new(){
		return this;
	}
}
