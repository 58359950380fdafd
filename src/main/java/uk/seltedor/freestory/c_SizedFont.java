/*
 * Holds a font face id and size id along with metric fields. p_Setup2 stores the ids and zeroes
 * the size limits and character count, but leaves kerning untouched.
 */
package uk.seltedor.freestory;

class c_SizedFont{
	int m_faceId=0;
	int m_sizeId=0;
	float m_kerningX=.0f;
	int m_fontMaxWidth=0;
	int m_fontMaxHeight=0;
	int m_fontMinWidth=0;
	int m_fontMinHeight=0;
	int m_fontTotalChar=0;
	float m_kerningY=.0f;
	public c_SizedFont m_SizedFont_new(){
		return this;
	}
	public void p_Setup2(int t_facId,int t_sizId){
		m_faceId=t_facId;
		m_sizeId=t_sizId;
		m_fontMaxWidth=0;
		m_fontMaxHeight=0;
		m_fontMinWidth=0;
		m_fontMinHeight=0;
		m_fontTotalChar=0;
	}
}
