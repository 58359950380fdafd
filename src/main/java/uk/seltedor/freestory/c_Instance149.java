package uk.seltedor.freestory;

class c_Instance149{
	public c_Instance149() {
	}
	/**
	 * Takes a c_AnalyticsReporter from its pool; the cast assumes the pool's type.
	 */
	public static c_AnalyticsReporter m_Allocate(){
		return (c_AnalyticsReporter)(c_AnalyticsReporter.m__pool.p_Allocate());
	}
}
