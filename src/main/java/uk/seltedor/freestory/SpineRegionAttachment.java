/*
 * Stores a rectangular region attachment's placement, size, colour and atlas-region metrics.
 * p_UpdateOffset turns these into four bone-local corner positions, stored as x/y pairs in
 * m_offset. The named constructor sets the attachment type to 0.
 */
package uk.seltedor.freestory;

class c_SpineRegionAttachment extends c_SpineAttachment{
	 float    m_X= 0, m_Y=0, m_ScaleX=1, m_ScaleY=1, m_Rotation=0, m_Width=0,m_Height=0;
	 float   m_R=0, m_G=0, m_B=0, m_A=0;

	  float   m_regionOriginalWidth=0, m_regionOriginalHeight=0;
	  float   m_regionOffsetX=0, m_regionOffsetY=0;
	  float   m_regionWidth= 0, m_regionHeight= 0;

	  /**
	   * Corner order is (x1,y1), (x1,y2), (x2,y2), (x2,y1), where x1/y1 are the values before
	   * adding the region size.
	   */
	  float [] m_offset=new float[8];
	 c_GMatrix m_matrix=new c_GMatrix().m_GMatrix_new();
	public final c_SpineRegionAttachment m_SpineRegionAttachment_new(String name) 
	{
		super.m_SpineAttachment_new( name );
		
		m_Type = 0;
		
		return this;
	}
	public final c_SpineRegionAttachment m_SpineRegionAttachment_new2()
	{
		super.m_SpineAttachment_new2();
		return this;
	}

	 c_SpineRenderObject  m_renderObject=null;

	 public  final  void p_UpdateOffset() {
		// Scales from the region's original size to the attachment size and shifts the corners by
		// the region offset. For example, width 100, original width 100, scale 1 and offset 10
		// give localX = -50 + 10 = -40.
		float regionScaleX = m_Width / m_regionOriginalWidth * m_ScaleX;
		float regionScaleY = m_Height / m_regionOriginalHeight * m_ScaleY;
		float localX = -m_Width / 2 * m_ScaleX + m_regionOffsetX * regionScaleX;
		float localY = -m_Height / 2 * m_ScaleY + m_regionOffsetY * regionScaleY;
		float localX2 = localX + m_regionWidth * regionScaleX;
		float localY2 = localY + m_regionHeight * regionScaleY;
		// Rotates each corner by m_Rotation degrees, then translates it by (m_X, m_Y).
		float cos = (float)Math.cos(m_Rotation * bb_std_lang.D2R);
		float sin = (float)Math.sin(m_Rotation  * bb_std_lang.D2R);
		float localXCos = localX * cos + m_X;
		float localXSin = localX * sin;
		float localYCos = localY * cos + m_Y;
		float localYSin = localY * sin;
		float localX2Cos = localX2 * cos + m_X;
		float localX2Sin = localX2 * sin;
		float localY2Cos = localY2 * cos + m_Y;
		float localY2Sin = localY2 * sin;
		m_offset[0] = localXCos - localYSin;
		m_offset[1] = localYCos + localXSin;
		m_offset[2] = localXCos - localY2Sin;
		m_offset[3] = localY2Cos + localXSin;
		m_offset[4] = localX2Cos - localY2Sin;
		m_offset[5] = localY2Cos + localX2Sin;
		m_offset[6] = localX2Cos - localYSin;
		m_offset[7] = localYCos + localX2Sin;
	}
}
