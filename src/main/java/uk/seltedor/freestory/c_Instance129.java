package uk.seltedor.freestory;

class c_Instance129{
	public c_Instance129() {
	}
	/**
	 * Takes a c_DownloadImage from its pool; the cast assumes the pool's type.
	 */
	public static c_DownloadImage m_Allocate(){
		return (c_DownloadImage)(c_DownloadImage.m__pool.p_Allocate());
	}
}
