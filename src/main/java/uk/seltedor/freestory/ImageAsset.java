package uk.seltedor.freestory;

class ImageAsset {

	ImageHandlerDef	definition; 
	Image		asset;
	int			refCount;
	int			xHandle, yHandle;
	boolean		setHandleUsingAsset, handleSet;

		public ImageAsset() {
		this.definition = null;
		this.asset = null;
		this.refCount = 0;
		this.xHandle = 0;
		this.yHandle = 0;
		this.setHandleUsingAsset = false;
		this.handleSet = false;
	}

	// Getters and Setters
	public String getName() {
		return definition.imageName;
	}

	/**
	 * Returns the definition.
	 */
	public ImageHandlerDef getDefinition() {
		return definition;
	}

	/**
	 * Init the resource.
	 */
	public ImageAsset init(ImageHandlerDef imageDef, Image loadedAsset) {
		definition = imageDef;
		asset = loadedAsset;
		refCount = 0;
		if (asset != null) {
			// The handle is truncated to int when it is copied.
			xHandle = (int) asset.tx;
			yHandle = (int) asset.ty;
		}
		return this;
	}

	/**
	 * Init the resource.
	 */
	public ImageAsset init2(Image loadedAsset) {
		// Builds a nameless definition with versionType 2 and the image's size, or zero size when
		// there is no image.
		if (loadedAsset != null)
			definition = new ImageHandlerDef().init("",
					2, loadedAsset.width(),
					loadedAsset.height(), 0, 0, 0);
		else
			definition = new ImageHandlerDef().init("",
					2, 0, 0, 0, 0, 0);
		asset = loadedAsset;
		refCount = 0;
		if (asset != null) {
			xHandle = (int) asset.tx;
			yHandle = (int) asset.ty;
		}
		return this;
	}

	public ImageAsset init3() {
		return this;
	}

	/**
	 * Increment the reference count.
	 */
	public void increaseRefCount() {
		refCount++;
	}

	/**
	 * Returns the version type for this asset.
	 */
	public int getVersionType() {
		return definition.versionType;
	}

	public void setAsset(Image newAsset) {
		asset = newAsset;
	}

	/**
	 * Reapplies the stored handle to the asset.
	 */
	public void setHandle2() {
		if (asset != null) {
			if (setHandleUsingAsset) {
				// The handle is stored as divisors. For example, width 64 with xHandle 2 gives 32.
				// A divisor of 0 throws ArithmeticException.
				asset.setHandle(asset.width() / xHandle, asset.height()
						/ yHandle);
			} else if (handleSet) {
				asset.setHandle(xHandle, yHandle);
			}
		}
	}

	/**
	 * Set a different handle on this asset.
	 */
	public void setHandle3(int x, int y) {
		xHandle = x;
		yHandle = y;
		handleSet = true;
		// An explicit handle switches off divisor mode.
		setHandleUsingAsset = false;

		if (asset != null)
			asset.setHandle(x, y);
	}

	/**
	 * Return the references to this asset.
	 */
	public int getRefCount() {
		return refCount;
	}

	/**
	 * Return the image resource!
	 */
	public Image getAsset() {
		return asset;
	}

	/**
	 * Set the handle points on this objects by a factor of the asset
	 * (asset.width() / xHandle, asset.height() / yHandle).
	 */
	public void setHandleUsingAsset(int x, int y) {
		// The divisors are stored even without an image, so setHandle2 can apply them after a
		// reload.
		if (asset != null) {
			setHandleUsingAsset = true;
			xHandle = x;
			yHandle = y;
			asset.setHandle(asset.width() / xHandle, asset.height() / yHandle);
		} else {
			setHandleUsingAsset = true;
			xHandle = x;
			yHandle = y;
		}
	}

	/**
	 * Return image width.
	 */
	public int width() {
		return asset.width();
	}

	/**
	 * Return image height.
	 */
	public int height() {
		return asset.height();
	}

	/**
	 * Discard the asset.
	 */
	public void discard() {
		// refCount is left unchanged when the image is discarded.
		bb_various.g_DiscardImage(asset);
		asset = null;
	}

}
