/*
 * Tracks tutorial progress in nine tweak float values: index 0 is the main tutorial step, 1 to 6
 * are training steps, and 7 and 8 are interview and dilemma steps. m_Setup must run first, since
 * every other method indexes the array it fills. Increments only raise a value. The main step's
 * value maps to a chance type, and training tips show only when the match's pending tutorial
 * matches and that step is below 10.
 */
package uk.seltedor.freestory;

class c_StoriesTutorial {
	static c_TweakValueFloat[] m_twk_ftueSteps;
	public c_StoriesTutorial() {}
	
	public static void m_Setup(){
		m_twk_ftueSteps=new c_TweakValueFloat[9];
		m_twk_ftueSteps[0]=c_TweakValueFloat.m_Get( "Tutorial","MainTutorialStep" );
		m_twk_ftueSteps[1]=c_TweakValueFloat.m_Get( "Tutorial","PaceTrainingStep" );
		m_twk_ftueSteps[2]=c_TweakValueFloat.m_Get( "Tutorial","PowerTrainingStep" );
		m_twk_ftueSteps[3]=c_TweakValueFloat.m_Get( "Tutorial","TechniqueTrainingStep" );
		m_twk_ftueSteps[4]=c_TweakValueFloat.m_Get( "Tutorial","VisionTrainingStep" );
		m_twk_ftueSteps[5]=c_TweakValueFloat.m_Get( "Tutorial","SetPieceTrainingStep" );
		m_twk_ftueSteps[6]=c_TweakValueFloat.m_Get( "Tutorial","TackleTrainingStep" );
		m_twk_ftueSteps[7]=c_TweakValueFloat.m_Get( "Tutorial","InterviewTrainingStep" );
		m_twk_ftueSteps[8]=c_TweakValueFloat.m_Get( "Tutorial","DilemmaTrainingStep" );
	}
	
	public static String m_GetGlobalSaveString(){

		// Only the main step is saved, with a leading comma.
		return ","+String.valueOf( m_twk_ftueSteps[0].m_value);
	}
	
	public static void m_ResetGlobalSteps(){

		// The main step is capped at 60 and training steps 1 to 6 restart at 0; indices 7 and 8
		// are untouched.
		if(m_twk_ftueSteps[0].m_value>60.0f){
			m_twk_ftueSteps[0].m_value=60.0f;
		}
		m_twk_ftueSteps[1].m_value=0.0f;
		m_twk_ftueSteps[2].m_value=0.0f;
		m_twk_ftueSteps[3].m_value=0.0f;
		m_twk_ftueSteps[4].m_value=0.0f;
		m_twk_ftueSteps[5].m_value=0.0f;
		m_twk_ftueSteps[6].m_value=0.0f;
	}
	
	public static boolean m_IncrementTutorialStep( int stepIndex,int val ){

		// Values only rise: a stored 20 with val 10 returns false and changes nothing.
		if(m_twk_ftueSteps[stepIndex].m_value<(float)val){
			m_twk_ftueSteps[stepIndex].m_value=(float)val;
			return true;
		}
		return false;
	}
	
	public static boolean m_IncrementCacheTutorialStep( int stepIndex,int val,String tweakName ){

		if(m_twk_ftueSteps[stepIndex].m_value<(float)val){
			// Does not change the stored value; it queues val in the tweak cache under tweakName.
			c_TweakCache.m_floatCache.p_SetNextVal( "Tutorial",tweakName,val );
			return true;
		}
		return false;
	}
	
	public static boolean m_ErrorCheckTutorialTip( int stepIndex,int type ){

		// A value of 10 or 20 while the match's training type differs jumps to 30; the result is
		// false in every case.
		if((m_twk_ftueSteps[stepIndex].m_value==10.0f || m_twk_ftueSteps[stepIndex].m_value==20.0f) && c_TMatch.m_training!=type){
			m_twk_ftueSteps[stepIndex].m_value=30.0f;
		}
		return false;
	}
	
	public static int m_GetMainChanceType(){

		float o=m_twk_ftueSteps[0].m_value;
		// Only the listed values map to a chance type, with 72 giving 4; any other value returns
		// -1.
		if(o==70.0f || o==72.0f){
			return 4;
		}else{
			if(o==80.0f){
				return 8;
			}else{
				if(o==90.0f || o==92.0f){
					return 3;
				}else{
					if(o==100.0f || o==102.0f){
						return 1;
					}else{
						if(o==110.0f || o==112.0f){
							return 1;
						}else{
							if(o==120.0f){
								return 11;
							}else{
								if(o==140.0f){
									return 9;
								}
							}
						}
					}
				}
			}
		}
		return -1;
	}
	
	public static boolean m_InMainDragStep(){

		// The cast truncates, so 70.5 counts as 70.
		int o=(int)m_twk_ftueSteps[0].m_value;
		return o==70 || o==90 || o==100 || o==110;
	}
	
	public static void m_ResetCareerSteps(){

		// A career reset sets main to 60, interview and dilemma to 10, and training steps to 0.
		m_twk_ftueSteps[0].m_value=60.0f;
		m_twk_ftueSteps[7].m_value=10.0f;
		m_twk_ftueSteps[8].m_value=10.0f;
		for(int i=1;i<=6;i=i+1){
			m_twk_ftueSteps[i].m_value=0.0f;
		}
	}
	
	public static void m_SetTutorialStep( int index,int testVal,int val ){

		// Changes the step only when it currently equals testVal, so it moves from one known state
		// to the next.
		if(m_twk_ftueSteps[index].m_value==(float)testVal){
			m_twk_ftueSteps[index].m_value=(float)val;
		}
	}
	
	public static boolean m_CanShowTrainingStep( int stepIndex ){

		return c_TMatch.m_nextTutorialType==stepIndex && c_TMatch.m_nextTutorialStep==10 && (m_twk_ftueSteps[stepIndex].m_value < (float)10);
	}
	
	public static boolean m_CheckTutorialTip( int chanceType ){

		int type=chanceType;
		// Chance types map to training steps as 8→1, 4→2, 6→4, 2→3, 3→5 and 9→6; others return
		// false.
		if(type==8){
			return m_CanShowTrainingStep( 1 );
		}else{
			if(type==4){
				return m_CanShowTrainingStep( 2 );
			}else{
				if(type==6){
					return m_CanShowTrainingStep( 4 );
				}else{
					if(type==2){
						return m_CanShowTrainingStep( 3 );
					}else{
						if(type==3){
							return m_CanShowTrainingStep( 5 );
						}else{
							if(type==9){
								return m_CanShowTrainingStep( 6 );
							}
						}
					}
				}
			}
		}
		return false;
	}
}
