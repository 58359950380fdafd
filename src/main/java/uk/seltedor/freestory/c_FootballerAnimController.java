/*
 * Player animation controller for a match player's gadget. The main constructor registers Stand
 * and Run animations and transitions to each, and subclasses override the empty p_Run and p_Stand
 * hooks.
 */
package uk.seltedor.freestory;

abstract class c_FootballerAnimController extends c_AnimController{
	public final c_FootballerAnimController m_FootballerAnimController_new(c_AMatchPlayer t_player){
		super.m_AnimController_new(t_player.p_GetGadget2(),"PlayerAnim");
		this.m_animations.p_Add53((new c_AnimNode()).m_AnimNode_new("Stand",255));
		this.m_animations.p_Add53((new c_AnimNode()).m_AnimNode_new("Run",255));
		this.m_transitions.p_Add52((new c_AnimTransition()).m_AnimTransition_new("Run","",1));
		this.m_transitions.p_Add52((new c_AnimTransition()).m_AnimTransition_new("Stand","",1));
		return this;
	}
	/**
	 * Runs only the base setup, without registering any animations or transitions.
	 */
	public final c_FootballerAnimController m_FootballerAnimController_new2(){
		super.m_AnimController_new2();
		return this;
	}
	public void p_Run(){
	}
	public void p_Stand(){
	}
}
