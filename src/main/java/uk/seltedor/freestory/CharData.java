/*
 * Holds a queued flag and integer fields, all starting at false or zero. m_CharData_new does
 * nothing except return the same object, so creation can be chained.
 */
package uk.seltedor.freestory;

class c_CharData
{
 boolean m_isQueuedForBitmapData;

 int	 m_u,m_v,m_width,m_height,m_index,m_bearingX,m_bearingY,m_state;
 int m_advance;
 int  m_flags;

 c_CharData()
 {
  
	m_isQueuedForBitmapData=false;
	
	m_u=0;
	m_v=0;
	m_width=0;
	m_height=0;
	m_index=0;
	
	m_bearingX=0;
	m_bearingY=0;

	m_state=0;
	m_advance=0;
	m_flags=0;
 }
 public final c_CharData m_CharData_new(){
	return this;
 }
}
