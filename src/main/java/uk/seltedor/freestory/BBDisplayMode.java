package uk.seltedor.freestory;

/**
 * A display size that the platform reports.
 */
class BBDisplayMode {
	int width;
	int height;
	BBDisplayMode(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
