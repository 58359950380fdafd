/*
 * Plain holder of six integers that m_Frame_new sets together in argument order, while
 * m_Frame_new2 leaves every one at 0.
 */
package uk.seltedor.freestory;

class c_Frame
{

	int m_x = 0;
	
	int m_y = 0;
	
	int m_w = 0;
	
	int m_h = 0;
	
	int m_ox = 0;
	
	int m_oy = 0;
	
	public final c_Frame m_Frame_new(final int ix,final int iy,final int iw,final int ih,final int iox,final int ioy) { 
		
		m_x = ix;
		m_y = iy;
		m_w = iw;
		m_h = ih;
		m_ox = iox;
		m_oy = ioy;
		return this;
	}
	
	public final c_Frame m_Frame_new2( ) {
		
		return this;
	}
}
