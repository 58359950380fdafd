package uk.seltedor.freestory;

/**
 * Every field starts at zero, and the record starts not queued for bitmap data.
 */
class CharData
{
 boolean isQueuedForBitmapData;

 int	 u,v,width,height,index,bearingX,bearingY,state;
 int advance;
 int  flags;

 CharData()
 {
  
	isQueuedForBitmapData=false;
	
	u=0;
	v=0;
	width=0;
	height=0;
	index=0;
	
	bearingX=0;
	bearingY=0;

	state=0;
	advance=0;
	flags=0;
 }
}
