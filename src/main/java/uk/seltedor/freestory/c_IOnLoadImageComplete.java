/*
 * Callback contract that receives a loaded image along with its path and the asynchronous source
 * that raised it.
 */
package uk.seltedor.freestory;

interface c_IOnLoadImageComplete{
	public void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_source);
}
