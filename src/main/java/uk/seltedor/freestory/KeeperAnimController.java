package uk.seltedor.freestory;

class KeeperAnimController extends FootballerAnimController
{
	// Fields

	boolean hasBall=false;

	String jumpDir="";

	TMatchPlayer data=null;

	// Public Methods

	public final KeeperAnimController init( AMatchPlayer player ){
		super.init( player );
		data=player.getData();
		auxprefix="K";
		animations.add53( new AnimNode().init( "StandWithBall",8 ) );
		animations.add53( new AnimNode().init( "JumpCatch",255 ) );
		animations.add53( new AnimNode().init( "CollectStand",8 ) );
		animations.add53( new AnimNode().init( "Jump",255 ) );
		animations.add53( new AnimNode().init( "JumpAndFall",255 ) );
		animations.add53( new AnimNode().init( "DiveLeftLow",8 ) );
		animations.add53( new AnimNode().init( "DiveLeftHigh",8 ) );
		animations.add53( new AnimNode().init( "DiveRightLow",8 ) );
		animations.add53( new AnimNode().init( "DiveRightHigh",8 ) );
		transitions.add52( new AnimTransition().init( "CollectStand","StandWithBall",3 ) );
		transitions.add52( new AnimTransition().init( "JumpCatch","StandWithBall",3 ) );
		transitions.add52( new AnimTransition().init( "DiveLeftLow","Stand",3 ) );
		transitions.add52( new AnimTransition().init( "DiveLeftHigh","Stand",3 ) );
		transitions.add52( new AnimTransition().init( "DiveRightLow","Stand",3 ) );
		transitions.add52( new AnimTransition().init( "DiveRightHigh","Stand",3 ) );
		// Jump can end in a catch or a fall. Dives return to Stand, and catches go to
		// StandWithBall.
		transitions.add52( new AnimTransition().init( "Jump","JumpCatch",1 ) );
		transitions.add52( new AnimTransition().init( "Jump","JumpAndFall",1 ) );
		transitions.add52( new AnimTransition().init( "JumpAndFall","JumpCatch",1 ) );
		transitions.add52( new AnimTransition().init( "JumpAndFall","Stand",3 ) );
		return this;
	}
	
	public final KeeperAnimController init2(  ){
		super.init2();
		return this;
	}

	public final int collectBall(  ){
		// A collect during a jump becomes a jump catch. It keeps the jump's facing instead of
		// turning south.
		if( currentAnim.compareTo( "Jump" )==0 ){
			jumpWithBall();
		}else{
			currentDir=AnimController.CDIR_SOUTH;
			hasBall=true;
			setAnim( "CollectStand",true,false,false );
		}
		return 0;
	}

	public final void dive( boolean left,boolean high ){
		currentDir=AnimController.CDIR_SOUTH;
		// For example, left and high give "DiveLeftHigh", which must match a registered node name.
		String name="Dive";
		if( left ){
			name+="Left";
		}else{
			name+="Right";
		}
		if( high ){
			name+="High";
		}else{
			name+="Low";
		}
		setAnim( name,true,false,false );
	}

	public final int jump(  ){
		// The facing is stored so that update and jumpWithBall can restore it after the jump.
		jumpDir=currentDir;
		setAnim( "Jump",true,false,false );
		return 0;
	}

	public final int jumpAndFall(  ){
		setAnim( "JumpAndFall",true,false,false );
		return 0;
	}

	public final int jumpWithBall(  ){
		hasBall=true;
		currentDir=jumpDir;
		setAnim( "JumpCatch",true,false,false );
		return 0;
	}

	@Override
	public final void run(  ){
		// Nothing in this class clears hasBall, so once it holds the ball the keeper ignores run
		// and stand.
		if( !hasBall ){
			setAnim( "Run",true,false,false );
		}
	}

	@Override
	public final void stand(  ){
		if( !hasBall ){
			setAnim( "Stand",true,false,false );
		}
	}

	public final int standWithBall(  ){
		currentDir=AnimController.CDIR_SOUTH;
		hasBall=true;
		setAnim( "StandWithBall",true,false,false );
		return 0;
	}

	@Override
	public final int update(  ){
		super.update();
		// The ball passing the goal line or hitting the post ends the jump in a fall. The ball
		// stopping dead turns it into a catch.
		if( currentAnim.compareTo( "Jump" )==0 && c_TBall.m_y<c_TBall.m_goalline ){
			setDirection( jumpDir );
			jumpAndFall();
		}
		if( currentAnim.compareTo( "Jump" )==0 && c_TBall.m_power==0.0f ){
			setDirection( jumpDir );
			jumpWithBall();
		}
		if( currentAnim.compareTo( "Jump" )==0 && c_TBall.m_posthit ){
			setDirection( jumpDir );
			jumpAndFall();
		}
		return 0;
	}
}
