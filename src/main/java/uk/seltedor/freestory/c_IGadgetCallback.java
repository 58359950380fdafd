package uk.seltedor.freestory;

/**
 * Receives the hits that the GUI reports for a gadget: its ref and the operation.
 */
interface c_IGadgetCallback {
	void p_OnHitGadget(String ref, String operation);
}
