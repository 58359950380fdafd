package uk.seltedor.freestory;

/**
 * Implementations may leave unused draw variants empty, as SpineGImageRenderObject does with draw2
 * and draw4.
 */
interface SpineRenderObject{
	public abstract void draw3(GMatrix baseTrans);
	public abstract void draw2(float[] vertices);
	public abstract void draw4(float x,float y,float angle,float scaleX,float scaleY,float atlasScale);
	public abstract int width();
	public abstract int height(); 
	public abstract void stateRequirements(int[] stateArray);
	public abstract void setColourAndAlpha(float r,float g,float b,float a);
}
