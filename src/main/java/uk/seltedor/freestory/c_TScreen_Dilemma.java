/*
 * Runs the dilemma screen, where two of the player's relationships are shown side by side and the
 * player picks one to favour. m_CreateScreen builds the gadgets once. m_SetUpScreen creates them
 * if they are missing, then randomly draws two different relation codes and a different picture
 * for each, and fills the two progress bars from the player's relation values. It may also swap
 * the boss, team and fans codes for their international versions. The codes and pictures stay in
 * static fields, which m_ButtonRelationship later reads to raise the chosen relation and lower the
 * other before returning to the game menu.
 */
package uk.seltedor.freestory;

class c_TScreen_Dilemma {
	/**
	 * Relation code of the top choice: 0 boss, 1 team, 2 fans, 3 girlfriend, 4 sponsors, or 6, 7,
	 * 8 for boss, team and fans after the international remap in m_SetUpScreen.
	 */
	static int m_relation1;
	/**
	 * Relation code of the bottom choice, with the same values as m_relation1; m_SetUpScreen keeps
	 * it different from m_relation1.
	 */
	static int m_relation2;
	/**
	 * Picture number of the top choice, as read by m_SetImage, drawn from a pool that depends on
	 * m_relation1.
	 */
	static int m_img1;
	/**
	 * Picture number of the bottom choice; m_SetUpScreen redraws it until it differs from m_img1.
	 */
	static int m_img2;
	/**
	 * Null until m_CreateScreen runs; m_SetUpScreen checks it so the gadgets are built only once.
	 */
	static c_TScreen m_screen;
	static c_TButton m_btn_Relationship1;
	static c_TButton m_btn_Relationship2;
	static c_TProgressBar m_prg_Relationship1;
	static c_TProgressBar m_prg_Relationship2;
	/**
	 * Reset on every setup and set only when the next fixture puts the player in selection status
	 * 1, 7, 8 or 9.
	 */
	static boolean m_international;
	/**
	 * Lays out a 640 by 960 screen with staggered buttons. The top 480-pixel button sits at x 0
	 * from y 0, and the bottom one is shifted 160 right from y 480, so the pair spans the full
	 * width. Each 64-high bar lies over the lower strip of its button, at y 416 (480-64) and y 896
	 * (960-64), with x 160 (480-320) for the bottom one.
	 */
	public static int m_CreateScreen() {
		m_screen=c_TScreen.m_CreateScreen("dilemma","",0,false);
		c_TPanel pan_bg=c_TPanel.m_CreatePanel("dilemma.pan_bg","",0,0,640,960,bb_sigui.g_CCOL_PANEL,"FFFFFF",0.5f,0,0,3,0.5f,1,null);
		m_screen.p_AddGadget(pan_bg);
		m_btn_Relationship1=c_TButton.m_CreateButton("dilemma.btn_relationship1","",0,0,480,480,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1,6,"",null,false);
		m_btn_Relationship2=c_TButton.m_CreateButton("dilemma.btn_relationship2","",160,480,480,480,1,0,bb_sigui.g_CCOL_BUTTON,"FFFFFF",null,"",1,6,"",null,false);
		m_screen.p_AddGadget(m_btn_Relationship1);
		m_screen.p_AddGadget(m_btn_Relationship2);
		m_prg_Relationship1=c_TProgressBar.m_CreateProgressBar("prg_Relationship1","",0,480-64,480,64,"FFFFFF","00FF00","FFFFFF",1,1,null,0,true,false);
		m_prg_Relationship2=c_TProgressBar.m_CreateProgressBar("prg_Relationship2","",480-320,960-64,480,64,"FFFFFF","00FF00","FFFFFF",1,1,null,0,true,false);
		m_screen.p_AddGadget(m_prg_Relationship1);
		m_screen.p_AddGadget(m_prg_Relationship2);
		return 0;
	}
	/**
	 * Turns a picture number into a file under Images/Relationships and sets it as the button's
	 * icon; any number outside 1 to 16 leaves the icon as it was. For example, 16 loads
	 * training_ground.jpg.
	 */
	public static int m_SetImage(c_TButton t_btn,int t_img) {
		bb_std_lang.print("Set image:"+String.valueOf(t_img));
		int t_imgnum=t_img;
		if(t_imgnum==1) {
			t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/beach.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
		} else {
			if(t_imgnum==2) {
				t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/boss.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
			} else {
				if(t_imgnum==3) {
					t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/bowling.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
				} else {
					if(t_imgnum==4) {
						t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/cinema.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
					} else {
						if(t_imgnum==5) {
							t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/fans.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
						} else {
							if(t_imgnum==6) {
								t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/gokart.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
							} else {
								if(t_imgnum==7) {
									t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/golf_course.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
								} else {
									if(t_imgnum==8) {
										t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/gym.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
									} else {
										if(t_imgnum==9) {
											t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/hospital.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
										} else {
											if(t_imgnum==10) {
												t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/nightclub.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
											} else {
												if(t_imgnum==11) {
													t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/physio_room.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
												} else {
													if(t_imgnum==12) {
														t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/pub.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
													} else {
														if(t_imgnum==13) {
															t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/restaurant.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
														} else {
															if(t_imgnum==14) {
																t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/swimming.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
															} else {
																if(t_imgnum==15) {
																	t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/shopping.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
																} else {
																	if(t_imgnum==16) {
																		t_btn.p_SetIcon(bb_various.g_LoadMyImageAsset("Images/Relationships/training_ground.jpg",1,c_Image.m_DefaultFlags,false,0,0),2,2,"FFFFFF",1.0f);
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
						}
					}
				}
			}
		}
		return 0;
	}
	public static int m_SetUpScreen() {
		// Builds the gadgets lazily, so the bars and buttons used below exist even on the first
		// call.
		if(c_TScreen_Dilemma.m_screen==null) {
			c_TScreen_Dilemma.m_CreateScreen();
		}
		c_TScreen.m_SetActive("dilemma","GameScreen","",false,false,0);
		bb_various.g_PlayMySound(FreeStoryGlobals.g_sndPositive,0,0,1.0f,1.0f,true);
		// The initial draws give only codes 0 to 3; sponsors (4) can appear only through the fans
		// swap further down.
		c_TScreen_Dilemma.m_relation1=bb_various.g_Rand2(0,3);
		c_TScreen_Dilemma.m_relation2=0;
		// No girlfriend relationship available: pick another first relation
		if(FreeStoryGlobals.g_player.m_relationgirlfriend==0.0f && c_TScreen_Dilemma.m_relation1==3) {
			// Redraws until the code is something other than girlfriend, so a player without a
			// girlfriend never sees her as the top choice.
			do {
				c_TScreen_Dilemma.m_relation1=bb_various.g_Rand2(0,3);
			} while (!(c_TScreen_Dilemma.m_relation1!=3));
		}
		// Second relation must differ from the first and only be the girlfriend if there is one
		do {
			// Example: with m_relation1 = 1 (team) and no girlfriend, draws of 1 and 3 are both
			// rejected, so the loop ends on 0 or 2.
			c_TScreen_Dilemma.m_relation2=bb_various.g_Rand2(0,3);
		} while (c_TScreen_Dilemma.m_relation1==c_TScreen_Dilemma.m_relation2 || c_TScreen_Dilemma.m_relation2==3 && !(FreeStoryGlobals.g_player.m_relationgirlfriend>0.0f));
		// Fans may be swapped for sponsors (relation 4) when the player has any
		if(c_TScreen_Dilemma.m_relation1==2 && FreeStoryGlobals.g_player.p_CountSponsors()>0) {
			// A roll of 1 keeps fans and a roll of 2 makes it sponsors. Since the two codes always
			// differ, at most one side can hold fans, so only one side can become sponsors.
			int t_rtemp=bb_various.g_Rand(2);
			if(t_rtemp==1) {
				c_TScreen_Dilemma.m_relation1=2;
			} else {
				if(t_rtemp==2) {
					c_TScreen_Dilemma.m_relation1=4;
				}
			}
		}
		// The same swap applies to the bottom choice, using its own roll.
		if(c_TScreen_Dilemma.m_relation2==2 && FreeStoryGlobals.g_player.p_CountSponsors()>0) {
			int t_rtemp2=bb_various.g_Rand(2);
			if(t_rtemp2==1) {
				c_TScreen_Dilemma.m_relation2=2;
			} else {
				if(t_rtemp2==2) {
					c_TScreen_Dilemma.m_relation2=4;
				}
			}
		}
		// Sets the top bar to the player's current value for this relation, with the localised
		// label, and draws a picture from that relation's pool. The pools are: boss 2, 11, 16;
		// team 3, 4, 6, 7, 8, 10, 12, 14, 16; fans 5, 9; girlfriend 1, 4, 10, 12, 13, 15; sponsors
		// 2, 7.
		int t_rel1=c_TScreen_Dilemma.m_relation1;
		if(t_rel1==0) {
			c_TScreen_Dilemma.m_prg_Relationship1.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBoss(),true,0.0f);
			c_TScreen_Dilemma.m_prg_Relationship1.p_SetText2(bb_locale.g_GetLocaleText("Boss"),"",-1,-1,1.0f);
			int t_rtemp3=bb_various.g_Rand(3);
			if(t_rtemp3==1) {
				c_TScreen_Dilemma.m_img1=2;
			} else {
				if(t_rtemp3==2) {
					c_TScreen_Dilemma.m_img1=11;
				} else {
					if(t_rtemp3==3) {
						c_TScreen_Dilemma.m_img1=16;
					}
				}
			}
		} else {
			if(t_rel1==1) {
				c_TScreen_Dilemma.m_prg_Relationship1.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeam(),true,0.0f);
				c_TScreen_Dilemma.m_prg_Relationship1.p_SetText2(bb_locale.g_GetLocaleText("Team"),"",-1,-1,1.0f);
				int t_rtemp4=bb_various.g_Rand(9);
				if(t_rtemp4==1) {
					c_TScreen_Dilemma.m_img1=3;
				} else {
					if(t_rtemp4==2) {
						c_TScreen_Dilemma.m_img1=4;
					} else {
						if(t_rtemp4==3) {
							c_TScreen_Dilemma.m_img1=6;
						} else {
							if(t_rtemp4==4) {
								c_TScreen_Dilemma.m_img1=7;
							} else {
								if(t_rtemp4==5) {
									c_TScreen_Dilemma.m_img1=8;
								} else {
									if(t_rtemp4==6) {
										c_TScreen_Dilemma.m_img1=10;
									} else {
										if(t_rtemp4==7) {
											c_TScreen_Dilemma.m_img1=12;
										} else {
											if(t_rtemp4==8) {
												c_TScreen_Dilemma.m_img1=14;
											} else {
												if(t_rtemp4==9) {
													c_TScreen_Dilemma.m_img1=16;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} else {
				if(t_rel1==2) {
					c_TScreen_Dilemma.m_prg_Relationship1.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFans(),true,0.0f);
					c_TScreen_Dilemma.m_prg_Relationship1.p_SetText2(bb_locale.g_GetLocaleText("Fans"),"",-1,-1,1.0f);
					int t_rtemp5=bb_various.g_Rand(2);
					if(t_rtemp5==1) {
						c_TScreen_Dilemma.m_img1=5;
					} else {
						if(t_rtemp5==2) {
							c_TScreen_Dilemma.m_img1=9;
						}
					}
				} else {
					if(t_rel1==3) {
						// The girlfriend bar reads the player's field directly, while the other
						// relations use getters.
						c_TScreen_Dilemma.m_prg_Relationship1.p_SetPercent(FreeStoryGlobals.g_player.m_relationgirlfriend,true,0.0f);
						c_TScreen_Dilemma.m_prg_Relationship1.p_SetText2(bb_locale.g_GetLocaleText("Girlfriend"),"",-1,-1,1.0f);
						int t_rtemp6=bb_various.g_Rand(6);
						if(t_rtemp6==1) {
							c_TScreen_Dilemma.m_img1=1;
						} else {
							if(t_rtemp6==2) {
								c_TScreen_Dilemma.m_img1=4;
							} else {
								if(t_rtemp6==3) {
									c_TScreen_Dilemma.m_img1=10;
								} else {
									if(t_rtemp6==4) {
										c_TScreen_Dilemma.m_img1=12;
									} else {
										if(t_rtemp6==5) {
											c_TScreen_Dilemma.m_img1=13;
										} else {
											if(t_rtemp6==6) {
												c_TScreen_Dilemma.m_img1=15;
											}
										}
									}
								}
							}
						}
					} else {
						if(t_rel1==4) {
							c_TScreen_Dilemma.m_prg_Relationship1.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationSponsors(),true,0.0f);
							c_TScreen_Dilemma.m_prg_Relationship1.p_SetText2(bb_locale.g_GetLocaleText("Sponsors"),"",-1,-1,1.0f);
							int t_rtemp7=bb_various.g_Rand(2);
							if(t_rtemp7==1) {
								c_TScreen_Dilemma.m_img1=2;
							} else {
								if(t_rtemp7==2) {
									c_TScreen_Dilemma.m_img1=7;
								}
							}
						}
					}
				}
			}
		}
		// Pick the second image until it differs from the first
		do {
			// The bar and label are rewritten on every pass; only the picture decides whether
			// another pass follows. Pools overlap (boss and team share 16, team and girlfriend
			// share 4, 10, 12, boss and sponsors share 2), so a clash can happen. Every pool holds
			// at least two pictures, so a differing one can always be drawn. Example: boss drew 16
			// and team also draws 16, so team is drawn again.
			int t_rel2=c_TScreen_Dilemma.m_relation2;
			if(t_rel2==0) {
				c_TScreen_Dilemma.m_prg_Relationship2.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBoss(),true,0.0f);
				c_TScreen_Dilemma.m_prg_Relationship2.p_SetText2(bb_locale.g_GetLocaleText("Boss"),"",-1,-1,1.0f);
				int t_rtemp8=bb_various.g_Rand(3);
				if(t_rtemp8==1) {
					c_TScreen_Dilemma.m_img2=2;
				} else {
					if(t_rtemp8==2) {
						c_TScreen_Dilemma.m_img2=11;
					} else {
						if(t_rtemp8==3) {
							c_TScreen_Dilemma.m_img2=16;
						}
					}
				}
			} else {
				if(t_rel2==1) {
					c_TScreen_Dilemma.m_prg_Relationship2.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeam(),true,0.0f);
					c_TScreen_Dilemma.m_prg_Relationship2.p_SetText2(bb_locale.g_GetLocaleText("Team"),"",-1,-1,1.0f);
					int t_rtemp9=bb_various.g_Rand(9);
					if(t_rtemp9==1) {
						c_TScreen_Dilemma.m_img2=3;
					} else {
						if(t_rtemp9==2) {
							c_TScreen_Dilemma.m_img2=4;
						} else {
							if(t_rtemp9==3) {
								c_TScreen_Dilemma.m_img2=6;
							} else {
								if(t_rtemp9==4) {
									c_TScreen_Dilemma.m_img2=7;
								} else {
									if(t_rtemp9==5) {
										c_TScreen_Dilemma.m_img2=8;
									} else {
										if(t_rtemp9==6) {
											c_TScreen_Dilemma.m_img2=10;
										} else {
											if(t_rtemp9==7) {
												c_TScreen_Dilemma.m_img2=12;
											} else {
												if(t_rtemp9==8) {
													c_TScreen_Dilemma.m_img2=14;
												} else {
													if(t_rtemp9==9) {
														c_TScreen_Dilemma.m_img2=16;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					if(t_rel2==2) {
						c_TScreen_Dilemma.m_prg_Relationship2.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFans(),true,0.0f);
						c_TScreen_Dilemma.m_prg_Relationship2.p_SetText2(bb_locale.g_GetLocaleText("Fans"),"",-1,-1,1.0f);
						int t_rtemp10=bb_various.g_Rand(2);
						if(t_rtemp10==1) {
							c_TScreen_Dilemma.m_img2=5;
						} else {
							if(t_rtemp10==2) {
								c_TScreen_Dilemma.m_img2=9;
							}
						}
					} else {
						if(t_rel2==3) {
							c_TScreen_Dilemma.m_prg_Relationship2.p_SetPercent(FreeStoryGlobals.g_player.m_relationgirlfriend,true,0.0f);
							c_TScreen_Dilemma.m_prg_Relationship2.p_SetText2(bb_locale.g_GetLocaleText("Girlfriend"),"",-1,-1,1.0f);
							int t_rtemp11=bb_various.g_Rand(6);
							if(t_rtemp11==1) {
								c_TScreen_Dilemma.m_img2=1;
							} else {
								if(t_rtemp11==2) {
									c_TScreen_Dilemma.m_img2=4;
								} else {
									if(t_rtemp11==3) {
										c_TScreen_Dilemma.m_img2=10;
									} else {
										if(t_rtemp11==4) {
											c_TScreen_Dilemma.m_img2=12;
										} else {
											if(t_rtemp11==5) {
												c_TScreen_Dilemma.m_img2=13;
											} else {
												if(t_rtemp11==6) {
													c_TScreen_Dilemma.m_img2=15;
												}
											}
										}
									}
								}
							}
						} else {
							if(t_rel2==4) {
								c_TScreen_Dilemma.m_prg_Relationship2.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationSponsors(),true,0.0f);
								c_TScreen_Dilemma.m_prg_Relationship2.p_SetText2(bb_locale.g_GetLocaleText("Sponsors"),"",-1,-1,1.0f);
								int t_rtemp12=bb_various.g_Rand(2);
								if(t_rtemp12==1) {
									c_TScreen_Dilemma.m_img2=2;
								} else {
									if(t_rtemp12==2) {
										c_TScreen_Dilemma.m_img2=7;
									}
								}
							}
						}
					}
				}
			}
		} while (!(c_TScreen_Dilemma.m_img1!=c_TScreen_Dilemma.m_img2));
		// In the new appearance, each hook receives both the relation code and the picture number;
		// otherwise the picture is loaded as an icon on the matching button.
		if(FreeStoryGlobals.g_IsAppearanceNew()) {
			c_AScreen_Dilemma.m_SetItem("TopHook",c_TScreen_Dilemma.m_relation1,c_TScreen_Dilemma.m_img1);
			c_AScreen_Dilemma.m_SetItem("BottomHook",c_TScreen_Dilemma.m_relation2,c_TScreen_Dilemma.m_img2);
		} else {
			c_TScreen_Dilemma.m_SetImage(c_TScreen_Dilemma.m_btn_Relationship1,c_TScreen_Dilemma.m_img1);
			c_TScreen_Dilemma.m_SetImage(c_TScreen_Dilemma.m_btn_Relationship2,c_TScreen_Dilemma.m_img2);
		}
		// Switch to international relationships when the next fixture involves the player's nation
		c_TFixture t_nextgame=FreeStoryGlobals.g_player.p_GetNextFixture();
		// Cleared before the check so the international state from an earlier dilemma does not
		// carry over.
		c_TScreen_Dilemma.m_international=false;
		// The null test comes first so p_TeamPlaying is never called without a fixture. A player
		// with no international appearances keeps the domestic relations.
		if(t_nextgame!=null && t_nextgame.p_TeamPlaying(FreeStoryGlobals.g_player.m_nationid) && FreeStoryGlobals.g_player.m_intApps>0) {
			// Selection status is refreshed first so the value read below matches the coming
			// fixture.
			c_TScreen_GameMenu.m_UpdateSelectionStatus();
			TScreenRelationships.updateRelationships(true,false);
			// Statuses 1, 7, 8 and 9 count as international; 2 to 6 and any other value leave the
			// flag false.
			int t_status=FreeStoryGlobals.g_player.m_selectionstatus;
			if(t_status==1) {
				c_TScreen_Dilemma.m_international=true;
			} else {
				if(t_status==2 || t_status==3 || t_status==4 || t_status==5 || t_status==6) {
				} else {
					if(t_status==7) {
						c_TScreen_Dilemma.m_international=true;
					} else {
						if(t_status==8) {
							c_TScreen_Dilemma.m_international=true;
						} else {
							if(t_status==9) {
								c_TScreen_Dilemma.m_international=true;
							}
						}
					}
				}
			}
			if(c_TScreen_Dilemma.m_international) {
				// Relationships are refreshed again, this time with the second flag set, before
				// the international values are read into the bars.
				TScreenRelationships.updateRelationships(true,true);
				// Takes the first three characters of the nation's tla as a label suffix, so a tla
				// of ABCD gives " (ABC)".
				String t_ntag=" ("+bb_std_lang.slice(FreeStoryGlobals.g_player.m_mynation.m_tla,0,3)+")";
				// Boss, team and fans move to codes 6, 7 and 8 and show their international
				// values. Girlfriend and sponsors keep their code, label and domestic bar.
				int t_intrel1=c_TScreen_Dilemma.m_relation1;
				if(t_intrel1==0) {
					c_TScreen_Dilemma.m_relation1=6;
					c_TScreen_Dilemma.m_prg_Relationship1.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBossInt(),true,0.0f);
					c_TScreen_Dilemma.m_prg_Relationship1.p_SetText2(bb_locale.g_GetLocaleText("Boss")+t_ntag,"",-1,-1,1.0f);
				} else {
					if(t_intrel1==1) {
						c_TScreen_Dilemma.m_relation1=7;
						c_TScreen_Dilemma.m_prg_Relationship1.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeamInt(),true,0.0f);
						c_TScreen_Dilemma.m_prg_Relationship1.p_SetText2(bb_locale.g_GetLocaleText("Team")+t_ntag,"",-1,-1,1.0f);
					} else {
						if(t_intrel1==2) {
							c_TScreen_Dilemma.m_relation1=8;
							c_TScreen_Dilemma.m_prg_Relationship1.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFansInt(),true,0.0f);
							c_TScreen_Dilemma.m_prg_Relationship1.p_SetText2(bb_locale.g_GetLocaleText("Fans")+t_ntag,"",-1,-1,1.0f);
						}
					}
				}
				int t_intrel2=c_TScreen_Dilemma.m_relation2;
				if(t_intrel2==0) {
					c_TScreen_Dilemma.m_relation2=6;
					c_TScreen_Dilemma.m_prg_Relationship2.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationBossInt(),true,0.0f);
					c_TScreen_Dilemma.m_prg_Relationship2.p_SetText2(bb_locale.g_GetLocaleText("Boss")+t_ntag,"",-1,-1,1.0f);
				} else {
					if(t_intrel2==1) {
						c_TScreen_Dilemma.m_relation2=7;
						c_TScreen_Dilemma.m_prg_Relationship2.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationTeamInt(),true,0.0f);
						c_TScreen_Dilemma.m_prg_Relationship2.p_SetText2(bb_locale.g_GetLocaleText("Team")+t_ntag,"",-1,-1,1.0f);
					} else {
						if(t_intrel2==2) {
							c_TScreen_Dilemma.m_relation2=8;
							c_TScreen_Dilemma.m_prg_Relationship2.p_SetPercent(FreeStoryGlobals.g_player.p_GetRelationFansInt(),true,0.0f);
							c_TScreen_Dilemma.m_prg_Relationship2.p_SetText2(bb_locale.g_GetLocaleText("Fans")+t_ntag,"",-1,-1,1.0f);
						}
					}
				}
			}
		}
		// Resets SplashOutcome to 0 before the upper-cased "Dilemma!" message is shown, passing
		// 2000 as its duration.
		c_TweakValueFloat.m_Set("SplashMessage","SplashOutcome",0.0f);
		c_TQuickMessage.m_Create("splashmessage",bb_various.g_MyToUpper(bb_locale.g_GetLocaleText("Dilemma!")),2000);
		return 0;
	}
	/**
	 * The relation chosen (1 the top one, 2 the bottom one) goes up by what a relationship
	 * request's OK gives and the other down by what its Cancel takes, then home, where such a
	 * request returns, so Play goes on.
	 */
	public static int m_ButtonRelationship(int t_number) {
		// Any number other than 2 is treated as the top choice.
		int t_chosen=c_TScreen_Dilemma.m_relation1;
		int t_other=c_TScreen_Dilemma.m_relation2;
		if(t_number==2) {
			t_chosen=c_TScreen_Dilemma.m_relation2;
			t_other=c_TScreen_Dilemma.m_relation1;
		}
		// Codes are passed as stored, so after the international remap, codes 6, 7 and 8 reach
		// p_UpdateRelationship. Example: with boss on top and fans below, pressing 2 gives fans +5
		// and boss -10, a net change of -5.
		FreeStoryGlobals.g_player.p_UpdateRelationship(t_chosen,5.0f,false);
		FreeStoryGlobals.g_player.p_UpdateRelationship(t_other,-10.0f,false);
		// Leaves the dilemma screen; it is rebuilt with fresh draws only when m_SetUpScreen is
		// called again.
		c_TScreen_GameMenu.m_SetUpScreen(0,false);
		return 0;
	}
}
