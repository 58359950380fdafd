/*
 * Loads an image by choosing a folder from the drawing scale. At scale 1 the "Images" part of the
 * path becomes "Images2x", unless a small load is forced. Any failure logs a warning and returns a
 * blank 8x8 image instead of null.
 */
package uk.seltedor.freestory;

class ResourcesUtils{

	public static c_Image m_LoadMyImage(String url, int frames, int flags, boolean forceLoadSmall){
		c_Image img = null;

		if(c_GScreen.m_drawingScale != 1||forceLoadSmall == true){
			img = bb_graphics.g_LoadImage(url, frames, flags, false);
			if (img == null){
				// The retry is only made on this branch: a missing ".jpg" is tried again under the
				// same path ending ".png".
				int idx = url.indexOf(".jpg");
				if(idx != -1){
					img = bb_graphics.g_LoadImage(bb_std_lang.replace(url, ".jpg", ".png"), frames, flags, false);
				}
			}
		} else{
			url = bb_std_lang.replace(url, "Images", "Images2x");
			img = bb_graphics.g_LoadImage(url, frames, flags, false);
		}

		if(img == null){
			bb_std_lang.print("WARNING: Could not load image:" + url);

			// Fall back to a small blank image so callers never get null
			img = bb_graphics.g_CreateImage(8, 8, 1, c_Image.m_DefaultFlags);
		}

		return img;
	}
}
