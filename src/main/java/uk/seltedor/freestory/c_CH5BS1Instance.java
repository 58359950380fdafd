/*
 * Match chance with a fixed setup. p_Parse2 ignores its arguments and configures the shared custom
 * chance. p_FinishedChance2 forwards the recorded kick data to that chance, turns the numeric
 * result into an outcome id, and prints both.
 */
package uk.seltedor.freestory;

class c_CH5BS1Instance extends c_MatchInstance{
    public final c_CH5BS1Instance m_CH5BS1Instance_new(String[] t_args,int t_outcomePos,boolean t_inst){
        super.m_MatchInstance_new(t_args,t_outcomePos,t_inst);
        return this;
    }
    public final c_CH5BS1Instance m_CH5BS1Instance_new2(){
        super.m_MatchInstance_new2();
        return this;
    }
    @Override
    public final void p_FinishedChance2(int t_chanceType,boolean t_training,int t_result,float t_kickDelay,float t_kickCurl,float t_kickDip,float t_kickDir,float t_kickHeight,float t_kickPower,c_Stack20 t_swipeMoves,c_Stack21 t_makeRuns){
        m_customChance.p_FinishedChance(t_kickDelay,t_kickCurl,t_kickDip,t_kickDir,t_kickHeight,t_kickPower,t_swipeMoves,t_makeRuns);
        // Codes 10, 4, 5 and 7 each pick their own outcome id, and code 7 splits further on
        // whether the last chance touch is exactly Skip. Code 13 and every other code share 51470.
        int t_resultCode=t_result;
        if(t_resultCode==10){
            m_outcomeId = "51521";
        }else{
            if(t_resultCode==4){
                m_outcomeId = "51522";
            }else{
                if(t_resultCode==7){
                    if(c_TMatch.m_lastChanceTouch.compareTo("Skip")==0){
                        m_outcomeId = "51430";
                    }else{
                        m_outcomeId = "51440";
                    }
                }else{
                    if(t_resultCode==5){
                        m_outcomeId = "51450";
                    }else{
                        if(t_resultCode==13){
                            m_outcomeId = "51470";
                        }else{
                            m_outcomeId = "51470";
                        }
                    }
                }
            }
        }
        bb_std_lang.print("Result: " + String.valueOf(t_result));
        bb_std_lang.print("Outcome ID: "+m_outcomeId);
    }
    @Override
    public final void p_Parse2(String[] t_args){
        // Every field is a constant, so all instances run the same chance regardless of t_args.
        m_customChance.m_chanceType = 3;
        m_customChance.m_numOfDefenders = 0;
        m_customChance.m_numOfTeammates = 0;
        m_customChance.m_interruptType = "PassSave";
        m_customChance.m_bespokeChanceId = "51400";
        m_customChance.m_weather = "Rain";
    }
}
