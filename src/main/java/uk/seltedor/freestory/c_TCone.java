/*
 * Training cone that Update checks for a ball hit each frame and that Render queues as a standing
 * cone with a shadow or as a fallen cone rotated by the stored angle.
 */
package uk.seltedor.freestory;

class c_TCone extends c_TTrainingObject{
	int m_fallen=0;
	public c_TCone m_TCone_new(){
		super.m_TTrainingObject_new();
		return this;
	}
	//
	public static int m_Create(int t_x,int t_y,int t_frm){
		c_TCone t_newcone=new c_TCone().m_TCone_new();
		t_newcone.m_frame=t_frm;
		t_newcone.m_x=t_x;
		t_newcone.m_y=t_y;
		t_newcone.m_type=bb_class_training.g_CTRAININGITEM_CONE;
		return 0;
	}
	public int p_CheckKnockOver(){
		if(m_alive!=0){
			//Check for ball collision
			if(bb_various.g_GetDistance(m_x,m_y,c_TBall.m_x,c_TBall.m_y)<15.0f){
				if(c_TBall.m_z<10.0f){
					bb_various.g_PlayMySound(c_TTrainingObject.m_sndHit,5,0,1.0f,1.0f,true);
					// Frame 1 is the standing cone: it switches to frame 0 and falls away from the
					// ball, at +135 when the ball is on its left.
					if(m_frame==1){
						m_frame=0;
						if(c_TBall.m_x<m_x){
							m_fallen=135;
						}else{
							m_fallen=-135;
						}
						m_alive=0;
						if(c_TMatch.m_training==8){
							// In training mode 8 the ball bounces back at 40% speed, so an x
							// velocity of 5 becomes -2.
							c_TBall.m_dribble_xvel=-c_TBall.m_dribble_xvel*0.4f;
							c_TBall.m_dribble_yvel=-c_TBall.m_dribble_yvel*0.4f;
							if(c_TMatch.m_menuTraining){
								c_TMatch.m_LoseLife(true);
							}else{
								// Outside menu training, a life is lost only while chanceResult is
								// still 0.
								if(c_TMatch.m_chanceResult==0){
									c_TMatch.m_LoseLife(true);
									c_TMatch.m_chanceResult=2;
								}
							}
						}
					}
					if(FreeStoryGlobals.g_IsAppearanceNew()){
						m_aitem.p_Hit();
					}
				}
			}
		}
		return 0;
	}
	@Override
	public int p_Clear(){
		c_TTrainingObject.m_glist.p_RemoveFirst8(this);
		return 0;
	}
	@Override
	public int p_Render(){
		float t_r=0.0f;
		if(m_fallen!=0){
			t_r=(float)m_fallen;
		}
		if(m_alive!=0){
			//Shadow
			c_TDrawOb.m_AddDrawOb(c_TTrainingObject.m_img,m_x+1.5f,m_y-0.5f,0.0f,m_frame,2,m_alph*0.3f,(int)(t_r-24),"000000",0.9f,0.9f,0,0.0f,"",0,0);
			//Cone
			c_TDrawOb.m_AddDrawOb(c_TTrainingObject.m_img,m_x,m_y,0.0f,m_frame,3,m_alph,(int)(t_r),"FFFFFF",0.9f,0.9f,0,0.0f,"",0,0);
		}else{
			//Fallen over cone
			c_TDrawOb.m_AddDrawOb(c_TTrainingObject.m_img,m_x,m_y,0.0f,m_frame,3,m_alph,(int)(t_r),"FFFFFF",0.9f,0.9f,0,0.0f,"",0,0);
		}
		return 0;
	}
	@Override
	public int p_Update(){
		p_CheckKnockOver();
		return 0;
	}
}
