/*
 * Drives the user's defender from swipes. Each p_Update7 applies drag, may turn one swipe into a
 * velocity push, and moves the defender by its speed. It then starts a slide tackle, keeps
 * running, or stops once speed falls to 0.5 or below. Swipes come from the live detector, or from
 * the match's recorded moves during a loaded chance. Tweak values are read through the owning
 * game, and p_Release drops both that game and the detector.
 */
package uk.seltedor.freestory;

class MGDefensePlayerController
{
	c_MGDefense m_com=null;
	c_SwipeDetector m_swipeD=(new c_SwipeDetector().m_SwipeDetector_new());
	boolean m_sliding=false;
	float m_xspeed=0.0f;
	float m_yspeed=0.0f;
	int m_swipeTimer=0;	//	if there is a pre-filled recording then these variables are used to know when we have reached the point for a swipe
	/**
	 * -1 means playback has not started; the first recorded-swipe update sets it to 0.
	 */
	int m_swipePointer=-1;
	int m_swipeLimit=0;
	public final MGDefensePlayerController m_MGDefensePlayerController_new(c_MGDefense t_com)
	{
		this.m_com=t_com;
		return this;
	}
	public final MGDefensePlayerController m_MGDefensePlayerController_new2()
	{
		return this;
	}
	public final void p_ApplyDrag()
	{
		// Drag scales both speeds on every update: 0.985 while running, so a speed of 10 drops to
		// 9.85, and a tweak value while sliding.
		float t_drag=0.985f;
		if(this.m_sliding){
			t_drag=this.m_com.m_tweaks.m_DefenderSlideDrag.p_Output();
		}
		this.m_xspeed*=t_drag;
		this.m_yspeed*=t_drag;
	}
	public final void p_ApplySwipe()
	{
		if((this.m_sliding)==false){
			c_SwipeInfo t_swipeinfo=null;
			// Recorded playback: the timer counts updates, and once it reaches the current move's
			// timer value, that move fires, the pointer advances and the timer restarts. A first
			// move with timer 3 fires on the fourth update. After the last move, or with an empty
			// list, no swipe is produced.
			if(c_TMatch.m_loadedChance){
				this.m_swipeTimer+=1;
				if(this.m_swipePointer<0){
					this.m_swipePointer=0;
					if(this.m_swipePointer<c_TMatch.m_swipeMoves.p_Length2()){
						this.m_swipeTimer=0;
						this.m_swipeLimit=c_TMatch.m_swipeMoves.p_Get2(this.m_swipePointer).m_timer;
					}
				}
				if(this.m_swipeTimer>=this.m_swipeLimit && this.m_swipePointer<c_TMatch.m_swipeMoves.p_Length2()){
					t_swipeinfo=((new c_SwipeInfo().m_SwipeInfo_new()));
					t_swipeinfo.m_dir=c_TMatch.m_swipeMoves.p_Get2(this.m_swipePointer).m_direction;
					t_swipeinfo.m_dist=c_TMatch.m_swipeMoves.p_Get2(this.m_swipePointer).m_distance;
					// A recorded move with zero direction and zero distance is a pause: it uses up
					// its slot but applies no push.
					if(t_swipeinfo.m_dir==0.0f && t_swipeinfo.m_dist==0.0f){
						t_swipeinfo=null;
					}
					this.m_swipePointer+=1;
					if(this.m_swipePointer<c_TMatch.m_swipeMoves.p_Length2()){
						this.m_swipeTimer=0;
						this.m_swipeLimit=c_TMatch.m_swipeMoves.p_Get2(this.m_swipePointer).m_timer;
					}
				}
			}else{
				this.m_swipeD.p_Update();
				t_swipeinfo=this.m_swipeD.p_GetSwipe();
			}
			if(t_swipeinfo!=null){
				// Distance is clamped to 10..180, then added to the player's pace, and the sum
				// times 0.009 is the push along the angle. For pace 50 and distance 100, the push
				// is 1.35, split into x and y by cosine and sine.
				float t_kickdir=c_TBall.m_VerifyAngle(t_swipeinfo.m_dir);
				float t_swipedist=bb_various.g_ValidateMinMaxFloat(t_swipeinfo.m_dist,10.0f,180.0f);
				float t_skill=(FreeStoryGlobals.g_player.p_GetPace(true)+t_swipedist)*0.009f;
				this.m_xspeed+=(float)(Math.cos(bb_std_lang.D2R*(double)(t_kickdir))) *t_skill;
				this.m_yspeed+=(float)(Math.sin(bb_std_lang.D2R*(double)(t_kickdir))) *t_skill;
			}
		}
	}
	public final boolean p_CanTackle()
	{
		return bb_various.g_GetDistance(c_TBall.m_x,c_TBall.m_y,this.m_com.m_defender.m_x,this.m_com.m_defender.m_y)<this.m_com.m_tweaks.m_TackleDistance.p_Output();
	}
	public final void p_CheckSlide()
	{
		// Distance is measured to a point 25 units below the ball. Speed is the sum of the
		// absolute x and y speeds, not the true length.
		float t_d=bb_various.g_GetDistance(c_TBall.m_x,c_TBall.m_y+25.0f,this.m_com.m_defender.m_x,this.m_com.m_defender.m_y);
		float t_speed=bb_math2.g_Abs2(this.m_xspeed)+bb_math2.g_Abs2(this.m_yspeed);
		float t_slideSpeed=this.m_com.m_tweaks.m_DefenderSpeedToSlide.p_Output();
		// A slide starts only when the defender is not already sliding, is close enough, is fast
		// enough and is heading towards the ball. The slide sound therefore plays once per slide.
		if(((this.m_sliding)==false) && t_d<this.m_com.m_tweaks.m_SlideDistance.p_Output() && t_speed>t_slideSpeed && this.p_IsFacingTheBall(this.m_com.m_defender)){
			this.m_sliding=true;
			c_AudioManager.m_Get().p_Play("CharacterSlide",1.0f,0.0f,-1,true,1.0f);
		}
		float t_adir=bb_various.g_GetAngle(this.m_xspeed,-this.m_yspeed);
		this.m_com.m_defender.m_gplayer.p_SetDirToAngle((int)(t_adir));
		if(this.m_sliding){
			((c_PlayerAnimController)bb_std_lang.as(c_PlayerAnimController.class,this.m_com.m_defender.m_gplayer.p_GetAnim())).p_SlideTackle();
		}else{
			this.m_com.m_defender.m_gplayer.p_GetAnim().p_Run();
		}
	}
	public final void p_CheckState()
	{
		// At 0.5 or below, both speeds snap to zero. A sliding defender gets up and the slide
		// ends; otherwise the defender stands.
		if(bb_math2.g_Abs2(this.m_xspeed)+bb_math2.g_Abs2(this.m_yspeed)>0.5f){
			this.p_CheckSlide();
		}else{
			this.m_xspeed=0.0f;
			this.m_yspeed=0.0f;
			if(this.m_sliding){
				((c_PlayerAnimController)bb_std_lang.as(c_PlayerAnimController.class,this.m_com.m_defender.m_gplayer.p_GetAnim())).p_SlideTackleStandUp();
				this.m_sliding=false;
			}else{
				this.m_com.m_defender.m_gplayer.p_GetAnim().p_Stand();
			}
		}
	}
	public final boolean p_IsFacingTheBall(c_TMatchPlayer t_p)
	{
		float t_angleToBall=bb_various.g_GetAngle(c_TBall.m_x-t_p.m_x,c_TBall.m_y-t_p.m_y);
		float t_playerAngle=bb_various.g_GetAngle(this.m_xspeed,this.m_yspeed);
		if(t_angleToBall>360.0f){
			t_angleToBall=t_angleToBall-360.0f;
		}
		// The heading difference is folded into 0..180: headings of 350 and 10 differ by 340,
		// which folds to 20, and that is compared with the slide-angle tweak.
		float t_angle=bb_math2.g_Abs2(t_playerAngle-t_angleToBall);
		if(t_angle>180.0f){
			t_angle=360.0f-t_angle;
		}
		return t_angle<this.m_com.m_tweaks.m_SlideBallAngle.p_Output();
	}
	public final boolean p_IsTackleFoul()
	{
		return false;
	}
	public final void p_Move2(float t_x,float t_y)
	{
		this.m_com.m_defender.m_x+=this.m_xspeed;
		this.m_com.m_defender.m_y+=this.m_yspeed;
	}
	public final void p_Release()
	{
		this.m_swipeD=null;
		this.m_com=null;
	}
	public final void p_Stop()
	{
		this.m_xspeed=0.0f;
		this.m_yspeed=0.0f;
		this.m_com.m_defender.m_gplayer.p_GetAnim().p_Stand();
	}
	public final void p_Update7(boolean t_movementEnabled)
	{
		// The move uses the speeds after drag and any new swipe, and the state check then runs on
		// the moved position.
		this.p_ApplyDrag();
		if(t_movementEnabled){
			this.p_ApplySwipe();
		}
		this.p_Move2(this.m_xspeed,this.m_yspeed);
		this.p_CheckState();
	}
}
