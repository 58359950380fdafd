package uk.seltedor.freestory;

class InterviewInstance extends BaseInstance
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

	int chosenOption=0;

	// Public Methods

	public final InterviewInstance init( String[] args,int outcomePos,boolean inst ){
		// Each option uses four slots, with its text two slots before its outcome id: texts at 6,
		// 10 and 14, outcome ids at 8, 12 and 16.
		super.init( args,outcomePos,inst,3 );
		option1OutcomeId=args[8];
		option2OutcomeId=args[12];
		option3OutcomeId=args[16];
		// A fresh instance accepts its first choice. load5 and pause can lock this again.
		allowReselect=true;
		return this;
	}
	
	public final InterviewInstance init2(  ){
		super.init2();
		return this;
	}

	@Override
	public final boolean canProgress( int direction ){
		// 0 means no option is chosen yet, so the story can't move on until the player picks one.
		return chosenOption!=0;
	}

	@Override
	public final InstanceIssue checkForIssue2( int y,int direction,String shell,int prevInstType,int nextInstType ){
		// Any y other than 80 is reported as an issue, and height is left as it was.
		if( y!=80 ){
			return new InstanceIssue().init( this,true,true,0,-1 );
		}
		height=960;
		return null;
	}

	@Override
	public final boolean hasUpdateFinished( float holdCounter ){
		super.hasUpdateFinished( holdCounter );
		return chosenOption!=0;
	}

	@Override
	public final void load5( String[] data ){
		super.load5( data );
		// This restores the choice from the saved outcome. Reselection stays locked only if that
		// outcome matches an option. If two options share an id, the lower-numbered one wins.
		allowReselect=false;
		String out=outcomeId;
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

	public final boolean optionChosen( int chosen ){
		// Repeating the current choice, or choosing during the first update, changes nothing and
		// returns false.
		if( (allowReselect) && !firstUpdate && chosen!=chosenOption ){
			chosenOption=chosen;
			// The highlights always go to "GameScreen", not to the shell given to setup4.
			APage_Interview.chosenOption( "GameScreen",1,chosenOption==1 );
			APage_Interview.chosenOption( "GameScreen",2,chosenOption==2 );
			APage_Interview.chosenOption( "GameScreen",3,chosenOption==3 );
			// A value outside 1..3 still updates chosenOption and returns true, but outcomeId
			// keeps its old value.
			if( chosen==1 ){
				outcomeId=option1OutcomeId;
			}else if( chosen==2 ){
				outcomeId=option2OutcomeId;
			}else if( chosen==3 ){
				outcomeId=option3OutcomeId;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void parse2( String[] args ){
		title=args[4];
		option1Text=StoryManager.replaceTokens( args[6] );
		option2Text=StoryManager.replaceTokens( args[10] );
		option3Text=StoryManager.replaceTokens( args[14] );
	}

	@Override
	public final void pause(  ){
		super.pause();
		allowReselect=false;
		StoriesTutorial.incrementCacheTutorialStep( 7,20,"InterviewTrainingStep" );
	}

	@Override
	public final void resume(  ){
		super.resume();
	}

	@Override
	public final void setup4( int y,int direction,String shell ){
		GShell.setActive( shell,"interview",false,true );
		APage_Interview.setupInterview( shell,title,option1Text,option2Text,option3Text );
		// The reset happens before the highlight step, so no option shows as selected.
		if( FreeStoryGlobals.g_CanResetEvent() ){
			chosenOption=0;
		}
		if( chosenOption!=0 ){
			APage_Interview.chosenOption( shell,1,chosenOption==1 );
			APage_Interview.chosenOption( shell,2,chosenOption==2 );
			APage_Interview.chosenOption( shell,3,chosenOption==3 );
		}
		// When moving backwards, the panel jumps to its end state instead of animating in.
		if( direction<0 ){
			InfoPanelAnim.setToEnd( shell,"Interview" );
		}
	}
}
