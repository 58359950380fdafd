/*
 * Sends a message to the GUI when animation playback reaches a set frame. p_Draw reads the shared
 * current frame and frame duration from c_GelAnimInstance and calls p_Fire once as the trigger
 * frame is crossed.
 */
package uk.seltedor.freestory;

class c_GelEvent extends c_Gel{

	// member variables---------------------------------------
	
	float m_triggerFrame;
	String m_message;	
	float m_previousFrame;

	protected c_GelEvent(){
		m_triggerFrame=0;
		m_message="";
		m_previousFrame=0;
	}
	
	// construction-------------------------------------------
	
	public final c_GelEvent m_GelEvent_new()
	{
		super.m_Gel_new();
		return this;
	}

		// interface------------------------------------------------
	
	@Override
	public final int p_Draw(){
		// for safety, check on previous anim frame, so we dont't miss it
		float t_f=c_GelAnimInstance.m_animFrame;
		// The window is (frame minus duration, frame]: with trigger 10, frame 10.5 and duration 1
		// it fires, since 9.5 < 10 <= 10.5; at frame 11.5 it does not fire again.
		float t_pf=t_f-c_GelAnimInstance.m_frameDuration;
		
		if(t_pf<m_triggerFrame && m_triggerFrame<=t_f){
			this.p_Fire();	
		}
		
		m_previousFrame=c_GelAnimInstance.m_animFrame;
		return 0;
	}

	public final void p_Fire() {
		// Calls c_Doodad.m_PreDrawUpdate on this node even when there is no message; an empty
		// message skips the GUI hit.
		c_Doodad.m_PreDrawUpdate(this);
		if(m_message.length()>0){
			c_GUIInterface.m_Get().p_HitGadget(m_message,"");				
		}
		
	}

	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_GelEvent t_myInstance = bb_std_lang.as(c_GelEvent.class, this.m_instance );
		// Only the trigger and message are copied, so the instance's previous frame keeps its
		// constructor value.
		t_myInstance.m_triggerFrame = this.m_triggerFrame;
		t_myInstance.m_message = this.m_message;
		return 0;		
	}
		

	
	
	//--------------------------------------------------------------------------------------------------
	
	static c_GelEvent m__pool;
		
	@Override
	public final c_Instantiatable p__Fact() {
		return ( new c_GelEvent().m_GelEvent_new());
	}
	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
	
}
