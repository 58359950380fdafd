/*
 * A story step offering seven choices (six training skills plus quit), each tied to an outcome id
 * read from the args. Setup greys out buttons whose id is unavailable and re-highlights a saved
 * choice. p_TrainingSelected maps a type code to a button, stores the matching outcome id and
 * refreshes the highlight. Progress and update completion both wait until selectedButton is
 * non-empty. The choice is saved as a trailing field and read back on load, and choosing a skill
 * can queue that skill's match tutorial.
 */
package uk.seltedor.freestory;

class c_SelectTrainingInstance extends c_BaseInstance{
	
	
	/**
	 * Indexed by positions 0 to 6 in the order dribbling, power, technique, vision, set pieces,
	 * defence, quit, matching the positions passed by selectedTraining and p_Setup4.
	 */
	static String[] m_buttonNames;

	
	String dribblingId = "";
	String powerId = "";
	String techniqueId = "";
	String visionId = "";
	String setpiecesId = "";
	String defenceId = "";
	String quitId = "";
	
	/**
	 * Gates p_TrainingSelected: true after init with args, false after a pause, and after a load
	 * only when no choice was saved.
	 */
	boolean allowReselect = false;
	
	/**
	 * Empty means nothing chosen, otherwise one of the names set in p_TrainingSelected, such as
	 * "PaceButton".
	 */
	String selectedButton = "";
	
	public final c_SelectTrainingInstance init(String[] args,int outcomePos,boolean inst){
		super.m_BaseInstance_new(args,outcomePos,inst,4);
		// Ids sit at every even index from 4 to 16, so args needs at least 17 entries.
		dribblingId = args[4];		
		powerId = args[6];		
		techniqueId = args[8];		
		visionId = args[10];		
		setpiecesId = args[12];		
		defenceId = args[14];		
		quitId = args[16];
		allowReselect = true;
		return this;
	}
	
	
	public final c_SelectTrainingInstance init(){
		super.m_BaseInstance_new2();
		return this;
	}
	
	
	@Override
	public final void p_Parse2(String[] args){}
	
	
	@Override
	public final boolean p_CanProgress(int dir){
		String id = selectedButton;
		// Progress is blocked until a choice has been made.
		return id.compareTo("") != 0;
	}
	
	
	@Override
	public final c_InstanceIssue p_CheckForIssue2(int y,int dir,String shell,int prevInstType,int nextInstType){
		c_InstanceIssue issue = null;
		// Any y other than 80 reports an issue; at 80 the height is fixed at 960 instead.
		if(y != 80){
			issue = new c_InstanceIssue().m_InstanceIssue_new(this,true,true,0,-1);
		}
		else{
			m_height = 960;
		}
		return issue;
	}
	
	
	public final boolean checkIdAvailable(String id){
		// Available means not "Unavailable", not empty and not this instance's own id; an empty
		// dribblingId, for example, leaves the first button disabled.
		if(id.compareTo("Unavailable") != 0 && id.compareTo("") != 0 && id.compareTo(this.m_id) != 0){
			return true;
		}
		return false;
	}
	
	
	public final void disableButton(String shell,int pos){
		c_APage_SelectTraining.m_DisableButton(shell,m_buttonNames[pos]);
	}
	
	
	@Override
	public final boolean p_HasUpdateFinished(float holdCounter){
		super.p_HasUpdateFinished(holdCounter);
		String id = selectedButton;
		return id.compareTo("") != 0;
	}
	
	
	@Override
	public final void p_Load5(String[] data){
		super.p_Load5(data);
		// Reselection stays off when a choice was saved, so a restored step keeps its answer.
		allowReselect = false;
		selectedButton = data[2];
		if(selectedButton.compareTo("") == 0){
			allowReselect = true;
		}
	}
	
	
	@Override
	public final void p_Pause(){
		super.p_Pause();
		allowReselect = false;
	}
	
	
	@Override
	public final String p_Save(){
		// p_Load5 reads this trailing value back from data[2].
		return super.p_Save() + selectedButton + ",";
	}
	
	
	public final void selectButton(String shell,int pos){
		String b = m_buttonNames[pos];
		// Every available button is sent, with the flag true only for the one matching the current
		// choice, so the old highlight is cleared.
		c_APage_SelectTraining.m_SelectedTraining(shell,b,selectedButton.compareTo(b) == 0);
	}
	
	
	public final void selectedTraining(String shell){
		if(checkIdAvailable(dribblingId)){
			selectButton(shell,0);
		}
		if(checkIdAvailable(powerId)){
			selectButton(shell,1);
		}
		if(checkIdAvailable(techniqueId)){
			selectButton(shell,2);
		}
		if(checkIdAvailable(visionId)){
			selectButton(shell,3);
		}
		if(checkIdAvailable(setpiecesId)){
			selectButton(shell,4);
		}
		if(checkIdAvailable(defenceId)){
			selectButton(shell,5);
		}
		if(checkIdAvailable(quitId)){
			selectButton(shell,6);
		}
	}
	
	
	public final void setMatchTutorialTweak(){
		String s = selectedButton;
		// For each skill button, if the tutorial step value at the same index (1 to 6) is below
		// 10, that index becomes the next tutorial type at step 10; QuitButton matches no branch.
		if(s.compareTo("PaceButton") == 0){
			if(c_StoriesTutorial.m_twk_ftueSteps[1].m_value < 10.0f){
				c_TMatch.m_nextTutorialType = 1;
				c_TMatch.m_nextTutorialStep = 10;
			}
		}
		else if(s.compareTo("PowerButton") == 0){
			if(c_StoriesTutorial.m_twk_ftueSteps[2].m_value < 10.0f){
				c_TMatch.m_nextTutorialType = 2;
				c_TMatch.m_nextTutorialStep = 10;
			}
		}
		else if(s.compareTo("TechniqueButton") == 0){
			if(c_StoriesTutorial.m_twk_ftueSteps[3].m_value < 10.0f){
				c_TMatch.m_nextTutorialType = 3;
				c_TMatch.m_nextTutorialStep = 10;
			}
		}
		else if(s.compareTo("VisionButton") == 0){
			if(c_StoriesTutorial.m_twk_ftueSteps[4].m_value < 10.0f){
				c_TMatch.m_nextTutorialType = 4;
				c_TMatch.m_nextTutorialStep = 10;
			}
		}
		else if(s.compareTo("SetpiecesButton") == 0){
			if(c_StoriesTutorial.m_twk_ftueSteps[5].m_value < 10.0f){
				c_TMatch.m_nextTutorialType = 5;
				c_TMatch.m_nextTutorialStep = 10;
			}
		}
		else if(s.compareTo("DefenceButton") == 0){
			if(c_StoriesTutorial.m_twk_ftueSteps[6].m_value < 10.0f){
				c_TMatch.m_nextTutorialType = 6;
				c_TMatch.m_nextTutorialStep = 10;
			}
		}
	}
	
	
	@Override
	public final void p_Setup4(int y,int dir,String shell){
		c_GShell.m_SetActive(shell,"selecttraining",false,true);
		// A reset clears the choice before the highlight is restored below.
		if(FreeStoryGlobals.g_CanResetEvent()){
			selectedButton = "";
		}
		if(selectedButton.compareTo("") != 0){
			selectedTraining(shell);
			setMatchTutorialTweak();
		}
		if(!checkIdAvailable(dribblingId)){
			disableButton(shell,0);
		}
		if(!checkIdAvailable(powerId)){
			disableButton(shell,1);
		}
		if(!checkIdAvailable(techniqueId)){
			disableButton(shell,2);
		}
		if(!checkIdAvailable(visionId)){
			disableButton(shell,3);
		}
		if(!checkIdAvailable(setpiecesId)){
			disableButton(shell,4);
		}
		if(!checkIdAvailable(defenceId)){
			disableButton(shell,5);
		}
		if(!checkIdAvailable(quitId)){
			disableButton(shell,6);
		}
		// Buttons are disabled after the highlight pass, whether or not a choice exists.
		c_StoriesTutorial.m_IncrementTutorialStep(0,130);
	}
	
	
	public final boolean p_TrainingSelected(int type){
		// Clicks are ignored while reselection is off or during the first update.
		if(allowReselect && !m_firstUpdate){
			final int t = type;
			// Type codes map as 8 pace, 4 power, 2 technique, 6 vision, 3 set pieces, 9 defence,
			// 10 quit. Any other code leaves the outcome and choice unchanged but still refreshes
			// and returns true.
			if(t == 8){
				if(!checkIdAvailable(dribblingId)){
					return false;
				}
				m_outcomeId = this.dribblingId;
				selectedButton = "PaceButton";
			}
			else if(t == 4){
				if(!checkIdAvailable(powerId)){
					return false;
				}
				m_outcomeId = this.powerId;
				selectedButton = "PowerButton";
			}
			else if(t == 2){
				if(!checkIdAvailable(techniqueId)){
					return false;
				}
				m_outcomeId = this.techniqueId;
				selectedButton = "TechniqueButton";
			}
			else if(t == 6){
				if(!checkIdAvailable(visionId)){
					return false;
				}
				m_outcomeId = this.visionId;
				selectedButton = "VisionButton";
			}
			else if(t == 3){
				if(!checkIdAvailable(setpiecesId)){
					return false;
				}
				m_outcomeId = this.setpiecesId;
				selectedButton = "SetpiecesButton";
			}
			else if(t == 9){
				if(!checkIdAvailable(defenceId)){
					return false;
				}
				m_outcomeId = this.defenceId;
				selectedButton = "DefenceButton";
			}
			else if(t == 10){
				if(!checkIdAvailable(quitId)){
					return false;
				}
				m_outcomeId = this.quitId;
				selectedButton = "QuitButton";
			}
			// The highlight refresh always targets the "GameScreen" shell here, not the shell
			// given to p_Setup4.
			selectedTraining("GameScreen");
			setMatchTutorialTweak();
			return true;
		}
		return false;
	}
}
