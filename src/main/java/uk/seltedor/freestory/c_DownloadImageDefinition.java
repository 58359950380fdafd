/*
 * Settings for one declared downloadable image. It becomes available once the image-load callback
 * stores the loaded image, or when the alternate atlas key is in use.
 */
package uk.seltedor.freestory;

class c_DownloadImageDefinition implements c_IOnLoadImageComplete{
	String m_altAtlasKey="";
	String m_fuseKey="";
	int m_frameCount=1;
	int m_flags=c_Image.m_DefaultFlags;
	c_GColour m_overrideColour=null;
	/**
	 * Unlike the factory's -10000, these defaults are 0, and c_DownloadImage would apply a 0 as a
	 * real override.
	 */
	float m_overrideX=0.0f;
	float m_overrideY=0.0f;
	float m_overrideW=0.0f;
	float m_overrideH=0.0f;
	boolean m_useAltAtlasKey=false;
	c_Image m_image=null;
	final public c_DownloadImageDefinition m_DownloadImageDefinition_new(){
		return this;
	}
	final public boolean p_Available(){
		return m_useAltAtlasKey || m_image!=null;
	}
	final public void p_OnLoadImageComplete(c_Image t_image,String t_path,c_IAsyncEventSource t_asyncsource){
		m_image=t_image;
	}
}
