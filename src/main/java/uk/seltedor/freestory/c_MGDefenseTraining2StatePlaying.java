package uk.seltedor.freestory;

//playing state: the attacker runs side to side with the ball while the defender tries to tackle
class c_MGDefenseTraining2StatePlaying extends c_MGDefenseState{
	c_MGDefenseTraining2 m_mgcom=null;
	int m_dir=0;//-1 is west, 1 is east
	float m_dist=0.0f;
	
	public final c_MGDefenseTraining2StatePlaying m_MGDefenseTraining2StatePlaying_new(){
		super.m_MGDefenseState_new();
		// The same object as c_MGDefenseState.m_com, typed as the training class to reach
		// m_playing and the result methods.
		m_mgcom=bb_std_lang.as(c_MGDefenseTraining2.class,c_MGDefenseState.m_com);
		p_ResetAttackerMovement();
		c_AudioManager.m_Get().p_Play("BallKickLong",1.0f,0.0f,-1,true,1.0f);
		return this;
	}
	
	//move the attacker player that has the ball
	public final void p_AttackerRunWithBall(){
		c_TMatchPlayer t_pb=c_MGDefenseState.m_com.m_playerWithBall;
		if(t_pb!=null){
			// Each update the carrier closes 20% of the gap to the ball, so he trails it rather
			// than snapping to it.
			t_pb.m_x=bb_functions.g_Lerp(t_pb.m_x,c_TBall.m_x,0.2f);
			t_pb.m_y=bb_functions.g_Lerp(t_pb.m_y,c_TBall.m_y,0.2f);
			t_pb.m_gplayer.p_GetAnim().p_Run();
			// m_dist is how much of the current leg is left. Once it drops below zero a new leg
			// and direction are chosen.
			m_dist-=c_MGDefenseState.m_com.m_tweaks.m_AttackerSpeed.p_Output();
			if(m_dist<0.0f){
				p_ResetAttackerMovement();
			}
			t_pb.m_gplayer.p_UpdateFacing();//work out the new direction
			// The carrier bounces back when he leaves the 10..630 band.
			if(t_pb.m_x<10.0f || t_pb.m_x>630.0f){
				m_dir=m_dir*-1;//bounce off outside line
			}
		}
	}
	
	public final void p_CheckDefenderTackle(){
		if(m_mgcom.m_playing==false){
			//don't allow you to tackle if the 'success' message is showing
			return;
		
		}
		if(c_MGDefenseState.m_com.m_playerController.p_CanTackle()){
		
			if(c_MGDefenseState.m_com.m_playerWithBall!=null && c_MGDefenseState.m_com.m_playerController.p_IsTackleFoul()){
				//foul on attacker
				c_AudioManager.m_Get().p_Play("CharacterTackle",1.0f,0.0f,-1,true,1.0f);
				
				bb_std_lang.as(c_PlayerAnimController.class,c_MGDefenseState.m_com.m_playerWithBall.m_gplayer.p_GetAnim()).p_TackleFallOver();
				// Set before Failure2 with resultHandled true, so this result is not overwritten
				// with 2.
				c_TMatch.m_chanceResult=6;
				p_Failure2(false,true);
			}else{
			
				if(c_MGDefenseState.m_com.m_playerController.m_sliding==false){
					//not sliding: the defender kicks the ball away
					c_TBall.m_Kick(false,-90.0f,80.0f,0.0f,0.0f,0.0f,false,true,null);
					
					//make the animation hit the ball
					c_MGDefenseState.m_com.m_defender.m_gplayer.p_GetAnim().p_SetDirection(c_AnimController.m_CDIR_NORTH);
					bb_std_lang.as(c_PlayerAnimController.class,c_MGDefenseState.m_com.m_defender.m_gplayer.p_GetAnim()).p_FullKick();
					c_AudioManager.m_Get().p_Play("BallKickLong",1.0f,0.0f,-1,true,1.0f);
				}else{
					//slide... stop the ball and put the ball in 'pause' mode
					c_TBall.m_power=0.0f;
					c_MatchChance.m_GetCurrent().p_GetBall().m_anim.p_Pause();
					
					c_AudioManager.m_Get().p_Play("CharacterTackle",1.0f,0.0f,-1,true,1.0f);
				}
				
				p_Success2(false);
				
			}
		}
	}
	
	/**
	 * forced runs the follow-up at once. Otherwise it is queued after 2000 ms, which is the pause
	 * between attackers.
	 */
	public final void p_Failure2(boolean t_forced,boolean t_resultHandled){
		// Cleared first so tackles are ignored during the pause.
		m_mgcom.m_playing=false;
		// LoseLife runs before IsTrainingOver, which reads m_lives.
		c_TMatch.m_LoseLife(false);
		if(c_MGDefenseState.m_com.m_playerWithBall!=null){
			c_AudioManager.m_Get().p_Play("Whistle",1.0f,0.0f,-1,true,1.0f);
			// With no carrier, UpdateBall stops following and UpdateDefender stops checking
			// tackles.
			c_MGDefenseState.m_com.m_playerWithBall=null;
		}
		
		if(m_mgcom.p_IsTrainingOver()){
			c_MGDefenseState.m_com.m_defender.m_gplayer.p_GetAnim().p_Stand();
			
				if(c_TMatch.m_lives>0){
					//mark training as completed
					//let them move on...
					if(t_forced){
						m_mgcom.p_Success();
					}else{
						bb_delayutils.g_Delayed.p_Add27 (new c_ActionAfterDefenseSuccess().m_ActionAfterDefenseSuccess_new ( m_mgcom),(float)2000);
					}
					
					c_TMatch.m_chanceResult=1;//sucessfully stop the attack
				}else{
					//force them back to do it again
					if(t_forced){
						m_mgcom.p_Failure();
					}else{
						bb_delayutils.g_Delayed.p_Add27 (new c_ActionAfterDefenseFailure().m_ActionAfterDefenseFailure_new(m_mgcom),(float)2000);
					}
					if(t_resultHandled==false){
						c_TMatch.m_chanceResult=2;//failed to stop the attack
					}
					
				}
		}else{
			if(t_forced){
				m_mgcom.p_ResetAttacker();
			}else{
				bb_delayutils.g_Delayed.p_Add27(new c_ActionAfterDefenseAttacker().m_ActionAfterDefenseAttacker_new(m_mgcom),2000.0f);
			}
		}
	}
	public final void p_ResetAttackerMovement(){
		//this is the method that decides how the attacker moves around the place...
		if(m_dir==0){
			//start in a random direction
			m_dir=bb_various.g_Rand2(0,1);
			if(m_dir==0){
				m_dir=-1;
			}
		}else{
			if(m_dir==1){
				m_dir=-1;
			}else{
				m_dir=1;
			}
		}
		
		if(m_dir==1){
			// A leg is at least 50 long, up to the room left before x 640. For example, x 320
			// gives 50..320. With under 50 room the leg overshoots, so the direction is flipped.
			m_dist=(float)(bb_various.g_Rand2(50,(int)(640.0f-c_MGDefenseState.m_com.m_playerWithBall.m_x)));
			if(c_MGDefenseState.m_com.m_playerWithBall.m_x+m_dist>640.0f){
				m_dir=-1;//make it turn around a different way
			}
			c_MatchChance.m_GetCurrent().p_GetBall().m_anim.p_Roll(c_AnimController.m_CDIR_S_EAST);
			
		}else{
			if(m_dir==-1){
				m_dist=(float)(bb_various.g_Rand2(50,(int)(c_MGDefenseState.m_com.m_playerWithBall.m_x)));
				if(c_MGDefenseState.m_com.m_playerWithBall.m_x-m_dist<0.0f){
					m_dir=1;//make it turn around a different way
				}
				c_MatchChance.m_GetCurrent().p_GetBall().m_anim.p_Roll(c_AnimController.m_CDIR_S_WEST);
			}
		}
		// The kick direction follows the final m_dir: 45 going east, 135 going west.
		if(m_dir>0){
			c_TBall.m_kickdir=45.0f;
		}else{
			c_TBall.m_kickdir=135.0f;
		}
	}
	public final void p_Success2(boolean t_forced){
		if(t_forced){
			bb_std_lang.print("--- forced");
		}
		m_mgcom.m_playing=false;
		if(c_MGDefenseState.m_com.m_playerWithBall!=null){
			c_MGDefenseState.m_com.m_playerWithBall.m_gplayer.p_GetAnim().p_Stand();
			c_MGDefenseState.m_com.m_playerWithBall=null;
		}
		if(m_mgcom.p_IsTrainingOver()){
			c_MGDefenseState.m_com.m_defender.m_gplayer.p_GetAnim().p_Stand();
			
			if(t_forced){
				m_mgcom.p_Success();
			}else{
				bb_delayutils.g_Delayed.p_Add27(new c_ActionAfterDefenseSuccess().m_ActionAfterDefenseSuccess_new(m_mgcom),2000.0f);
			}
			
			c_TMatch.m_chanceResult=1;//sucessfully stop the attack
			
		}else{
			if(t_forced){
				m_mgcom.p_ResetAttacker();
			}else{
				bb_delayutils.g_Delayed.p_Add27(new c_ActionAfterDefenseAttacker().m_ActionAfterDefenseAttacker_new(m_mgcom),2000.0f);
			}
		}
	}
	public final void p_Update(){
		// Forced, so the result runs now instead of after the delay.
		if(c_TBall.m_y<-50.0f && m_mgcom.m_playing==false){
			//ball went out the back of net
			p_Success2(true);
		}
		// Past y 760, the red line, while still carried means the attacker got through.
		if(c_TBall.m_y>760.0f && c_MGDefenseState.m_com.m_playerWithBall!=null){
			//ball went out the front of net (where the other player is)
			c_MGDefenseState.m_com.m_playerWithBall.m_gplayer.p_GetAnim().p_Stand();
			c_AudioManager.m_Get().p_Play("Whistle",1.0f,0.0f,-1,true,1.0f);
			p_Failure2(false,false);
		}
		
		//render cones
		c_TTrainingObject.m_RenderAll();
	}
	public final void p_UpdateAttackers(){
		if(m_mgcom.m_playing){
			p_AttackerRunWithBall();
		}
	}
	public final void p_UpdateBall(){
		//make it follow the attacker with the ball, if there is one
		
		if(c_MGDefenseState.m_com.m_playerWithBall!=null){
			// The ball moves sideways by dir times speed and forward by speed each update. The leg
			// countdown uses the same speed.
			c_TBall.m_Move(m_dir*c_MGDefenseState.m_com.m_tweaks.m_AttackerSpeed.p_Output(),c_MGDefenseState.m_com.m_tweaks.m_AttackerSpeed.p_Output());
		}else{
			if(c_MGDefenseState.m_com.m_playerController.m_sliding){
				//while sliding, keep the ball next to the defender
				c_Point t_offset=c_ABall.m_GetOffset(c_MGDefenseState.m_com.m_defender.m_gplayer,15.0f);
				c_TBall.m_x=c_MGDefenseState.m_com.m_defender.m_x+t_offset.m_x;
				c_TBall.m_y=c_MGDefenseState.m_com.m_defender.m_y+t_offset.m_y;
			}
		}
	}
	public final void p_UpdateDefender(){
		// The controller updates every frame, but tackles are only checked while someone has the
		// ball.
		c_MGDefenseState.m_com.m_playerController.p_Update7(true);
		if(c_MGDefenseState.m_com.m_playerWithBall!=null){
			p_CheckDefenderTackle();
		}
	}
}
