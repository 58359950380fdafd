/*
 * Runs one animated page turn toward m_nextPage. m_frame moves from 0 to 435 for a forward turn,
 * or from 435 to 0 for a backward one, either following touch 0 while dragging is allowed or
 * auto-completing at a fixed step. Each p_Pump3 call holds the frame still until
 * FreeStoryGlobals.g_onRenderFinished is set. It then moves the frame, drives the page turner and
 * the channel fades, and once the frame leaves 0..435 it swaps shell screens and returns the page
 * to run next. c_DraggablePage fills the static m_touchStartX before the turn starts.
 */
package uk.seltedor.freestory;

class c_DragTurningPage3D extends c_BasePage{
	/**
	 * Release margins: a forward drag let go at or beyond 435 minus m_FRAME_BUFFER_FORWARDS
	 * completes, and a backward drag completes only below m_FRAME_BUFFER_BACKWARDS.
	 */
	static int m_FRAME_BUFFER_BACKWARDS;
	static int m_FRAME_BUFFER_FORWARDS;
	/**
	 * Set true at the end of a turn and never reset in this class, so every later turn lerps
	 * colour.
	 */
	static boolean m_lerpColour;
	static float m_touchStartX;
	int m_framedir=1;
	float m_frame=.0f;
	c_PageTurner m_pageturner;
	boolean m_allowDrag;
	float m_speedMod;
	boolean m_firstUpdateAfterRender;
	float m_dragSpeed;
	c_BasePage m_nextPage;
	/**
	 * True when the turn is heading back to, or has reached, the page it started from, so the end
	 * of the turn restores that page instead of m_nextPage.
	 */
	boolean m_forward;
	boolean m_checkFlick;
	boolean m_released;
	float m_lastX;
	
	public c_DragTurningPage3D(){
		m_pageturner=new c_PageTurner().m_PageTurner_new();
		m_dragSpeed=0.0f;
		m_nextPage=null;
		m_forward=false;
		m_allowDrag=false;
		m_checkFlick=false;
		m_released=false;
		m_lastX=.0f;
		m_speedMod=0.0f;
		m_firstUpdateAfterRender=false;
	}
	
	/**
	 * Auto-complete speed is 1 while still dragging and 3 once drag is given up, so a step of 4
	 * becomes 12 frames per pump; p_Pump3 uses 2 for a drag released without a flick.
	 */
	public final void p_ChangeSpeedFromDrag(){
		if(m_allowDrag){
			m_speedMod=1.0f;
		}else{
			m_speedMod=3.0f;
		}
	}
	
	/**
	 * Linear ramp over frames 50..435. Fading in, frame 242.5 gives (242.5-50)/385 = 0.5; fading
	 * out mirrors this, so frame 0 gives 1 and frame 385 gives 0.
	 */
	public final float p_GetFadeVolume(boolean t_fadeIn){
		float t_vol=.0f;
		if(t_fadeIn){
			t_vol=bb_math2.g_Clamp2(((m_frame-50.0f)/((float)(435-50))),.0f,1.0f);
		}else{
			t_vol=bb_math2.g_Clamp2((((435.0f-m_frame)-50.0f)/((float)(435-50))),.0f,1.0f);
		}
		return t_vol;
	}
	
	/**
	 * The 0.3 and 0.5 factors scale t_vol itself and carry on to later channels: with 1.0,
	 * channels 5-9 get 1, 10-12 get 0.3 and 13-15 get 0.15.
	 */
	public final void p_FadeVolume(float t_vol){
		for(int t_chn=5;t_chn<=15;t_chn=t_chn+1){
			if(t_chn==13){
				t_vol=t_vol*0.5f;
			}
			if(t_chn==10){
				t_vol=t_vol*0.3f;
			}
			c_AudioManager.m_Get().p_SetAdjustedChannelVolume(t_chn,t_vol);
		}
	}
	
	public final void p_FadeVolume2(boolean t_fadeIn){
		p_FadeVolume(p_GetFadeVolume(t_fadeIn));
	}
	
	@Override public final c_BasePage p_Pump3(){
		c_BasePage t_page=this;
		c_TweakValueFloat.m_Set("Book","PageTurnProgress",bb_math2.g_Clamp2(m_frame/435.0f,0.0f,1.0f));	
		
		int t_vtouchx=(int)bb_virtualdisplay.g_VTouchX(0,false);
		
		if(m_lerpColour){
			// The colour lerp ramps over the last 85 frames, so frame 392.5 gives 0.5; below 350
			// it is reset to 0 only once.
			if(m_frame>=350.0f){
				FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value=bb_math2.g_Clamp2((m_frame-350.0f)/((float)(435-350)),0.0f,1.0f);
				FreeStoryGlobals.g_twk_RenderPitch.m_value=1.0f;
			}else{
				if(FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value!=0.0f){
					FreeStoryGlobals.g_twk_PageTurnColourLerp.m_value=0.0f;
					FreeStoryGlobals.g_twk_RenderPitch.m_value=1.0f;
				}
			}			
		}
		
		// Before rendering finishes the frame stays put; a lifted touch that ended more than 20 px
		// from the start drops drag control.
		if(FreeStoryGlobals.g_onRenderFinished==false){
			m_pageturner.p_Update6((int)m_frame);
			
			if(m_allowDrag){
				if(bb_touch.g_GTouchDown2(0,0)==false && bb_math2.g_Abs2(t_vtouchx-m_touchStartX)>20.0f){
					m_allowDrag=false;
				}
			}
			p_ChangeSpeedFromDrag();

		}else{

			if(m_firstUpdateAfterRender){
				if(m_allowDrag){
					if(bb_touch.g_GTouchDown2(0,0)==false && bb_math2.g_Abs2(t_vtouchx-m_touchStartX)>20.0f){
						m_allowDrag=false;
					}
				}
				p_ChangeSpeedFromDrag();
				m_firstUpdateAfterRender=false;
			}
			
			c_TweakValueFloat.m_Set("Book","CurrentFrame",m_frame);

			
			m_dragSpeed=c_TweakValueFloat.m_Get("Book","MungedDragSpeed").p_Output();
			
			
			//fade TMatch audio and crowd based on forward or back
			if(c_TScreen_BookEngine.m_screenState==7){
				
				c_TMatch.m_UpdateCrowdAmbience(false);
				
				// Fades in for a forward turn to a type 4 page, or a backward turn to any other
				// type, and fades out otherwise.
				if(m_nextPage.m_type==4){
					if(m_forward){
						p_FadeVolume2(true);
					}else{
						p_FadeVolume2(false);
					}				
				}else{
					if(m_forward){
						p_FadeVolume2(false);
					}else{
						p_FadeVolume2(true);
					}
				}				
					
			}else if(c_TScreen_BookEngine.m_screenState==0){
				p_FadeVolume2(true);
				//silence channel 13
				c_AudioManager.m_Get().p_SetAdjustedChannelVolume(13.0f,0.0f);

				
			}else if(c_TScreen_BookEngine.m_screenState==10){
				p_FadeVolume2(false);
				// Channel 13 is written after p_FadeVolume2 because that call also sets channel
				// 13; here it rises at half the fade-in volume.
				c_AudioManager.m_Get().p_SetAdjustedChannelVolume(13.0f,p_GetFadeVolume(true)*0.5f);				
				
				
			}else if(c_TScreen_BookEngine.m_nextScreenState==10){
				p_FadeVolume2(false);
				c_AudioManager.m_Get().p_SetAdjustedChannelVolume(13.0f,p_GetFadeVolume(true)*0.5f);				
				
				
			}else if(c_TScreen_BookEngine.m_screenState==11 && c_TScreen_BookEngine.m_exitPressed){
				
				p_FadeVolume2(false);
				c_AudioManager.m_Get().p_SetAdjustedChannelVolume(13.0f,p_GetFadeVolume(true)*0.5f);
				
				
			}
			
			// Both branches add 4 times (m_lastX minus the current x) times m_dragSpeed, so moving
			// left advances the frame whatever the sign of m_framedir: 10 px left at speed 0.5
			// adds 20.
			if(m_allowDrag && bb_touch.g_GTouchDown2(0,0)){
				
				m_checkFlick=true;

				if(m_released){
					m_released=false;
					
                    //quick flick if switch from auto to control 
                    if(m_forward){ 
                        m_framedir=4;
                    }
                    else{ 
                        m_framedir=-4;
                    }
						
                    m_lastX=t_vtouchx; //need to move last x to not flick due to the pause
				}

				if(m_framedir>0){
                    m_frame+=m_framedir*((m_lastX-t_vtouchx)*m_dragSpeed);         		
				}else if (m_framedir<0){
                    //have to move backwards
                    m_frame-=-(m_framedir)*((t_vtouchx-m_lastX)*m_dragSpeed);
				}
				            							
			}else{
				
				// More than 20 px of movement since the last pump counts as a flick: drag control
				// ends and the current step runs at speed 3.
				if(m_checkFlick && bb_math2.g_Abs2(m_lastX-t_vtouchx)>20.0f){
					m_allowDrag=false;
					p_ChangeSpeedFromDrag();
				}
				
				m_checkFlick=false;
				
				if(m_allowDrag){
					
			        m_speedMod=2.0f;
	                    //no longer dragging - auto-complete the animation
	                    if(m_forward){

                            if(m_frame>=435 - m_FRAME_BUFFER_FORWARDS){ 
                                //if we're further through than the end of backwards, then want to always end up forwards
                                m_framedir=4; 
                            }
                            else{
                                //if we're not yet passed forwards, then want to complete the page as though we're retracting it
                                m_framedir=-4; 
                                m_released=true;
                            }		            		            		
	                    }else{
	                        //moving backwards
	                                             		                  
                            if(m_frame<m_FRAME_BUFFER_BACKWARDS){ //frame needs to be below this value for the turn to stay backwards
                                m_framedir=-4; //auto-complete backwards
                            }
                            else{
                                //if further forwards we auto-complete forwards
                                m_framedir=4;
                                m_released=true;
                            }
	                    }
				}
                m_frame+=m_framedir*m_speedMod;
            }
			
			
			// The clamp keeps the frame at most 1 outside 0..435, so the end test below still
			// fires.
			m_frame=bb_math2.g_Clamp2(m_frame,-1.0f,436.0f);
			m_pageturner.p_Update6((int)m_frame);
			
			m_lastX=t_vtouchx;
				
			
			if(m_frame<0.0f || m_frame>435.0f){
				//page turn has run off either end: deactivate the page turner
				
				if(bb_touch.g_GTouchDown2(0,0)==false || m_allowDrag==false){
					
					m_pageturner.p_Deactivate2();
										
					m_lerpColour=true;
					
					// A drag that overshot the start end, below 0 forward or above 435 backward,
					// counts as a return.
					if(m_allowDrag && m_released==false){
						if((m_forward && m_frame<0.0f) || (!m_forward && m_frame>435.0f)){
							m_released=true;
						}
					}
									
					FreeStoryGlobals.g_twk_RenderPitch.m_value=1.0f;
						
					// Return to the starting page: tweaks come back from the cache, and
					// GetNextPage is asked for -1 after a forward turn or 1 after a backward one.
					if(m_released){	
						c_GameEngine.m_gamestate=2;
						c_TweakCache.m_SetTweaksFromCacheVals();
						
						//need to throw shell away here!
						if(c_TScreen_BookEngine.m_screenState==7){
							FreeStoryGlobals.g_player.m_storyPath.m_backwardPLPage=null;	
							c_GShell.m_shellMap.p_Get("BackwardPreloadPage").p_Clear();							
						}
						
						if(m_forward){
							c_GShell.m_CopyScreens("GameScreen","ForwardPreloadPage");

							//clear the GAMESCREEN, not the ORIGINAL
							c_GShell.m_shellMap.p_Get("GameScreen").p_Clear();
									
							//set gamescreen to turningpagesetup
							c_GShell.m_CopyScreens("TurningPageSetup","GameScreen");
							c_GShell.m_shellMap.p_Get("TurningPageSetup").p_Clear();
							
							t_page=c_TScreen_BookEngine.m_GetNextPage(-1,false);							
						}else{
							c_GShell.m_shellMap.p_Get("TurningPageSetup").p_Clear();
							t_page=c_TScreen_BookEngine.m_GetNextPage(1,false);						
						}
						
						if(c_TScreen_BookEngine.m_screenState==7){
							bb_std_lang.as(c_StoryPage.class,t_page).p_ResumeInstances();
							if(t_page.m_type!=4){
								//not a type 4 page, stop and clear the match audio
								c_TMatch.m_StopAndClearAudio();				
							}
							
						}else{
							c_TScreen_BookEngine.m_ResumeCurrentPage();
						}
						
					}else{

						if(m_forward==false){
							c_TweakCache.m_SetTweaksFromNextVals();
							
							c_GShell.m_shellMap.p_Get("GameScreen").p_Clear();
							
							//copy the preloaded BACK pages back onto the gamescreen
							c_GShell.m_CopyScreens("BackwardPreloadPage","GameScreen");

							//destroy the backward preload
							c_GShell.m_shellMap.p_Get("BackwardPreloadPage").p_Clear();							
						}else{
							//throw turning page 3D screen away
							c_GShell.m_shellMap.p_Get("TurningPageSetup").p_Clear();
							//game screen now ready for current page
						}
						
						
						c_TMatch.m_screenShell="GameScreen";
						
						// When the current and next screen states are both 7, the next page is
						// preloaded, its last instance id is recorded, and the story is
						// quick-saved; otherwise the next state is adopted.
						if(c_TScreen_BookEngine.m_screenState==7){
							
							if(c_TScreen_BookEngine.m_nextScreenState==7){								
															
								if(m_nextPage.m_type!=4){
									//not a type 4 page, stop and clear the match audio
									c_TMatch.m_StopAndClearAudio();				
								}
								FreeStoryGlobals.g_player.m_storyPath.p_TryPreloadPages(bb_std_lang.as(c_StoryPage.class,m_nextPage),false,false,1);
								
								
								c_SocialHub.m_Instance2().m_Flurry.m_lastSeenEventId=bb_std_lang.as(c_StoryPage.class,m_nextPage).p_GetLastInstance().m_id;
								
								c_BespokePaywallInstance.m_UpdateFunnelEvents(bb_std_lang.as(c_StoryPage.class,m_nextPage).p_GetLastInstance().m_id);
								
								//QuickSave once we know we are on the next tmatch page
								FreeStoryGlobals.g_player.p_QuickSaveStory();
								
							}else{
								c_TScreen_BookEngine.m_screenState=c_TScreen_BookEngine.m_nextScreenState;
								
								c_TScreen_BookEngine.m_ActiveFromPageTurn(m_forward);
								
							}
							
						}else{
							c_TScreen_BookEngine.m_ActiveFromPageTurn(m_forward);
							
						}

						if(FreeStoryGlobals.g_StoriesDebugOn){
							//debug only
							if(bb_std_lang.as(c_StoryPage.class,m_nextPage)!=null){
								c_TScreen_BookEngine.m_SetupEventIdDisplay(bb_std_lang.as(c_StoryPage.class,m_nextPage));
							}
						}
						
						// The next page gets one pump here before being returned.
						m_nextPage.p_Pump3();
						t_page=m_nextPage;
					}
				}
			}
		}
		return t_page;
	}
	
	/**
	 * Forward turns start at frame 0 stepping +4, backward ones at 435 stepping -4. Clearing
	 * g_onRenderFinished holds the frame until rendering reports it is done.
	 */
	public final c_DragTurningPage3D m_DragTurningPage3D_new(boolean t__forward,boolean t__allowDrag,c_BasePage t__nextPage){
		super.m_BasePage_new();
		m_forward=t__forward;
		m_allowDrag=t__allowDrag;
		m_nextPage=t__nextPage;
		m_type=3;
		m_pageturner.p_Activate3();
		if(m_forward){
			m_frame=.0f;
			m_framedir=4;
		}else{
			m_frame=435.0f;
			m_framedir=-4;
		}
		m_released=false;
		m_lastX=bb_virtualdisplay.g_VTouchX(0,false);
		FreeStoryGlobals.g_onRenderFinished=false;
		m_firstUpdateAfterRender=true;
		m_checkFlick=true;
		FreeStoryGlobals.g_twk_RenderPitch.m_value=1.0f;
		
		FreeStoryGlobals.g_twk_CanProgress.m_value=0.0f;
		
		if(m_forward){
			c_TweakCache.m_SetTweaksFromNextVals();
			if(c_TScreen_BookEngine.m_nextScreenState==10){
				if(c_TMatch.m_menuTraining){
					c_MinigameHud.m_ShowTraining();
				}
			}
		}else{
			c_TweakCache.m_SetTweaksFromCacheVals();
		}
		
		return this;
	}
	
	public final c_DragTurningPage3D m_DragTurningPage3D_new2(){
		super.m_BasePage_new();
		return this;
	}
}
