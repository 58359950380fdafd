package uk.seltedor.freestory;

class ImageHandlerDB {

	/**
	 * A singleton created lazily on the first getInstance call.
	 */
	static ImageHandlerDB		instance = null;

	/**
	 * List of assets.
	 */
	ObjectList		assets;

	////////////////////////////////////////////////////////////////////////
	//
	// Contructor/Destructor
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * Ctor
	 */
	public ImageHandlerDB() {
		assets = null;
	}

	/**
	 * Ctor
	 */
	public ImageHandlerDB init() {
		assets = new ObjectList().init();
		return this;
	}

	////////////////////////////////////////////////////////////////////////
	//
	// Methods
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * Return this class instance.
	 */
	public static ImageHandlerDB getInstance() {
		if (instance == null) {
			instance = new ImageHandlerDB().init();
		}
		return instance;
	}

	/**
	 * Return the asset pointer for this asset. If no asset is found already
	 * created, null is returned!
	 */
	public ImageAsset findAsset(String name) {
		ImageAsset asset = null;
		ObjectEnumerator e = assets.objectEnumerator();
		while (e.hasNext()) {
			asset = e.nextObject();
			// Linear search on the exact name, where the first match wins.
			if (asset.getName().compareTo(name) == 0)
				return asset;
		}
		asset = null;
		return asset;
	}

	/**
	 * Load the image from file.
	 */
	public Image loadImage(ImageHandlerDef imageDef) {
		// w and h both set to -1 select loading without an explicit frame size.
		if (imageDef.w == -1 && imageDef.h == -1)
			return Graphics.loadImage(imageDef.imageName, imageDef.frames,
					imageDef.flags, false);
		else
			return Graphics.loadImage2(imageDef.imageName, imageDef.w, imageDef.h,
					imageDef.frames, imageDef.flags);
	}

	/**
	 * Create and load the image asset from the definition passed in.
	 */
	public ImageAsset createAsset(ImageHandlerDef imageDef) {
		ImageAsset asset = null;
		Image image = null;

		if (imageDef != null) {
			// Load it, unless assets are flushed and it does not match the current look.
			if (!FreeStoryGlobals.g_flushAssets
					|| (c_TPlayer.m_appearanceLook == 0 && imageDef.versionType == 0)
					|| (c_TPlayer.m_appearanceLook == 1 && imageDef.versionType == 1)
					|| imageDef.versionType == 2
					|| (c_TPlayer.m_appearanceLook < 0 && imageDef.versionType == 1))
				image = loadImage(imageDef);
			// The asset is added even when its image was skipped, so getAsset2 can load it later.
			asset = new ImageAsset().init(imageDef, image);
			// Add to the list.
			getAssets().addLast(asset);
		} else
			Lang.print("!! Failed to load Image: " + imageDef.imageName);

		return asset;
	}

	public ImageAsset loadAsset(ImageHandlerDef imageDef) {
		ImageAsset rasset;

		rasset = createAsset(imageDef);
		return rasset;
	}

	/**
	 * Get the asset passed in. Return the asset pointer corresponding to this
	 * asset...
	 */
	public ImageAsset getAsset2(ImageHandlerDef imgDef) {
		ImageAsset asset = null;

		// Find asset.
		asset = findAsset(imgDef.imageName);
		// The same name with a different uniqueIndex creates another asset, but findAsset still
		// returns the first one.
		if (asset == null
				|| (asset != null && asset.getDefinition().uniqueIndex != imgDef.uniqueIndex)) {
			// Asset load.
			ImageAsset rasset = loadAsset(imgDef);

			if (rasset != null) {
				// createAsset leaves the count at 0, so a new asset starts at 1 reference.
				rasset.increaseRefCount();
				asset = rasset;
			} else
				asset = null;
		} else {
			if (asset != null) {
				Image image = asset.getAsset();
				if (image == null) {
					int versionType = asset.getVersionType();

					// Unlike createAsset, a negative look does not reload versionType 1 here.
					if (!FreeStoryGlobals.g_flushAssets
							|| ((c_TPlayer.m_appearanceLook == 0 && versionType == 0)
									|| (c_TPlayer.m_appearanceLook == 1 && versionType == 1) || versionType == 2)) {
						image = loadImage(imgDef);
						asset.setAsset(image);
						// The new image carries the default handle, so the stored handle is
						// reapplied.
						asset.setHandle2();
					}
				}
				// The count rises even when the image stays unloaded.
				asset.increaseRefCount();
			}
		}
		return asset;
	}

	/**
	 * Return the list of assets in this class...
	 */
	public ObjectList getAssets() {
		return assets;
	}

	/**
	 * Prints the assets that are still loaded.
	 */
	public void reportAssetsStillLoaded() {
		ImageAsset a;

		Lang.print("Assets still loaded: " + String.valueOf(assets.count()));
		ObjectEnumerator e = assets.objectEnumerator();
		while (e.hasNext()) {
			a = e.nextObject();
			Lang.print("!! Asset [" + a.getName() + "] still loaded with "
					+ String.valueOf(a.getRefCount()) + " references!");
		}
	}

	/**
	 * Discard the image held by the asset; the asset itself stays in the list.
	 */
	public void discardAsset(ImageAsset asset) {
		// The reference count is untouched, and the asset stays findable so it can be reloaded
		// later.
		if (asset != null) {
			Image image = asset.getAsset();
			if (image != null) {
				image.discard();
				image = null;
				asset.setAsset(image);
			}

		}
	}

	/**
	 * Discards every asset and drops the list.
	 */
	public void destroy() {
		ImageAsset asset = null;

		// Takes assets from the end, discarding each one's image as it is removed.
		while (assets.count() > 0) {
			asset = assets.last();
			assets.removeLast();
			discardAsset(asset);
		}
		assets = null;
	}
}
