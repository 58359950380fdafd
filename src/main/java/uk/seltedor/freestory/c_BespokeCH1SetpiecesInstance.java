/*
 * Bespoke instance that always uses chance "10520", forces tutorial step 90 and sets opponent kit
 * style 1. When a chance finishes, it records the kick on the custom chance, sets the outcome
 * through SetOutcomeTrainFreeKick, and prints the result and outcome id.
 */
package uk.seltedor.freestory;

class c_BespokeCH1SetpiecesInstance extends c_BespokeInstance {
public c_BespokeCH1SetpiecesInstance() {
}

public final c_BespokeCH1SetpiecesInstance m_BespokeCH1SetpiecesInstance_new(String[] t_args) {
	super.m_BespokeInstance_new(t_args,90,"10520",true);
	m_customChance.m_opponentKitStyle = 1;
	return this;
}


public final c_BespokeCH1SetpiecesInstance m_BespokeCH1SetpiecesInstance_new2() {
	super.m_BespokeInstance_new2();
	return this;
}

public final void p_FinishedChance2(int t_chanceType,boolean t_training,int t_result,float t_kickDelay,float t_kickCurl,float t_kickDip,float t_kickDir,float t_kickHeight,float t_kickPower,c_Stack20 t_swipeMoves,c_Stack21 t_makeRuns) {
	m_customChance.p_FinishedChance(t_kickDelay,t_kickCurl,t_kickDip,t_kickDir,t_kickHeight,t_kickPower,t_swipeMoves,t_makeRuns);
	p_SetOutcomeTrainFreeKick(t_result);
	bb_std_lang.print("Result: "+String.valueOf(t_result));
	bb_std_lang.print("Outcome ID: "+m_outcomeId);
}

}
