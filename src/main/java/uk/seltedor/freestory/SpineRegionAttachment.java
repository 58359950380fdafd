package uk.seltedor.freestory;

class SpineRegionAttachment extends SpineAttachment{
	 float    x= 0, y=0, scaleX=1, scaleY=1, rotation=0, width=0,height=0;
	 float   r=0, g=0, b=0, a=0;

	  float   regionOriginalWidth=0, regionOriginalHeight=0;
	  float   regionOffsetX=0, regionOffsetY=0;
	  float   regionWidth= 0, regionHeight= 0;

	  /**
	   * Four corner x/y pairs, filled by updateOffset.
	   */
	  float [] offset=new float[8];
	 GMatrix matrix=new GMatrix().init();
	public final SpineRegionAttachment init(String name) 
	{
		super.init( name );
		
		type = 0;
		
		return this;
	}
	public final SpineRegionAttachment init()
	{
		super.init();
		return this;
	}

	 SpineRenderObject  renderObject=null;

	 /**
	  * Recomputes the four corners in bone space. Call after size, scale, rotation or trim
	  * changes; regionOriginalWidth or regionOriginalHeight of 0 gives infinity or NaN.
	  */
	 public  final  void updateOffset() {
		float regionScaleX = width / regionOriginalWidth * scaleX;
		float regionScaleY = height / regionOriginalHeight * scaleY;
		// Example: width 100, scaleX 1 and no trim offset give localX -50, so the quad is centred
		// on x.
		float localX = -width / 2 * scaleX + regionOffsetX * regionScaleX;
		float localY = -height / 2 * scaleY + regionOffsetY * regionScaleY;
		float localX2 = localX + regionWidth * regionScaleX;
		float localY2 = localY + regionHeight * regionScaleY;
		float cos = (float)Math.cos(rotation * bb_std_lang.D2R);
		float sin = (float)Math.sin(rotation  * bb_std_lang.D2R);
		float localXCos = localX * cos + x;
		float localXSin = localX * sin;
		float localYCos = localY * cos + y;
		float localYSin = localY * sin;
		float localX2Cos = localX2 * cos + x;
		float localX2Sin = localX2 * sin;
		float localY2Cos = localY2 * cos + y;
		float localY2Sin = localY2 * sin;
		// Corner order is (x1,y1), (x1,y2), (x2,y2), (x2,y1), each rotated and then moved by x, y.
		offset[0] = localXCos - localYSin;
		offset[1] = localYCos + localXSin;
		offset[2] = localXCos - localY2Sin;
		offset[3] = localY2Cos + localXSin;
		offset[4] = localX2Cos - localY2Sin;
		offset[5] = localY2Cos + localX2Sin;
		offset[6] = localX2Cos - localYSin;
		offset[7] = localYCos + localX2Sin;
	}
}
