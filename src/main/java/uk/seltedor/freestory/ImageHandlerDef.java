/*
 * Describes one image to load: its name, version type, width and height, frame count, image flags,
 * and an index that tells apart definitions sharing a name.
 */
package uk.seltedor.freestory;

class c_ImageHandlerDef 
{
	String				imageName;
	int					versionType;
	int					w, h;
	int					frames;
	int					flags;
	int					uniqueIndex;

	public c_ImageHandlerDef() {
		imageName = "";
		versionType = 0;
		w = 0;
		h = 0;
		frames = 0;
		flags = 0;
		uniqueIndex = 0;
	}
	public c_ImageHandlerDef m_ImageHandlerDef_new(String imgName,int type,int width,int height,int frameCount,int imageFlags,int index) {
		imageName  = imgName;
		versionType = type;
		w = width;
		h = height;
		frames  = frameCount;
		flags = imageFlags;
		uniqueIndex = index;
		return this;
	}
	public c_ImageHandlerDef m_ImageHandlerDef_new2() {
		return this;
	}
}
