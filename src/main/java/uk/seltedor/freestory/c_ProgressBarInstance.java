package uk.seltedor.freestory;

/**
 * Takes a c_ProgressBar from its pool. The cast holds only if that pool yields this type.
 */
class c_ProgressBarInstance{
	public static c_ProgressBar m_Allocate(){
		return ((c_ProgressBar)((c_ProgressBar)c_ProgressBar.m__pool.p_Allocate()));
	}
}
