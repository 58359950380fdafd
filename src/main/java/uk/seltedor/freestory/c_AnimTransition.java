/*
 * Rule for moving between two animations and the condition under which it applies; an empty target
 * matches any animation.
 */
package uk.seltedor.freestory;

class c_AnimTransition {
	int m_type=0;//type of transition: 1=always, 2=on direction change, 3=on anim finished
	String m_fromAnim="";
	String m_toAnim="";
	public final c_AnimTransition m_AnimTransition_new(String t_fromA,String t_toA,int t_typet){
		m_fromAnim=t_fromA;
		m_toAnim=t_toA;
		m_type=t_typet;
		return this;
	}
	public final c_AnimTransition m_AnimTransition_new2(){
		return this;
	}
	/**
	 * Text logged by c_AnimController.p_TransitToNextAnim.
	 */
	public final String p_ToString2(){
		return "Transition: from:"+m_fromAnim+" -> to:"+m_toAnim+" ("+String.valueOf(m_type)+")";
	}
}
