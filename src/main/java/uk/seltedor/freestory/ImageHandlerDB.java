package uk.seltedor.freestory;

class c_ImageHandlerDB {

	/**
	 * A singleton created lazily on the first getInstance call.
	 */
	static c_ImageHandlerDB		m_instance = null;

	/**
	 * List of assets.
	 */
	c_List13		assets;

	////////////////////////////////////////////////////////////////////////
	//
	// Contructor/Destructor
	//
	////////////////////////////////////////////////////////////////////////

	/**
	 * Ctor
	 */
	public c_ImageHandlerDB() {
		assets = null;
	}

	/**
	 * Ctor
	 */
	public c_ImageHandlerDB m_ImageHandlerDB_new() {
		assets = new c_List13().m_List_new();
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
	public static c_ImageHandlerDB m_GetInstance() {
		if (m_instance == null) {
			m_instance = new c_ImageHandlerDB().m_ImageHandlerDB_new();
		}
		return m_instance;
	}

	/**
	 * Return the asset pointer for this asset. If no asset is found already
	 * created, null is returned!
	 */
	public c_ImageAsset p_FindAsset(String name) {
		c_ImageAsset asset = null;
		c_Enumerator5 e = assets.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			asset = e.p_NextObject();
			// Linear search on the exact name, where the first match wins.
			if (asset.p_GetName().compareTo(name) == 0)
				return asset;
		}
		asset = null;
		return asset;
	}

	/**
	 * Return the asset matching both the name and the unique index of the
	 * definition, or null if none exists.
	 */
	private c_ImageAsset p_FindAssetByDef(c_ImageHandlerDef imgDef) {
		c_Enumerator5 e = assets.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_ImageAsset a = e.p_NextObject();
			if (a.p_GetName().compareTo(imgDef.imageName) == 0
					&& a.p_GetDefinition().uniqueIndex == imgDef.uniqueIndex)
				return a;
		}
		return null;
	}

	/**
	 * Load the image from file.
	 */
	public c_Image p_LoadImage(c_ImageHandlerDef imageDef) {
		// w and h both set to -1 select loading without an explicit frame size.
		if (imageDef.w == -1 && imageDef.h == -1)
			return bb_graphics.g_LoadImage(imageDef.imageName, imageDef.frames,
					imageDef.flags, false);
		else
			return bb_graphics.g_LoadImage2(imageDef.imageName, imageDef.w, imageDef.h,
					imageDef.frames, imageDef.flags);
	}

	/**
	 * Create and load the image asset from the definition passed in.
	 */
	public c_ImageAsset p_CreateAsset(c_ImageHandlerDef imageDef) {
		c_ImageAsset asset = null;
		c_Image image = null;

		if (imageDef != null) {
			// Load it, unless assets are flushed and it does not match the current look.
			if (!FreeStoryGlobals.g_flushAssets
					|| (c_TPlayer.m_appearanceLook == 0 && imageDef.versionType == 0)
					|| (c_TPlayer.m_appearanceLook == 1 && imageDef.versionType == 1)
					|| imageDef.versionType == 2
					|| (c_TPlayer.m_appearanceLook < 0 && imageDef.versionType == 1))
				image = p_LoadImage(imageDef);
			// The asset is added even when its image was skipped, so getAsset2 can load it later.
			asset = new c_ImageAsset().m_ImageAsset_new(imageDef, image);
			// Add to the list.
			p_GetAssets().p_AddLast15(asset);
		} else
			bb_std_lang.print("!! Failed to load Image: " + imageDef.imageName);

		return asset;
	}

	public c_ImageAsset p_LoadAsset(c_ImageHandlerDef imageDef) {
		c_ImageAsset rasset;

		rasset = p_CreateAsset(imageDef);
		return rasset;
	}

	/**
	 * Get the asset passed in. Return the asset pointer corresponding to this
	 * asset...
	 */
	public c_ImageAsset p_GetAsset2(c_ImageHandlerDef imgDef) {
		c_ImageAsset asset = null;

		// Find asset.
		asset = p_FindAssetByDef(imgDef);
		// The same name with a different uniqueIndex creates another asset, which is found again
		// by its name and uniqueIndex on later requests.
		if (asset == null
				|| (asset != null && asset.p_GetDefinition().uniqueIndex != imgDef.uniqueIndex)) {
			// Asset load.
			c_ImageAsset rasset = p_LoadAsset(imgDef);

			if (rasset != null) {
				// createAsset leaves the count at 0, so a new asset starts at 1 reference.
				rasset.p_IncreaseRefCount();
				asset = rasset;
			} else
				asset = null;
		} else {
			if (asset != null) {
				c_Image image = asset.p_GetAsset();
				if (image == null) {
					int versionType = asset.p_GetVersionType();

					// Unlike createAsset, a negative look does not reload versionType 1 here.
					if (!FreeStoryGlobals.g_flushAssets
							|| ((c_TPlayer.m_appearanceLook == 0 && versionType == 0)
									|| (c_TPlayer.m_appearanceLook == 1 && versionType == 1) || versionType == 2)) {
						image = p_LoadImage(imgDef);
						asset.p_SetAsset(image);
						// The new image carries the default handle, so the stored handle is
						// reapplied.
						asset.p_SetHandle2();
					}
				}
				// The count rises even when the image stays unloaded.
				asset.p_IncreaseRefCount();
			}
		}
		return asset;
	}

	/**
	 * Return the list of assets in this class...
	 */
	public c_List13 p_GetAssets() {
		return assets;
	}

	/**
	 * Prints the assets that are still loaded.
	 */
	public void p_ReportAssetsStillLoaded() {
		c_ImageAsset a;

		bb_std_lang.print("Assets still loaded: " + String.valueOf(assets.p_Count()));
		c_Enumerator5 e = assets.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			a = e.p_NextObject();
			bb_std_lang.print("!! Asset [" + a.p_GetName() + "] still loaded with "
					+ String.valueOf(a.p_GetRefCount()) + " references!");
		}
	}

	/**
	 * Discard the image held by the asset; the asset itself stays in the list.
	 */
	public void p_DiscardAsset(c_ImageAsset asset) {
		// The reference count is untouched, and the asset stays findable so it can be reloaded
		// later.
		if (asset != null) {
			c_Image image = asset.p_GetAsset();
			if (image != null) {
				image.p_Discard();
				image = null;
				asset.p_SetAsset(image);
			}

		}
	}

	/**
	 * Discards every asset and drops the list.
	 */
	public void p_Destroy() {
		c_ImageAsset asset = null;

		// Takes assets from the end, discarding each one's image as it is removed.
		while (assets.p_Count() > 0) {
			asset = assets.p_Last();
			assets.p_RemoveLast();
			p_DiscardAsset(asset);
		}
		assets = null;
	}
}
