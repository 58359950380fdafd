/*
 * Shows a splash template named "Splash" plus the splash type on a shell's "page" layer, driven by
 * a spine animation inside it. CheckForIssue2 tests whether the template fits vertically, and
 * Setup4 clones and positions it. Setup4 either holds the animation at its start with a sound
 * armed (forward) or jumps it to its end (backward). HasUpdateFinished starts playback and the
 * crowd sound on the first update, and reports completion. Pause and Resume freeze and restart the
 * animation through its speed.
 */
package uk.seltedor.freestory;

class c_SplashInstance extends c_BaseInstance
{
	String m_splashType;
	c_GGadget m_splashGadget;
	boolean m_playSfx;
	public c_SplashInstance()
	{
		m_splashType="";
		m_splashGadget=null;
		m_playSfx=false;
	}
	public final c_SplashInstance m_SplashInstance_new(String[] t_args,int t_outcomePos,boolean t_inst)
	{
		super.m_BaseInstance_new(t_args,t_outcomePos,t_inst,0);
		return this;
	}
	public final c_SplashInstance m_SplashInstance_new2()
	{
		super.m_BaseInstance_new2();
		return this;
	}
	@Override
	public final c_InstanceIssue p_CheckForIssue2(int t_y,int t_dir,String t_shell,int t_prevInstType,int t_nextInstType)
	{
		// Makes "page" active when the shell has nothing shown or something other than "page" on
		// top.
		if(c_GShell.m_shellMap.p_Get(t_shell).p_Length2()==0 || c_GShell.m_shellMap.p_Get(t_shell).p_Top().m_name.compareTo("page")!=0){
			c_GShell.m_SetActive(t_shell,"page",false,true);
		}
		c_GTemplate t_template=c_GTemplate.m_CreateDisposable2(t_shell,"Splash"+m_splashType,0,0);
		m_height=0;
		if(t_y!=80){
			t_y+=0;
			m_height+=0;
		}
		// Example: t_y 800 with template Y 20 and height 200 reaches 1020, beyond 960, so an issue
		// is returned instead of a height.
		if((float)(t_y+(t_template.p_Y()+t_template.p_H()))>960.0f){
			c_InstanceIssue t_i=new c_InstanceIssue().m_InstanceIssue_new(this,true,true,0,-1);
			return t_i;
		}
		// On success the instance's height is the template's height.
		m_height+=t_template.p_H()+0;
		return null;
	}
	@Override
	public final boolean p_HasUpdateFinished(float t_holdCounter)
	{
		// The spine gel is the first element of the splash's "SpineInstance" sub-gadget.
		c_GelSpine t_spineInst=bb_std_lang.as(c_GelSpine.class,m_splashGadget.p_CreateDisposableSubGadget("SpineInstance",0,0).p_GetElement(0));
		// Setup4 left a forward splash at speed 0, so playback begins here.
		if(m_firstUpdate){
			t_spineInst.p_SetSpeed(1.0f);
			// m_playSfx is set only by a forward Setup4 and cleared once the sound has played, so
			// each setup plays at most one sound.
			if(m_playSfx){
				String type=m_splashType;
				if(type.compareTo("Goal")==0){
					c_AudioManager.m_Get().p_Play("CrowdGoal",1.0f,0.0f,11,true,1.0f);
				}else if(type.compareTo("Pass")==0){
					c_AudioManager.m_Get().p_Play("CrowdPass",1.0f,0.0f,11,true,1.0f);
				}else if(type.compareTo("Disallowed")==0){
					c_AudioManager.m_Get().p_Play("CrowdDisallowed",1.0f,0.0f,12,true,1.0f);
				}
				m_playSfx=false;
			}
		}
		super.p_HasUpdateFinished(t_holdCounter);
		// Done once animation time reaches 1.0; an animation whose name contains "Loop" counts as
		// finished at once.
		return t_spineInst.p_GetAnimationTimeFloat()>=1.0f || t_spineInst.p_GetAnimation2().indexOf("Loop")!=-1;
	}
	@Override
	public final void p_Parse2(String[] t_args)
	{
		// The splash type comes from the fifth argument column.
		this.m_splashType=t_args[4];
	}
	@Override
	public final void p_Pause()
	{
		bb_std_lang.as(c_GelSpine.class,m_splashGadget.p_CreateDisposableSubGadget("SpineInstance",0,0).p_GetElement(0)).p_SetSpeed(0.0f);
		super.p_Pause();
	}
	@Override
	public final void p_Resume()
	{
		bb_std_lang.as(c_GelSpine.class,m_splashGadget.p_CreateDisposableSubGadget("SpineInstance",0,0).p_GetElement(0)).p_SetSpeed(1.0f);
		super.p_Resume();
	}
	@Override
	public final void p_Setup4(int t_y,int t_dir,String t_shell)
	{
		if(c_GShell.m_shellMap.p_Get(t_shell).p_Length2()==0 || c_GShell.m_shellMap.p_Get(t_shell).p_Top().m_name.compareTo("page")!=0){
			c_GShell.m_SetActive(t_shell,"page",false,true);
		}
		c_GGadget t_parentGadget=c_GGadget.m_CreateDisposable2(t_shell,"Parent",0,0);
		// The clone is kept in m_splashGadget for the later pause, resume and update calls.
		m_splashGadget=c_GTemplate.m_CreateDisposable2(t_shell,"Splash"+m_splashType,0,0).p_CloneDurable();
		int yPos=t_y;
		if(t_y!=80){
			yPos=t_y+0;
		}
		m_splashGadget.p_SetParent2(t_parentGadget);
		// The vertical position is offset by the display's top edge.
		m_splashGadget.p_SetPosition2(m_splashGadget.p_X(),yPos+c_VirtualDisplay.m_Display.m_device_ss_TopEdge,true);
		// Forward: frozen at its start with the sound armed. Otherwise: jumped to time 1.0 and
		// silent.
		if(t_dir>0){
			bb_std_lang.as(c_GelSpine.class,m_splashGadget.p_CreateDisposableSubGadget("SpineInstance",0,0).p_GetElement(0)).p_SetSpeed(0.0f);
			m_playSfx=true;
		}else{
			bb_std_lang.as(c_GelSpine.class,m_splashGadget.p_CreateDisposableSubGadget("SpineInstance",0,0).p_GetElement(0)).p_SetAnimationTimeFloat(1.0f);
			m_playSfx=false;
		}
	}
}
