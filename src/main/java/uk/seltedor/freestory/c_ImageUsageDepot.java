/*
 * Holds an image-usage flag, and reporting a used image returns 0.
 */
package uk.seltedor.freestory;

class c_ImageUsageDepot{
	static boolean m_generateImageUsageData;
	public c_ImageUsageDepot() {
	}
	public static int m_ImageUsed(c_GImage gImg){
		return 0;
	}
}
