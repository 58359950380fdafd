package uk.seltedor.freestory;

class c_ImageAsset {

	c_ImageHandlerDef	definition; 
	c_Image		asset;
	int			refCount;
	int			xHandle, yHandle;
	boolean		setHandleUsingAsset, handleSet;

		public c_ImageAsset() {
		this.definition = null;
		this.asset = null;
		this.refCount = 0;
		this.xHandle = 0;
		this.yHandle = 0;
		this.setHandleUsingAsset = false;
		this.handleSet = false;
	}

	// Getters and Setters
	public String p_GetName() {
		return definition.imageName;
	}

	/**
	 * Returns the definition.
	 */
	public c_ImageHandlerDef p_GetDefinition() {
		return definition;
	}

	/**
	 * Init the resource.
	 */
	public c_ImageAsset m_ImageAsset_new(c_ImageHandlerDef imageDef, c_Image loadedAsset) {
		definition = imageDef;
		asset = loadedAsset;
		refCount = 0;
		if (asset != null) {
			// The handle is truncated to int when it is copied.
			xHandle = (int) asset.m_tx;
			yHandle = (int) asset.m_ty;
		}
		return this;
	}

	/**
	 * Init the resource.
	 */
	public c_ImageAsset m_ImageAsset_new2(c_Image loadedAsset) {
		// Builds a nameless definition with versionType 2 and the image's size, or zero size when
		// there is no image.
		if (loadedAsset != null)
			definition = new c_ImageHandlerDef().m_ImageHandlerDef_new("",
					2, loadedAsset.p_Width(),
					loadedAsset.p_Height(), 0, 0, 0);
		else
			definition = new c_ImageHandlerDef().m_ImageHandlerDef_new("",
					2, 0, 0, 0, 0, 0);
		asset = loadedAsset;
		refCount = 0;
		if (asset != null) {
			xHandle = (int) asset.m_tx;
			yHandle = (int) asset.m_ty;
		}
		return this;
	}

	public c_ImageAsset m_ImageAsset_new3() {
		return this;
	}

	/**
	 * Increment the reference count.
	 */
	public void p_IncreaseRefCount() {
		refCount++;
	}

	/**
	 * Returns the version type for this asset.
	 */
	public int p_GetVersionType() {
		return definition.versionType;
	}

	public void p_SetAsset(c_Image newAsset) {
		asset = newAsset;
	}

	/**
	 * Reapplies the stored handle to the asset.
	 */
	public void p_SetHandle2() {
		if (asset != null) {
			if (setHandleUsingAsset) {
				// The handle is stored as divisors. For example, width 64 with xHandle 2 gives 32.
				// A divisor of 0 throws ArithmeticException.
				asset.p_SetHandle(asset.p_Width() / xHandle, asset.p_Height()
						/ yHandle);
			} else if (handleSet) {
				asset.p_SetHandle(xHandle, yHandle);
			}
		}
	}

	/**
	 * Set a different handle on this asset.
	 */
	public void p_SetHandle3(int x, int y) {
		xHandle = x;
		yHandle = y;
		handleSet = true;
		// An explicit handle switches off divisor mode.
		setHandleUsingAsset = false;

		if (asset != null)
			asset.p_SetHandle(x, y);
	}

	/**
	 * Return the references to this asset.
	 */
	public int p_GetRefCount() {
		return refCount;
	}

	/**
	 * Return the image resource!
	 */
	public c_Image p_GetAsset() {
		return asset;
	}

	/**
	 * Set the handle points on this objects by a factor of the asset
	 * (asset.width() / xHandle, asset.height() / yHandle).
	 */
	public void p_SetHandleUsingAsset(int x, int y) {
		// The divisors are stored even without an image, so setHandle2 can apply them after a
		// reload.
		if (asset != null) {
			setHandleUsingAsset = true;
			xHandle = x;
			yHandle = y;
			asset.p_SetHandle(asset.p_Width() / xHandle, asset.p_Height() / yHandle);
		} else {
			setHandleUsingAsset = true;
			xHandle = x;
			yHandle = y;
		}
	}

	/**
	 * Return image width.
	 */
	public int p_Width() {
		return asset.p_Width();
	}

	/**
	 * Return image height.
	 */
	public int p_Height() {
		return asset.p_Height();
	}

	/**
	 * Discard the asset.
	 */
	public void p_Discard() {
		// refCount is left unchanged when the image is discarded.
		bb_various.g_DiscardImage(asset);
		asset = null;
	}

}
