/*
 * Thread base that loads a file into a surface. Start creates a fresh surface before the thread
 * begins, and Run__UNSAFE__ fills that surface from m__path and stores the success flag in
 * m__result.
 */
package uk.seltedor.freestory;

class c_AsyncImageLoaderThread extends c_Thread{
	gxtkGraphics m__device=null;
	String m__path="";
	gxtkSurface m__surface=null;
	boolean m__result=false;
	public final c_AsyncImageLoaderThread m_AsyncImageLoaderThread_new(){
		super.m_Thread_new();
		return this;
	}
	public void Start(){
		m__surface=new gxtkSurface();
		super.Start();
	}
	public final void Run__UNSAFE__(){
		m__result=m__device.LoadSurface__UNSAFE__(m__surface,c_Thread.m_Strdup(m__path));
	}
}
