/*
 * Models a three-option interview step: each option has display text and an outcome id, and
 * picking one copies that id into the inherited m_outcomeId. init reads the outcome ids from the
 * args array, and p_Parse2 reads the title and option texts. p_Setup4 builds the on-screen page
 * and highlights any earlier choice. p_Load5 recovers the choice from a saved outcome id, and
 * p_OptionChosen changes it only while allowReselect is true, which p_Pause clears. Progress and
 * update completion both wait until chosenOption is nonzero.
 */
package uk.seltedor.freestory;

class c_InterviewInstance extends c_BaseInstance
{
	// Fields

	String option1OutcomeId="";

	String option2OutcomeId="";

	String option3OutcomeId="";

	boolean allowReselect=false;

	String title="";

	String option1Text="";

	String option2Text="";

	String option3Text="";

	/**
	 * 0 means nothing is chosen yet; 1 to 3 name the option.
	 */
	int chosenOption=0;

	// Public Methods

	public final c_InterviewInstance init( String[] args,int outcomePos,boolean inst ){
		super.m_BaseInstance_new( args,outcomePos,inst,3 );
		// Outcome ids sit at args 8, 12 and 16, each two places after the option texts that
		// p_Parse2 reads at 6, 10 and 14.
		option1OutcomeId=args[8];
		option2OutcomeId=args[12];
		option3OutcomeId=args[16];
		allowReselect=true;
		return this;
	}
	
	public final c_InterviewInstance init2(  ){
		super.m_BaseInstance_new2();
		return this;
	}

	@Override
	public final boolean p_CanProgress( int direction ){
		return chosenOption!=0;
	}

	@Override
	public final c_InstanceIssue p_CheckForIssue2( int y,int direction,String shell,int prevInstType,int nextInstType ){
		if( y!=80 ){
			return new c_InstanceIssue().m_InstanceIssue_new( this,true,true,0,-1 );
		}
		m_height=960;
		return null;
	}

	@Override
	public final boolean p_HasUpdateFinished( float holdCounter ){
		super.p_HasUpdateFinished( holdCounter );
		return chosenOption!=0;
	}

	@Override
	public final void p_Load5( String[] data ){
		super.p_Load5( data );
		allowReselect=false;
		String out=m_outcomeId;
		// A saved outcome that matches an option restores it and locks the choice; one that
		// matches no option leaves chosenOption as it was and lets the player pick.
		if( out.compareTo( option1OutcomeId )==0 ){
			chosenOption=1;
		}else if( out.compareTo( option2OutcomeId )==0 ){
			chosenOption=2;
		}else if( out.compareTo( option3OutcomeId )==0 ){
			chosenOption=3;
		}else{
			allowReselect=true;
		}
	}

	public final boolean p_OptionChosen( int chosen ){
		// Ignored while locked, on the first update, or when the current option is picked again; a
		// value outside 1 to 3 still sets chosenOption and returns true, but clears all three
		// highlights and keeps m_outcomeId.
		if( (allowReselect) && !m_firstUpdate && chosen!=chosenOption ){
			chosenOption=chosen;
			c_APage_Interview.m_ChosenOption( "GameScreen",1,chosenOption==1 );
			c_APage_Interview.m_ChosenOption( "GameScreen",2,chosenOption==2 );
			c_APage_Interview.m_ChosenOption( "GameScreen",3,chosenOption==3 );
			if( chosen==1 ){
				m_outcomeId=option1OutcomeId;
			}else if( chosen==2 ){
				m_outcomeId=option2OutcomeId;
			}else if( chosen==3 ){
				m_outcomeId=option3OutcomeId;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void p_Parse2( String[] args ){
		title=args[4];
		option1Text=c_StoryManager.m_ReplaceTokens( args[6] );
		option2Text=c_StoryManager.m_ReplaceTokens( args[10] );
		option3Text=c_StoryManager.m_ReplaceTokens( args[14] );
	}

	@Override
	public final void p_Pause(  ){
		super.p_Pause();
		allowReselect=false;
		c_StoriesTutorial.m_IncrementCacheTutorialStep( 7,20,"InterviewTrainingStep" );
	}

	@Override
	public final void p_Resume(  ){
		super.p_Resume();
	}

	@Override
	public final void p_Setup4( int y,int direction,String shell ){
		c_GShell.m_SetActive( shell,"interview",false,true );
		c_APage_Interview.m_SetupInterview( shell,title,option1Text,option2Text,option3Text );
		// When the event may be reset, the earlier answer is dropped, so the block below
		// highlights nothing.
		if( FreeStoryGlobals.g_CanResetEvent() ){
			chosenOption=0;
		}
		if( chosenOption!=0 ){
			c_APage_Interview.m_ChosenOption( shell,1,chosenOption==1 );
			c_APage_Interview.m_ChosenOption( shell,2,chosenOption==2 );
			c_APage_Interview.m_ChosenOption( shell,3,chosenOption==3 );
		}
		if( direction<0 ){
			c_InfoPanelAnim.m_SetToEnd( shell,"Interview" );
		}
	}
}
