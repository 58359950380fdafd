/*
 * Story page element offering two options, each tied to an outcome id read from the constructor
 * arguments. A choice made through OptionChosen sets the outcome id and a start time, after which
 * HasUpdateFinished reports the element finished and, a second later, turns the page. Load5
 * restores a saved choice by matching the outcome id, and Setup4 draws the screen, redraws any
 * existing choice and clears the start time. Reselection stays allowed until a pause or a restored
 * choice turns it off.
 */
package uk.seltedor.freestory;

class c_DilemmaInstance extends c_BaseInstance{
	String m_screenName="";
	String m_option1OutcomeId="";
	String m_option2OutcomeId="";
	boolean m_allowReselect=false;
	String m_title="";
	String m_option1Text="";
	String m_option2Text="";
	int m_chosenOption=0;
	int m_starttime=0;
	public final c_DilemmaInstance m_DilemmaInstance_new(String[] t_args,int t_outcomePos,boolean t_inst){
		super.m_BaseInstance_new(t_args,t_outcomePos,t_inst,2);
		// Only this one id selects the alternate screen; every other id uses the default dilemma
		// screen.
		if(this.m_id.compareTo("32160")==0){
			this.m_screenName="DilemmaAgent";
		}else{
			this.m_screenName="dilemma";
		}
		this.m_option1OutcomeId=t_args[10];
		this.m_option2OutcomeId=t_args[18];
		this.m_allowReselect=true;
		return this;
	}
	public final c_DilemmaInstance m_DilemmaInstance_new2(){
		super.m_BaseInstance_new2();
		return this;
	}
	public final boolean p_CanProgress(int t_dir){
		return this.m_chosenOption!=0;
	}
	public final c_InstanceIssue p_CheckForIssue2(int t_y,int t_dir,String t_shell,int t_prevInstType,int t_nextInstType){
		c_InstanceIssue t_issue=null;
		// Only a vertical position of exactly 80 is accepted, and then the height is fixed at 960;
		// any other position yields an issue.
		if(t_y!=80){
			t_issue=(new c_InstanceIssue().m_InstanceIssue_new(this,true,true,0,-1));
		}else{
			this.m_height=960;
		}
		return t_issue;
	}
	public final boolean p_HasUpdateFinished(float t_holdCounter){
		boolean t_result=false;
		super.p_HasUpdateFinished(t_holdCounter);
		if(this.m_chosenOption!=0){
			// The start time is -1 after Setup4, so a choice restored there counts as finished
			// without turning the page; only a fresh choice forces the turn, once more than 1000
			// ms of game time have passed.
			if(this.m_starttime>0 && bb_timers.g_gameMS>this.m_starttime+1000){
				// Returns false when the current page is not a story page, even with an option
				// chosen.
				if((bb_std_lang.as(c_StoryPage.class,c_TScreen_BookEngine.m_currentPage))==null){
					return t_result;
				}
				c_DilemmaInstance t_inst=bb_std_lang.as(c_DilemmaInstance.class,bb_std_lang.as(c_StoryPage.class,c_TScreen_BookEngine.m_currentPage).p_GetInstanceByType(2));
				if((t_inst)!=null){
					c_TScreen_BookEngine.m_currentPage.p_ForcePageChange(1);
				}
			}
			t_result=true;
		}
		return t_result;
	}
	public final void p_Load5(String[] t_data){
		super.p_Load5(t_data);
		this.m_allowReselect=false;
		// Matching the saved outcome id against each option restores the choice and locks it; if
		// neither matches, reselection stays on.
		if(this.m_outcomeId.compareTo(this.m_option1OutcomeId)==0){
			this.m_chosenOption=1;
		}else{
			if(this.m_outcomeId.compareTo(this.m_option2OutcomeId)==0){
				this.m_chosenOption=2;
			}else{
				this.m_allowReselect=true;
			}
		}
	}
	public final boolean p_OptionChosen(int t_chosen){
		boolean t_accepted=true;
		// A choice is refused during the first update, when reselection is off, or when it repeats
		// the current option; both option markers are redrawn so only the picked one shows as
		// chosen.
		if(this.m_allowReselect && !this.m_firstUpdate){
			if(t_chosen!=this.m_chosenOption){
				this.m_chosenOption=t_chosen;
				c_APage_Dilemma.m_ChosenDilemma("GameScreen",1,this.m_chosenOption==1);
				c_APage_Dilemma.m_ChosenDilemma("GameScreen",2,this.m_chosenOption==2);
				if(t_chosen==1){
					this.m_outcomeId=this.m_option1OutcomeId;
				}else{
					this.m_outcomeId=this.m_option2OutcomeId;
				}
				this.m_starttime=bb_timers.g_gameMS;
			}else{
				t_accepted=false;
			}
		}else{
			t_accepted=false;
		}
		return t_accepted;
	}
	public final void p_Parse2(String[] t_args){
		this.m_title=c_StoryManager.m_ReplaceTokens(t_args[4]);
		this.m_option1Text=c_StoryManager.m_ReplaceTokens(t_args[6]);
		this.m_option2Text=c_StoryManager.m_ReplaceTokens(t_args[14]);
	}
	public final void p_Pause(){
		super.p_Pause();
		this.m_allowReselect=false;
		c_StoriesTutorial.m_IncrementCacheTutorialStep(8,20,"DilemmaTrainingStep");
	}
	public final void p_Resume(){
		super.p_Resume();
	}
	public final void p_Setup4(int t_y,int t_dir,String t_shell){
		c_GShell.m_SetActive(t_shell,this.m_screenName,false,true);
		c_APage_Dilemma.m_SetupDilemma(t_shell,this.m_title,this.m_option1Text,this.m_option2Text);
		// When the event may be reset, any earlier choice is dropped before the markers are
		// redrawn.
		if(FreeStoryGlobals.g_CanResetEvent()){
			this.m_chosenOption=0;
		}
		if(this.m_chosenOption!=0){
			c_APage_Dilemma.m_ChosenDilemma(t_shell,1,this.m_chosenOption==1);
			c_APage_Dilemma.m_ChosenDilemma(t_shell,2,this.m_chosenOption==2);
		}
		// Entering backwards shows the panel animation at its end state.
		if(t_dir<0){
			c_InfoPanelAnim.m_SetToEnd(t_shell,"Dilemma");
		}
		this.m_starttime=-1;
	}
}
