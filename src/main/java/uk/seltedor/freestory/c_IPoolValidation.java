/*
 * Contract for objects that offer a validation hook and a start-of-frame hook, each returning an
 * int.
 */
package uk.seltedor.freestory;

interface c_IPoolValidation{
	public int p_Validate();
	public int p_BeginFrame();
}
