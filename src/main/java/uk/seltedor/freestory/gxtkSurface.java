package uk.seltedor.freestory;

import android.graphics.Bitmap;
import android.opengl.GLES11;
import android.opengl.GLUtils;

import java.util.ArrayList;

/**
 * An image's pixels: a bitmap, and the GL texture made from it when first bound. A texture
 * belongs to the GL context of gxtkGraphics.seq; discarded textures are deleted at the next bind.
 */
class gxtkSurface {
	static ArrayList<Integer> discarded = new ArrayList<Integer>();
	Bitmap bitmap;
	int width;
	int height;
	float uscale;
	float vscale;
	boolean hasAlpha;
	boolean keepBitmap;
	boolean invalid;
	int texId;
	int seq;
	int fbo;

	gxtkSurface() {
	}

	gxtkSurface(Bitmap bitmap) {
		SetBitmap(bitmap);
	}

	void SetBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		hasAlpha = bitmap.hasAlpha();
		uscale = 1.0f / width;
		vscale = 1.0f / height;
	}

	int Width() {
		return width;
	}

	int Height() {
		return height;
	}

	int FBO() {
		return fbo;
	}

	int ID() {
		return texId;
	}

	float MungeU(float u) {
		return u * width * uscale;
	}

	float MungeV(float v) {
		return v * height * vscale;
	}

	/**
	 * Called on the game's thread once a load on another thread has set the bitmap; keepBitmap
	 * says whether the bitmap stays after the texture is made.
	 */
	void OnUnsafeLoadComplete(boolean keepBitmap) {
		this.keepBitmap = keepBitmap;
	}

	/**
	 * The pixels changed: the texture is loaded again at the next bind.
	 */
	void Invalidate() {
		invalid = true;
	}

	void Bind() {
		if (!discarded.isEmpty()) {
			int[] ids = new int[discarded.size()];
			for (int i = 0; i < ids.length; i++) ids[i] = discarded.get(i);
			GLES11.glDeleteTextures(ids.length, ids, 0);
			discarded.clear();
		}
		if (texId != 0 && seq == gxtkGraphics.seq && !invalid) {
			GLES11.glBindTexture(GLES11.GL_TEXTURE_2D, texId);
			return;
		}
		if (texId == 0 || seq != gxtkGraphics.seq) {
			int[] t = new int[1];
			GLES11.glGenTextures(1, t, 0);
			texId = t[0];
			seq = gxtkGraphics.seq;
			fbo = 0;
		}
		GLES11.glBindTexture(GLES11.GL_TEXTURE_2D, texId);
		GLES11.glTexParameteri(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_MAG_FILTER, GLES11.GL_LINEAR);
		GLES11.glTexParameteri(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_MIN_FILTER, GLES11.GL_LINEAR);
		GLES11.glTexParameteri(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_WRAP_S, GLES11.GL_CLAMP_TO_EDGE);
		GLES11.glTexParameteri(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_WRAP_T, GLES11.GL_CLAMP_TO_EDGE);
		if (bitmap != null) {
			GLUtils.texImage2D(GLES11.GL_TEXTURE_2D, 0, bitmap, 0);
		} else {
			GLES11.glTexImage2D(GLES11.GL_TEXTURE_2D, 0, GLES11.GL_RGBA, width, height, 0, GLES11.GL_RGBA, GLES11.GL_UNSIGNED_BYTE, null);
		}
		invalid = false;
	}

	/**
	 * Drops the bitmap once its texture is made, unless the surface keeps it.
	 */
	void DiscardData() {
		if (!keepBitmap && texId != 0 && seq == gxtkGraphics.seq) bitmap = null;
	}

	void Discard() {
		if (texId != 0 && seq == gxtkGraphics.seq) discarded.add(texId);
		texId = 0;
		bitmap = null;
	}
}
