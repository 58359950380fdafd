/*
 * Simulates and draws the figures in a match chance: keeper, defenders, attackers and one
 * touch-controlled player all sit in the static list m_glist, whose size also supplies each new
 * id. SetUp loads the sprite sheets and creates the lists, and must run before any Create method;
 * the Create methods then place each figure by random retries that avoid clashes and, for
 * attackers, stand behind the deepest defender. Each frame UpdateAll moves every figure through
 * Update, or UpdateHardMode in hard mode, using InterceptBall, CheckForDive and the shared
 * m_offsideline to pick headings and saves. Render queues shadows, bodies, kit overlays and
 * markers as draw objects, and ClearAll, RemovePlayersOffScreen and Clear tear the state down
 * again.
 */
package uk.seltedor.freestory;

class c_TMatchPlayer
{
	// Fields
	int m_type=0;
	/**
	 * Target point (desx, desy) the player steers toward; GetDesiredPosition, InterceptBall and
	 * CheckForDive write it, and the keeper walks to it in hard mode.
	 */
	float m_desx=0.0f;
	float m_desy=0.0f;
	float m_x=0.0f;
	float m_y=0.0f;
	int m_id=0;
	c_Image m_img=null;
	float m_strength=0.0f;
	/**
	 * Current animation as an array of sheet frame indices, with m_frame indexing into it; an
	 * array ending in -1 plays once, and the update methods switch back to m_animStand when
	 * m_frame reaches that last slot.
	 */
	int[] m_currentanim=bb_std_lang.emptyIntArray;
	int m_frame=0;
	/**
	 * Quadrant set by UpdateFacing from a direction in degrees: 0 beyond 315 or below 45, 1 up to
	 * 135, 2 up to 225, 3 otherwise. Render mirrors the sprite for 2 and adds 7 or 14 to the frame
	 * for 1 and 3.
	 */
	int m_facing=0;
	/**
	 * Zero means no call marker; any other value is cycled by UpdateCalling between 1.5 and -1.5,
	 * and Render uses its absolute value as the marker alpha.
	 */
	float m_calling=0.0f;
	String m_tag="";
	int m_kitstyle=0;
	String m_shirtcol1="";
	String m_shirtcol2="";
	String m_shortcol="";
	/**
	 * Non-zero for defenders that UpdateWallLocations places; both update methods hold them still
	 * and UpdateFacing keeps them turned to the ball.
	 */
	int m_inwall=0;
	float m_direction=0.0f;
	float m_yvel=0.0f;
	float m_xvel=0.0f;
	/**
	 * Linked figure used when the new appearance is active; its m_anim controller receives the
	 * same animation changes made here.
	 */
	c_AMatchPlayer m_gplayer=null;
	int m_rundir=0;
	/**
	 * Height above the pitch; m_zvel raises it, each update removes 0.15 from m_zvel, and it is
	 * floored at 0.
	 */
	float m_z=0.0f;
	/**
	 * When false, Update does nothing, so position and animation stay as set elsewhere.
	 */
	boolean m_autoUpdate=true;
	float m_bouncespotdist=0.0f;
	float m_balldist=0.0f;
	/**
	 * Set only by CreateAttacker; lets UpdateMakeRunAll read touch input for this player and makes
	 * Render draw its run marker.
	 */
	boolean m_canmakerun=false;
	/**
	 * Integer end point of the planned run, computed by UpdateMakeRun; the run ends once the
	 * player is within 5 pixels of it.
	 */
	int m_makerunx=0;
	int m_makeruny=0;
	boolean m_makerunPosSet=false;
	/**
	 * Set to 1 by CheckOffside when the attacker stood past the offside line; Render then shows
	 * the flag above the player.
	 */
	int m_offsidewhenkicked=0;
	float m_makerundir=0.0f;
	/**
	 * Set to 1 on the one player nearest the ball by UpdateDribbleChasers; in chance type 11 only
	 * that player uses the dribble prediction.
	 */
	int m_chasing=0;
	float m_zvel=0.0f;
	/**
	 * Length in pixels of the planned run; above 0 means a run is pending, and the update methods
	 * set it back to 0 when the run ends.
	 */
	float m_makerundist=0.0f;
	/**
	 * Animation timer compared with m_framelength; Update counts calls in it, while UpdateHardMode
	 * stores a Millisecs timestamp in it.
	 */
	int m_lastframetime=0;
	boolean m_isPlayer=false;
	static c_Image m_imgKeeper=null;
	static c_Image m_imgPlayerW=null;
	static c_Image m_imgPlayerB=null;
	static c_Image m_imgPlayerStripe=null;
	static int[] m_animStand;
	static int[] m_animRun;
	static int[] m_animRunGK;
	static int[] m_animJumpGK;
	static int[] m_animJumpWithBallGK;
	static int[] m_animStandWithBallGK;
	static int[] m_animDiveGK;
	static int[] m_animDiveLowGK;
	static c_Image m_imgOffsideFlag=null;
	/**
	 * Last player made by CreateKeeper; IsKeeper compares against it and RemovePlayersOffScreen
	 * sets it to null.
	 */
	static c_TMatchPlayer m_keeper=null;
	/**
	 * Every registered player in creation order; ids, list-wide updates, rendering and all
	 * nearest-player searches run over this list.
	 */
	static c_ArrayList16 m_glist=null;
	static int m_framelength=0;
	static float m_jumpvelocity=0;
	/**
	 * Side lists filled by CreateAttacker and CreateDefender; those players stay in m_glist as
	 * well.
	 */
	static c_ArrayList16 m_attackers=null;
	static c_ArrayList16 m_defenders=null;
	/**
	 * Turns on the attacker placement clamp behind the deepest defender and the checks in
	 * CheckOffsideAll; SetUp and ClearAll set it to true.
	 */
	static boolean m_checkForOffside=false;
	/**
	 * Distance in pixels from the goal line to the offside line as returned by GetOffsideLine; in
	 * side-on views it is measured along x.
	 */
	static int m_offsideline=0;
	/**
	 * Id of the player whose run is being dragged, or 0 for none; ids start at 1, so 0 names no
	 * player.
	 */
	static int m_makerun=0;
	/**
	 * Player height in pixels, compared with ball height to send attackers to the bounce spot and
	 * to choose the keeper's dive height.
	 */
	static int m_pheight=0;
	
	// Constructor: registers the new player in the global list
	public final c_TMatchPlayer m_TMatchPlayer_new()
	{
		// Until SetUp has created m_glist the instance is not registered, so list-wide updates,
		// rendering and id lookups never see it.
		if(m_glist!=null){
			m_glist.p_AddLast38(this);
		}
		return this;
	}
	
	/**
	 * Must run before any Create method, which reads m_glist. Cells are 128 divided by g_drawscl
	 * and the handle is (64, 114) in the same scale, centred near the bottom so a player's x and y
	 * mark the feet; with g_drawscl 2 a cell is 64 by 64 with handle (32, 57).
	 */
	public static int m_SetUp()
	{
		bb_various.g_Applog("TMatchPlayer.SetUp");
		m_glist=new c_ArrayList16().m_ArrayList_new();
		m_imgKeeper=bb_various.g_LoadMyImage2("Images/Match/keeperanim2packed.txt",(int)((float)128/FreeStoryGlobals.g_drawscl),(int)((float)128/FreeStoryGlobals.g_drawscl),18,0,false,2);
		m_imgPlayerW=bb_various.g_LoadMyImage2("Images/Match/playeranim2packed.txt",(int)((float)128/FreeStoryGlobals.g_drawscl),(int)((float)128/FreeStoryGlobals.g_drawscl),64,0,false,2);
		m_imgPlayerB=bb_various.g_LoadMyImage2("Images/Match/playeranim3packed.txt",(int)((float)128/FreeStoryGlobals.g_drawscl),(int)((float)128/FreeStoryGlobals.g_drawscl),64,0,false,2);
		m_imgPlayerStripe=bb_various.g_LoadMyImage2("Images/Match/playeranimstripepacked.txt",(int)((float)128/FreeStoryGlobals.g_drawscl),(int)((float)128/FreeStoryGlobals.g_drawscl),63,0,false,2);
		m_imgOffsideFlag=bb_various.g_LoadMyImage("Images/Match/Flag.png",1,1,false,0);
		// Each image is checked for null here and again before every draw in Render, so a missing
		// sheet skips its draws instead of failing.
		if(m_imgKeeper!=null){
			m_imgKeeper.p_SetHandle((float)64/FreeStoryGlobals.g_drawscl,(float)114/FreeStoryGlobals.g_drawscl);
		}
		if(m_imgPlayerW!=null){
			m_imgPlayerW.p_SetHandle((float)64/FreeStoryGlobals.g_drawscl,(float)114/FreeStoryGlobals.g_drawscl);
		}
		if(m_imgPlayerB!=null){
			m_imgPlayerB.p_SetHandle((float)64/FreeStoryGlobals.g_drawscl,(float)114/FreeStoryGlobals.g_drawscl);
		}
		if(m_imgPlayerStripe!=null){
			m_imgPlayerStripe.p_SetHandle((float)64/FreeStoryGlobals.g_drawscl,(float)114/FreeStoryGlobals.g_drawscl);
		}
		// Frame tables index into the sheets above; tables ending in -1 are one-shots that fall
		// back to m_animStand, and frames 13 and 14 are the ones KeeperHoldingBall tests for.
		m_animStand=new int[]{0};
		m_animRun=new int[]{1,2,3,4,5,6};
		m_animRunGK=new int[]{1,2,3,4,5,6,7,8,9};
		m_animJumpGK=new int[]{10,11,12,12,-1};
		m_animJumpWithBallGK=new int[]{13};
		m_animStandWithBallGK=new int[]{14};
		m_animDiveGK=new int[]{15,16,16,17,17,17,17,17,17,-1};
		m_animDiveLowGK=new int[]{15,17,17,17,17,17,17,17,-1};
		m_attackers=new c_ArrayList16().m_ArrayList_new();
		m_defenders=new c_ArrayList16().m_ArrayList_new();
		m_checkForOffside=true;
		return 0;
	}
	
	/**
	 * Creates an attacker (type 2) near the goal line, or near the start point for a third
	 * midfield attacker, and re-rolls until it is clear of other players and the start point.
	 * Captain settings decide whether the player may be given a run.
	 */
	public static c_TMatchPlayer m_CreateAttacker(int kitstyle,String shirtcol1,String shirtcol2,String shortcol,float strength,boolean midfield,String tag){
		boolean cappo;
		int deepestdefender;
		int ccount;
		bb_various.g_Applog("CreateAttacker");
		c_TMatchPlayer p=new c_TMatchPlayer().m_TMatchPlayer_new();
		p.m_type=2;
		// The constructor has already appended this player, so the size counts it and ids run from
		// 1 while the list starts empty; 0 is then free to mean no player in m_makerun and
		// GetClosestOnMyTeam.
		p.m_id=m_glist.p_Size();
		p.m_kitstyle=kitstyle;
		// One of the two body sheets is chosen at random; Render tints the kit colours over it.
		if(bb_various.g_Rand(2)==1){
			p.m_img=m_imgPlayerW;
		}else{
			p.m_img=m_imgPlayerB;
		}
		p.p_SetPlayerStrength(strength);
		p.m_shirtcol1=shirtcol1;
		p.m_shirtcol2=shirtcol2;
		p.m_shortcol=shortcol;
		p.m_currentanim=m_animStand;
		p.m_frame=0;
		p.m_tag=tag;
		// Attackers call for the ball at a random point of the UpdateCalling cycle, except in
		// chance type 4 where m_calling stays 0 and no marker shows.
		if(c_TMatch.m_chancetype!=4){
			p.m_calling=bb_random.g_Rnd2(-1.5f,1.5f);
		}
		// Counts the attackers made so far and finds the defender with the smallest y, the one
		// nearest the goal line, since an attacker above that y would be offside.
		int attackercount=0;
		deepestdefender=960;
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TMatchPlayer a=it.p_NextObject();
			if(a.m_type==2){
				attackercount++;
			}else{
				if(a.m_type==1){
					if(a.m_y<(float)deepestdefender){
						deepestdefender=(int)a.m_y;
					}
				}
			}
		}
		// Jitter range in pixels; every clash below widens it by 10 so later passes spread
		// further.
		float maxoffset=30.0f;
		ccount=0;
		boolean clash;
		// Each pass re-rolls the whole position. ccount counts clashes rather than passes, and one
		// pass may add several; past 500 the loop ends and keeps the last spot even if it still
		// clashes.
		do{
			clash=false;
			p.m_x=bb_random.g_Rnd2(100.0f,540.0f);
			p.m_y=c_TMatch.m_goalline+c_TMatch.m_YardsToPixels((float)(bb_various.g_Rand(30)));
			// With two attackers already made, a midfield third attacker is placed between 5 yards
			// before and 10 yards beyond the start point instead of near goal.
			if(midfield && attackercount==2){
				p.m_y=c_TMatch.m_starty+c_TMatch.m_YardsToPixels((float)(bb_various.g_Rand2(-5,10)));
			}
			p.m_x+=(float)bb_various.g_Rand2((int)(-maxoffset),(int)maxoffset);
			// The y jitter is skewed away from goal and halved by integer division: with maxoffset
			// 30 it draws from -15 to 30 and adds -7 to 15 pixels.
			p.m_y+=(float)(bb_various.g_Rand2((int)(-maxoffset/2.0f),(int)maxoffset)/2);
			// An attacker nearer the goal line than the deepest defender is moved to that
			// defender's y plus Rand(5) yards.
			if(m_checkForOffside && (p.m_y<(float)deepestdefender)){
				p.m_y=(float)deepestdefender+c_TMatch.m_YardsToPixels((float)(bb_various.g_Rand(5)));
			}
			// In side-on chance types 7, 8 and 13, x and y are drawn afresh; with
			// m_chanceReversePitch the x range is mirrored about 640.
			if(c_TMatch.m_chancetype==7 || c_TMatch.m_chancetype==8 || c_TMatch.m_chancetype==13){
				cappo=c_TMatch.m_chanceReversePitch;
				if((cappo?1:0)==0){
					p.m_x=bb_various.g_Rand2(140,450);
				}else{
					if((cappo?1:0)==1){
						p.m_x=640.0f-(float)bb_various.g_Rand2(140,450);
					}
				}
				p.m_y=bb_various.g_Rand2(50,480);
			}
			// Steps x back inside 40 to 600 by random 10 to 50 pixel moves, so players pushed past
			// an edge land at varied x rather than on one line.
			while(p.m_x>=600.0f){
				p.m_x-=bb_various.g_RandFloat(10.0f,50.0f);
			}
			while(p.m_x<40.0f){
				p.m_x+=bb_various.g_RandFloat(10.0f,50.0f);
			}
			// Clash rules: another attacker within 12 yards, or any other player within 5 yards.
			c_IDepEnumerator17 it_2=m_glist.p_ObjectEnumerator();
			while(it_2.p_HasNext()){
				c_TMatchPlayer p2=it_2.p_NextObject();
				if(p!=p2){
					if(p2.m_type==2){
						if(bb_various.g_GetDistance(p.m_x,p.m_y,p2.m_x,p2.m_y)<c_TMatch.m_YardsToPixels(12.0f)){
							clash=true;
							ccount++;
							maxoffset+=10.0f;
						}
					}else{
						if(bb_various.g_GetDistance(p.m_x,p.m_y,p2.m_x,p2.m_y)<c_TMatch.m_YardsToPixels(5.0f)){
							clash=true;
							ccount++;
							maxoffset+=10.0f;
						}
					}
				}
			}
			// Attackers must also stay at least 15 yards from the start point.
			if(bb_various.g_GetDistance(p.m_x,p.m_y,c_TMatch.m_startx,c_TMatch.m_starty)<c_TMatch.m_YardsToPixels(15.0f)){
				clash=true;
				ccount++;
				maxoffset+=10.0f;
			}
		}while(!(!clash || ccount>500));
		// In debug mode an error sound marks that placement stopped at the clash limit.
		if(FreeStoryGlobals.g_gDebugMode!=0 && ccount>500){
			bb_various.g_PlayMySound(FreeStoryGlobals.g_sndError,2,0,1.0f,1.0f,true);
		}
		// m_direction is stored for movement; UpdateFacing itself works from velocity and, with
		// none yet, turns the player to the ball and sets the stand animation.
		p.m_direction=bb_various.g_GetDirection(p.m_x,p.m_y,c_TMatch.m_startx,c_TMatch.m_starty);
		p.p_UpdateFacing();
		cappo=false;
		// Runs are allowed only when the player's captain value is 1 or 3 or captaincy is forced,
		// and m_subtime is 0; chance types 9, 10, 13 and 4 never allow them.
		if(FreeStoryGlobals.g_player.m_captain==1 || FreeStoryGlobals.g_player.m_captain==3){
			cappo=true;
		}
		if(FreeStoryGlobals.g_player.m_forcedCaptain){
			cappo=true;
		}
		if(cappo && FreeStoryGlobals.g_player.m_subtime==0){
			if(c_TMatch.m_chancetype!=9 && c_TMatch.m_chancetype!=10 && c_TMatch.m_chancetype!=13 && c_TMatch.m_chancetype!=4){
				p.m_canmakerun=true;
			}
		}
		m_attackers.p_Add37(p);
		return p;
	}
	
	/**
	 * Creates a defender (type 1): side-on chance types draw it anywhere in a range, all others
	 * put it into one of eight formation slots plus jitter, then the pass re-rolls until no player
	 * is within 5 yards and the start point is far enough away.
	 */
	public static c_TMatchPlayer m_CreateDefender(int kitstyle,String shirtcol1,String shirtcol2,String shortcol,float strength,boolean inwall,boolean midfield,boolean wingman,String tag){
		boolean cappo;
		int ccount;
		int i;
		int maxoffset;
		float mindist;
		bb_various.g_Applog("CreateDefender:"+String.valueOf(strength));
		c_TMatchPlayer p=new c_TMatchPlayer().m_TMatchPlayer_new();
		p.m_type=1;
		p.m_id=m_glist.p_Size();
		p.m_kitstyle=kitstyle;
		if(bb_various.g_Rand(2)==1){
			p.m_img=m_imgPlayerW;
		}else{
			p.m_img=m_imgPlayerB;
		}
		p.p_SetPlayerStrength(strength);
		p.m_shirtcol1=shirtcol1;
		p.m_shirtcol2=shirtcol2;
		p.m_shortcol=shortcol;
		p.m_currentanim=m_animStand;
		p.m_frame=0;
		p.m_facing=1;
		p.m_inwall=(inwall?1:0);
		p.m_calling=0.0f;
		p.m_tag=tag;
		int dt=0;
		// The count includes the new player, whose type is already 1, so the first defender takes
		// slot 1.
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TMatchPlayer d=it.p_NextObject();
			if(d.m_type==1){
				dt++;
			}
		}
		// Jitter range in pixels, widened by 10 for every clash so retries around a slot spread
		// further.
		maxoffset=60;
		ccount=0;
		// Default row is 15 yards beyond the goal line; the midfield row is 15 yards from y 0
		// instead.
		int ypos=(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(15.0f));
		if(midfield){
			ypos=(int)c_TMatch.m_YardsToPixels(15.0f);
		}
		boolean clash;
		do{
			clash=false;
			if(c_TMatch.m_chancetype==7){
				cappo=c_TMatch.m_chanceReversePitch;
				if((cappo?1:0)==0){
					p.m_x=bb_various.g_Rand2(340,500);
				}else{
					if((cappo?1:0)==1){
						p.m_x=640.0f-(float)bb_various.g_Rand2(340,500);
					}
				}
				p.m_y=bb_various.g_Rand2(50,430);
			}else{
				if(c_TMatch.m_chancetype==8){
					cappo=c_TMatch.m_chanceReversePitch;
					if((cappo?1:0)==0){
						p.m_x=bb_various.g_Rand2(240,500);
					}else{
						if((cappo?1:0)==1){
							p.m_x=640.0f-(float)bb_various.g_Rand2(240,500);
						}
					}
					p.m_y=bb_various.g_Rand2(50,430);
					// A wingman in chance types 8 and 13 goes into a box at x 260 to 380, y 550 to
					// 750, and is moved to 12.5 yards above the start point if within 10 yards of
					// it.
					if(wingman){
						p.m_x=bb_various.g_Rand2(260,380);
						p.m_y=bb_various.g_Rand2(550,750);
						if(bb_various.g_GetDistance(p.m_x,p.m_y,c_TMatch.m_startx,c_TMatch.m_starty)<c_TMatch.m_YardsToPixels(10.0f)){
							p.m_y=c_TMatch.m_starty-c_TMatch.m_YardsToPixels(12.5f);
						}
					}
				}else{
					if(c_TMatch.m_chancetype==13){
						cappo=c_TMatch.m_chanceReversePitch;
						if((cappo?1:0)==0){
							p.m_x=bb_various.g_Rand2(240,500);
						}else{
							if((cappo?1:0)==1){
								p.m_x=640.0f-(float)bb_various.g_Rand2(240,500);
							}
						}
						p.m_y=bb_various.g_Rand2(50,430);
						if(wingman){
							p.m_x=bb_various.g_Rand2(260,380);
							p.m_y=bb_various.g_Rand2(550,750);
							if(bb_various.g_GetDistance(p.m_x,p.m_y,c_TMatch.m_startx,c_TMatch.m_starty)<c_TMatch.m_YardsToPixels(10.0f)){
								p.m_y=c_TMatch.m_starty-c_TMatch.m_YardsToPixels(12.5f);
							}
						}
					}else{
						// Slots by defender count: 1 and 2 at a third and two thirds of 640, 3 and
						// 4 just past each side at -15 and 655, and 5 to 8 repeat those x values
						// 300 pixels further out. A ninth or later defender keeps x and y at 0
						// before jitter.
						i=dt;
						if(i==1){
							p.m_x=213.333328f;
							p.m_y=(float)ypos;
						}else{
							if(i==2){
								p.m_x=426.666656f;
								p.m_y=(float)ypos;
							}else{
								if(i==3){
									p.m_x=-15.0f;
									p.m_y=(float)ypos;
								}else{
									if(i==4){
										p.m_x=655.0f;
										p.m_y=(float)ypos;
									}else{
										if(i==5){
											p.m_x=213.333328f;
											p.m_y=(float)(ypos+300);
										}else{
											if(i==6){
												p.m_x=426.666656f;
												p.m_y=(float)(ypos+300);
											}else{
												if(i==7){
													p.m_x=-15.0f;
													p.m_y=(float)(ypos+300);
												}else{
													if(i==8){
														p.m_x=655.0f;
														p.m_y=(float)(ypos+300);
													}
												}
											}
										}
									}
								}
							}
						}
						// Training 7 centres every defender on x 320 with twice the jitter and
						// lifts its row by 45 pixels, or 90 for slots above 4.
						if(c_TMatch.m_training==7){
							p.m_x=320.0f+(float)bb_various.g_Rand2(-maxoffset*2,maxoffset*2);
							p.m_y-=45.0f;
							if(dt>4){
								p.m_y-=45.0f;
							}
							p.m_y+=(float)bb_various.g_Rand2(-maxoffset,maxoffset);
						}else{
							// Slots 1 to 4 get only 30 pixels of y jitter so the front row stays
							// in line; back rows get the full range.
							if(dt<5){
								p.m_x+=(float)bb_various.g_Rand2(-maxoffset,maxoffset);
								p.m_y+=(float)bb_various.g_Rand2(-30,30);
							}else{
								p.m_x+=(float)bb_various.g_Rand2(-maxoffset,maxoffset);
								p.m_y+=(float)bb_various.g_Rand2(-maxoffset,maxoffset);
							}
						}
						// Pitch side 0 shifts defenders 175 pixels right and side 2 175 left. The
						// loops below then step out-of-range x back inside: slot 4 on side 0
						// starts near 830 and loses 10 to 50 pixels per step until it is below
						// 600.
						int side=c_TMatch.m_pitchside;
						if(side==0){
							p.m_x+=175.0f;
						}else{
							if(side==1){
							}else{
								if(side==2){
									p.m_x-=175.0f;
								}
							}
						}
						while(p.m_x>=600.0f){
							p.m_x-=bb_various.g_RandFloat(10.0f,50.0f);
						}
						while(p.m_x<40.0f){
							p.m_x+=bb_various.g_RandFloat(10.0f,50.0f);
						}
						// In chance type 4 no defender may stand within 19 yards of the goal line;
						// one that does is moved to 18 plus Rand(3) yards.
						if(c_TMatch.m_chancetype==4){
							if(p.m_y<c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(19.0f)){
								p.m_y=c_TMatch.m_goalline+c_TMatch.m_YardsToPixels((float)(bb_various.g_Rand(3)+18));
							}
						}
					}
				}
			}
			// Any other player within 5 yards is a clash, and each clash widens the jitter for the
			// next pass.
			c_IDepEnumerator17 it_2=m_glist.p_ObjectEnumerator();
			while(it_2.p_HasNext()){
				c_TMatchPlayer p2=it_2.p_NextObject();
				if(p!=p2){
					if(bb_various.g_GetDistance(p.m_x,p.m_y,p2.m_x,p2.m_y)<c_TMatch.m_YardsToPixels(5.0f)){
						clash=true;
						ccount++;
						maxoffset+=10;
					}
				}
			}
			// Minimum distance from the start point is 13 yards, or 10 in training 7.
			mindist=c_TMatch.m_YardsToPixels(13.0f);
			if(c_TMatch.m_training==7){
				mindist=c_TMatch.m_YardsToPixels(10.0f);
			}
			if(bb_various.g_GetDistance(p.m_x,p.m_y,c_TMatch.m_startx,c_TMatch.m_starty)<mindist){
				clash=true;
				ccount++;
				maxoffset+=10;
			}
		}while(!(!clash || ccount>500));
		p.m_direction=bb_various.g_GetDirection(p.m_x,p.m_y,c_TMatch.m_startx,c_TMatch.m_starty);
		p.p_UpdateFacing();
		m_defenders.p_Add37(p);
		return p;
	}
	
	/**
	 * Creates the touch-controlled player (type 3) at the given point. It gets no image, so Render
	 * draws only its green ground marker, and it is not added to m_attackers or m_defenders.
	 */
	public static c_TMatchPlayer m_CreateHuman(int kitstyle,String shirtcol1,String shirtcol2,String shortcol,float strength,int hx,int hy){
		bb_various.g_Applog("CreateHuman");
		c_TMatchPlayer p=new c_TMatchPlayer().m_TMatchPlayer_new();
		p.m_type=3;
		p.m_id=m_glist.p_Size();
		p.m_kitstyle=kitstyle;
		p.p_SetPlayerStrength(strength);
		p.m_shirtcol1=shirtcol1;
		p.m_shirtcol2=shirtcol2;
		p.m_shortcol=shortcol;
		p.m_currentanim=m_animStand;
		p.m_frame=0;
		p.m_facing=1;
		p.m_x=(float)hx;
		p.m_y=(float)hy;
		p.m_tag="Human";
		return p;
	}
	
	/**
	 * Creates the keeper (type 0), stores it in m_keeper and returns 0. Chance type 4 or chance
	 * stage 8 use a fixed spot at (320, 134), side-on chance types a fixed spot at y 182 on the x
	 * matching the pitch direction, and all others GetKeeperStartPosition.
	 */
	public static int m_CreateKeeper(float strength,String tag){
		int i;
		bb_various.g_Applog("CreateKeeper");
		c_TMatchPlayer p=new c_TMatchPlayer().m_TMatchPlayer_new();
		p.m_type=0;
		p.m_id=m_glist.p_Size();
		p.m_img=m_imgKeeper;
		p.p_SetPlayerStrength(strength);
		i=c_TMatch.m_pitchside;
		if(i==0){
			p.m_x=535.0f;
		}else{
			if(i==1){
				p.m_x=320.0f;
			}else{
				if(i==2){
					p.m_x=105.0f;
				}
			}
		}
		if(c_TMatch.m_chancetype==4 || c_TMatch.m_chancestage==8){
			p.m_x=320.0f;
			p.m_y=134.0f;
		}else{
			if(c_TMatch.m_chancetype==7 || c_TMatch.m_chancetype==8 || c_TMatch.m_chancetype==13){
				boolean cappo=c_TMatch.m_chanceReversePitch;
				if((cappo?1:0)==0){
					p.m_x=520.0f;
				}else{
					if((cappo?1:0)==1){
						p.m_x=120.0f;
					}
				}
				p.m_y=182.0f;
			}else{
				p.p_GetKeeperStartPosition();
			}
		}
		p.m_currentanim=m_animStand;
		p.m_frame=0;
		p.m_facing=1;
		p.m_calling=0.0f;
		p.m_tag=tag;
		m_keeper=p;
		return 0;
	}
	
	/**
	 * Takes x from GetDesiredPosition and y 15 pixels past the goal line. In matches (training 0,
	 * chance types other than 3 and 4) hard mode 0 steps out Rand(7) yards one time in eight, and
	 * hard mode 1 uses the desired y plus Rand(5) yards one time in eight. y always ends clamped
	 * between 1 and 7 yards from the goal line.
	 */
	public final int p_GetKeeperStartPosition(){
		p_GetDesiredPosition();
		this.m_x=m_desx;
		this.m_y=c_TMatch.m_goalline+15.0f;
		if(c_TMatch.m_training==0 && c_TMatch.m_chancetype!=3 && c_TMatch.m_chancetype!=4){
			int i=FreeStoryGlobals.g_player.m_hardmode;
			if(i==0){
				if(bb_various.g_Rand(8)==1){
					this.m_y+=c_TMatch.m_YardsToPixels((float)(bb_various.g_Rand(7)));
				}
			}else{
				if(i==1){
					this.m_y=m_desy;
					if(bb_various.g_Rand(8)==1){
						this.m_y+=c_TMatch.m_YardsToPixels((float)(bb_various.g_Rand(5)));
					}
				}
			}
		}
		this.m_y=(float)bb_various.g_ValidateMinMax((int)this.m_y,(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(1.0f)),(int)(c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(7.0f)));
		return 0;
	}
	
	// Functions
	public static c_TMatchPlayer m_GetById(int id){
		// Linear search of m_glist returning the first player with this id, or null when none has
		// it.
		c_TMatchPlayer player=null;
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			player=it.p_NextObject();
			if(player.m_id==id){
				return player;
			}
		}
		return null;
	}
	
	/**
	 * Same linear search as GetById.
	 */
	public static c_TMatchPlayer m_SelectById(int id){
		c_TMatchPlayer player=null;
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			player=it.p_NextObject();
			if(player.m_id==id){
				return player;
			}
		}
		return null;
	}
	
	/**
	 * Places each in-wall player 10.5 yards from the ball on the goal side: dir is the angle from
	 * the goal centre (320, goal line) to the ball, and subtracting along it steps back toward
	 * goal. Example: a ball 200 pixels straight out gives dir 90, so the first wall player stands
	 * 10.5 yards from the ball directly toward goal.
	 */
	public static int m_UpdateWallLocations(){
		float dir;
		int ang;
		int count=5;
		// Angle step between wall players: 5 degrees, or 8 with the new appearance.
		int angleInc=5;
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			angleInc=8;
		}
		dir=(float)(Math.atan2(c_TBall.m_y-c_TMatch.m_goalline,c_TBall.m_x-(float)320)*bb_std_lang.R2D);
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TMatchPlayer p=it.p_NextObject();
			if(p.m_inwall!=0){
				ang=0;
				int i=count;
				// Offsets follow creation order: 0, +step, -step, +2 steps, -2 steps; count stops
				// at 1, so a sixth or later wall player shares -2 steps.
				if(i==5){
				}else{
					if(i==4){
						ang=angleInc;
					}else{
						if(i==3){
							ang=-angleInc;
						}else{
							if(i==2){
								ang=angleInc*2;
							}else{
								if(i==1){
									ang=-angleInc*2;
								}
							}
						}
					}
				}
				float wallDist=10.5f;
				p.m_x=c_TBall.m_x-(float)Math.cos(((float)(ang)+dir)*bb_std_lang.D2R)*c_TMatch.m_YardsToPixels(wallDist);
				p.m_y=c_TBall.m_y-(float)Math.sin(((float)(ang)+dir)*bb_std_lang.D2R)*c_TMatch.m_YardsToPixels(wallDist);
				p.m_direction=bb_various.g_GetDirection(p.m_x,p.m_y,c_TMatch.m_startx,c_TMatch.m_starty);
				p.p_UpdateFacing();
				if(count>1){
					count--;
				}
			}
		}
		return 0;
	}
	
	public static int m_UndoInWall(){
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TMatchPlayer p=it.p_NextObject();
			p.m_inwall=0;
		}
		return 0;
	}
	
	/**
	 * Returns 1 when any player shows a holding frame; KeeperHoldingBall answers 0 for every
	 * non-keeper.
	 */
	public static int m_CheckKeeperHoldingBall(){
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TMatchPlayer p=it.p_NextObject();
			if(p.p_KeeperHoldingBall()!=0){
				return 1;
			}
		}
		return 0;
	}
	
	public static int m_UpdateMakeRunAll(){
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TMatchPlayer p=it.p_NextObject();
			if(p.m_canmakerun){
				p.p_UpdateMakeRun();
			}
		}
		return 0;
	}
	
	/**
	 * Clears m_chasing on everyone, then marks the one player of any type nearest the ball; on a
	 * tie the earlier player in m_glist keeps it.
	 */
	public static int m_UpdateDribbleChasers(){
		c_TMatchPlayer near=null;
		float closestdist=0.0f;
		float bdist=0.0f;
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TMatchPlayer p=it.p_NextObject();
			p.m_chasing=0;
			bdist=p.p_GetDistanceToBall();
			if(near==null || bdist<closestdist){
				near=p;
				closestdist=bdist;
			}
		}
		if(near!=null){
			near.m_chasing=1;
		}
		return 0;
	}
	
	public static int m_UpdateAll(){
		// && binds tighter than ||, so this runs on page type 4 outside menu training or on screen
		// state 10 inside it.
		if(!c_TMatch.m_menuTraining && c_TScreen_BookEngine.m_currentPage.m_type==4 || c_TMatch.m_menuTraining && c_TScreen_BookEngine.m_screenState==10){
			// The offside line is refreshed only while kicking is below 2, so it stays fixed once
			// the ball is struck.
			if(c_TBall.m_kicking<2){
				m_offsideline=m_GetOffsideLine();
			}
			if(c_TMatch.m_training==0 && c_TMatch.m_chancetype==11){
				m_UpdateDribbleChasers();
			}
			c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_TMatchPlayer p=it.p_NextObject();
				// Update and then UpdateCalling for each player, so the call marker advances once
				// per frame.
				p.p_Update();
				p.p_UpdateCalling();
			}
		}
		return 0;
	}
	
	public static int m_UpdateCallingAll(){
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TMatchPlayer p=it.p_NextObject();
			p.p_UpdateCalling();
		}
		return 0;
	}
	
	/**
	 * Queues draw objects for every player; nothing is drawn here. Sprites use scale 0.75,
	 * mirrored for facing 2, and 1.75 times larger in training 8 and in chance type 11 during
	 * matches.
	 */
	public static int m_Render(){
		int k;
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TMatchPlayer p=it.p_NextObject();
			float sclx=0.75f;
			int im=0;
			if(p.m_facing==2){
				sclx=-sclx;
			}
			float dscl=1.0f;
			if(c_TMatch.m_training==8 || c_TMatch.m_training==0 && c_TMatch.m_chancetype==11){
				sclx*=1.75f;
				dscl=1.75f;
			}
			// An out-of-range m_frame falls back to sheet frame 0.
			if(p.m_frame>=0 && p.m_frame<bb_std_lang.length(p.m_currentanim)){
				im=p.m_currentanim[p.m_frame];
			}
			// Outfield sheets hold three directions of 7 frames: facings 0 and 2 share the first
			// block, 1 adds 7 and 3 adds 14. The kit overlays below add 21 and 42 to reach the
			// shirt and shorts blocks, and frame 63 is the call marker.
			if(p.m_type!=0){
				k=p.m_facing;
				if(k==0){
				}else{
					if(k==1){
						im+=7;
					}else{
						if(k==2){
						}else{
							if(k==3){
								im+=14;
							}
						}
					}
				}
			}
			// Keepers get only shadows and a body sprite, then skip the kit, call and offside
			// drawing through continue.
			if(p.m_type==0){
				if(p.p_KeeperDiving()!=0){
					// Daytime 1 casts one faint shadow; daytime 0 casts two for a diving keeper
					// and four rotated copies otherwise; other values cast none.
					k=c_TMatch.m_daytime;
					if(k==1){
						if(p.m_img!=null){
							c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x+2.0f,p.m_y-2.0f,0.0f,im,2,0.1f,0,"000000",sclx,0.7f,0,0.0f,"",0,0);
						}
					}else{
						if(k==0){
							if(p.m_img!=null){
								c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x+2.0f,p.m_y-4.0f,0.0f,im,2,0.05f,0,"000000",sclx,0.7f,0,0.0f,"",0,0);
							}
							if(p.m_img!=null){
								c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x-2.0f,p.m_y,0.0f,im,2,0.05f,0,"000000",sclx,0.7f,0,0.0f,"",0,0);
							}
						}
					}
					if(p.m_img!=null){
						c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x,p.m_y,p.m_z,im,3,1.0f,0,"FFFFFF",sclx,0.75f,0,0.0f,"",0,0);
					}
				}else{
					k=c_TMatch.m_daytime;
					if(k==1){
						if(p.m_img!=null){
							c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x+2.0f,p.m_y-2.0f,0.0f,im,2,0.1f,-20,"000000",sclx,0.7f,0,0.0f,"",0,0);
						}
					}else{
						if(k==0){
							if(p.m_img!=null){
								c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x+2.0f,p.m_y-2.0f,0.0f,im,2,0.1f,-25,"000000",sclx,0.7f,0,0.0f,"",0,0);
							}
							if(p.m_img!=null){
								c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x-2.0f,p.m_y-2.0f,0.0f,im,2,0.1f,25,"000000",sclx,0.7f,0,0.0f,"",0,0);
							}
							if(p.m_img!=null){
								c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x-2.0f,p.m_y+2.0f,0.0f,im,2,0.1f,155,"000000",-sclx,0.7f,0,0.0f,"",0,0);
							}
							if(p.m_img!=null){
								c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x+2.0f,p.m_y+2.0f,0.0f,im,2,0.1f,205,"000000",-sclx,0.7f,0,0.0f,"",0,0);
							}
						}
					}
					// A standing keeper is mirrored only while moving across faster than 1 pixel
					// per update; otherwise the unmirrored sprite is drawn.
					if(bb_math2.g_Abs2(p.m_xvel)>1.0f){
						if(p.m_img!=null){
							c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x,p.m_y,p.m_z,im,3,1.0f,0,"FFFFFF",sclx,0.75f,0,0.0f,"",0,0);
						}
					}else{
						if(p.m_img!=null){
							c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x,p.m_y,p.m_z,im,3,1.0f,0,"FFFFFF",bb_math2.g_Abs2(sclx),0.75f,0,0.0f,"",0,0);
						}
					}
				}
				continue;
			}
			k=c_TMatch.m_daytime;
			// Outfield shadows; daytime 0 uses four copies rotated to -25, 25, 155 and 205
			// degrees, the last two also mirrored.
			if(k==1){
				if(p.m_img!=null){
					c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x+2.0f,p.m_y-2.0f,0.0f,im,2,0.1f,-20,"000000",sclx,0.7f*dscl,0,0.0f,"",0,0);
				}
			}else{
				if(k==0){
					if(p.m_img!=null){
						c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x+2.0f,p.m_y-2.0f,0.0f,im,2,0.1f,-25,"000000",sclx,0.7f*dscl,0,0.0f,"",0,0);
					}
					if(p.m_img!=null){
						c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x-2.0f,p.m_y-2.0f,0.0f,im,2,0.1f,25,"000000",sclx,0.7f*dscl,0,0.0f,"",0,0);
					}
					if(p.m_img!=null){
						c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x-2.0f,p.m_y+2.0f,0.0f,im,2,0.1f,155,"000000",-sclx,0.7f*dscl,0,0.0f,"",0,0);
					}
					if(p.m_img!=null){
						c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x+2.0f,p.m_y+2.0f,0.0f,im,2,0.1f,205,"000000",-sclx,0.7f*dscl,0,0.0f,"",0,0);
					}
				}
			}
			if(p.m_img!=null){
				c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x,p.m_y,0.0f,im,3,1.0f,0,"FFFFFF",sclx,0.75f*dscl,0,0.0f,"",0,0);
			}
			// Shirt and shorts overlays come from the same sheet at +21 and +42, tinted with the
			// kit colours at z 1 and one pixel lower than the body.
			if(p.m_img!=null){
				c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x,p.m_y+1.0f,1.0f,im+21,3,1.0f,0,p.m_shirtcol1,sclx,0.75f*dscl,0,0.0f,"",0,0);
			}
			if(p.m_img!=null){
				c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x,p.m_y+1.0f,1.0f,im+42,3,1.0f,0,p.m_shortcol,sclx,0.75f*dscl,0,0.0f,"",0,0);
			}
			// A second shirt colour is drawn only when it differs from the first, using the stripe
			// sheet at the body, shorts or shirt block for kit styles 2, 8 and 10; other styles
			// ignore it.
			if(p.m_shirtcol2.compareTo(p.m_shirtcol1)!=0){
				k=p.m_kitstyle;
				if(k==2){
					if(m_imgPlayerStripe!=null){
						c_TDrawOb.m_AddDrawOb(m_imgPlayerStripe,p.m_x,p.m_y+1.0f,1.0f,im,4,1.0f,0,p.m_shirtcol2,sclx,0.75f*dscl,0,0.0f,"",0,0);
					}
				}else{
					if(k==8){
						if(m_imgPlayerStripe!=null){
							c_TDrawOb.m_AddDrawOb(m_imgPlayerStripe,p.m_x,p.m_y+1.0f,1.0f,im+42,4,1.0f,0,p.m_shirtcol2,sclx,0.75f*dscl,0,0.0f,"",0,0);
						}
					}else{
						if(k==10){
							if(m_imgPlayerStripe!=null){
								c_TDrawOb.m_AddDrawOb(m_imgPlayerStripe,p.m_x,p.m_y+1.0f,1.0f,im+21,4,1.0f,0,p.m_shirtcol2,sclx,0.75f*dscl,0,0.0f,"",0,0);
							}
						}
					}
				}
			}
			// The call marker shows only in match state 2 and, in hard mode, not in training 5 or
			// chance type 6 during matches; its alpha follows m_calling.
			if(p.m_calling!=0.0f && c_TMatch.m_GetState()==2){
				if(FreeStoryGlobals.g_player.m_hardmode==0 || c_TMatch.m_training!=5 && (c_TMatch.m_training!=0 || c_TMatch.m_chancetype!=6)){
					if(p.m_img!=null){
						c_TDrawOb.m_AddDrawOb(p.m_img,p.m_x+12.0f,p.m_y-4.0f,0.0f,63,5,bb_math2.g_Abs2(p.m_calling),0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
					}
					if(FreeStoryGlobals.g_IsAppearanceNew()){
						p.m_gplayer.p_UpdateCalling();
					}
				}
			}
			// Before the kick a run-capable attacker shows either an arrow rotated to the run
			// direction and stretched 0.0145 per pixel of run, so 200 pixels gives 2.9, or, with a
			// run of 24 pixels or less, a pulsing ring in the shirt colour.
			if(p.m_canmakerun && c_TBall.m_kicking==0){
				if(p.m_makerundist>24.0f){
					if(c_TBall2.m_imgBall2!=null){
						c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,p.m_x,p.m_y-2.0f,0.0f,4,2,1.0f,(int)(-p.m_makerundir),"FFFFFF",p.m_makerundist*0.0145f,1.0f,0,0.0f,"",0,0);
					}
				}else{
					// alph runs from 0 to 1 every 2000 ms and the alpha is its distance from 0.5,
					// fading from 0.5 to 0 and back; at 500 ms it is 0.25.
					float alph=(float)(bb_app.g_Millisecs()%2000)/2000.0f;
					if(c_TBall2.m_imgBall2!=null){
						c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,p.m_x,p.m_y-4.0f,0.0f,3,2,bb_math2.g_Abs2(alph-0.5f),0,p.m_shirtcol1,1.0f,1.0f,0,0.0f,"",0,0);
					}
				}
			}else{
				if(p.m_type==3){
					if(c_TBall2.m_imgBall2!=null){
						c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,p.m_x,p.m_y,0.0f,8,2,0.5f,0,"00FF00",1.25f,1.25f,0,0.0f,"",0,0);
					}
				}
			}
			// After the kick, with player vision of 60 or more, attackers show their offside flag
			// and the green offside line is queued, once for each attacker.
			if(p.m_type==2 && c_TBall.m_kicking>0 && FreeStoryGlobals.g_player.p_GetVision(true)>=60){
				k=c_TMatch.m_chancetype;
				if(k==7 || k==8 || k==13){
					if(p.m_offsidewhenkicked!=0){
						c_TDrawOb.m_AddDrawOb(m_imgOffsideFlag,p.m_x+20.0f,p.m_y-44.0f,1.0f,0,5,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
					}
					boolean cappo=c_TMatch.m_chanceReversePitch;
					if((cappo?1:0)==0){
						if(c_TBall.m_goallineR!=0.0f){
							// Side-on views get a vertical line m_offsideline in from the attacked
							// goal line, tall enough to cover the display's vertical offset at
							// both ends.
							c_TDrawOb.m_AddDrawOb(null,c_TBall.m_goallineR-m_offsideline,0.0f-c_VirtualDisplay.m_Display.m_vyoff,0.0f,0,2,0.5f,0,"00FF00",1.0f,1.0f,0,0.0f,"",3,(int)(960.0f+c_VirtualDisplay.m_Display.m_vyoff*2.0f));
						}
					}else{
						if((cappo?1:0)==1){
							if(c_TBall.m_goallineL!=0.0f){
								c_TDrawOb.m_AddDrawOb(null,c_TBall.m_goallineL+m_offsideline,0.0f-c_VirtualDisplay.m_Display.m_vyoff,0.0f,0,2,0.5f,0,"00FF00",1.0f,1.0f,0,0.0f,"",3,(int)(960.0f+c_VirtualDisplay.m_Display.m_vyoff*2.0f));
							}
						}
					}
				}else{
					if(p.m_offsidewhenkicked!=0){
						c_TDrawOb.m_AddDrawOb(m_imgOffsideFlag,p.m_x+20.0f,p.m_y-44.0f,1.0f,0,5,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
					}
					// The end-on view gets a horizontal line m_offsideline past the goal line,
					// spanning the display width plus its horizontal offsets.
					c_TDrawOb.m_AddDrawOb(null,0.0f-c_VirtualDisplay.m_Display.m_vxoff-1.0f,(float)(c_TBall.m_goalline+m_offsideline),0.0f,0,2,0.5f,0,"00FF00",1.0f,1.0f,0,0.0f,"",(int)(640.0f+c_VirtualDisplay.m_Display.m_vxoff*2.0f),3);
				}
			}
		}
		return 0;
	}
	
	/**
	 * Returns the id of the same-type player nearest the ball, leaving out whoever kicked it in
	 * the last 500 ms; 0 means none found, which works because ids start at 1.
	 */
	public final int p_GetClosestOnMyTeam(){
		float closest=-1.0f;
		int cid=0;
		c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
		while(it.p_HasNext()){
			float dist=0.0f;
			c_TMatchPlayer p=it.p_NextObject();
			if(p.m_type==m_type && (c_TBall.m_lasttouchedby!=p.m_id || bb_app.g_Millisecs()>=c_TBall.m_kicktime+500)){
				dist=bb_various.g_GetDistance(p.m_x,p.m_y,c_TBall.m_x,c_TBall.m_y);
				if(cid==0 || dist<closest){
					cid=p.m_id;
					closest=dist;
				}
			}
		}
		return cid;
	}
	
	/**
	 * Lowers m_calling by 0.019 per call and jumps back to 1.5 once it reaches -1.5, so the marker
	 * fades out and in over about 158 calls. A value of 0 is left alone.
	 */
	public final int p_UpdateCalling(){
		if(m_calling!=0.0f){
			if(m_calling>-1.5f){
				m_calling-=0.019f;
			}else{
				m_calling=1.5f;
			}
		}
		return 0;
	}
	
	/**
	 * Touch control for a run: a touch hit within 48 pixels selects this player, and while held
	 * the run points at the touch with its length clamped between 25 and GetMakeRunMaxDist. On
	 * release the selection ends, and a release within 25 pixels of the player also cancels the
	 * run.
	 */
	public final int p_UpdateMakeRun(){
		if(m_makerun!=0 && m_makerun==m_id){
			if(bb_input.g_TouchDown(0)!=0){
				m_makerundir=bb_various.g_GetDirection(m_x,m_y,c_TBall.m_mx,c_TBall.m_my);
				m_makerundist=bb_various.g_ValidateMinMaxFloat(bb_various.g_GetDistance(m_x,m_y,c_TBall.m_mx,c_TBall.m_my),25.0f,(float)p_GetMakeRunMaxDist());
				m_makerunx=(int)(m_x+(float)Math.cos(m_makerundir*bb_std_lang.D2R)*m_makerundist);
				m_makeruny=(int)(m_y+(float)Math.sin(m_makerundir*bb_std_lang.D2R)*m_makerundist);
				m_makerunPosSet=true;
			}else{
				if(bb_various.g_GetDistance(c_TBall.m_mx,c_TBall.m_my,m_x,m_y)<25.0f){
					m_makerun=0;
					m_makerundir=0.0f;
					m_makerundist=0.0f;
				}else{
					m_makerun=0;
				}
			}
		}else{
			if(bb_various.g_GetDistance(c_TBall.m_mx,c_TBall.m_my,m_x,m_y)<48.0f && bb_input.g_TouchHit(0)!=0){
				m_makerun=m_id;
			}
		}
		return 0;
	}
	
	/**
	 * Marks an attacker offside against m_offsideline. Chance types 1, 2, 3, 9 and 10 compare y in
	 * the end-on view, types 7, 8 and 13 compare x against the attacked goal line, and every other
	 * type returns with the mark cleared.
	 */
	public final int p_CheckOffside(){
		m_offsidewhenkicked=0;
		// -1 and 1 are side-on views (right and left goal), 0 is the end-on view
		int s=0;
		int i=c_TMatch.m_chancetype;
		if(i==2 || i==10 || i==1 || i==9){
		}else{
			if(i==7){
				s=1;
			}else{
				if(i==8){
					s=1;
				}else{
					if(i==13){
						s=1;
					}else{
						if(i!=3){
							return 0;
						}
					}
				}
			}
		}
		if(s==1){
			boolean cappo=c_TMatch.m_chanceReversePitch;
			if((cappo?1:0)==0){
				s=-1;
			}else{
				if((cappo?1:0)==1){
					s=1;
				}
			}
		}
		i=s;
		if(i==-1){
			if(m_x>c_TBall.m_goallineR-(float)m_offsideline){
				m_offsidewhenkicked=1;
			}
		}else{
			if(i==0){
				if(m_y<c_TBall.m_goalline+(float)m_offsideline){
					m_offsidewhenkicked=1;
				}
			}else{
				if(i==1){
					if(m_x<c_TBall.m_goallineL+(float)m_offsideline){
						m_offsidewhenkicked=1;
					}
				}
			}
		}
		return 0;
	}
	
	public final float p_GetDistanceToBall(){
		return bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y);
	}
	
	/**
	 * Maximum run length is 150 plus 15 per point of the tweak value: 10 gives 300 and 0 gives
	 * 150.
	 */
	public final int p_GetMakeRunMaxDist(){
		float stat=c_TweakValueFloat.m_Get("Player","FakeStat").p_Output();
		return (int)(150.0f*stat/10.0f+150.0f);
	}
	
	/**
	 * Frames 13 and 14 are the single frames of m_animJumpWithBallGK and m_animStandWithBallGK.
	 */
	public final int p_KeeperHoldingBall(){
		int i=m_type;
		if(i==0){
			if(m_currentanim[m_frame]==13){
				return 1;
			}else{
				if(m_currentanim[m_frame]==14){
					return 1;
				}
			}
		}
		return 0;
	}
	
	/**
	 * Upright means a frame below 15, so none of the dive frames 15 to 17.
	 */
	public final int p_KeeperUpright(){
		if(m_type==0){
			if(m_currentanim[m_frame]<15){
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * Any frame above 9 counts, so jump frames 10 to 12 and holding frames 13 and 14 are treated
	 * as diving too.
	 */
	public final int p_KeeperDiving(){
		if(m_type==0){
			if(m_currentanim[m_frame]>9){
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * Keeper target 3 yards from the goal centre toward the ball. At that radius the 6-yard x
	 * clamp cannot bind, and the y clamp to 0 to 12 yards only matters for a ball behind the goal
	 * line; a ball straight out gives (gx, goal line plus 3 yards).
	 */
	public final int p_GetDesiredPosition(){
		float gx=p_GetGoalX();
		float gy=c_TMatch.m_goalline;
		bb_various.g_GetDistance(gx,gy,c_TBall.m_x,c_TBall.m_y);
		float reticle=(float)(Math.atan2(c_TBall.m_y-gy,c_TBall.m_x-gx)*bb_std_lang.R2D);
		float closing=c_TMatch.m_YardsToPixels(3.0f);
		m_desx=gx+(float)Math.cos(bb_std_lang.D2R*reticle)*closing;
		m_desy=gy+(float)Math.sin(bb_std_lang.D2R*reticle)*closing;
		m_desx=bb_various.g_ValidateMinMaxFloat(m_desx,gx-c_TMatch.m_YardsToPixels(6.0f),gx+c_TMatch.m_YardsToPixels(6.0f));
		m_desy=bb_various.g_ValidateMinMaxFloat(m_desy,c_TMatch.m_goalline,c_TMatch.m_goalline+c_TMatch.m_YardsToPixels(12.0f));
		return 0;
	}
	
	public final int p_UpdateFacing(){
		// Skipped while diving so the dive pose and facing hold. Below 0.25 pixels per update, or
		// in a wall, the player faces the ball instead and, unless holding it, gets the stand
		// animation.
		if(p_KeeperDiving()==0){
			float d=(float)(Math.atan2(m_yvel,m_xvel)*bb_std_lang.R2D);
			if((float)Math.sqrt(m_xvel*m_xvel+m_yvel*m_yvel)<0.25f || m_inwall!=0){
				if(p_KeeperHoldingBall()==0){
					m_currentanim=m_animStand;
					if(m_inwall==0 && m_gplayer!=null){
						m_gplayer.m_anim.p_Stand();
					}
				}
				m_frame=0;
				d=bb_various.g_GetDirection(m_x,m_y,c_TBall.m_x,c_TBall.m_y);
			}
			// Brings d into 0 to 360 before choosing the quadrant.
			while(d<0.0f){
				d+=360.0f;
			}
			while(d>359.0f){
				d-=360.0f;
			}
			if(d>315.0f || d<45.0f){
				m_facing=0;
			}else{
				if(d<135.0f){
					m_facing=1;
				}else{
					if(d<225.0f){
						m_facing=2;
					}else{
						m_facing=3;
					}
				}
			}
		}
		return 0;
	}
	
	public final float p_GetSpeed()
	{
		return (float)Math.sqrt((m_xvel*m_xvel)+(m_yvel*m_yvel));
	}
	
	/**
	 * Hard-mode counterpart of Update: velocity is set outright each call instead of accelerated,
	 * speeds use their own scale, and frames advance on a Millisecs timer.
	 */
	public final int p_UpdateHardMode(){
		m_balldist=bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y);
		m_bouncespotdist=bb_various.g_GetDistance(m_x,m_y,c_TBall.m_bouncex,c_TBall.m_bouncey);
		c_KeeperAnimController kc=bb_std_lang.as(c_KeeperAnimController.class,m_gplayer.m_anim);
		// Example: strength 40 gives 1.8 pixels per update, a keeper 0.54, and any other player
		// 0.72 while kicking is 1.
		float speed=bb_various.g_ValidateMinMaxFloat(m_strength*0.045f,1.0f,2.25f);
		if(m_type==0){
			speed*=0.3f;
		}else{
			if(c_TBall.m_kicking==1){
				speed*=0.4f;
			}
		}
		// Chance type 11 in matches: stand while the ball is dead, otherwise run straight along
		// the intercept heading.
		if(c_TMatch.m_training==0 && c_TMatch.m_chancetype==11){
			if(c_TBall.m_alive==0){
				m_currentanim=m_animStand;
				if(FreeStoryGlobals.g_IsAppearanceNew()){
					kc.p_Stand();
				}
				m_xvel=0.0f;
				m_yvel=0.0f;
			}else{
				m_direction=p_InterceptBall(false);
				m_currentanim=m_animRun;
				if(FreeStoryGlobals.g_IsAppearanceNew()){
					kc.p_Run();
				}
				m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
				m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*speed;
			}
		}else{
			// Training 5 and chance type 6: before the kick players move along m_rundir at half y
			// speed and stop outside x 100 to 540; once kicking they move only along x toward the
			// intercept.
			if(c_TMatch.m_training==5 || (c_TMatch.m_training==0 && c_TMatch.m_chancetype==6)){
				m_direction=p_InterceptBall(false);
				if(c_TBall.m_alive==0){
					m_currentanim=m_animStand;
					if(FreeStoryGlobals.g_IsAppearanceNew()){
						kc.p_Stand();
					}
					m_xvel=0.0f;
					m_yvel=0.0f;
				}else{
					if(c_TBall.m_kicking==0){
						m_currentanim=m_animRun;
						if(FreeStoryGlobals.g_IsAppearanceNew()){
							kc.p_Run();
						}
						m_xvel=(float)Math.cos(m_rundir*bb_std_lang.D2R)*speed;
						m_yvel=(float)Math.sin(m_rundir*bb_std_lang.D2R)*speed*0.5f;
						if(m_x<100.0f || m_x>540.0f){
							m_xvel=0.0f;
							m_yvel=0.0f;
						}
					}else{
						m_currentanim=m_animRun;
						if(FreeStoryGlobals.g_IsAppearanceNew()){
							kc.p_Run();
						}
						m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
						m_yvel=0.0f;
					}
				}
			}else{
				if(c_TBall.m_alive!=0){
					int gx=(int)p_GetGoalX();
					int i=(int)c_TMatch.m_goalline;
					int ptype=m_type;
					if(ptype==0){
						// Until the ball is struck and no pass interrupt is pending, the keeper
						// returns before the movement and animation steps below, so it stays
						// frozen for that update.
						if(c_TBall.m_kicking<2 || c_TBall.m_interruptPassTimer>=0){
							return 0;
						}
						// A keeper not yet diving checks for a save and otherwise walks toward the
						// desired point, with y speed halved and running frames only above 1.5
						// pixels per update across.
						if(p_KeeperDiving()==0){
							p_CheckForDive();
							m_direction=bb_various.g_GetDirection(m_x,m_y,m_desx,m_desy);
						}
						if(p_KeeperDiving()!=0){
							m_yvel=0.0f;
						}else{
							m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
							m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*speed*0.5f;
							if(bb_math2.g_Abs2(m_xvel)>1.5f){
								m_currentanim=m_animRunGK;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									kc.p_Run();
								}
							}else{
								m_currentanim=m_animStand;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									kc.p_Stand();
								}
								m_frame=0;
							}
						}
					}else{
						if(ptype==1){
							m_direction=p_InterceptBall(false);
							m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
							m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*speed;
							if(m_inwall!=0){
								m_xvel=0.0f;
								m_yvel=0.0f;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									bb_std_lang.as(c_PlayerAnimController.class,m_gplayer.m_anim).p_WallStand();
								}
							}else{
								m_currentanim=m_animRun;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									kc.p_Run();
								}
								// Defenders other than the nearest to the ball, or any during a
								// set piece, stop when over 150 pixels away or within 500 ms of
								// their own kick.
								if(p_GetClosestOnMyTeam()!=m_id || c_TMatch.m_IsSetPiece()){
									if(bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y)>150.0f || (c_TBall.m_lasttouchedby==m_id && bb_app.g_Millisecs()<c_TBall.m_kicktime+500)){
										m_xvel=0.0f;
										m_yvel=0.0f;
									}
								}
							}
						}else{
							if(ptype==2){
								m_direction=p_InterceptBall(false);
								m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
								m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*speed;
								m_currentanim=m_animRun;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									kc.p_Run();
								}
								// An attacker with a pending run follows it unless the ball is in
								// flight (kicking 2) within 150 pixels; the run ends on touching
								// the ball, reaching the end point or standing on the bounce spot.
								if(m_makerundist>0.0f){
									if(c_TBall.m_kicking!=2 || bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y)>=150.0f){
										m_direction=m_makerundir;
										m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
										m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*speed;
										if((c_TBall.m_lasttouchedby==m_id || bb_various.g_GetDistance(m_x,m_y,(float)m_makerunx,(float)m_makeruny)<5.0f) || m_bouncespotdist<5.0f){
											m_xvel=0.0f;
											m_yvel=0.0f;
											m_makerundist=0.0f;
										}
									}
								}else{
									// Without a run, the attacker nearest the ball after a touch
									// keeps chasing; others stop when over 160 pixels away, just
									// after their own kick, or on the bounce spot.
									if(!(c_TBall.m_lasttouchedby>0 && p_GetClosestOnMyTeam()==m_id)){
										if(bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y)>160.0f || (c_TBall.m_lasttouchedby==m_id && bb_app.g_Millisecs()<c_TBall.m_kicktime+500) || m_bouncespotdist<5.0f){
											m_xvel=0.0f;
											m_yvel=0.0f;
										}
									}
								}
							}
						}
					}
				}else{
					// Dead ball: players stop unless diving, and one within 20 pixels of a stopped
					// ball takes a holding frame, in the air or standing.
					if(p_KeeperDiving()==0){
						m_xvel=0.0f;
						m_yvel=0.0f;
					}
					if(c_TBall.m_power==0.0f){
						if(bb_various.g_GetDistance(c_TBall.m_x,c_TBall.m_y,m_x,m_y)<20.0f){
							if(m_z>0.0f){
								m_currentanim=m_animJumpWithBallGK;
								m_frame=0;
							}else{
								m_currentanim=m_animStandWithBallGK;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									kc.p_StandWithBall();
								}
								m_frame=0;
							}
						}
					}
				}
			}
		}
		// The human player walks toward the touch point while the ball is live and stops within 10
		// pixels; without a touch the target is its own position, so it stops.
		if(m_type==3){
			int dx=(int)m_x;
			int dy=(int)m_y;
			if(c_TBall.m_alive!=0 && bb_input.g_TouchDown(0)!=0){
				dx=(int)c_TBall.m_mx;
				dy=(int)c_TBall.m_my;
			}
			if(bb_various.g_GetDistance(m_x,m_y,(float)dx,(float)dy)>10.0f){
				m_direction=bb_various.g_GetDirection(m_x,m_y,(float)dx,(float)dy);
				m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
				m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*speed;
				m_currentanim=m_animRun;
				if(FreeStoryGlobals.g_IsAppearanceNew()){
					kc.p_Run();
				}
			}else{
				m_xvel=0.0f;
				m_yvel=0.0f;
				m_currentanim=m_animStand;
				if(FreeStoryGlobals.g_IsAppearanceNew()){
					kc.p_Stand();
				}
				m_frame=0;
			}
		}
		// Velocity is added, then 2% friction applies, gravity takes 0.15 from z speed, and z is
		// floored at 0, which also cancels vertical speed.
		m_x+=m_xvel;
		m_y+=m_yvel;
		m_z+=m_zvel;
		m_xvel*=0.98f;
		m_yvel*=0.98f;
		m_zvel-=0.15f;
		if(m_z<0.0f){
			m_z=0.0f;
			m_zvel=0.0f;
		}
		// In matches x is held to at most 543 or at least 97 in side-on views, depending on pitch
		// direction, and y to at least 125 in end-on views.
		if(c_TMatch.m_training==0){
			boolean cappo;
			int chancetype=c_TMatch.m_chancetype;
			if(chancetype==7 || chancetype==8 || chancetype==13){
				cappo=c_TMatch.m_chanceReversePitch;
				if((cappo?1:0)==0){
					if(m_x>543.0f){
						m_x=543.0f;
					}
				}else{
					if((cappo?1:0)==1){
						if(m_x<97.0f){
							m_x=97.0f;
						}
					}
				}
			}else{
				if(m_y<125.0f){
					m_y=125.0f;
				}
			}
		}
		p_UpdateFacing();
		// Frames step once per m_framelength ms. When the step lands on a last slot holding -1 the
		// one-shot ends in the stand animation; looping animations stay on their last slot one
		// step and then wrap to 0.
		if(bb_app.g_Millisecs()>m_lastframetime+m_framelength){
			m_lastframetime=bb_app.g_Millisecs();
			m_frame++;
			if(m_frame==bb_std_lang.length(m_currentanim)-1){
				if(m_currentanim[m_frame]==-1){
					m_frame=0;
					m_currentanim=m_animStand;
					kc.p_Stand();
				}
			}else{
				if(m_frame>bb_std_lang.length(m_currentanim)-1){
					m_frame=0;
				}
			}
		}
		return 0;
	}
	
	public final int p_Update()
	{
		// Hard mode outside chance type 4 goes to UpdateHardMode; otherwise each player heads for
		// the intercept point at Speed scaled by the replay speed.
		if(m_autoUpdate){
			if(FreeStoryGlobals.g_player.m_hardmode!=0 && c_TMatch.m_chancetype!=4){
				p_UpdateHardMode();
			}else{
				m_balldist=bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y);
				m_bouncespotdist=bb_various.g_GetDistance(m_x,m_y,c_TBall.m_bouncex,c_TBall.m_bouncey);
				// Example: strength 25 gives Speed 1.5, halved to 0.75 at a replay speed of 0.5.
				float speed=p_Speed()*c_TMatch.m_replaySpeed;
				m_direction=(float)p_InterceptBall(false);
				// Chance type 11 in matches: the chaser uses the dribble prediction, others follow
				// the ball's x only while it is between 50 pixels above and 250 below them, and
				// otherwise their velocity is reset.
				if(c_TMatch.m_training==0 && c_TMatch.m_chancetype==11){
					if(c_TBall.m_alive==0){
						m_currentanim=m_animStand;
						if(FreeStoryGlobals.g_IsAppearanceNew()){
							m_gplayer.m_anim.p_Stand();
						}
						m_xvel=0.0f;
						m_yvel=0.0f;
					}else{
						if(m_chasing!=0){
							m_direction=p_InterceptBall(true);
						}else{
							if(c_TBall.m_y<m_y-50.0f){
								m_xvel=0.0f;
								m_yvel=0.0f;
							}else{
								if(c_TBall.m_y<m_y+250.0f){
									m_direction=bb_various.g_GetDirection(m_x,m_y,c_TBall.m_x,m_y);
								}else{
									m_xvel=0.0f;
									m_yvel=0.0f;
								}
							}
						}
						// Velocity grows by 0.065 of speed per update in the heading, so a player
						// reset above still moves one small step: at speed 2 that is 0.13, below
						// lim, so it shows standing.
						float mult=0.065f;
						float lim=0.75f;
						m_xvel+=(float)Math.cos(m_direction*bb_std_lang.D2R)*(mult*speed);
						m_yvel+=(float)Math.sin(m_direction*bb_std_lang.D2R)*(mult*speed);
						if(p_GetSpeed()>lim){
							m_currentanim=m_animRun;
							if(FreeStoryGlobals.g_IsAppearanceNew()){
								m_gplayer.m_anim.p_Run();
							}
						}else{
							m_currentanim=m_animStand;
							if(FreeStoryGlobals.g_IsAppearanceNew()){
								m_gplayer.m_anim.p_Stand();
							}
						}
					}
				}else{
					if(c_TMatch.m_training==5 || (c_TMatch.m_training==0 && c_TMatch.m_chancetype==6)){
						if(c_TBall.m_alive==0){
							m_currentanim=m_animStand;
							if(FreeStoryGlobals.g_IsAppearanceNew()){
								m_gplayer.m_anim.p_Stand();
							}
							m_xvel=0.0f;
							m_yvel=0.0f;
						}else{
							if(c_TBall.m_kicking==0){
								m_currentanim=m_animRun;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									m_gplayer.m_anim.p_Run();
								}
								m_xvel=(float)Math.cos(m_rundir*bb_std_lang.D2R)*speed;
								m_yvel=(float)Math.sin(m_rundir*bb_std_lang.D2R)*speed*0.5f;
								if(c_TMatch.m_chancetype!=11){
									if(m_x<100.0f || m_x>540.0f){
										m_xvel=0.0f;
										m_yvel=0.0f;
									}
								}
							}else{
								m_currentanim=m_animRun;
								if(FreeStoryGlobals.g_IsAppearanceNew()){
									m_gplayer.m_anim.p_Run();
								}
								m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
								m_yvel=0.0f;
							}
						}
					}else{
						// Training 9 and chance type 12 set no velocity here; players coast under
						// friction.
						if(c_TMatch.m_training==9 || (c_TMatch.m_training==0 && c_TMatch.m_chancetype==12)){
						}else{
							if(c_TBall.m_alive==0){
								if(p_KeeperDiving()==0){
									m_xvel=0.0f;
									m_yvel=0.0f;
								}
								// Catch check for a dead, stopped ball within 20 pixels: the new
								// controller collects a ball lower than 0.5 and otherwise stands
								// with it, and the keeper then triggers MatchChance's message
								// check.
								if(c_TBall.m_power==0.0f){
									if(bb_various.g_GetDistance(c_TBall.m_x,c_TBall.m_y,m_x,m_y)<20.0f){
										c_KeeperAnimController kc=null;
										if(FreeStoryGlobals.g_IsAppearanceNew()){
											kc=bb_std_lang.as(c_KeeperAnimController.class,m_gplayer.m_anim);
										}
										if(m_z>0.0f){
											m_currentanim=m_animJumpWithBallGK;
											m_frame=0;
										}else{
											m_currentanim=m_animStandWithBallGK;
											if(FreeStoryGlobals.g_IsAppearanceNew() && kc!=null){
												if(c_TBall.m_z<0.5f){
													kc.p_CollectBall();
												}else{
													kc.p_StandWithBall();
												}
											}
											m_frame=0;
										}
										if(p_IsKeeper() && FreeStoryGlobals.g_IsAppearanceNew()){
											c_MatchChance.m_CheckMessage(true,false);
										}
									}
								}
							}else{
								// Live ball: the heading velocity is applied unless diving, so a
								// dive keeps the speed it started with.
								if(p_KeeperDiving()==0){
									m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
									m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*speed;
								}
								// Goal centre x by pitch side, the same values as GetGoalX.
								int gx=320;
								int i=(int)c_TMatch.m_goalline;
								int pitchside=c_TMatch.m_pitchside;
								if(pitchside==0){
									gx=535;
								}else{
									if(pitchside==1){
									}else{
										if(pitchside==2){
											gx=105;
										}
									}
								}
								int ptype=m_type;
								// Keeper moves only along x and only once the ball is struck; it
								// returns early before that.
								if(ptype==0){
									if(c_TBall.m_kicking<2){
										return 0;
									}
									m_yvel=0.0f;
									if(p_KeeperDiving()==0){
										c_KeeperAnimController keeperAnim=null;
										if(FreeStoryGlobals.g_IsAppearanceNew()){
											keeperAnim=bb_std_lang.as(c_KeeperAnimController.class,m_gplayer.m_anim);
										}
										// Running frames show above 1.5 pixels per update with the
										// classic appearance or above 0.5 with the new one.
										if(!(FreeStoryGlobals.g_IsAppearanceClassic() && bb_math2.g_Abs2(m_xvel)>1.5f) && !(FreeStoryGlobals.g_IsAppearanceNew() && bb_math2.g_Abs2(m_xvel)>0.5f)){
											m_currentanim=m_animStand;
											if(FreeStoryGlobals.g_IsAppearanceNew()){
												keeperAnim.p_Stand();
											}
											m_frame=0;
										}else{
											m_currentanim=m_animRunGK;
											if(FreeStoryGlobals.g_IsAppearanceNew()){
												keeperAnim.p_Run();
											}
										}
										// Chance type 4: the keeper picks a side at random and
										// dives at strength/20 pixels per update, low half the
										// time; once diving this block is skipped, so the choice
										// is made once.
										if(c_TMatch.m_chancetype==4 && !(p_KeeperHoldingBall()!=0) && !(c_TBall.m_posthit) && c_TBall.m_lasttouchedby!=m_id){
											int side=bb_various.g_Rand2(0,1);
											if(side==0){
												m_facing=2;
												m_xvel=-m_strength/20.0f;
											}else{
												if(side==1){
													m_facing=0;
													m_xvel=m_strength/20.0f;
												}
											}
											m_zvel=2.0f;
											m_currentanim=m_animDiveGK;
											m_frame=0;
											if(bb_various.g_Rand(2)==1){
												m_currentanim=m_animDiveLowGK;
												m_zvel=1.0f;
												if(FreeStoryGlobals.g_IsAppearanceNew()){
													keeperAnim.p_Dive(m_facing==0,false);
												}
											}else{
												if(FreeStoryGlobals.g_IsAppearanceNew()){
													keeperAnim.p_Dive(m_facing==0,true);
												}
											}
										}else{
											// Otherwise, with the ball within 80 pixels, a keeper
											// more than 20 pixels to one side dives the way it is
											// heading at strength/35, low when the ball is under
											// 64 high; a ball straight on, above 64 and past the
											// goal line draws a jump.
											if(!(p_KeeperHoldingBall()!=0) && bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y)<80.0f){
												if(bb_math2.g_Abs2(m_x-c_TBall.m_x)>20.0f){
													if((float)Math.cos(m_direction*bb_std_lang.D2R)<0.0f){
														m_facing=2;
														m_xvel=-m_strength/35.0f;
													}else{
														m_facing=0;
														m_xvel=m_strength/35.0f;
													}
													m_zvel=2.0f;
													m_currentanim=m_animDiveGK;
													m_frame=0;
													if(c_TBall.m_z<64.0f){
														m_currentanim=m_animDiveLowGK;
														m_zvel=1.0f;
														if(FreeStoryGlobals.g_IsAppearanceNew()){
															keeperAnim.p_Dive(m_facing==0,false);
														}
													}else{
														if(FreeStoryGlobals.g_IsAppearanceNew()){
															keeperAnim.p_Dive(m_facing==0,true);
														}
													}
												}else{
													if(c_TBall.m_z>64.0f && c_TBall.m_y>c_TMatch.m_goalline){
														m_currentanim=m_animJumpGK;
														if(FreeStoryGlobals.g_IsAppearanceNew()){
															keeperAnim.p_Jump();
														}
														m_frame=0;
														m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R);
														m_facing=1;
														m_zvel=2.0f;
													}
												}
											}else{
												// A keeper that has passed 6 yards either side of
												// the goal centre in its direction of travel stops
												// there.
												if((m_xvel>0.0f && m_x>(float)gx+c_TMatch.m_YardsToPixels(6.0f)) || (m_xvel<0.0f && m_x<(float)gx-c_TMatch.m_YardsToPixels(6.0f))){
													m_currentanim=m_animStand;
													if(FreeStoryGlobals.g_IsAppearanceNew()){
														keeperAnim.p_Stand();
													}
													m_frame=0;
													m_xvel=0.0f;
												}
											}
										}
									}
								}else{
									if(ptype==1){
										if(m_inwall!=0){
											m_xvel=0.0f;
											m_yvel=0.0f;
											if(FreeStoryGlobals.g_IsAppearanceNew()){
												bb_std_lang.as(c_PlayerAnimController.class,m_gplayer.m_anim).p_WallStand();
											}
										}else{
											m_currentanim=m_animRun;
											// The nearest defender closes down only outside set
											// pieces, action types 9, 10 and 13 and with
											// m_allowCloseDown set; others keep their heading only
											// within 125 pixels, not just after their own kick,
											// and once the ball is in flight.
											if(p_GetClosestOnMyTeam()==m_id && !(c_TMatch.m_IsSetPiece()) && c_TBall.m_actiontype!=9 && c_TBall.m_actiontype!=10 && c_TBall.m_actiontype!=13 && c_TMatch.m_allowCloseDown){
												if(FreeStoryGlobals.g_IsAppearanceNew()){
													m_gplayer.m_anim.p_Run();
												}
											}else{
												if(!(bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y)>125.0f) && (c_TBall.m_lasttouchedby!=m_id || bb_app.g_Millisecs()>=c_TBall.m_kicktime+500)){
													if(c_TBall.m_kicking>1){
														m_gplayer.m_anim.p_Run();
													}else{
														m_xvel=0.0f;
														m_yvel=0.0f;
													}
												}else{
													m_xvel=0.0f;
													m_yvel=0.0f;
													if(FreeStoryGlobals.g_IsAppearanceNew()){
														m_gplayer.m_anim.p_Stand();
													}
												}
											}
										}
									}else{
										if(ptype==2){
											m_currentanim=m_animRun;
											// Attackers follow the same run and chase rules as in
											// UpdateHardMode, with 150 pixels as the chase limit
											// here.
											if(m_makerundist>0.0f){
												if(c_TBall.m_kicking==2 && bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y)<150.0f){
													if(FreeStoryGlobals.g_IsAppearanceNew()){
														m_gplayer.m_anim.p_Run();
													}
												}else{
													m_direction=m_makerundir;
													m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
													m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*speed;
													if((c_TBall.m_lasttouchedby==m_id || bb_various.g_GetDistance(m_x,m_y,(float)m_makerunx,(float)m_makeruny)<5.0f) || m_bouncespotdist<5.0f){
														m_xvel=0.0f;
														m_yvel=0.0f;
														m_makerundist=0.0f;
													}
													if(FreeStoryGlobals.g_IsAppearanceNew()){
														m_gplayer.p_MakeRun();
													}
												}
											}else{
												if(c_TBall.m_lasttouchedby>0 && p_GetClosestOnMyTeam()==m_id){
													if(FreeStoryGlobals.g_IsAppearanceNew()){
														m_gplayer.m_anim.p_Run();
													}
												}else{
													if(!(bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y)>150.0f) && (c_TBall.m_lasttouchedby!=m_id || bb_app.g_Millisecs()>=c_TBall.m_kicktime+500) && !(m_bouncespotdist<5.0f)){
														if(c_TBall.m_kicking>1){
															m_gplayer.m_anim.p_Run();
														}else{
															m_xvel=0.0f;
															m_yvel=0.0f;
														}
													}else{
														m_xvel=0.0f;
														m_yvel=0.0f;
														if(FreeStoryGlobals.g_IsAppearanceNew()){
															m_gplayer.m_anim.p_Stand();
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				if(m_type==3){
					int dx=(int)m_x;
					int dy=(int)m_y;
					if(c_TBall.m_alive!=0 && bb_input.g_TouchDown(0)!=0){
						dx=(int)c_TBall.m_mx;
						dy=(int)c_TBall.m_my;
					}
					if(bb_various.g_GetDistance(m_x,m_y,(float)dx,(float)dy)>10.0f){
						m_direction=bb_various.g_GetDirection(m_x,m_y,(float)dx,(float)dy);
						m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*speed;
						m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*speed;
						m_currentanim=m_animRun;
						if(FreeStoryGlobals.g_IsAppearanceNew()){
							m_gplayer.m_anim.p_Run();
							bb_std_lang.print("Run1");
						}
					}else{
						m_xvel=0.0f;
						m_yvel=0.0f;
						m_currentanim=m_animStand;
						if(FreeStoryGlobals.g_IsAppearanceNew()){
							m_gplayer.m_anim.p_Stand();
							bb_std_lang.print("Stang1");
						}
						m_frame=0;
					}
				}
				m_x+=m_xvel;
				m_y+=m_yvel;
				m_z+=m_zvel;
				// Friction is 2% per update, or 4% in chance type 11 where players accelerate.
				float fric=0.98f;
				if(c_TMatch.m_training==0 && c_TMatch.m_chancetype==11){
					fric=0.96f;
				}
				m_xvel*=fric;
				m_yvel*=fric;
				m_zvel-=0.15f;
				if(m_z<0.0f){
					m_z=0.0f;
					m_zvel=0.0f;
				}
				p_UpdateFacing();
				// The timer counts updates here, so each frame lasts m_framelength plus 1 updates.
				m_lastframetime++;
				if(m_lastframetime>m_framelength){
					m_lastframetime=0;
					m_frame++;
					if(m_frame==bb_std_lang.length(m_currentanim)-1){
						if(m_currentanim[m_frame]==-1){
							m_frame=0;
							m_currentanim=m_animStand;
							if(FreeStoryGlobals.g_IsAppearanceNew()){
								m_gplayer.m_anim.p_Stand();
								bb_std_lang.print("Stand2");
							}
						}
					}else{
						if(m_frame>bb_std_lang.length(m_currentanim)-1){
							m_frame=0;
						}
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Off screen means left of the display's left edge or right of its width, or, with the new
	 * appearance, outside as MatchChance judges it.
	 */
	public final boolean p_OffScreen(){
		return m_x<c_VirtualDisplay.m_Display.m_device_ss_LeftEdge || (m_x>c_VirtualDisplay.m_Display.m_device_ss_Width) || FreeStoryGlobals.g_IsAppearanceNew() && c_MatchChance.m_IsPlayerOutside(this);
	}
	
	/**
	 * Leaves chance types 6 and 11 alone. Otherwise off-screen players are gathered first and
	 * removed after the loop, so m_glist is not changed while being enumerated; the keeper
	 * reference and both side lists are then cleared whatever was removed.
	 */
	public static int m_RemovePlayersOffScreen(){
		c_ArrayList16 removelist=null;
		if(c_TMatch.m_chancetype==6 || c_TMatch.m_chancetype==11){
		}else{
			removelist=new c_ArrayList16().m_ArrayList_new();
			c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_TMatchPlayer p=it.p_NextObject();
				if(p.p_OffScreen()){
					removelist.p_AddLast38(p);
				}
			}
			if(!removelist.p_IsEmpty()){
				c_IDepEnumerator17 it_2=removelist.p_ObjectEnumerator();
				while(it_2.p_HasNext()){
					c_TMatchPlayer p2=it_2.p_NextObject();
					m_glist.p_Remove7(p2);
				}
			}
			m_keeper=null;
			m_attackers.p_Clear();
			m_defenders.p_Clear();
		}
		return 0;
	}
	
	/**
	 * Empties m_glist and turns offside checks back on; images, m_attackers and m_defenders are
	 * kept.
	 */
	public static int m_ClearAll(){
		bb_various.g_Applog("CreateAttacker.ClearAll");
		m_glist.p_Clear();
		m_checkForOffside=true;
		return 0;
	}
	
	/**
	 * Frees the sheets as well as the list; SetUp reloads them before players can be drawn with
	 * sprites again.
	 */
	public static int m_Clear(){
		bb_various.g_Applog("TMatchPlayer.Clear");
		if(m_glist!=null){
			m_glist.p_Clear();
		}
		bb_various.g_DiscardImage(m_imgKeeper);
		m_imgKeeper=null;
		bb_various.g_DiscardImage(m_imgPlayerW);
		m_imgPlayerW=null;
		bb_various.g_DiscardImage(m_imgPlayerB);
		m_imgPlayerB=null;
		bb_various.g_DiscardImage(m_imgPlayerStripe);
		m_imgPlayerStripe=null;
		bb_various.g_DiscardImage(m_imgOffsideFlag);
		m_imgOffsideFlag=null;
		return 0;
	}
	
	/**
	 * Runs only while m_checkForOffside is set; refreshes the line and marks every attacker except
	 * the one who last touched the ball.
	 */
	public static int m_CheckOffsideAll(){
		if(m_checkForOffside){
			m_offsideline=m_GetOffsideLine();
			c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_TMatchPlayer p=it.p_NextObject();
				if(p.m_type==2 && c_TBall.m_lasttouchedby!=p.m_id){
					p.p_CheckOffside();
				}
			}
		}
		return 0;
	}
	
	/**
	 * Stores half the given strength, clamped to 1..50. In a premium career against an opponent
	 * team it is capped at the star rating over 100, clamped to 2.5..100 and multiplied by 4: s 80
	 * gives 40, and a rating of 500 gives 5, then 20, so strength becomes 20. Always returns 0.
	 */
	public final float p_SetPlayerStrength(float s){
		this.m_strength=bb_various.g_ValidateMinMaxFloat(s*0.5f,1.0f,50.0f);
		if(c_TMatch.m_oppteam!=null && FreeStoryGlobals.g_player.m_careerPremium==1){
			float fstrength=FreeStoryGlobals.g_player.m_starrating/100.0f;
			fstrength=bb_various.g_ValidateMinMaxFloat(fstrength,2.5f,100.0f);
			fstrength=fstrength*4.0f;
			if(fstrength<this.m_strength){
				this.m_strength=fstrength;
				bb_std_lang.print("SetPlayerStrength: Prem Career - Using strength by rating");
			}
		}
		return 0.0f;
	}
	
	/**
	 * Starts the jump animation and lifts the keeper at m_jumpvelocity.
	 */
	public final int p_KeeperJump(){
		bb_various.g_Applog("KeeperJump");
		m_currentanim=m_animJumpGK;
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			bb_std_lang.as(c_KeeperAnimController.class,m_gplayer.m_anim).p_Jump();
		}
		m_frame=0;
		m_zvel=m_jumpvelocity;
		return 0;
	}
	
	public final int p_KeeperCatchLow(){
		bb_various.g_Applog("KeeperCatchLow");
		m_currentanim=m_animStand;
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			bb_std_lang.as(c_KeeperAnimController.class,m_gplayer.m_anim).p_StandWithBall();
		}
		m_frame=0;
		return 0;
	}
	
	public final int p_KeeperCatchHigh(){
		bb_various.g_Applog("KeeperCatchHigh");
		m_currentanim=m_animJumpGK;
		if(FreeStoryGlobals.g_IsAppearanceNew()){
			bb_std_lang.as(c_KeeperAnimController.class,m_gplayer.m_anim).p_StandWithBall();
		}
		m_frame=0;
		m_zvel=m_jumpvelocity;
		return 0;
	}
	
	/**
	 * Starts a dive: height 0 stays on the ground, 1 rises at half m_jumpvelocity, 2 at full. The
	 * side comes from tp.m_intercept_AB unless the keeper already moves across faster than 1 pixel
	 * per update, which overrides it; above 0.5 dives right (0 degrees), otherwise left.
	 */
	public final int p_KeeperDive(c_TInterceptPoint tp,int diveHeight){
		bb_various.g_Applog("KeeperDive:"+String.valueOf(diveHeight));
		c_KeeperAnimController keeperAnim=bb_std_lang.as(c_KeeperAnimController.class,m_gplayer.m_anim);
		int i=diveHeight;
		if(i==0){
			m_zvel=0.0f;
			m_currentanim=m_animDiveLowGK;
			keeperAnim.p_Dive(m_facing==0,false);
		}else{
			if(i==1){
				m_zvel=m_jumpvelocity*0.5f;
				m_currentanim=m_animDiveGK;
				keeperAnim.p_Dive(m_facing==0,true);
			}else{
				if(i==2){
					m_zvel=m_jumpvelocity;
					m_currentanim=m_animDiveGK;
					keeperAnim.p_Dive(m_facing==0,true);
				}
			}
		}
		if(m_xvel>1.0f){
			tp.m_intercept_AB=1.0f;
		}else{
			if(m_xvel<-1.0f){
				tp.m_intercept_AB=-1.0f;
			}
		}
		if(tp.m_intercept_AB>0.5f){
			m_frame=0;
			m_direction=0.0f;
			m_facing=0;
		}else{
			m_frame=0;
			m_direction=180.0f;
			m_facing=2;
		}
		// Dive speed is the ball distance over 50 plus (55 - strength): strength 40 gives a
		// divisor of 65, so a ball 130 pixels away gives 2 pixels per update. Directions 0 and 180
		// leave y speed near 0.
		float skill=55.0f-m_strength;
		float dive=p_GetDistanceToBall()/(50.0f+skill);
		m_xvel=(float)Math.cos(m_direction*bb_std_lang.D2R)*dive;
		m_yvel=(float)Math.sin(m_direction*bb_std_lang.D2R)*dive;
		return 0;
	}
	
	/**
	 * Returns a heading in whole degrees. Without dribbling, a slow ball (power below 2), kicking
	 * 1 or a ball over 160 away gives a heading straight at the ball, and an attacker nearer the
	 * bounce spot than the ball, or under a ball higher than m_pheight, heads for the bounce spot.
	 * Dribble mode multiplies ball power by 10 and skips those checks.
	 */
	public final int p_InterceptBall(boolean drib){
		c_TMyVector vecBallVel;
		c_TMyVector vecPlayerVel;
		float bpow=c_TBall.m_power;
		if(drib){
			bpow*=10.0f;
		}else{
			if(c_TBall.m_power<2.0f || c_TBall.m_kicking==1 || bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y)>160.0f){
				return (int)bb_various.g_GetDirection(m_x,m_y,c_TBall.m_x,c_TBall.m_y);
			}
			if(m_type==2 && (m_bouncespotdist<m_balldist || c_TBall.m_z>(float)m_pheight)){
				return (int)bb_various.g_GetDirection(m_x,m_y,c_TBall.m_bouncex,c_TBall.m_bouncey);
			}
		}
		float bxvel=(float)Math.cos(c_TBall.m_kickdir*bb_std_lang.D2R)*bpow;
		float byvel=(float)Math.sin(c_TBall.m_kickdir*bb_std_lang.D2R)*bpow;
		c_TMyVector vecBallPos=c_TMyVector.m_Create(c_TBall.m_x,c_TBall.m_y,0.0f);
		vecBallVel=c_TMyVector.m_Create(bxvel,byvel,0.0f);
		c_TMyVector vecPlayerPos=c_TMyVector.m_Create(m_x,m_y,0.0f);
		vecPlayerVel=c_TMyVector.m_Create(m_xvel,m_yvel,0.0f);
		c_TMyVector vr=vecBallVel.p_Sub(vecPlayerVel);
		c_TMyVector sr=vecBallPos.p_Sub(vecPlayerPos);
		float srLength=sr.p_GetLength();
		float vrLength=vr.p_GetLength();
		// Estimated time until the player reaches the ball
		float tc=srLength/vrLength*0.95f;
		// The ball vectors are set back to raw values before predicting, whether or not Sub
		// altered its operands.
		vecBallPos.m_x=c_TBall.m_x;
		vecBallPos.m_y=c_TBall.m_y;
		vecBallVel.m_x=bxvel;
		vecBallVel.m_y=byvel;
		// Meeting point is the ball moved along its velocity for tc updates: ball 100 away,
		// relative speed 5 gives tc 19, and ball speed 4 puts the point 76 pixels along its path.
		c_TMyVector st=vecBallPos.p_Add38(vecBallVel.p_Mul(tc));
		m_desx=st.m_x;
		m_desy=st.m_y;
		float ballDir=bb_various.g_GetDirection(m_x,m_y,m_desx,m_desy);
		float ballDirToBall=bb_various.g_GetDirection(m_x,m_y,c_TBall.m_x,c_TBall.m_y);
		// A meeting point more than 90 degrees off the ball's direction is dropped for the ball
		// itself, and keepers always head straight at the ball here.
		if(bb_various.g_GetDiffBetweenTwoAngles(ballDir,ballDirToBall,1)>90.0f || m_type==0){
			return (int)bb_various.g_GetDirection(m_x,m_y,c_TBall.m_x,c_TBall.m_y);
		}else{
			return (int)bb_various.g_GetDirection(m_x,m_y,m_desx,m_desy);
		}
	}
	
	public final boolean p_IsKeeper(){
		return this==m_keeper;
	}
	
	/**
	 * Speed is strength times 0.06 clamped to 1..2, times 0.7 for the keeper or 0.35 for others
	 * while kicking is 1; strength 25 gives 1.5, or 1.05 for a keeper.
	 */
	public final float p_Speed(){
		float speed=bb_various.g_ValidateMinMaxFloat(m_strength*0.06f,1.0f,2.0f);
		if(m_type==0){
			speed*=0.7f;
		}else{
			if(c_TBall.m_kicking==1){
				speed*=0.35f;
			}
		}
		return speed;
	}
	
	/**
	 * Keeper save check: a 25-yard line through the keeper, square to the goal-to-ball direction,
	 * is tested against a simulated ball path. If the path crosses it, dive height is chosen and
	 * the keeper dives, catches or jumps once the ball is within 5 yards; if not, it takes
	 * GetDesiredPosition.
	 */
	public final int p_CheckForDive()
	{
		float distanceToBall=p_GetDistanceToBall();
		float goalToBallDir=bb_various.g_GetDirection(m_x,c_TMatch.m_goalline,c_TBall.m_x,c_TBall.m_y);
		float pad=5.0f;
		float cInterceptLength=c_TPitch.m_YardsToPixels(12.5f);
		// Line across the keeper, perpendicular to the goal-to-ball direction
		float perpX1=m_x+((float)Math.cos((90.0f+goalToBallDir)*bb_std_lang.D2R)*cInterceptLength);
		float perpZ1=m_y+pad+((float)Math.sin((90.0f+goalToBallDir)*bb_std_lang.D2R)*cInterceptLength);
		float perpX2=m_x-((float)Math.cos((90.0f+goalToBallDir)*bb_std_lang.D2R)*cInterceptLength);
		float perpZ2=m_y+pad-((float)Math.sin((90.0f+goalToBallDir)*bb_std_lang.D2R)*cInterceptLength);
		float meta_x=c_TBall.m_x;
		float meta_y=c_TBall.m_y;
		float meta_z=c_TBall.m_z;
		float meta_v=c_TBall.m_power;
		float meta_zv=c_TBall.m_zvel;
		float meta_dir=c_TBall.m_kickdir;
		int i=(int)c_TMatch.m_goalline;
		c_TInterceptPoint tp;
		// Simulate the ball's flight until it crosses that line, stops or leaves the pitch
		do{
			// On the ground the ball slows by weather, 0.99, 0.994 or 0.985 for weather 0, 1 and
			// 2; in the air or other weather 0.999. Curl turns its direction each step.
			float decay=0.999f;
			if(meta_z<1.0f){
				int weather=c_TMatch.m_weather;
				if(weather==0){
					decay=0.99f;
				}else{
					if(weather==1){
						decay=0.994f;
					}else{
						if(weather==2){
							decay=0.985f;
						}
					}
				}
			}
			meta_v*=decay;
			meta_x+=(float)Math.cos(bb_std_lang.D2R*meta_dir)*meta_v;
			meta_y+=(float)Math.sin(bb_std_lang.D2R*meta_dir)*meta_v;
			meta_zv-=0.15f;
			meta_z+=meta_zv;
			meta_dir+=c_TBall.m_curl;
			// The segment runs from the ball's current position to each simulated point, so the
			// crossing is judged on a straight chord of the path.
			tp=bb_various.g_Lines_Intersect(perpX1,perpZ1,perpX2,perpZ2,c_TBall.m_x,c_TBall.m_y,meta_x,meta_y);
			if(meta_v<=0.5f || tp.m_intercept!=0 || meta_x<=0.0f || meta_x>640.0f || meta_y<=0.0f || meta_y>960.0f){
				break;
			}
		}while(true);
		if(tp.m_intercept!=0){
			float disttoIntercept=0.0f;
			// The target is the first simulated point past the line.
			m_desx=meta_x;
			m_desy=meta_y;
			disttoIntercept=bb_various.g_GetDistance(m_x,m_y+pad,meta_x,meta_y);
			int dive=0;
			if(tp.m_intercept!=0){
				// Predicted height above half m_pheight gives dive 1 and above m_pheight dive 2:
				// with m_pheight 40 a ball 25 high gives 1.
				if(meta_z>(float)m_pheight*0.5f){
					dive=1;
				}
				if(meta_z>(float)m_pheight){
					dive=2;
				}
				// Acts only with the ball within 5 yards: an intercept point 1 yard or more away
				// means a dive, a nearer one a catch or jump chosen by height and distance.
				if(distanceToBall<c_TMatch.m_YardsToPixels(5.0f)){
					if(disttoIntercept>=c_TMatch.m_YardsToPixels(1.0f)){
						bb_various.g_Applog("Dive");
						p_KeeperDive(tp,dive);
					}else{
						if(disttoIntercept<c_TMatch.m_YardsToPixels(2.0f)){
							bb_various.g_Applog("Catch");
							int k=dive;
							if(k==0){
								if(distanceToBall<c_TMatch.m_YardsToPixels(1.0f)){
									p_KeeperCatchLow();
								}
							}else{
								if(k==1){
									if(distanceToBall<c_TMatch.m_YardsToPixels(5.0f)){
										p_KeeperCatchHigh();
									}
								}else{
									if(k==2){
										if(distanceToBall<c_TMatch.m_YardsToPixels(6.0f)){
											p_KeeperJump();
										}
									}
								}
							}
						}
					}
				}
			}
		}else{
			p_GetDesiredPosition();
		}
		return 0;
	}
	
	public static int m_GetOffsideLine(){
		int linex=0;
		int liney=0;
		// -1 and 1 are side-on views (right and left goal), 0 is the end-on view
		int s=0;
		int i=c_TMatch.m_chancetype;
		if(i==7){
			s=1;
		}else{
			if(i==8){
				s=1;
			}else{
				if(i==13){
					s=1;
				}
			}
		}
		if(s==1){
			boolean cappo=c_TMatch.m_chanceReversePitch;
			if((cappo?1:0)==0){
				s=-1;
			}else{
				if((cappo?1:0)==1){
					s=1;
				}
			}
		}
		i=s;
		if(i==-1){
			// Right-hand goal: the largest x among ball and defenders, measured back from
			// m_goallineR.
			linex=(int)c_TBall.m_x;
			c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_TMatchPlayer p=it.p_NextObject();
				if(p.m_type==1){
					if(p.m_x>(float)linex){
						linex=(int)p.m_x;
					}
				}
			}
			linex=(int)(c_TBall.m_goallineR-(float)linex);
			return linex;
		}else{
			if(i==0){
				liney=(int)c_TBall.m_y;
				c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
				while(it.p_HasNext()){
					c_TMatchPlayer p=it.p_NextObject();
					if(p.m_type==1){
						if(p.m_y<(float)liney){
							liney=(int)p.m_y;
						}
					}
				}
				liney=(int)((float)liney-c_TBall.m_goalline);
				return liney;
			}else{
				if(i==1){
					// Left-hand goal: the smallest x among ball and defenders, measured from
					// m_goallineL.
					linex=(int)c_TBall.m_x;
					c_IDepEnumerator17 it=m_glist.p_ObjectEnumerator();
					while(it.p_HasNext()){
						c_TMatchPlayer p=it.p_NextObject();
						if(p.m_type==1){
							if(p.m_x<(float)linex){
								linex=(int)p.m_x;
							}
						}
					}
					linex=(int)((float)linex-c_TBall.m_goallineL);
					return linex;
				}
			}
		}
		return 0;
	}
	
	public final void p_Intercept()
	{
		// Only the new appearance animates interceptions; the call goes to the linked figure's
		// controller.
		if(!FreeStoryGlobals.g_IsAppearanceNew()){
			return;
		}
		bb_std_lang.as(c_PlayerAnimController.class,m_gplayer.m_anim).p_Intercept2(this);
	}
	
	public final void p_Kick()
	{
		// Only the new appearance animates kicks; the call goes to the linked figure's controller.
		if(!FreeStoryGlobals.g_IsAppearanceNew()){
			return;
		}
		bb_std_lang.as(c_PlayerAnimController.class,m_gplayer.m_anim).p_Kick2(this);
	}
	
	/**
	 * Goal centre x by pitch side: 535 for side 0, 105 for side 2 and 320 otherwise.
	 */
	public final float p_GetGoalX(){
		int gx=320;
		int i=c_TMatch.m_pitchside;
		if(i==0){
			gx=535;
		}else{
			if(i==1){
			}else{
				if(i==2){
					gx=105;
				}
			}
		}
		return (float)(gx);
	}
	// End c_TMatchPlayer
}
