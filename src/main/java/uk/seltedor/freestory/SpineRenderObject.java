/*
 * Lists what an attachment drawer supplies: matrix, vertex and positioned draws, pixel size, state
 * needs and tint.
 */
package uk.seltedor.freestory;

interface c_SpineRenderObject{
	public abstract void p_Draw3(c_GMatrix baseTrans);
	public abstract void p_Draw2(float[] vertices);
	public abstract void p_Draw4(float x,float y,float angle,float scaleX,float scaleY,float atlasScale);
	public abstract int p_Width();
	public abstract int p_Height(); 
	public abstract void p_StateRequirements(int[] stateArray);
	public abstract void p_SetColourAndAlpha(float r,float g,float b,float a);
}
