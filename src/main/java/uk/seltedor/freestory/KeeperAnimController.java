/*
 * Drives a goalkeeper's animations on top of the footballer controller. The constructor registers
 * keeper-only animation nodes and the transitions allowed between them. The p_ methods switch
 * animations for diving, jumping, collecting and holding the ball. Once m_hasBall is set, p_Run
 * and p_Stand no longer replace the current animation, and this class only ever sets it to true.
 * While the keeper is in Jump, p_Update reads the shared c_TBall state each frame to turn the jump
 * into a catch or a fall.
 */
package uk.seltedor.freestory;

class c_KeeperAnimController extends c_FootballerAnimController
{
	// Fields

	boolean m_hasBall=false;

	/**
	 * Facing saved when a jump starts and restored when the jump resolves, so the catch or fall
	 * keeps that direction.
	 */
	String m_jumpDir="";

	c_TMatchPlayer m_data=null;

	// Public Methods

	public final c_KeeperAnimController m_KeeperAnimController_new( c_AMatchPlayer player ){
		super.m_FootballerAnimController_new( player );
		m_data=player.p_GetData();
		m_auxprefix="K";
		m_animations.p_Add53( new c_AnimNode().m_AnimNode_new( "StandWithBall",8 ) );
		m_animations.p_Add53( new c_AnimNode().m_AnimNode_new( "JumpCatch",255 ) );
		m_animations.p_Add53( new c_AnimNode().m_AnimNode_new( "CollectStand",8 ) );
		m_animations.p_Add53( new c_AnimNode().m_AnimNode_new( "Jump",255 ) );
		m_animations.p_Add53( new c_AnimNode().m_AnimNode_new( "JumpAndFall",255 ) );
		m_animations.p_Add53( new c_AnimNode().m_AnimNode_new( "DiveLeftLow",8 ) );
		m_animations.p_Add53( new c_AnimNode().m_AnimNode_new( "DiveLeftHigh",8 ) );
		m_animations.p_Add53( new c_AnimNode().m_AnimNode_new( "DiveRightLow",8 ) );
		m_animations.p_Add53( new c_AnimNode().m_AnimNode_new( "DiveRightHigh",8 ) );
		// Jump can end in JumpCatch or JumpAndFall, and JumpAndFall can still become a catch or
		// settle back to Stand.
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "CollectStand","StandWithBall",3 ) );
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "JumpCatch","StandWithBall",3 ) );
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "DiveLeftLow","Stand",3 ) );
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "DiveLeftHigh","Stand",3 ) );
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "DiveRightLow","Stand",3 ) );
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "DiveRightHigh","Stand",3 ) );
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "Jump","JumpCatch",1 ) );
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "Jump","JumpAndFall",1 ) );
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "JumpAndFall","JumpCatch",1 ) );
		m_transitions.p_Add52( new c_AnimTransition().m_AnimTransition_new( "JumpAndFall","Stand",3 ) );
		return this;
	}
	
	public final c_KeeperAnimController m_KeeperAnimController_new2(  ){
		super.m_FootballerAnimController_new2();
		return this;
	}

	public final int p_CollectBall(  ){
		// A collect during a jump becomes a jump catch that keeps the jump facing; otherwise the
		// keeper turns south and plays CollectStand.
		if( m_currentAnim.compareTo( "Jump" )==0 ){
			p_JumpWithBall();
		}else{
			m_currentDir=c_AnimController.m_CDIR_SOUTH;
			m_hasBall=true;
			p_SetAnim( "CollectStand",true,false,false );
		}
		return 0;
	}

	public final void p_Dive( boolean left,boolean high ){
		m_currentDir=c_AnimController.m_CDIR_SOUTH;
		String name="Dive";
		// The name is built from parts, so left and high give DiveLeftHigh, one of the four dive
		// nodes registered in the constructor.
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
		p_SetAnim( name,true,false,false );
	}

	public final int p_Jump(  ){
		m_jumpDir=m_currentDir;
		p_SetAnim( "Jump",true,false,false );
		return 0;
	}

	public final int p_JumpAndFall(  ){
		p_SetAnim( "JumpAndFall",true,false,false );
		return 0;
	}

	public final int p_JumpWithBall(  ){
		m_hasBall=true;
		m_currentDir=m_jumpDir;
		p_SetAnim( "JumpCatch",true,false,false );
		return 0;
	}

	@Override
	public final void p_Run(  ){
		if( !m_hasBall ){
			p_SetAnim( "Run",true,false,false );
		}
	}

	@Override
	public final void p_Stand(  ){
		if( !m_hasBall ){
			p_SetAnim( "Stand",true,false,false );
		}
	}

	public final int p_StandWithBall(  ){
		m_currentDir=c_AnimController.m_CDIR_SOUTH;
		m_hasBall=true;
		p_SetAnim( "StandWithBall",true,false,false );
		return 0;
	}

	@Override
	public final int p_Update(  ){
		super.p_Update();
		// Three checks run in order, each re-reading m_currentAnim: the keeper falls if the ball's
		// y is below m_goalline, catches if the ball's power is 0, and falls if the ball hit the
		// post. The first check that switches away from Jump stops the later ones.
		if( m_currentAnim.compareTo( "Jump" )==0 && c_TBall.m_y<c_TBall.m_goalline ){
			p_SetDirection( m_jumpDir );
			p_JumpAndFall();
		}
		if( m_currentAnim.compareTo( "Jump" )==0 && c_TBall.m_power==0.0f ){
			p_SetDirection( m_jumpDir );
			p_JumpWithBall();
		}
		if( m_currentAnim.compareTo( "Jump" )==0 && c_TBall.m_posthit ){
			p_SetDirection( m_jumpDir );
			p_JumpAndFall();
		}
		return 0;
	}
}
