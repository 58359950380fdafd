/*
 * Plain holder for a pack name, name, m_rleSettings and flags.
 */
package uk.seltedor.freestory;

class c_Category{
	String m_packName="";
	String m_name="";
	c_RLESettings m_rleSettings=null;
	int m_flags=0;
	public final c_Category m_Category_new(){
		return this;
	}
}
