/*
 * Names a c_RingLink specialisation built with the base constructor only.
 */
package uk.seltedor.freestory;

class c_IntRing extends c_RingLink{
	public final c_IntRing m_IntRing_new(){
		super.m_RingLink_new();
		return this;
	}
}
