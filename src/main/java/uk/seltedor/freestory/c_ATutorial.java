/*
 * Controls the tutorial shell. m_Init activates it the first time and only reparses it on later
 * calls. m_Release clears it and resets the flag, so the next m_Init activates it again. m_SetStep
 * writes the step text into the Tutorial/Step tweak value.
 */
package uk.seltedor.freestory;

class c_ATutorial extends c_GScreen{
	static boolean m_initialised;
	public final c_ATutorial m_ATutorial_new(){
		super.m_GScreen_new();
		return this;
	}
	public static int m_Init(){
		if(!m_initialised){
			c_GShell.m_SetActive("Tutorial","tutorial",false,true);
			m_initialised=true;
		}else{
			c_GShell.m_Reparse(new String[]{"Tutorial"});
		}
		return 0;
	}
	public static int m_SetStep(int t_s,String t_stage){
		// For example, step 2 with stage "aim" stores "2aim".
		c_TweakValueString.m_Set("Tutorial","Step",String.valueOf(t_s)+t_stage);
		return 0;
	}
	public static int m_Release(){
		c_GShell.m_ClearShell("Tutorial");
		m_initialised=false;
		return 0;
	}
	public static int m_Update(){
		// Moves to the aim step only while the kicking state is 1.
		if(c_TBall.m_kicking==1){
			m_SetStep(c_TMatch.m_level,"aim");
		}
		return 0;
	}
	public c_ATutorial(){
	}
	static c_ATutorial m__pool;
	@Override
	public final c_Instantiatable p__Pool(){
		return m__pool;
	}
	@Override
	public final c_Instantiatable p__Fact(){
		return new c_ATutorial().m_ATutorial_new();
	}
}
