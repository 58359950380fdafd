/*
 * Base for deferred actions: it holds a delay value and a p_Run that does nothing unless a
 * subclass overrides it.
 */
package uk.seltedor.freestory;

abstract class c_Action{
	float m_delay=.0f;
	public final c_Action m_Action_new(){
		return this;
	}
	public void p_Run(){
	}
	public c_Action(){
	}
}
