package uk.seltedor.freestory;

/**
 * Step indexes: 0 main, 1-6 pace, power, technique, vision, set piece and tackle training, 7
 * interview, 8 dilemma. setup must run before any other method.
 */
class StoriesTutorial {
	static TweakValueFloat[] ftueSteps;
	public StoriesTutorial() {}
	
	public static void setup(){
		ftueSteps=new TweakValueFloat[9];
		ftueSteps[0]=TweakValueFloat.get( "Tutorial","MainTutorialStep" );
		ftueSteps[1]=TweakValueFloat.get( "Tutorial","PaceTrainingStep" );
		ftueSteps[2]=TweakValueFloat.get( "Tutorial","PowerTrainingStep" );
		ftueSteps[3]=TweakValueFloat.get( "Tutorial","TechniqueTrainingStep" );
		ftueSteps[4]=TweakValueFloat.get( "Tutorial","VisionTrainingStep" );
		ftueSteps[5]=TweakValueFloat.get( "Tutorial","SetPieceTrainingStep" );
		ftueSteps[6]=TweakValueFloat.get( "Tutorial","TackleTrainingStep" );
		ftueSteps[7]=TweakValueFloat.get( "Tutorial","InterviewTrainingStep" );
		ftueSteps[8]=TweakValueFloat.get( "Tutorial","DilemmaTrainingStep" );
	}
	
	public static String getGlobalSaveString(){

		// Only the main step goes into the global save, prefixed by a comma.
		return ","+String.valueOf( ftueSteps[0].value);
	}
	
	public static void resetGlobalSteps(){

		// Main step is capped at 60 and training steps 1-6 restart. Steps 7 and 8 are kept.
		if(ftueSteps[0].value>60.0f){
			ftueSteps[0].value=60.0f;
		}
		ftueSteps[1].value=0.0f;
		ftueSteps[2].value=0.0f;
		ftueSteps[3].value=0.0f;
		ftueSteps[4].value=0.0f;
		ftueSteps[5].value=0.0f;
		ftueSteps[6].value=0.0f;
	}
	
	public static boolean incrementTutorialStep( int stepIndex,int val ){

		// Steps only move forward. An equal or lower val changes nothing and returns false.
		if(ftueSteps[stepIndex].value<(float)val){
			ftueSteps[stepIndex].value=(float)val;
			return true;
		}
		return false;
	}
	
	public static boolean incrementCacheTutorialStep( int stepIndex,int val,String tweakName ){

		if(ftueSteps[stepIndex].value<(float)val){
			// Queues val through TweakCache rather than setting it now. Returns true when it would
			// advance.
			TweakCache.floatCache.setNextVal( "Tutorial",tweakName,val );
			return true;
		}
		return false;
	}
	
	public static boolean errorCheckTutorialTip( int stepIndex,int type ){

		// A tip left at 10 or 20 for another training type jumps to 30. The method always returns
		// false.
		if((ftueSteps[stepIndex].value==10.0f || ftueSteps[stepIndex].value==20.0f) && c_TMatch.m_training!=type){
			ftueSteps[stepIndex].value=30.0f;
		}
		return false;
	}
	
	public static int getMainChanceType(){

		// Maps main step values to chance types. For example, 90 or 92 gives 3, and any unlisted
		// value gives -1.
		float o=ftueSteps[0].value;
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
	
	public static boolean inMainDragStep(){

		// Truncated to int, so 70.5 still counts as 70.
		int o=(int)ftueSteps[0].value;
		return o==70 || o==90 || o==100 || o==110;
	}
	
	public static void resetCareerSteps(){

		// Career reset sets main to 60, interview and dilemma to 10, and training to 0.
		ftueSteps[0].value=60.0f;
		ftueSteps[7].value=10.0f;
		ftueSteps[8].value=10.0f;
		for(int i=1;i<=6;i=i+1){
			ftueSteps[i].value=0.0f;
		}
	}
	
	public static void setTutorialStep( int index,int testVal,int val ){

		if(ftueSteps[index].value==(float)testVal){
			ftueSteps[index].value=(float)val;
		}
	}
	
	public static boolean canShowTrainingStep( int stepIndex ){

		// True only when the match queued this type at step 10 and the step is still below 10.
		return c_TMatch.m_nextTutorialType==stepIndex && c_TMatch.m_nextTutorialStep==10 && (ftueSteps[stepIndex].value < (float)10);
	}
	
	public static boolean checkTutorialTip( int chanceType ){

		// Chance type to training index: 8→1, 4→2, 2→3, 6→4, 3→5, 9→6. Any other type gives false.
		int type=chanceType;
		if(type==8){
			return canShowTrainingStep( 1 );
		}else{
			if(type==4){
				return canShowTrainingStep( 2 );
			}else{
				if(type==6){
					return canShowTrainingStep( 4 );
				}else{
					if(type==2){
						return canShowTrainingStep( 3 );
					}else{
						if(type==3){
							return canShowTrainingStep( 5 );
						}else{
							if(type==9){
								return canShowTrainingStep( 6 );
							}
						}
					}
				}
			}
		}
		return false;
	}
}
