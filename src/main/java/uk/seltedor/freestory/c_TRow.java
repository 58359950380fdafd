/*
 * Plain data holder for one table row: icons and text fields for each column, text and background
 * colours, an optional extra label and a current position. All of them start empty.
 */
package uk.seltedor.freestory;

class c_TRow extends Object{
	c_ImageAsset[] m_icons;
	String[] m_fields;
	String m_txtcolour;
	String m_bgcolour;
	c_TButton m_lbl_Extra;
	float m_currentx;
	float m_currenty;
	public c_TRow() {
		m_icons = new c_ImageAsset[0];
		m_fields = bb_std_lang.emptyStringArray;
		m_txtcolour = "";
		m_bgcolour = "";
		m_lbl_Extra = null;
		m_currentx = 0.0f;
		m_currenty = 0.0f;
	}
	public final c_TRow m_TRow_new() {
		return this;
	}
}
