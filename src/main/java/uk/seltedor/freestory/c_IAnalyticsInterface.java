/*
 * Single-method contract that reports an array of string parameters and returns an int.
 */
package uk.seltedor.freestory;

interface c_IAnalyticsInterface
{
	public abstract int p_Report(String [] t_params);
}
