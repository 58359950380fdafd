/*
 * One face's id, file name, point size in tenths, and whether a cache line matched it.
 */
package uk.seltedor.freestory;

class c_FontsMetadataEntry{
	int m_faceId=0;
	int m_pointSize=0;
	String m_fontName="";
	boolean m_checked=false;
	public final c_FontsMetadataEntry m_FontsMetadataEntry_new(){
		return this;
	}
}
