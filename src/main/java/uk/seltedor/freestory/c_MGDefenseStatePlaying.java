/*
 * Main play state. The carrier dribbles sideways while the ball drifts south, the other attackers
 * run south, and near the defender the carrier may pass. An update ends the round as not defended
 * when the ball gets past y 760 while carried, or as defended when it leaves the field. It then
 * moves the ball, attackers and defender, and tests the controller for a tackle. dir and dist hold
 * the current sideways leg; playerToPass and prevPlayerWithBall track a pass until it is caught.
 */
package uk.seltedor.freestory;

class c_MGDefenseStatePlaying extends c_MGDefenseState{
	
	/**
	 * 0 only until the first reset; after that a reset turns 1 into -1 and any other value into 1.
	 */
	int dir = 0;
	float dist = 0.0f;
	c_TMatchPlayer playerToPass = null;
	c_TMatchPlayer prevPlayerWithBall = null;
	
	public final c_MGDefenseStatePlaying m_MGDefenseStatePlaying_new(){
		super.m_MGDefenseState_new();
		p_ResetAttackerMovement();
		c_AudioManager.m_Get().p_Play("BallKickLong", 1.0f, 0.0f,-1, true, 1.0f);
		return this;
	}
	
	public final void p_AttackerPassBall(c_TMatchPlayer toPlayer){
		
		// Called only while m_playerWithBall is set. The ball is aimed 65 units below the
		// receiver, and the third kick argument is a fifth of the distance: 300 units apart gives
		// 60.
		c_TMatchPlayer fromPlayer = m_com.m_playerWithBall;
		
		c_TBall.m_Stop();
		
		fromPlayer.m_gplayer.p_LookAt(toPlayer);
		c_TBall.m_Kick(false, bb_various.g_GetDirection(fromPlayer.m_x, fromPlayer.m_y, toPlayer.m_x, toPlayer.m_y+65.0f), bb_various.g_GetDistance(fromPlayer.m_x, fromPlayer.m_y, toPlayer.m_x, toPlayer.m_y)/5.0f, bb_random.g_Rnd2(-0.08f,0.02f), 0.0f, 0.0f, false, true, null);
		c_AudioManager.m_Get().p_Play("BallKickLong", 1.0f, 0.0f,-1, true, 1.0f);
		bb_std_lang.as(c_PlayerAnimController.class, fromPlayer.m_gplayer.p_GetAnim()).p_FullKick();
		
		// Clearing the carrier halts ball drift and dribbling until a receiver catches it;
		// recording the passer keeps it from catching its own pass.
		prevPlayerWithBall = m_com.m_playerWithBall;
		m_com.m_playerWithBall = null;
	}
	public final void p_AttackerRunWithBall(){
		c_TMatchPlayer attacker = m_com.m_playerWithBall;
		
		if(attacker != null){
			// A lerp of 0.2 moves the attacker a fifth of the way to the ball each update, so it
			// trails the ball.
			attacker.m_x = bb_functions.g_Lerp(attacker.m_x, c_TBall.m_x, 0.2f);
			attacker.m_y = bb_functions.g_Lerp(attacker.m_y, c_TBall.m_y, 0.2f);
			attacker.m_gplayer.p_GetAnim().p_Run();
			// A used-up leg starts a new one; near the edges (x below 10 or above 630) dir flips
			// to turn back.
			dist-=m_com.m_tweaks.m_AttackerSpeed.p_Output();
			if(dist < 0.0f){p_ResetAttackerMovement();}
			
			attacker.m_gplayer.p_UpdateFacing();
			
			if(attacker.m_x < 10.0f || attacker.m_x > 630.0){
				dir *= -1;
			}
		}
	}
	public final void p_AttackerRunWithoutBall(c_TMatchPlayer player){
		// The intended receiver runs at 85% of the other attackers' speed.
		if(player == playerToPass){
			player.m_y += (m_com.m_tweaks.m_AttackerSpeed.p_Output()*0.85f);
		}else{
			player.m_y += (m_com.m_tweaks.m_AttackerSpeed.p_Output());
		}
		
		player.m_gplayer.p_GetAnim().p_SetDirection(c_AnimController.m_CDIR_SOUTH);
		player.m_gplayer.p_GetAnim().p_Run();
		
		// Only the intended receiver, never the passer, can catch a loose ball within tackle
		// distance; a catch makes it the carrier and starts a new leg.
		if(m_com.m_playerWithBall == null && player == playerToPass && player != prevPlayerWithBall){
			if(bb_various.g_GetDistance(player.m_x, player.m_y, c_TBall.m_x, c_TBall.m_y) < m_com.m_tweaks.m_TackleDistance.p_Output()){
				c_TBall.m_kicking = 4;
				m_com.m_playerWithBall = player;
				playerToPass = null;
				p_ResetAttackerMovement();
			}
		}
	}
	public final void p_CheckDefenderTackle(){
		
		// A foul is tested first and only while someone carries the ball; otherwise a standing
		// tackle kicks the ball away and a sliding one takes it.
		if(m_com.m_playerController.p_CanTackle()){
			
			if(m_com.m_playerWithBall != null && m_com.m_playerController.p_IsTackleFoul()){
				p_DefenderFoul();
			}else if(m_com.m_playerController.m_sliding == false){
				p_DefenderKickBall();
			}else{
				p_DefenderTakeBall();
			}
		}
	}
	public final void p_DefenderFoul(){
		bb_std_lang.as(c_PlayerAnimController.class, m_com.m_defender.m_gplayer.p_GetAnim()).p_SlideTackle();
		
		c_MGDefenseMatch.m_foul = true;
		c_AudioManager.m_Get().p_Play("Whistle", 1.0f, 0.0f,-1, true, 1.0f);
		c_AudioManager.m_Get().p_Play("CharacterTackle", 1.0f, 0.0f,-1, true, 1.0f);
		bb_std_lang.as(c_PlayerAnimController.class, m_com.m_playerWithBall.m_gplayer.p_GetAnim()).p_TackleFallOver();
		p_ChangeState(new c_MGDefenseStateOutput().m_MGDefenseStateOutput_new(0));
	}
	public final void p_DefenderKickBall(){
		// Cleared at -90 degrees with the defender facing north, against the 90 degree southward
		// shot in p_Update.
		c_TBall.m_power = 0.0f;
		c_TBall.m_Kick(false, -90.0f, 100.0f, 0.0f, 0.0f, 0.0f, false, true, null);
		c_AudioManager.m_Get().p_Play("BallKickLong", 1.0f, 0.0f,-1, true, 1.0f);
		m_com.m_defender.m_gplayer.p_GetAnim().p_SetDirection(c_AnimController.m_CDIR_NORTH);
		bb_std_lang.as(c_PlayerAnimController.class, m_com.m_defender.m_gplayer.p_GetAnim()).p_FullKick();
		p_ChangeState(new c_MGDefenseStateBallKicked().m_MGDefenseStateBallKicked_new());
	}
	public final void p_DefenderTakeBall(){
		c_TBall.m_kicking = 4;
		c_TBall.m_Stop();
		c_TBall.m_z = 0.0f;
		c_AudioManager.m_Get().p_Play("CharacterTackle", 1.0f, 0.0f,-1, true, 1.0f);
		p_ChangeState(new c_MGDefenseStateBallTaken().m_MGDefenseStateBallTaken_new());
	}
	public final c_TMatchPlayer p_GetNearestAttacker(){
		// Starting at 640 excludes attackers that far away; attackers within three tackle
		// distances of the carrier are also skipped, and null is returned when none qualify.
		float smallest = 640.0f;
		c_TMatchPlayer nearest = null;
		
		c_IDepEnumerator17 attackers = m_com.m_attackers.p_ObjectEnumerator();
		while(attackers.p_HasNext()){
			c_TMatchPlayer attacker = attackers.p_NextObject();
			if(attacker != m_com.m_playerWithBall){
				float dist = bb_various.g_GetDistance(m_com.m_playerWithBall.m_x, m_com.m_playerWithBall.m_y, attacker.m_x, attacker.m_y);
				if(dist < smallest && dist > m_com.m_tweaks.m_TackleDistance.p_Output()*3.0f){
					smallest = dist;
					nearest = attacker;
				}
			}
		}
		return nearest;
	}
	public final boolean p_IsPlayerInLineOfPass(c_TMatchPlayer passToPlayer){
		
		float passAngle = bb_various.g_GetDirection(m_com.m_playerWithBall.m_x, m_com.m_playerWithBall.m_y, passToPlayer.m_x, passToPlayer.m_y);
		float angleFromPlayerToDefender = bb_various.g_GetDirection(m_com.m_playerWithBall.m_x, m_com.m_playerWithBall.m_y, m_com.m_defender.m_x, m_com.m_defender.m_y);
		
		// The difference is folded onto the circle: directions 350 and 10 differ by 340, folded to
		// 20. Below m_DefenderObsAngle the defender lies on the pass line.
		float angleDiff = bb_math2.g_Abs2(passAngle-angleFromPlayerToDefender);
		if(angleDiff > 180.0f){
			angleDiff = 360.0f-angleDiff;
		}
		
		bb_std_lang.print("PASS ANGLE:"+String.valueOf(angleDiff));
		
		if(angleDiff < m_com.m_tweaks.m_DefenderObsAngle.p_Output()){
			return true;
		}
		return false;
	}
	public final void p_ResetAttackerMovement(){
		if(dir == 0){
			dir = bb_various.g_Rand2(0,1);
			if(dir == 0){
				dir = -1;
			}
		}else if(dir == 1){
			dir = -1;
		}else{
			dir = 1;
		}
		
		// The leg length is drawn from 50 up to the room left on that side: a carrier at x 500
		// going right draws from 50 to 140. If it would cross the edge, dir is reversed.
		if(dir == 1){
			dist = bb_various.g_Rand2(50,(int)(640.0f-m_com.m_playerWithBall.m_x));
			if(m_com.m_playerWithBall.m_x+dist > 640.0f) dir = -1;
			c_MatchChance.m_GetCurrent().p_GetBall().m_anim.p_Roll(c_AnimController.m_CDIR_S_EAST);
		}else if(dir == -1){
			dist = bb_various.g_Rand2(50,(int)(m_com.m_playerWithBall.m_x));
			if(m_com.m_playerWithBall.m_x-dist < 0.0f) dir = 1;
			c_MatchChance.m_GetCurrent().p_GetBall().m_anim.p_Roll(c_AnimController.m_CDIR_S_WEST);
		}
		
		if(dir > 0){
			c_TBall.m_kickdir = 45;
		}else{
			c_TBall.m_kickdir = 135.0f;
		}
	}
	@Override
	public final void p_Update(){
		// Runs before the bounds test below; if both change state in one update, the later
		// p_ChangeState call wins.
		if(c_TBall.m_y > 760.0f){
			if(m_com.m_playerWithBall != null){
				m_com.m_playerWithBall.m_gplayer.p_GetAnim().p_SetDirection(c_AnimController.m_CDIR_SOUTH);
				bb_std_lang.as(c_PlayerAnimController.class, m_com.m_playerWithBall.m_gplayer.p_GetAnim()).p_FullKick();
				c_TBall.m_Kick(false, 90.0f, 80.0f, 0.0f, 0.0f, 0.0f, false, true, null);
				c_AudioManager.m_Get().p_Play("BallKickLong", 1.0f, 0.0f,-1, true, 1.0f);
				p_ChangeState(new c_MGDefenseStateOutput().m_MGDefenseStateOutput_new(1));
			}
		}
		
		if(c_TBall.m_x < 0.0f || c_TBall.m_x > 640.0f || c_TBall.m_y < 0.0f || c_TBall.m_y > 960.0f){
			p_ChangeState(new c_MGDefenseStateOutput().m_MGDefenseStateOutput_new(2));
		}
		
		c_TTrainingObject.m_RenderAll();
	}
	@Override
	public final void p_UpdateAttackers(){
		
		c_TMatchPlayer attackerWithBall = m_com.m_playerWithBall;
		
		//kick the ball somewhere if player is near the defender
		if(attackerWithBall!=null && m_com.m_attackers.p_Size() > 1){
			if(bb_various.g_GetDistance(attackerWithBall.m_x, attackerWithBall.m_y, m_com.m_defender.m_x, m_com.m_defender.m_y) < m_com.m_tweaks.m_TackleDistance.p_Output()*3.0f){
				//if the attacker is above the defender
				if(attackerWithBall.m_y < m_com.m_defender.m_y){
					playerToPass = p_GetNearestAttacker();
					if(playerToPass != null && p_IsPlayerInLineOfPass(playerToPass) == false){
						if(bb_various.g_Rand(10) < 8){
							p_AttackerPassBall(playerToPass);
						}else{
							p_AttackerRunWithBall();
						}
					}else{
						p_AttackerRunWithBall();
					}
				}else{
					p_AttackerRunWithBall();
				}
			}else{
				p_AttackerRunWithBall();
			}
		}else{
			p_AttackerRunWithBall();
		}
		
		//send everyone else forwards
		c_IDepEnumerator17 attackers = m_com.m_attackers.p_ObjectEnumerator();
		while(attackers.p_HasNext()){
			c_TMatchPlayer attacker = attackers.p_NextObject();
			// Uses the carrier captured before any pass, so a player who just passed skips running
			// this update.
			if(attacker != attackerWithBall){
				p_AttackerRunWithoutBall(attacker);
			}
		}
	}
	@Override
	public final void p_UpdateBall(){
		
		if(m_com.m_playerWithBall != null){
			// The ball drifts sideways at dir times attacker speed and south at attacker speed,
			// only while carried.
			c_TBall.m_Move(dir*m_com.m_tweaks.m_AttackerSpeed.p_Output(), m_com.m_tweaks.m_AttackerSpeed.p_Output());
		}
	}
	@Override
	public final void p_UpdateDefender(){
		m_com.m_playerController.p_Update7(true);
		p_CheckDefenderTackle();
	}
}
