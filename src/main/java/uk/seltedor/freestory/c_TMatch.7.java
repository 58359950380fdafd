package uk.seltedor.freestory;

// Part of the match class. It covers drawing the pitch, the pitch pack, the
// weather, the wind indicator, the training scene and the penalty and
// training resets. Members used here and declared in other parts:
// public static int m_DrawMouse()
// public static float m_GetWindSpeed(boolean t_withScalar)
// public static boolean m_IsHeader()
// public static int m_RenderLives()
// public static int m_SetUpTraining(int t_type, int t_lvl, int t_liv, int t_trl)
// public static int m_TrainingFailure()
class c_TMatch {
	//####### INTERNAL VARIABLES ########
	static float m_imgPitchWidth;
	static boolean m_chanceReversePitch=false;
	static int m_chancetype=0;
	static int m_pitchside;
	static int m_level;
	static String m_strWind;
	static int m_starttime=0;
	static int m_endtime=0;
	static int m_training=0;
	static int m_trial=0;
	static int m_lives=0;
	static int m_mowx=0;
	static float m_winddirec=0.0f;
	static int m_penshootoutnumber=0;
	static int m_frmRain=0;
	static c_TLabel m_lbl_Score2=null;
	static c_TLabel m_lbl_Score1=null;
	static c_ImageAsset m_imgMow=null;
	static c_ImageAsset m_imgRunButton=null;
	static c_ImageAsset m_imgSnow=null;
	static c_ImageAsset m_imgRain=null;
	static float m_windrot=0.0f;
	static c_TLabel m_lbl_Header=null;
	static String m_strAimHere;
	static float m_windspeed=0.0f;
	static c_TLabel m_lbl_Instrucs1=null;
	static int m_timelimit=0;
	static int m_success=0;
	static int m_mowtype=0;
	static c_ImageAsset m_imgPitch=null;
	static int m_playerpennum=0;
	static int[] m_penshootoutrecord;
	static c_TLabel m_lbl_Yards=null;
	static c_ImageAsset m_imgCornerMow1=null;
	static c_TLabel m_lbl_Quit=null;
	static int m_weather=0;
	static float m_masterpy=0.0f;
	static int m_mowy=0;
	static c_TLabel m_lbl_ArcadeScore=null;
	static int m_starty=0;
	static float m_masterpx=0.0f;
	static c_ImageAsset m_imgPitchCorner=null;
	static c_TLabel m_lbl_ArcadeScoreHi=null;
	static int m_startx=0;
	static c_TLabel m_lbl_Rating=null;
	static c_TLabel m_lbl_Wind=null;
	public static int m_RenderMatch(){
		// Chance types 7, 8 and 13 use the corner pitch image instead of the full pitch.
		if(m_chancetype!=7 && m_chancetype!=8 && m_chancetype!=13){
			if(m_pitchside==2){
				// Pitch side 2 mirrors the pitch with a negative x scale, so the origin moves
				// right by the scaled pitch width to keep the flipped image over the same area.
				if(m_imgPitch!=null) bb_graphics.g_DrawImage2(m_imgPitch.p_GetAsset(),m_masterpx+m_imgPitchWidth*bb_.g_drawscl,m_masterpy,0.0f,-bb_.g_resizedMatchAssetScale,bb_.g_resizedMatchAssetScale,0);
			}else{
				if(m_imgPitch!=null) bb_graphics.g_DrawImage2(m_imgPitch.p_GetAsset(),m_masterpx,m_masterpy,0.0f,bb_.g_resizedMatchAssetScale,bb_.g_resizedMatchAssetScale,0);
			}
		}else{
			if(m_chanceReversePitch==false){
				if(m_imgPitchCorner!=null) bb_graphics.g_DrawImage2(m_imgPitchCorner.p_GetAsset(),m_masterpx,m_masterpy,0.0f,bb_.g_resizedMatchAssetScale,bb_.g_resizedMatchAssetScale,0);
			}else if(m_chanceReversePitch==true){
				// The reversed corner uses the same mirroring: negative x scale with the origin
				// shifted by the scaled pitch width.
				if(m_imgPitchCorner!=null) bb_graphics.g_DrawImage2(m_imgPitchCorner.p_GetAsset(),m_masterpx+m_imgPitchWidth*bb_.g_drawscl,m_masterpy,0.0f,-bb_.g_resizedMatchAssetScale,bb_.g_resizedMatchAssetScale,0);
			}
		}
		// The pitch pack is drawn over the pitch but under the players and ball.
		if(bb_.g_gIAP_PitchPack!=0) m_RenderPitchPack();
		c_TMatchPlayer.m_Render();
		c_TBall.m_Render();
		if(m_chancetype!=1 && m_chancetype!=9 && m_chancetype!=6 && m_chancetype!=11){
			if(m_chancetype!=7 && m_chancetype!=8 && m_chancetype!=13){
				// The marker x positions for sides 0 and 2 are 320±213.5, symmetric about the
				// 640-wide centre.
				if(m_pitchside==0){
					c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,533.5f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
				}else if(m_pitchside==1){
					c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
				}else if(m_pitchside==2){
					c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,106.5f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
				}
			}else if(m_chanceReversePitch==false){
				c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,540.0f,152.0f,0.0f,12,3,1.0f,0,"FFFFFF",1.34f,1.34f,0,0.0f,"",0,0);
			}else if(m_chanceReversePitch==true){
				// The negative x scale mirrors the marker for the reversed corner.
				c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,100.0f,152.0f,0.0f,12,3,1.0f,0,"FFFFFF",-1.34f,1.34f,0,0.0f,"",0,0);
			}
		}
		c_TTrainingObject.m_RenderAll();
		// Markers queued above are drawn here in the same frame, before weather and labels are
		// layered on top.
		c_TDrawOb.m_RenderAll();
		m_RenderWeather();
		m_lbl_Score1.p_Draw();
		m_lbl_Score2.p_Draw();
		m_lbl_Yards.p_Draw();
		m_lbl_Rating.p_Draw();
		if(m_IsHeader() && m_lbl_Header.m_txtalph>0.0f) m_lbl_Header.p_Draw();
		// Each run button is drawn a second time while pressed within 70 of its hit centre. The
		// hit centres (80 and 560) sit 30 inward from the drawn positions.
		if(m_chancetype==6){
			bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),50.0f,480.0f,180.0f,bb_.g_drawscl*0.75f,bb_.g_drawscl*0.75f,0);
			bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),590.0f,480.0f,0.0f,bb_.g_drawscl*0.75f,bb_.g_drawscl*0.75f,0);
			if(bb_input.g_MouseDown(0)!=0){
				if(bb_various.g_GetDistance(bb_virtualdisplay.g_VMouseX(true),bb_virtualdisplay.g_VMouseY(true),80.0f,480.0f)<70.0f){
					bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),50.0f,480.0f,180.0f,bb_.g_drawscl*0.75f,bb_.g_drawscl*0.75f,0);
				}
				if(bb_various.g_GetDistance(bb_virtualdisplay.g_VMouseX(true),bb_virtualdisplay.g_VMouseY(true),560.0f,480.0f)<70.0f){
					bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),590.0f,480.0f,0.0f,bb_.g_drawscl*0.75f,bb_.g_drawscl*0.75f,0);
				}
			}
		}
		if(m_lbl_Instrucs1.m_txt.compareTo("")!=0 && bb_.g_player.p_GetStarLevel(0)<2) m_lbl_Instrucs1.p_Draw();
		if(c_TBall.m_kicking<2 || m_chancetype==6) m_DrawMouse();
		return 0;
	}
	public static int m_RenderPitchPack(){
		float t_mult=1.0f;
		// && binds tighter than ||, so this means training 8, or training 0 with chance type 11. A
		// multiplier of 1.75 makes each mow tile step (int)(256*1.75)=448 instead of 256.
		if(m_training==8 || m_training==0 && m_chancetype==11) t_mult=1.75f;
		// Snow replaces the mow pattern even when the mow type is 1. The do-while loops always
		// draw at least one tile from m_mowx, m_mowy.
		if(m_weather==2 || m_mowtype!=1){
			if(m_weather==2){
				int t_y=m_mowy;
				do{
					int t_x=m_mowx;
					do{
						if(m_imgSnow!=null) bb_graphics.g_DrawImage2(m_imgSnow.p_GetAsset(),t_x,t_y,0.0f,bb_.g_drawscl*2.0f,bb_.g_drawscl*2.0f,0);
						t_x+=(int)(256.0f);
					}while(!(t_x/bb_.g_drawscl>(float)bb_app.g_DeviceWidth()*bb_.g_drawscl));
					t_y+=(int)(256.0f);
				}while(!(t_y/bb_.g_drawscl>(float)bb_app.g_DeviceHeight()*bb_.g_drawscl));
			}else{
				int t_y2=m_mowy;
				do{
					int t_x2=m_mowx;
					do{
						if(m_imgMow!=null) bb_graphics.g_DrawImage2(m_imgMow.p_GetAsset(),t_x2,t_y2,0.0f,bb_.g_drawscl*2.0f*t_mult,bb_.g_drawscl*2.0f*t_mult,0);
						t_x2+=(int)(256.0f*t_mult);
					}while(!(t_x2/bb_.g_drawscl>(float)bb_app.g_DeviceWidth()*bb_.g_drawscl));
					t_y2+=(int)(256.0f*t_mult);
				}while(!(t_y2/bb_.g_drawscl>(float)bb_app.g_DeviceHeight()*bb_.g_drawscl));
			}
		}else{
			if(m_chancetype==7 || m_chancetype==8 || m_chancetype==13){
				if(m_chanceReversePitch==false){
					if(m_imgCornerMow1!=null) bb_graphics.g_DrawImage2(m_imgCornerMow1.p_GetAsset(),m_masterpx,m_masterpy,0.0f,bb_.g_drawscl*2.0f,bb_.g_drawscl*2.0f,0);
				}else if(m_chanceReversePitch==true){
					// The mirrored corner mow is anchored at 320 plus half the scaled pitch width.
					// It is skipped when m_imgPitch is null, even if the mow image is loaded.
					if(m_imgCornerMow1!=null && m_imgPitch!=null) bb_graphics.g_DrawImage2(m_imgCornerMow1.p_GetAsset(),320.0f+m_imgPitchWidth/2.0f*bb_.g_drawscl,m_masterpy,0.0f,-bb_.g_drawscl*2.0f,bb_.g_drawscl*2.0f,0);
				}
			}else if(m_pitchside==2){
				// Only the y scale takes the multiplier here, unlike the tiled mow, which scales
				// and steps both axes.
				if(m_imgMow!=null) bb_graphics.g_DrawImage2(m_imgMow.p_GetAsset(),320.0f+m_imgPitchWidth/2.0f*bb_.g_drawscl,m_masterpy,0.0f,-bb_.g_drawscl*2.0f,bb_.g_drawscl*2.0f*t_mult,0);
			}else{
				if(m_imgMow!=null) bb_graphics.g_DrawImage2(m_imgMow.p_GetAsset(),m_masterpx,m_masterpy,0.0f,bb_.g_drawscl*2.0f,bb_.g_drawscl*2.0f*t_mult,0);
			}
		}
		return 0;
	}
	public static int m_RenderTraining(){
		if(m_imgPitch!=null) bb_graphics.g_DrawImage2(m_imgPitch.p_GetAsset(),m_masterpx,m_masterpy,0.0f,bb_.g_resizedMatchAssetScale,bb_.g_resizedMatchAssetScale,0);
		if(bb_.g_gIAP_PitchPack!=0) m_RenderPitchPack();
		c_TBall.m_Render();
		c_TMatchPlayer.m_Render();
		c_TTrainingObject.m_RenderAll();
		if(m_training==1){
			c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
		}else if(m_training==3){
			c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
		}else if(m_training==4){
			c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
		}else if(m_training==7){
			c_TDrawOb.m_AddDrawOb(c_TBall2.m_imgBall2,320.0f,123.0f+4.0f,0.0f,6,3,1.0f,0,"FFFFFF",1.0f,1.0f,0,0.0f,"",0,0);
		}
		c_TDrawOb.m_RenderAll();
		m_RenderWeather();
		// A lives value of 99 hides the lives display, and in ResetTraining it never triggers
		// failure.
		if(m_lives!=99) m_RenderLives();
		if(m_lbl_Instrucs1.m_txt.compareTo("")!=0) m_lbl_Instrucs1.p_Draw();
		if(m_training==1){
			m_lbl_Quit.p_Draw();
			if(m_lbl_Instrucs1.m_txt.compareTo("")==0 && c_TBall.m_kicking==1 && (m_level==2 || m_level==3)){
				// The aim hint sits 116 from the start point at 252 degrees. For level 3, 270
				// degrees gives cos 0 and sin -1, so the hint is at (startx, starty-116).
				float t_tx=m_startx+(float)Math.cos(252.0f*bb_std_lang.D2R)*116.0f;
				float t_ty=m_starty+(float)Math.sin(252.0f*bb_std_lang.D2R)*116.0f;
				if(m_level==3){
					t_tx=m_startx+(float)Math.cos(270.0f*bb_std_lang.D2R)*116.0f;
					t_ty=m_starty+(float)Math.sin(270.0f*bb_std_lang.D2R)*116.0f;
				}
				c_TScreen.m_DrawMyText(m_strAimHere,t_tx,t_ty-14.0f,2,32,"FFFFFF",1.0f,0);
				// Alpha is |fraction of second - 0.5|, so it pulses between 0 and 0.5. At 250 ms
				// it is 0.25.
				bb_graphics.g_SetAlpha(bb_math2.g_Abs2((float)(bb_app.g_Millisecs()%1000)/1000.0f-0.5f),0);
				bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
				if(m_level==2){
					// The hint turns green when the kick direction is within 5 degrees of the 252
					// target.
					if(c_TBall.m_kickdir>247.0f && c_TBall.m_kickdir<257.0f){
						bb_graphics.g_SetColor(0.0f,255.0f,0.0f,0);
					}
				}else if(m_level==3){
					if(c_TBall.m_kickdir>265.0f && c_TBall.m_kickdir<275.0f){
						bb_graphics.g_SetColor(0.0f,255.0f,0.0f,0);
					}
				}
				bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2,t_tx,t_ty,0.0f,0.5f*bb_.g_drawscl,0.5f*bb_.g_drawscl,3);
				// Alpha and colour are restored so later draws are not tinted.
				bb_graphics.g_SetAlpha(1.0f,0);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			}
		}else if(m_training==7){
			m_lbl_Quit.p_Draw();
			m_lbl_ArcadeScore.p_Draw();
			m_lbl_ArcadeScoreHi.p_Draw();
			m_lbl_Yards.p_Draw();
		}
		if(m_training==5){
			bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),50.0f,480.0f,180.0f,0.75f*bb_.g_drawscl,0.75f*bb_.g_drawscl,0);
			bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),590.0f,480.0f,0.0f,0.75f*bb_.g_drawscl,0.75f*bb_.g_drawscl,0);
			if(bb_input.g_MouseDown(0)!=0){
				if(bb_various.g_GetDistance(bb_virtualdisplay.g_VMouseX(true),bb_virtualdisplay.g_VMouseY(true),80.0f,480.0f)<70.0f){
					bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),50.0f,480.0f,180.0f,0.75f*bb_.g_drawscl,0.75f*bb_.g_drawscl,0);
				}
				if(bb_various.g_GetDistance(bb_virtualdisplay.g_VMouseX(true),bb_virtualdisplay.g_VMouseY(true),560.0f,480.0f)<70.0f){
					bb_graphics.g_DrawImage2(m_imgRunButton.p_GetAsset(),590.0f,480.0f,0.0f,0.75f*bb_.g_drawscl,0.75f*bb_.g_drawscl,0);
				}
			}
		}
		// Read as (training 8, started, level above 3) or (training 9, started).
		if(m_training==8 && m_starttime>0 && m_level>3 || m_training==9 && m_starttime>0){
			int t_time=m_starttime+m_timelimit-bb_app.g_Millisecs();
			// Once an end time is recorded, the remaining time freezes at its value at the end.
			if(m_endtime>0) t_time=m_starttime+m_timelimit-m_endtime;
			bb_graphics.g_SetAlpha(0.5f,0);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			// Flash the time bar red as each of the last three seconds starts
			if(t_time<3000 && t_time>2850){
				bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
			}else if(t_time<2000 && t_time>1850){
				bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
			}else if(t_time<1000 && t_time>850){
				bb_graphics.g_SetColor(255.0f,0.0f,0.0f,0);
			}
			// The bar width is the remaining fraction of the full virtual width, including both
			// side offsets. With a limit of 10000, 5000 left and no offset, it is 320.
			bb_graphics.g_DrawRect(-c_VirtualDisplay.m_Display.m_vxoff,944.0f+c_VirtualDisplay.m_Display.m_vyoff,(640.0f+c_VirtualDisplay.m_Display.m_vxoff*2.0f)/(float)(m_timelimit)*(float)(t_time),16.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f,0);
			bb_graphics.g_SetAlpha(1.0f,0);
		}
		m_DrawMouse();
		return 0;
	}
	public static int m_RenderWeather(){
		if(m_weather!=0){
			if(m_weather==1){
				bb_graphics.g_SetAlpha(0.4f,0);
				// Rain tiles start at the negative display offsets so they also cover the
				// letterbox borders. They are drawn 128 apart at a scale of twice drawscl, using
				// the current rain frame.
				int t_y=(int)(-c_VirtualDisplay.m_Display.m_vyoff);
				do{
					int t_x=(int)(-c_VirtualDisplay.m_Display.m_vxoff);
					do{
						bb_graphics.g_DrawImage2(m_imgRain.p_GetAsset(),t_x,t_y,0.0f,bb_.g_drawscl*2.0f,bb_.g_drawscl*2.0f,m_frmRain);
						t_x+=128;
					}while(!(t_x/bb_.g_drawscl>(float)bb_app.g_DeviceWidth()*bb_.g_drawscl));
					t_y+=128;
				}while(!(t_y/bb_.g_drawscl>(float)bb_app.g_DeviceHeight()*bb_.g_drawscl));
				bb_graphics.g_SetAlpha(1.0f,0);
			}else if(m_weather==2){
				c_TSnowFlake.m_RenderAll();
			}
		}
		return 0;
	}
	public static int m_RenderWind(){
		// The wind indicator is hidden below a speed of 1.0.
		if(!(m_windspeed<1.0f)){
			bb_graphics.g_SetAlpha(1.0f,0);
			m_lbl_Wind.p_Draw();
			bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2,m_lbl_Wind.m_x+32.0f,m_lbl_Wind.m_y+30.0f,m_windrot,bb_.g_drawscl,bb_.g_drawscl,9);
			bb_graphics.g_DrawImage2(c_TBall2.m_imgBall2,m_lbl_Wind.m_x+90.0f,m_lbl_Wind.m_y+32.0f,-m_winddirec,bb_.g_drawscl,bb_.g_drawscl,10);
			c_TScreen.m_DrawMyText(bb_various.g_GetFloatAsString(m_GetWindSpeed(true),1)+" "+m_strWind,m_lbl_Wind.m_x+64.0f,m_lbl_Wind.m_y+74.0f,2,2,"FFFFFF",1.0f,0);
		}
		return 0;
	}
	public static int m_ResetPenalties(){
		m_penshootoutnumber=0;
		// This clears indices 0 to 98, so the record array must hold at least 99 entries.
		for(int t_i=0;t_i<=98;t_i=t_i+1){
			m_penshootoutrecord[t_i]=0;
		}
		m_playerpennum=bb_various.g_Rand(9);
		return 0;
	}
	public static int m_ResetTraining(){
		bb_various.g_Applog("ResetTraining");
		if(m_lives!=99 && m_lives==0){
			m_TrainingFailure();
		}else{
			// Success is set back to -1 before the scene is rebuilt.
			m_success=-1;
			if(m_training==1){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==2){
				// Training types 2 and 6 only reset the ball (and, for type 2, the poles) instead
				// of a full setup. Other types not listed only reset success.
				c_TBall.m_Reset(5);
				c_TPole.m_ResetPoles();
				if(bb_.g_IsAppearanceNew()) c_ATraining.m_SetUp();
			}else if(m_training==3){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==4){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==5){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==6){
				c_TBall.m_Reset(5);
				if(bb_.g_IsAppearanceNew()) c_ATraining.m_SetUp();
			}else if(m_training==7){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}else if(m_training==8){
				m_SetUpTraining(m_training,m_level,m_lives,m_trial);
			}
		}
		return 0;
	}
}
