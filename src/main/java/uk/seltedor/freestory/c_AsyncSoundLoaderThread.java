/*
 * Thread base that loads a sound file into a sample created fresh in Start, recording in m__result
 * whether the load succeeded.
 */
package uk.seltedor.freestory;

class c_AsyncSoundLoaderThread extends c_Thread{
	gxtkAudio m__device=null;
	String m__path="";
	gxtkSample m__sample=null;
	boolean m__result=false;
	public final void Run__UNSAFE__(){
		// Success here means the device returned a non-null value.
		m__result=m__device.LoadSample__UNSAFE__(m__sample,c_Thread.m_Strdup(m__path))!=null;
	}
	public void Start(){
		m__sample=new gxtkSample();
		super.Start();
	}
	public final c_AsyncSoundLoaderThread m_AsyncSoundLoaderThread_new(){
		super.m_Thread_new();
		return this;
	}
}
