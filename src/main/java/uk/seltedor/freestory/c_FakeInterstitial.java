/*
 * Holds an image path and a navigation path, and starts loading the image as soon as it is built.
 * A path starting with http loads asynchronously with this object as the listener, so m_imageAsset
 * stays null until p_OnLoadImageComplete runs. Any other non-empty path loads at once, and an
 * empty path leaves no asset.
 */
package uk.seltedor.freestory;

class c_FakeInterstitial implements c_IOnLoadImageComplete{
	String m_imagePath="";
	c_ImageAsset m_imageAsset=null;
	String m_navPath="";
	public final c_FakeInterstitial m_FakeInterstitial_new(String img,String nav){
		if(img.length()!=0){
			m_imagePath=img;
		}
		m_imageAsset=null;
		m_navPath=nav;
		p_LoadAdvertImage();
		return this;
	}
	public final c_FakeInterstitial m_FakeInterstitial_new2(){
		return this;
	}
	public final void p_LoadAdvertImage(){
		if(m_imagePath.startsWith("http")){
			bb_std_lang.print("Loading Async image:"+m_imagePath);
			bb_asyncloaders.g_LoadImageAsync(m_imagePath,1,c_Image.m_DefaultFlags,this);
		}else{
			if(m_imagePath.compareTo("")!=0){
				bb_std_lang.print("Loading My image:"+m_imagePath);
				m_imageAsset=bb_various.g_LoadMyImageAsset(m_imagePath,1,c_Image.m_DefaultFlags,false,0,0);
			}else{
				m_imageAsset=null;
			}
		}
	}
	@Override
	public final void p_OnLoadImageComplete(c_Image image,String path,c_IAsyncEventSource source){
		bb_std_lang.print(" ----- Fake Interstitial ASync image loader completed. Ad object image set! Path: "+path);
		if(image!=null){
			bb_std_lang.print(" + Valid image");
		}else{
			bb_std_lang.print(" + Invalid image");
		}
		// An existing asset is reused by swapping in the new image; otherwise the image is wrapped
		// in a new asset. The image may be null.
		if(m_imageAsset!=null){
			m_imageAsset.p_SetAsset(image);
		}else{
			m_imageAsset=(new c_ImageAsset().m_ImageAsset_new2(image));
		}
	}
}
