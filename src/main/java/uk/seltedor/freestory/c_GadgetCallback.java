/*
 * Forwards each gadget hit, with its reference and operation, to the bb_sigui handler.
 */
package uk.seltedor.freestory;

class c_GadgetCallback implements c_IGadgetCallback {
	public final c_GadgetCallback m_GadgetCallback_new() {
		return this;
	}
	@Override
	public final void p_OnHitGadget(String ref, String operation) {
		bb_sigui.g_HitGadget(ref, operation);
	}
}
