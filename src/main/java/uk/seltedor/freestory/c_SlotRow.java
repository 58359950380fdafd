/*
 * Holds one row of equal cells (width including 2 pixels of padding, height, top Y, count), read
 * from or written as a comma-separated cache line.
 */
package uk.seltedor.freestory;

class c_SlotRow extends Object{
	int m_maxW=0;
	int m_maxH=0;
	int m_slotsCount=0;
	int m_startY=0;
	public c_SlotRow() {
	}
	/**
	 * The 2 subtracted is the padding added to each generated width.
	 */
	public final boolean p_CanFit(int t_w,int t_h){
		return t_w<=m_maxW-2 && t_h<=m_maxH;
	}
	public final c_SlotRow m_SlotRow_new(){
		return this;
	}
	/**
	 * Field 0 is the "#SROW " tag that p_GetSaveStr writes first.
	 */
	public final void p_SetFromString(String t_str){
		String[] t_vars=bb_std_lang.split(t_str,",");
		m_maxW=Integer.parseInt(t_vars[1].trim());
		m_maxH=Integer.parseInt(t_vars[2].trim());
		m_startY=Integer.parseInt(t_vars[3].trim());
		m_slotsCount=Integer.parseInt(t_vars[4].trim());
	}
	public final void p_Setup3(int t_maW,int t_maH,int t_stY,int t_slotsC){
		m_maxW=t_maW;
		m_maxH=t_maH;
		m_startY=t_stY;
		m_slotsCount=t_slotsC;
	}
	public final String p_GetSaveStr(){
		return "#SROW ,"+String.valueOf(m_maxW)+","+String.valueOf(m_maxH)+","+String.valueOf(m_startY)+","+
			String.valueOf(m_slotsCount);
	}
}
